/*
 * Turns a grid of numeric strings into Tile objects placed 32 pixels apart and publishes them in
 * the static currentMap array, which GameScreen reads directly when placing towers. The grid comes
 * either from a copied string array or from generateProceduralMap, which fills zeros, frames the
 * edges with ones and marks -1 at (1,1) and -2 at (x-2,y-2). generateMap then records the pixel
 * position of the -1 cell as target and of the -2 cell as enemy spawn.
 */
package eu.quarivex.games.td;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import eu.quarivex.games.entity.Tile;
import eu.quarivex.games.entity.TileType;

public class Map {

    /**
     * Static, so each new Map replaces the tiles that every other class reads.
     */
    public static Tile[][] currentMap;
    private String[][] map;
    private Vector2 target;
    private Vector2 enemySpawn;

    public Map(int x, int y) {
        generateProceduralMap(x, y);
        generateMap(x, y);
    }

    public Map(String[][] map) {
        // Copies row by row so later changes to the caller's array don't reach this map; every row
        // is taken to be as long as row 0.
        this.map = new String[map.length][map[0].length];
        for (int i = 0; i < map.length; i++) {
            System.arraycopy(map[i], 0, this.map[i], 0, map[0].length);
        }
        generateMap(map.length, map[0].length);
    }

    public Vector2 getTarget(){
        return target;
    }

    public Vector2 getEnemySpawn(){
        return enemySpawn;
    }

    private void generateProceduralMap(int x, int y) {
        map = new String[x][y];
        for (int i = 0; i < x; i++) {
            for (int j = 0; j < y; j++) {
                map[i][j] = String.valueOf(0);
            }
        }
        // Create bound
        for (int i = 0; i < x; i++) {
            map[i][0] = String.valueOf(1);
            map[i][y - 1] = String.valueOf(1);
        }
        // Create bound
        for (int i = 0; i < y; i++) {
            map[0][i] = String.valueOf(1);
            map[x - 1][i] = String.valueOf(1);
        }
        map[1][1] = "-1";
        // For the 20 by 20 map the spawn marker sits at cell (18,18), which becomes pixel
        // (576,576).
        map[x-2][y-2] = "-2";
    }

    private void generateMap(int x, int y) {
        currentMap = new Tile[x][y];
        for (int i = 0; i < x; i++) {
            for (int j = 0; j < y; j++) {
                // Every cell must parse as an integer, or Integer.valueOf throws
                // NumberFormatException.
                TileType tileType = TileType.getTileType(Integer.valueOf(map[i][j]));
                Tile tile;
                // The first index becomes x and the second y, so cell (3,5) is placed at (96,160).
                float newPosX = i * Config.TILE_SIZE;
                float newPosY = j * Config.TILE_SIZE;
                Vector2 newPosVector = new Vector2(newPosX, newPosY);
                if (Integer.valueOf(map[i][j]) == -1) {
                    target = newPosVector;
                } else if (Integer.valueOf(map[i][j]) == -2) {
                    enemySpawn = newPosVector;
                }
                tile = new Tile(tileType);
                currentMap[i][j] = tile;
                currentMap[i][j].setPosition(newPosVector);
                // Updating with zero delta applies the new position before the first draw.
                currentMap[i][j].update(0.0f);
            }
        }
        // target.toString() throws NullPointerException if no cell held -1.
        System.out.println("Target: " + target.toString() + " Spawn: " + enemySpawn);

    }


    public void draw(SpriteBatch batch, float delta) {
        for (int i = 0; i < currentMap.length; i++) {
            for (int j = 0; j < currentMap[0].length; j++) {
                currentMap[i][j].draw(batch, delta);
            }
        }
    }
}
