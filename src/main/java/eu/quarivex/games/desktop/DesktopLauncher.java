/*
 * Starts the game through the LWJGL3 desktop backend in a window of 1100 by 700 pixels, with the
 * foreground frame rate capped at 60.
 */
package eu.quarivex.games.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import eu.quarivex.games.TowerDefense;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Tower Defense");
        config.setWindowedMode(1100, 700);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new TowerDefense(), config);
    }
}
