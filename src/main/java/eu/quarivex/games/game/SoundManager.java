/*
 * Loads sound effects through libGDX audio and serves them by string key. The constructor creates
 * the three static maps and then loads the effects, so the maps are only usable once an instance
 * exists; getInstance builds that instance lazily. Only the tower map is filled, holding a single
 * dart shot sound.
 */
package eu.quarivex.games.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

public class SoundManager {

    private static HashMap<String, Sound> towerEffects;
    private static HashMap<String, Sound> enemyEffects;
    private static HashMap<String, Sound> effects;
    private static SoundManager instance;

    /**
     * Because the maps are static, each new SoundManager replaces them and loads the sound again.
     */
    public SoundManager() {
        towerEffects = new HashMap<>();
        enemyEffects = new HashMap<>();
        effects = new HashMap<>();

        initialize();
    }

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public Sound getTowerEffect(String key) {
        if (!towerEffects.containsKey(key)) {
            // An unknown key throws NullPointerException with the key in its message, rather than
            // returning null.
            throw new NullPointerException("The given tower effect \"" + key + "\" does not exist! ");
        }
        return towerEffects.get(key);
    }

    private void initialize() {
        initializeTowerEffects();

    }

    private void initializeTowerEffects() {
        Sound dartTowerProjectileShotEffect = Gdx.audio.newSound(Gdx.files.internal("sound/fx/tower/shotFired.wav"));
        towerEffects.put("dartTowerProjectileShotEffect", dartTowerProjectileShotEffect);
    }
}
