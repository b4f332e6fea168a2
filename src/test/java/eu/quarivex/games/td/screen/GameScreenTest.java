/*
 * Drives GameScreen without a display, through its key handler and render loop, and checks map
 * setup, tower placement and pricing, enemy movement, shooting, cleanup and zoom. A headless
 * libGDX application with mocked GL, input and graphics is started once for the class. Before each
 * test, the GameState singleton's waypoints and health are reset and a fresh screen is built on a
 * game whose batch and font are mocks. Key presses are aimed at tiles by stubbing the mouse
 * position, and render is stepped at 1/60 s until a condition holds.
 */
package eu.quarivex.games.td.screen;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import eu.quarivex.games.TowerDefense;
import eu.quarivex.games.entity.Enemy;
import eu.quarivex.games.entity.Projectile;
import eu.quarivex.games.entity.TileType;
import eu.quarivex.games.entity.Tower;
import eu.quarivex.games.game.GameState;
import eu.quarivex.games.td.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

public class GameScreenTest {

    /**
     * Used by both the graphics stub and pressOverTile, which needs it to flip y, since input y
     * grows downward while tile rows map upward.
     */
    private static final int HEIGHT = 700;
    private GameScreen screen;
    private GameState gameState;

    @BeforeClass
    public static void startHeadless() {
        new HeadlessApplication(new ApplicationAdapter() {});
        // The mocks are installed after the headless app starts so that screen code that draws or
        // asks for the window size runs without a display; the 1100 by 700 size matches the
        // launcher's window.
        Gdx.gl = Gdx.gl20 = mock(GL20.class);
        Gdx.input = mock(Input.class);
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(1100);
        when(Gdx.graphics.getHeight()).thenReturn(HEIGHT);
        when(Gdx.graphics.getBufferFormat()).thenReturn(new Graphics.BufferFormat(8, 8, 8, 8, 16, 0, 0, false));
    }

    @Before
    public void setUp() {
        // GameState outlives each test, so waypoints are cleared before the screen is built and
        // the list holds only what this screen adds; money is not reset here, and the first test
        // shows the screen sets it to 500.
        gameState = GameState.getInstance();
        gameState.clearWaypoints();
        gameState.setHealth(100);
        TowerDefense game = new TowerDefense();
        // create is never called, so the batch and font are assigned by hand; as mocks, their
        // drawing calls in render do nothing.
        game.batch = mock(SpriteBatch.class);
        game.font = mock(BitmapFont.class);
        screen = new GameScreen(game);
    }

    /**
     * Points the mouse at the centre of a 32-pixel tile and presses a key; for tile (10, 19), x is
     * 336 and y is 700 - 624 = 76.
     */
    private void pressOverTile(int keycode, int tileX, int tileY) {
        when(Gdx.input.getX()).thenReturn(tileX * 32 + 16);
        when(Gdx.input.getY()).thenReturn(HEIGHT - (tileY * 32 + 16));
        screen.keyDown(keycode);
    }

