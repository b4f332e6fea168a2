/*
 * Holds one shared SpriteBatch and BitmapFont, built in create before control passes to a
 * GameScreen that receives this game, and releases both in dispose.
 */
package eu.quarivex.games;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import eu.quarivex.games.td.screen.GameScreen;

public class TowerDefense extends Game {

    public SpriteBatch batch;
    public BitmapFont font;

    @Override
    public void create() {
        batch = new SpriteBatch();
        font = new BitmapFont();
        setScreen(new GameScreen(this));
    }

    @Override
    public void dispose() {
        batch.dispose();
        font.dispose();
    }
}
