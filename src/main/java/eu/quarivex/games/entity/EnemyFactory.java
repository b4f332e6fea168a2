/*
 * Builds an enemy of the requested type, fetching its sprite from SpriteManager first; the new
 * enemy then places itself on the first waypoint. A type with no case below yields null, so
 * callers must check the result.
 */
package eu.quarivex.games.entity;

import eu.quarivex.games.entity.enemy.MonkeyEnemy;
import eu.quarivex.games.game.GameState;
import eu.quarivex.games.game.SpriteManager;
import eu.quarivex.games.game.TDSprite;

public class EnemyFactory {

	private static GameState gameState;

	public static Enemy createEnemy(Enemy.Type type) {
		Enemy enemy = null;
		gameState = GameState.getInstance();
		SpriteManager spriteManager = SpriteManager.getInstance();
		TDSprite sprite = spriteManager.getEnemy(type);

		switch (type) {
			case MonkeyEnemy:
				enemy = new MonkeyEnemy(sprite);
				break;
			default:
				break;
		}

		return enemy;
	}

}
