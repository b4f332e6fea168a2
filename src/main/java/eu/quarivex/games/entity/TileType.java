/*
 * Kinds of map grid cell, each with a display name that toString returns.
 */
package eu.quarivex.games.entity;

import eu.quarivex.games.game.SpriteManager;
import eu.quarivex.games.game.TDSprite;

public enum TileType {

	/*
		Map grid square type ints
	 */
	USED("Used"),
	WHITE("White"),
	BLACK("Black"),
	TARGET("Target"),
	ENEMY_START("Enemy Start");

	private final String name;

	private TileType(String name) {
		this.name = name;
	}

	public static TileType getTileType(int val) {
		// Maps grid ints: -2 is the start, -1 the target, 0 white and 1 black; any other value,
		// such as 2, becomes USED.
		switch (val) {
			case -2:
				return ENEMY_START;

			case -1:
				return TARGET;

			case 0:
				return WHITE;

			case 1:
				return BLACK;

			default:
				return USED;
		}
	}

	public String toString() {
		return this.name;
	}

	/**
	 * Picks the sprite from the argument, not from this constant.
	 */
	public TDSprite getSprite(TileType tileType) {
		return SpriteManager.getInstance().getTile(tileType);
	}
}
