/*
 * Loads libGDX textures from internal files and caches them in two static maps keyed by lowercased
 * name, so each image is loaded once and then shared. createTexture maps tower, tile and enemy
 * type names to image paths and returns null for any other name. createProjectile keeps its own
 * cache and maps only the name dart to a path.
 */
package eu.quarivex.games.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import eu.quarivex.games.entity.Enemy;
import eu.quarivex.games.entity.TileType;
import eu.quarivex.games.entity.TowerFactory;

import java.util.HashMap;

public class TextureFactory {

    private static HashMap<String, Texture> textures = new HashMap<>();
    private static HashMap<String, Texture> projectiles = new HashMap<>();

    public static Texture createTexture(String key){
        Texture texture;
        String path = "";
        // Lowercasing makes the lookup case-insensitive, so DartTower and darttower reach the same
        // cache entry.
        String loweredKey = key.toLowerCase();
        if (!textures.containsKey(loweredKey)){
            // Each type name is lowercased before comparing, matching the lowercased key.
            if (loweredKey.equals(TowerFactory.TowerType.DartTower.toString().toLowerCase())){
                path = "img/towers/dart.png";
            }else if (loweredKey.equals(TowerFactory.TowerType.FireDartTower.toString().toLowerCase())){
                path = "img/towers/fire.png";
            }else if (loweredKey.equals(TileType.ENEMY_START.toString().toLowerCase())) {
                path = "img/tiles/Red.png";
            }else if (loweredKey.equals(TileType.TARGET.toString().toLowerCase())) {
                path = "img/tiles/Green.png";
            } else if (loweredKey.equals(TileType.WHITE.toString().toLowerCase())) {
                path = "img/tiles/White.png";
            } else if (loweredKey.equals(TileType.BLACK.toString().toLowerCase())) {
                path = "img/tiles/Black.png";
            } else if (loweredKey.equals(Enemy.Type.MonkeyEnemy.toString().toLowerCase())) {
                path = "img/enemies/Monkey.png";
            }else {
                 // An unknown key returns before any Texture is built, so nothing is cached and a
                 // later call with it runs the whole chain again.
                 return null;
            }
            texture = new Texture(Gdx.files.internal(path));
            // Cached under the lowercased key, so later calls skip loading the file.
            textures.put(loweredKey, texture);
        }else{
            texture = textures.get(loweredKey);
        }
        return texture;
    }

    public static Texture createProjectile(String key){
        Texture texture;
        String path = "";
        String loweredKey = key.toLowerCase();
        if (!projectiles.containsKey(loweredKey)){
            // Compares against a literal name, unlike createTexture, which compares against enum
            // names.
            if (loweredKey.equals("dart")){
                path = "img/projectiles/dart.png";
            }
            texture = new Texture(Gdx.files.internal(path));
            projectiles.put(loweredKey, texture);
        }else{
            texture = projectiles.get(loweredKey);
        }
        return texture;
    }

}
