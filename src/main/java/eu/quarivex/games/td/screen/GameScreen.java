/*
 * Runs one tower-defense level. The constructor warms the sprite and sound caches, registers
 * itself as the input processor, builds a 20 by 20 map, adds the spawn and then the target to the
 * shared waypoints, and sets money to 500. Each render clears the screen, updates towers, enemies
 * and projectiles, then draws them and a text overlay. Keys place towers at the mouse cursor,
 * spawn enemies, add money, zoom in, or remove inactive entities; entities leave the lists only
 * when N triggers cleanUpEntities.
 */
package eu.quarivex.games.td.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

import eu.quarivex.games.TowerDefense;
import eu.quarivex.games.entity.Enemy;
import eu.quarivex.games.entity.EnemyFactory;
import eu.quarivex.games.entity.Projectile;
import eu.quarivex.games.entity.TileType;
import eu.quarivex.games.entity.Tower;
import eu.quarivex.games.entity.TowerFactory;
import eu.quarivex.games.game.GameState;
import eu.quarivex.games.game.SoundManager;
import eu.quarivex.games.game.SpriteManager;
import eu.quarivex.games.td.Config;
import eu.quarivex.games.td.Map;

import java.util.ArrayList;

public class GameScreen implements Screen, InputProcessor {

    final TowerDefense game;

    OrthographicCamera orthographicCamera;
    Map map;
    GameState gameState;

    ArrayList<Tower> deployedTowers;
    ArrayList<Enemy> enemies;
    ArrayList<Projectile> projectiles;

    /**
     * Set when a tower can't be afforded; drawFonts shows the warning while time counts up to 2
     * seconds.
     */
    boolean notEnoughMoney = false;
    float time;

    private float timeSinceLastUpdate = 0f;

    public GameScreen(final TowerDefense game) {

        // Called for their side effect of loading textures and sounds before play starts.
        SpriteManager.getInstance();
        SoundManager.getInstance();

        this.game = game;
        this.deployedTowers = new ArrayList<>();
        this.enemies = new ArrayList<>();
        this.projectiles = new ArrayList<>();
        Gdx.input.setInputProcessor(this);

        map = new Map(20, 20);
        gameState = GameState.getInstance();
        // Spawn goes in before target so waypoint order follows the enemy path; since GameState is
        // shared, another GameScreen would append to the same list.
        gameState.addWayPoint(map.getEnemySpawn());
        gameState.addWayPoint(map.getTarget());
        System.out.println(gameState.getWayPoints().toString());

        orthographicCamera = new OrthographicCamera();
        // false keeps the y axis pointing up, and the viewport matches the window size in pixels.
        orthographicCamera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // Replaces any money left in the shared state from earlier.
        gameState.setMoney(500);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
        // The coverage bit is added only when the buffer format uses coverage sampling; otherwise
        // 0 leaves the mask unchanged.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT |
                (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));

        orthographicCamera.update();
        // Set after update so a zoom change from the last key press applies to this frame.
        game.batch.setProjectionMatrix(orthographicCamera.combined);

