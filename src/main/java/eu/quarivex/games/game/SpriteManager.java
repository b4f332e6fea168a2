/*
 * Builds TDSprite objects from textures supplied by TextureFactory, which caches textures by
 * lowercased name. Construction, triggered lazily by getInstance, preloads tower, tile and enemy
 * textures into static maps. The public getters don't read those maps; they build a fresh sprite
 * on every call that shares the cached texture. Every sprite starts offscreen at (-50, -50), sized
 * 32 by 32 and flipped vertically.
 */
package eu.quarivex.games.game;

import com.badlogic.gdx.graphics.Texture;

import eu.quarivex.games.entity.Enemy;
import eu.quarivex.games.entity.Projectile;
import eu.quarivex.games.entity.TileType;
import eu.quarivex.games.entity.TowerFactory;

import java.util.HashMap;

public class SpriteManager {

    /**
     * Filled by initialize but not read by any method of this class.
     */
    private static HashMap<String, Texture> tiles;
    private static HashMap<String, Texture> towers;
    private static HashMap<String, Texture> enemies;
    private static SpriteManager instance;

    public SpriteManager() {
        tiles = new HashMap<>();
        towers = new HashMap<>();
        enemies = new HashMap<>();
        initialize();
    }

    public static SpriteManager getInstance() {
        if (instance == null) {
            instance = new SpriteManager();
        }
        return instance;
    }

    private static TDSprite createSpriteTile(String name) {
        TDSprite tile = createSprite(name);
        // setBounds and setSize repeat the position and size that createSprite already applied, so
        // a tile sprite ends up the same as a plain one.
        tile.setBounds(-50f, -50f, 32f, 32f);
        tile.setSize(32, 32);
        return tile;
    }

    private static TDSprite createSpriteProjectile(String name) {
        // Projectile textures come from a separate cache in TextureFactory, keyed by the
        // lowercased name.
        Texture texture = TextureFactory.createProjectile(name.toLowerCase());
        TDSprite sprite = new TDSprite(texture);
        sprite.setPosition(-50, -50);
        sprite.setSize(32, 32);
        sprite.setFlip(false, true);
        return sprite;
    }

    private static TDSprite createSprite(String name) {
        // TextureFactory returns null for names it doesn't map, so the name must be a known tower,
        // tile or enemy type.
        Texture texture = TextureFactory.createTexture(name.toLowerCase());
        TDSprite sprite = new TDSprite(texture);
        sprite.setPosition(-50, -50);
        sprite.setSize(32, 32);
        sprite.setFlip(false, true);
        return sprite;
    }

    /**
     * Each step only warms the texture cache and fills its own map, so the order of these calls
     * doesn't affect the result.
     */
    private void initialize() {
        initializeTowers();
        initializeTiles();
        initializeEnemies();
    }

    private void initializeTowers() {
        // These sprites exist only to load textures; just their textures are kept.
        TDSprite dartTower = createSpriteTile(TowerFactory.TowerType.DartTower.toString());
        TDSprite fireDartTower = createSpriteTile(TowerFactory.TowerType.FireDartTower.toString());
        towers.put(TowerFactory.TowerType.DartTower.toString(), dartTower.getTexture());
        towers.put(TowerFactory.TowerType.FireDartTower.toString(), fireDartTower.getTexture());

    }

    private void initializeTiles() {
        TDSprite whiteTile = createSpriteTile(TileType.WHITE.toString());
        TDSprite blackTile = createSpriteTile(TileType.BLACK.toString());
        tiles.put(TileType.WHITE.toString(), whiteTile.getTexture());
        tiles.put(TileType.BLACK.toString(), blackTile.getTexture());
    }

    private void initializeEnemies() {
        TDSprite monkeyEnemy = createSpriteTile(Enemy.Type.MonkeyEnemy.toString());
        enemies.put(Enemy.Type.MonkeyEnemy.toString(), monkeyEnemy.getTexture());
    }


    /**
     * Each call returns a new sprite, so callers can move and resize it without affecting others,
     * while the underlying texture stays shared.
     */
    public TDSprite getProjectile(Projectile.ProjectileType type) {
        return createSpriteProjectile(type.toString());
    }

    public TDSprite getTower(TowerFactory.TowerType type) {
        return createSprite(type.toString());
    }

    public TDSprite getTile(TileType type) {
        return createSprite(type.toString());
    }

    /**
     * Enemies use the tile variant; MonkeyEnemy later resizes its sprite to 16 by 16.
     */
    public TDSprite getEnemy(Enemy.Type type) {
        return createSpriteTile(type.toString());
    }
}
