/*
 * Builds a level-0 tower of the given type and charges its cost to GameState, returning null
 * without charging when there is not enough money.
 */
package eu.quarivex.games.entity;

import eu.quarivex.games.entity.tower.DartTower;
import eu.quarivex.games.entity.tower.FireDartTower;
import eu.quarivex.games.game.GameState;
import eu.quarivex.games.game.SpriteManager;
import eu.quarivex.games.game.TDSprite;

public class TowerFactory {

	private static GameState gameState;

	public static Tower createTower(TowerType type) {
		Tower tower;
		gameState = GameState.getInstance();
		SpriteManager spriteManager = SpriteManager.getInstance();
		TDSprite towerSprite = spriteManager.getTower(type);
		int level = 0;
		int cost;


		switch (type) {
			case DartTower:
				cost = 25;
				tower = new DartTower(towerSprite, level, cost);
				break;
			case FireDartTower:
				cost = 50;
				tower = new FireDartTower(towerSprite, level, cost);
				break;
			default:
				// Keeps tower and cost definitely assigned for the compiler; every current
				// TowerType has a case.
				throw new IllegalArgumentException("TowerType " + type.toString() + " does not exist");
		}

		// Example: with 40 money, a FireDartTower costing 50 gives -10, so the result is null and
		// 40 is kept; a DartTower costing 25 leaves 15.
		if (gameState.getMoney() - cost < 0) {
			tower = null; // in this case not enough money
		} else {
			gameState.decreaseMoney(cost);
		}
		return tower;

	}

	public enum TowerType {
		DartTower,
		FireDartTower
	}
}
