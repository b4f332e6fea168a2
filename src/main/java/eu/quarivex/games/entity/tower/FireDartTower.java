/*
 * Tower that differs from the dart tower only in damage, 5 instead of 2; range 128 and attack rate
 * 0.5 stay the same.
 */
package eu.quarivex.games.entity.tower;

import eu.quarivex.games.entity.Tower;
import eu.quarivex.games.game.TDSprite;

public class FireDartTower extends Tower {
    public static final int damage = 5;
    public static final int range = 128;
    public static final float attackRate = 0.5f;
    public FireDartTower(TDSprite sprite, int level, int cost) {
        super(sprite, damage, range, attackRate, cost, level, "Fire Dart Tower");
    }
}