        // Updates run before drawing so each frame shows positions already moved by this delta.
        updateEntities(delta);
        drawEntities(delta);
        drawFonts(delta);
    }

    private void drawEntities(float delta) {
        // The map is drawn first so towers, enemies and projectiles appear on top of the tiles.
        game.batch.begin();
        map.draw(game.batch, delta);
        for (Tower tower : deployedTowers) {
            tower.draw(game.batch, delta);
        }
        for (Enemy enemy : enemies) {
            enemy.draw(game.batch, delta);
        }
        for (Projectile projectile : projectiles) {
            projectile.draw(game.batch, delta);
        }
        game.batch.end();
    }

    private void updateEntities(float delta) {
        timeSinceLastUpdate+=delta;

        for (Tower tower : deployedTowers) {
            // Towers check range against enemy positions from before this frame's movement, and
            // any projectiles they return are updated in the same frame.
            projectiles.addAll(tower.checkForEnemiesInTowerRange(enemies, delta));
        }
        for (Enemy enemy : enemies) {
            enemy.update(delta);
        }
        for (Projectile projectile : projectiles) {
            projectile.update(delta);
        }
    }

    /**
     * Draws the text overlay in its own batch pass, placed 400 pixels from the right edge and
     * stepping down 20 pixels per line.
     */
    private void drawFonts(float delta) {
        game.batch.begin();
        game.font.draw(game.batch, "1: Dart Tower (25) | 2: Fire Dart Tower (50)", Gdx.graphics.getWidth() - 400, Gdx.graphics.getHeight() - 5);
        game.font.draw(game.batch, "E: Spawn Enemy | N: Clean non active entities", Gdx.graphics.getWidth() - 400, Gdx.graphics.getHeight() - 25);
        game.font.draw(game.batch, "Currency: " + gameState.getMoney() + " | Health: " + gameState.getHealth(), Gdx.graphics.getWidth() - 400, Gdx.graphics.getHeight() - 45);
        game.font.draw(game.batch, "FPS: " + Gdx.graphics.getFramesPerSecond(), Gdx.graphics.getWidth() - 400, Gdx.graphics.getHeight() - 65);
        int totalEntities = deployedTowers.size()+enemies.size()+projectiles.size();
        String entityCountString = "Entities: " + totalEntities + " (Towers: " + deployedTowers.size() + " Enemies: " + enemies.size() + " Projectiles: " + projectiles.size() + ")";
        game.font.draw(game.batch, entityCountString, Gdx.graphics.getWidth() - 400, Gdx.graphics.getHeight() - 85);

        if(notEnoughMoney){
            // time counts seconds since the warning appeared; once it reaches 2 the flag and timer
            // reset, so the message shows for about two seconds.
            time+=delta;
            if (time>=2){
                notEnoughMoney = false;
                time = 0;
            }
            game.font.draw(game.batch, "Not enough money to place turret!",25, 75 );
        }
        game.batch.end();
    }

    /**
     * Collects inactive entities first and removes them afterwards, because removing inside the
     * for-each loops would throw ConcurrentModificationException.
     */
    private void cleanUpEntities() {
        int deletedEntities = 0;
        ArrayList<Tower> towersToRemove = new ArrayList<>();
        ArrayList<Enemy> enemiesToRemove = new ArrayList<>();
        ArrayList<Projectile> projectilesToRemove = new ArrayList<>();
        for (Tower tower : deployedTowers) {
            if (!tower.isActive()) {
                towersToRemove.add(tower);
            }
        }

        for (Enemy enemy : enemies) {
            if (!enemy.isActive()) {
                enemiesToRemove.add(enemy);
            }
        }

        for (Projectile projectile : projectiles) {
            if (!projectile.isActive()) {
                projectilesToRemove.add(projectile);
            }
        }
        deletedEntities += towersToRemove.size() + enemiesToRemove.size() + projectilesToRemove.size();
        deployedTowers.removeAll(towersToRemove);
        enemies.removeAll(enemiesToRemove);
        projectiles.removeAll(projectilesToRemove);
        System.out.println("Cleaned up " + deletedEntities + " entities (" +
                towersToRemove.size() + " towers, " +
                enemiesToRemove.size() + " enemies and " +
                        projectilesToRemove.size() + " projectiles)");
        // Asks the JVM to collect garbage once the removed entities are no longer referenced.
        System.gc();
    }

    @Override
    public void show() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }

    /**
     * Converts screen coordinates to world coordinates, snaps them down to the 32-pixel grid and
     * places a tower only on a BLACK tile, which then becomes USED. For example, a world point
     * (70,45) snaps to (64,32) and indexes cell (2,1).
     */
    private void placeTurret(TowerFactory.TowerType type, float x, float y) {
        Vector3 pos = new Vector3(x, y, 0);
        // unproject handles the flipped y axis between screen and world and the current zoom.
        orthographicCamera.unproject(pos);
        float worldX = pos.x;
        float worldY = pos.y;
        int clickPosX = (int) worldX;
        int clickPosY = (int) worldY;
        // A negative coordinate keeps a negative remainder, so -40 becomes -32 and indexes cell
        // -1, which the generic catch below reports as an invalid location.
        if (clickPosY % Config.TILE_SIZE != 0) {
            clickPosY -= clickPosY % Config.TILE_SIZE;
        }
        if (clickPosX % Config.TILE_SIZE != 0) {
            clickPosX -= clickPosX % Config.TILE_SIZE;
        }
        try {
            if (Map.currentMap[clickPosX / Config.TILE_SIZE][clickPosY / Config.TILE_SIZE].getTileType() == TileType.BLACK) {
                Tower tower = TowerFactory.createTower(type);
                // A null tower is treated as the player being unable to afford it.
                if(tower == null){
                    System.out.println("not enough money!");
                    // Resetting time restarts the two-second warning even when it is already
                    // showing.
                    time = 0;
                    notEnoughMoney = true;
                    return;
                }
                System.out.println("Placing new " + type.toString() + " at (" + worldX + "," + worldY + ")");
                tower.setPosition(clickPosX, clickPosY);
                deployedTowers.add(tower);
                // Marking the tile USED blocks a second tower on the same cell, since only BLACK
                // tiles accept one.
                Map.currentMap[clickPosX / Config.TILE_SIZE][clickPosY / Config.TILE_SIZE].setTileType(TileType.USED);
            } else {
                System.out.println("Can't place tower at given location!");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            System.out.println("Can't place tower at given location!");
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        switch (keycode) {
            case Input.Keys.NUM_1:
                // The tower goes at the current mouse position, since a key press carries no
                // coordinates.
                placeTurret(TowerFactory.TowerType.DartTower, Gdx.input.getX(), Gdx.input.getY());
                break;
            case Input.Keys.NUM_2:
                placeTurret(TowerFactory.TowerType.FireDartTower, Gdx.input.getX(), Gdx.input.getY());
                break;
            case Input.Keys.E:
                // Each press adds one monkey enemy, which stays in the list until a cleanup finds
                // it inactive.
                Enemy enemy = EnemyFactory.createEnemy(Enemy.Type.MonkeyEnemy);
                enemies.add(enemy);
                break;
            case Input.Keys.M:
                // Adds 5000 money on every press, with no limit.
                gameState.increaseMoney(5000);
                break;
            case Input.Keys.N:{
                System.out.println("Entities before cleanup: " + (deployedTowers.size() + enemies.size() + projectiles.size()));
                cleanUpEntities();
                System.out.println("Entities after cleanup: " + (deployedTowers.size() + enemies.size() + projectiles.size()));
                break;}
            case Input.Keys.PLUS:
                // Each press multiplies zoom by 0.8, so 1 becomes 0.8 and then 0.64; smaller
                // values show less of the world, zooming in.
                orthographicCamera.zoom = orthographicCamera.zoom*0.8f;
                break;
            default:

                break;
        }

        // Returning false reports the key as not handled, even for the keys acted on above.
        return false;
    }

    /**
     * This and the remaining input callbacks do nothing and report the event as not handled.
     */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