    /**
     * Stops after 2000 frames, about 33 s of game time, and then fails if the condition still does
     * not hold, so a stuck game ends the test instead of looping forever.
     */
    private void renderUntil(BooleanSupplier done) {
        for (int frame = 0; frame < 2000 && !done.getAsBoolean(); frame++) {
            screen.render(1 / 60f);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startBuildsMapWaypointsAndCurrency() {
        assertEquals(20, Map.currentMap.length);
        assertEquals(20, Map.currentMap[0].length);
        assertEquals(TileType.BLACK, Map.currentMap[0][7].getTileType());
        assertEquals(TileType.BLACK, Map.currentMap[19][7].getTileType());
        assertEquals(TileType.BLACK, Map.currentMap[7][0].getTileType());
        assertEquals(TileType.BLACK, Map.currentMap[7][19].getTileType());
        assertEquals(TileType.WHITE, Map.currentMap[7][7].getTileType());
        assertEquals(TileType.TARGET, Map.currentMap[1][1].getTileType());
        assertEquals(TileType.ENEMY_START, Map.currentMap[18][18].getTileType());
        // Waypoints are pixel positions at 32 per tile: the start tile (18, 18) gives 576, 576 and
        // the target tile (1, 1) gives 32, 32.
        assertEquals(Arrays.asList(new Vector2(576, 576), new Vector2(32, 32)), gameState.getWayPoints());
        assertEquals(500, gameState.getMoney());
    }

    @Test
    public void key1PlacesDartTowerOnBorder() {
        pressOverTile(Input.Keys.NUM_1, 10, 19);
        assertEquals(1, screen.deployedTowers.size());
        // The tower sits at the tile's corner, 10 * 32 and 19 * 32, and the drop from 500 to 475
        // means a dart tower costs 25.
        assertEquals(new Vector2(320, 608), screen.deployedTowers.get(0).getPosition());
        assertEquals(475, gameState.getMoney());
        assertEquals(TileType.USED, Map.currentMap[10][19].getTileType());
    }

    @Test
    public void key2PlacesFireDartTower() {
        pressOverTile(Input.Keys.NUM_2, 0, 10);
        assertEquals(1, screen.deployedTowers.size());
        // The fire dart tower costs 50.
        assertEquals(450, gameState.getMoney());
    }

    @Test
    public void towerIsRefusedOnWhiteUsedOrOutsideTileAndWithoutMoney() {
        // The white tile and column 25, outside the 20-wide grid, are both refused.
        pressOverTile(Input.Keys.NUM_1, 7, 7);
        pressOverTile(Input.Keys.NUM_1, 25, 7);
        assertEquals(0, screen.deployedTowers.size());
        pressOverTile(Input.Keys.NUM_1, 10, 19);
        // The second press on the same tile hits a USED tile, so no tower is added and nothing is
        // charged.
        pressOverTile(Input.Keys.NUM_1, 10, 19);
        assertEquals(1, screen.deployedTowers.size());
        assertEquals(475, gameState.getMoney());

        // With 30 left, the 50 fire dart tower is refused: notEnoughMoney is set and the tile
        // stays BLACK.
        gameState.setMoney(30);
        pressOverTile(Input.Keys.NUM_2, 11, 19);
        assertEquals(1, screen.deployedTowers.size());
        assertEquals(30, gameState.getMoney());
        assertTrue(screen.notEnoughMoney);
        assertEquals(TileType.BLACK, Map.currentMap[11][19].getTileType());
    }

    @Test
    public void keyESpawnsMonkeyThatWalksToTargetAndHurtsPlayerOnce() {
        screen.keyDown(Input.Keys.E);
        Enemy monkey = screen.enemies.get(0);
        assertEquals(new Vector2(576, 576), monkey.getPosition());
        // On reaching the target the enemy goes inactive and the player loses 10 health.
        renderUntil(() -> !monkey.isActive());
        assertEquals(new Vector2(32, 32), monkey.getPosition());
        assertEquals(90f, gameState.getHealth(), 0f);
        // One more frame proves that an inactive enemy does not take health a second time.
        screen.render(1 / 60f);
        assertEquals(90f, gameState.getHealth(), 0f);
    }

    @Test
    public void towerShootsMonkeyInRangeOnly() {
        pressOverTile(Input.Keys.NUM_1, 10, 19);
        screen.keyDown(Input.Keys.E);
        Enemy monkey = screen.enemies.get(0);
        // While the enemy is still at the start, the first frame fires nothing.
        screen.render(1 / 60f);
        assertTrue(screen.projectiles.isEmpty());

        renderUntil(() -> !screen.projectiles.isEmpty());
        Projectile dart = screen.projectiles.get(0);
        renderUntil(() -> !dart.isActive());
        // The enemy is expected to start at 5 health, so one dart of damage 2 leaves 3.
        assertEquals(5 - screen.deployedTowers.get(0).getDamage(), monkey.getHealth());
        renderUntil(() -> !monkey.isActive());
        assertTrue(monkey.getHealth() <= 0);
        // The enemy dies before it reaches the target, so player health stays at 100.
        assertEquals(100f, gameState.getHealth(), 0f);
    }

    @Test
    public void towerWaitsItsAttackRateBetweenShots() {
        // Tile (17, 19) is close to the start, so a new enemy is in range at once.
        pressOverTile(Input.Keys.NUM_1, 17, 19);
        Tower tower = screen.deployedTowers.get(0);
        // The argument is elapsed time: with no enemies, nothing is returned.
        assertEquals(0, tower.checkForEnemiesInTowerRange(screen.enemies, 0.1f).size());
        screen.keyDown(Input.Keys.E);
        assertEquals(1, tower.checkForEnemiesInTowerRange(screen.enemies, 0.1f).size());
        // After the shot at 0.1, two steps of 0.3 return nothing, and a further 0.1 returns the
        // enemy again.
        assertEquals(0, tower.checkForEnemiesInTowerRange(screen.enemies, 0.3f).size());
        assertEquals(0, tower.checkForEnemiesInTowerRange(screen.enemies, 0.3f).size());
        assertEquals(1, tower.checkForEnemiesInTowerRange(screen.enemies, 0.1f).size());
    }

    @Test
    public void keyMAddsMoney() {
        screen.keyDown(Input.Keys.M);
        // M adds 5000 to the starting 500.
        assertEquals(5500, gameState.getMoney());
    }

    @Test
    public void keyNRemovesInactiveEntitiesOnly() {
        // Two towers, two enemies and two darts from the second tower; the first of each list is
        // marked inactive, and N must remove only those.
        pressOverTile(Input.Keys.NUM_1, 17, 19);
        pressOverTile(Input.Keys.NUM_1, 16, 19);
        screen.keyDown(Input.Keys.E);
        screen.keyDown(Input.Keys.E);
        Tower keptTower = screen.deployedTowers.get(1);
        Enemy keptEnemy = screen.enemies.get(1);
        screen.projectiles.add(Projectile.createProjectile(keptTower, Projectile.ProjectileType.Dart, keptEnemy));
        screen.projectiles.add(Projectile.createProjectile(keptTower, Projectile.ProjectileType.Dart, keptEnemy));
        Projectile keptDart = screen.projectiles.get(1);
        screen.deployedTowers.get(0).setActive(false);
        screen.enemies.get(0).setActive(false);
        screen.projectiles.get(0).setActive(false);

        screen.keyDown(Input.Keys.N);
        assertEquals(Collections.singletonList(keptTower), screen.deployedTowers);
        assertEquals(Collections.singletonList(keptEnemy), screen.enemies);
        assertEquals(Collections.singletonList(keptDart), screen.projectiles);
    }

    @Test
    public void numpadPlusZoomsIn() {
        screen.keyDown(Input.Keys.PLUS);
        // On a fresh screen, PLUS leaves the camera zoom at 0.8.
        assertEquals(0.8f, screen.orthographicCamera.zoom, 1e-6f);
    }
}
