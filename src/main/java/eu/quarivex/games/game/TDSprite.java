/*
 * Sprite subclass whose only addition is a constructor from a texture.
 */
package eu.quarivex.games.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class TDSprite extends Sprite {

    public TDSprite(Texture texture) {
        super(texture);
    }
}
