/*
 * A dart projectile that adds no behaviour of its own and hands its sprite, start position,
 * damage, speed and target enemy straight to Projectile.
 */
package eu.quarivex.games.entity.projectile;

import com.badlogic.gdx.math.Vector2;

import eu.quarivex.games.entity.Enemy;
import eu.quarivex.games.entity.Projectile;
import eu.quarivex.games.game.TDSprite;

public class DartProjectile extends Projectile {
    public DartProjectile(TDSprite sprite, Vector2 position, int damage, float speed, Enemy e) {
        super(sprite, position, damage, speed, e);
    }
}
