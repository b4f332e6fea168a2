/*
 * Defines the monkey enemy's fixed stats, passes them to the Enemy base constructor and shrinks
 * its sprite to 16 by 16.
 */
package eu.quarivex.games.entity.enemy;

import eu.quarivex.games.entity.Enemy;
import eu.quarivex.games.game.TDSprite;

public class MonkeyEnemy extends Enemy{
    /**
     * Speed, health, reward and damage are static, so every monkey shares the same values.
     */
    public static final float speed = 2f;
    public static final int maxHealth = 5;
    public static final int moneyReward = 10;
    public static final int damage = 10;
    public MonkeyEnemy(TDSprite sprite) {
        super(sprite, maxHealth, moneyReward, damage, speed);
        sprite.setSize(16,16);
    }
}
