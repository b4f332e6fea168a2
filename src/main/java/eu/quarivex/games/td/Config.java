/*
 * Holds the tile edge length in pixels and a time step of 1/60.
 */
package eu.quarivex.games.td;

public class Config {

    public static final int TILE_SIZE = 32;
    public static final float MAX_UPDATES_PER_SECOND = 1/60f;
}
