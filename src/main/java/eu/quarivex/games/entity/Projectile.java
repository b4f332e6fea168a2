/*
 * Creates projectiles from a tower and moves each one toward its target enemy every update,
 * hitting when it comes within 32 units. createProjectile copies the tower's position and takes
 * the tower's damage. Each update syncs the sprite and then steps along one axis at a time, the
 * way Enemy does, following the target's current position as it moves.
 */
package eu.quarivex.games.entity;

import com.badlogic.gdx.math.Vector2;

import eu.quarivex.games.entity.projectile.DartProjectile;
import eu.quarivex.games.game.SpriteManager;
import eu.quarivex.games.game.TDSprite;

public abstract class Projectile extends Entity {

	private float angle;
	private int damage;
	private Enemy target;
	private float speed;

	private enum Direction {
		LEFT, RIGHT, UP, DOWN, NONE
	}
	private Direction direction;

	public enum ProjectileType {
		Dart;
	}

	public Projectile(TDSprite sprite, Vector2 position, int damage, float speed, Enemy target) {
		super(sprite);
		this.position = position;
		this.damage = damage;
		this.target = target;
		this.speed = speed;
		this.direction = Direction.NONE;
	}


	public static Projectile createProjectile(Tower tower, Projectile.ProjectileType type, Enemy target) {
		Projectile projectile = null;
		float speed;
		SpriteManager spriteManager = SpriteManager.getInstance();
		TDSprite projectileSprite = spriteManager.getProjectile(type);
		// Copied because the constructor keeps the vector it receives and later moves it; sharing
		// the tower's vector would drag the tower along.
		Vector2 position = new Vector2(tower.position);
		int damage;

		switch (type) {
			case Dart:

				damage = tower.getDamage();
				speed = 20f;

				projectile = new DartProjectile(projectileSprite, position, damage, speed, target);
				break;
			// Types with no case return null.
			default:
				break;
		}

		return projectile;
	}

	@Override
	public void update(float delta) {
		if (isActive()) {
			// The sprite is synced before moving, so the drawn sprite trails the position by one
			// update.
			super.update(delta);
			moveProjectile(target);
		}
	}

	private void moveProjectile(Enemy target) {

		if (!target.isActive()) {
			this.setActive(false);
		}

		if (this.position.x > target.position.x) {
			direction = Direction.LEFT;
		} else if (this.position.x < target.position.x) {
			direction = Direction.RIGHT;
		} else if (this.position.y > target.position.y) {
			direction = Direction.UP;
		} else if (this.position.y < target.position.y) {
			direction = Direction.DOWN;
		}

		switch (direction) {
			case LEFT:
				angle = 180;
				this.position.x -= speed;
				if (this.position.x <= target.position.x) {
					this.position.x = target.position.x;
				}
				break;
			case RIGHT:
				angle = 0;
				this.position.x += speed;
				if (this.position.x >= target.position.x) {
					this.position.x = target.position.x;
				}
				break;
			case UP:
				angle = 270;
				this.position.y -= speed;
				if (this.position.y <= target.position.y) {
					this.position.y = target.position.y;
				}
				break;
			case DOWN:
				angle = 90;
				this.position.y += speed;
				if (this.position.y >= target.position.y) {
					this.position.y = target.position.y;
				}
				break;
			case NONE:
				break;
			default:
				//do nothing
				break;
		}

		// Example: starting at (0,0) toward a target at (100,0) at speed 20, x goes 20, 40, 60,
		// 80. At 80 the distance is 20, which is within 32, so the fourth update damages the
		// target and deactivates the projectile.
		if (this.position.dst(this.target.position) <= 32) {
			damageEnemy(this.target);
			this.setActive(false);
		}
	}

	private void damageEnemy(Enemy target) {
		target.decreaseHealth(this.damage);
	}
}
