/*
 * Walks an enemy along GameState's shared waypoint list, one axis at a time, and charges the
 * player when the path ends. Each update steps by speed toward the waypoint at currentWaypoint
 * without passing it, and advances the index on an exact match. Once the index equals the waypoint
 * count, the enemy deals its damage and deactivates. Dropping health to zero or below also
 * deactivates it.
 */
package eu.quarivex.games.entity;

import com.badlogic.gdx.math.Vector2;

import eu.quarivex.games.game.GameState;
import eu.quarivex.games.game.TDSprite;

public abstract class Enemy extends Entity {


	private enum Direction {
		LEFT, RIGHT, UP, DOWN, NONE
	}
	private Direction direction;

	public enum Type {
		MonkeyEnemy;
	}

	private int health;
	private int damage;
	private int moneyReward;


	private float speed;

	private float angle;

	int currentWaypoint;
	GameState gameState;

	public Enemy(TDSprite sprite, int health, int damage, int moneyReward, float speed) {
		// The sprite is assigned directly rather than through a super call, and it must be set
		// before setPosition below, which calls into the sprite.
		this.sprite = sprite;

		this.health = health;
		this.damage = damage;
		this.moneyReward = moneyReward;
		this.angle = 0;
		this.speed = speed;
		this.direction = Direction.NONE;
		this.currentWaypoint = 0;

		gameState = GameState.getInstance();

		// Copies waypoint 0 so that moving the enemy never alters the path; at least one waypoint
		// is needed. Because the enemy starts on that waypoint, the first update moves nothing and
		// advances the index to 1.
		setPosition(new Vector2(gameState.getWayPoints().get(0)));
	}



	@Override
	public void update(float delta) {
		super.update(delta);

		if (!gameState.getWayPoints().isEmpty() && currentWaypoint < gameState.getWayPoints().size()) {

			/*
				while there are waypoints left, determine which direction
				to go in based on the current waypoint
			 */

			if (this.position.x > gameState.getWayPoints().get(currentWaypoint).x) {
				direction = Direction.LEFT;
			} else if (this.position.x < gameState.getWayPoints().get(currentWaypoint).x) {
				direction = Direction.RIGHT;
			} else if (this.position.y > gameState.getWayPoints().get(currentWaypoint).y) {
				direction = Direction.UP;
			} else if (this.position.y < gameState.getWayPoints().get(currentWaypoint).y) {
				direction = Direction.DOWN;
			}

			// move by speed, but clamp to the waypoint so the enemy never overshoots it
			switch (direction) {
				case LEFT:
					angle = 180;

					this.position.x -= speed;
					if (this.position.x <= gameState.getWayPoints().get(currentWaypoint).x) {
						this.position.x = gameState.getWayPoints().get(currentWaypoint).x;
					}
					break;
				case RIGHT:
					angle = 0;
					this.position.x += speed;
					if (this.position.x >= gameState.getWayPoints().get(currentWaypoint).x) {
						this.position.x = gameState.getWayPoints().get(currentWaypoint).x;
					}
					break;
				case UP:
					angle = 270;
					this.position.y -= speed;
					if (this.position.y <= gameState.getWayPoints().get(currentWaypoint).y) {
						this.position.y = gameState.getWayPoints().get(currentWaypoint).y;
					}
					break;
				case DOWN:
					angle = 90;
					this.position.y += speed;
					if (this.position.y >= gameState.getWayPoints().get(currentWaypoint).y) {
						this.position.y = gameState.getWayPoints().get(currentWaypoint).y;
					}
					break;
				case NONE:
					break;
				default:
					//do nothing
					break;
			}

			// Exact float equality holds because each step clamps to the waypoint coordinate.
			// Example: going from (0,0) to (10,5) at speed 4, x goes 4, 8, then 12 clamped to 10.
			// On later updates y goes 4, then 8 clamped to 5, and only then does the index
			// advance.
			if (this.position.x == gameState.getWayPoints().get(currentWaypoint).x && this.position.y == gameState.getWayPoints().get(currentWaypoint).y) {
				currentWaypoint++;
			}

		} else {
			// Reached once the last waypoint has been passed; the isActive check keeps the damage
			// from being applied again on later updates.
			if (currentWaypoint == gameState.getWayPoints().size()) {

				// enemy is at target, so damage player and remove enemy
				if (isActive()) {
					gameState.decreaseHealth(this.damage);
				}
				this.setActive(false);

			}
		}
	}

	public int getHealth() {
		return health;
	}

	public void setHealth(int health) {
		this.health = health;
		if (this.health <= 0) {
			this.setActive(false);
		}
	}

	public void inflictDamage(int damage) {
		this.health -= damage;
		if (this.health <= 0) {
			this.setActive(false);
		}
	}

	public void decreaseHealth(int damage) {
		this.health -= damage;
		if (this.health <= 0) {
			this.setActive(false);
		}
	}
}
