/*
 * Base for towers that fire projectiles at enemies within range, at most one shot per readiness
 * period. Each call takes all enemies and the frame delta and returns any new projectiles. All
 * towers play the same shot sound, fetched by a fixed key.
 */
package eu.quarivex.games.entity;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import eu.quarivex.games.game.SoundManager;
import eu.quarivex.games.game.TDSprite;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class Tower extends Entity {

	private int damage;
	private float attackCooldown;
	private float attackTimer;
	private float timeSinceLastShot;
	private float attackRange;
	private float attackRate;
	private ArrayList<Enemy> targets = null;

	private int level;
	private String towerName;


	private Vector2 center;
	private int cost;

	Sound effect;


	public Tower(TDSprite sprite, int damage, int range, float attackrate, int cost, int level, String towerName) {
		super(sprite);
		// Starts at twice the rate so the first check can fire at once.
		this.timeSinceLastShot = attackrate * 2f;
		this.damage = damage;
		this.attackRange = range;
		this.attackRate = attackrate;
		this.cost = cost;
		this.level = level;
		this.towerName = towerName;
		this.attackTimer = 0;
		this.targets = new ArrayList<Enemy>();
		this.center = new Vector2();
		this.effect = SoundManager.getInstance().getTowerEffect("dartTowerProjectileShotEffect");
	}

	public ArrayList<Projectile> checkForEnemiesInTowerRange(ArrayList<Enemy> enemies, float delta) {
		ArrayList<Projectile> newProjectiles = new ArrayList<>();

		// The timer grows only while it is below the rate, so a ready tower stays ready until an
		// enemy comes in range. Example: with rate 1.0 and delta 0.02, about 50 non-firing calls
		// pass after a shot before the next one.
		if (this.timeSinceLastShot >= this.attackRate) {
			boolean didShoot = false;

			for (Iterator<Enemy> iterator = enemies.iterator(); iterator.hasNext(); ) {
				Enemy enemy = iterator.next();

				// Fires only at the first active enemy, in list order, whose distance is at most
				// the range; didShoot blocks any further shots in this call.
				if (this.getRange() >= enemy.getPosition().dst(this.getPosition()) && enemy.isActive() && !didShoot) {
					// shoot the first enemy we can in range
					Projectile projectile = Projectile.createProjectile(this, Projectile.ProjectileType.Dart, enemy);
					newProjectiles.add(projectile);
					this.effect.play();

					didShoot = true;
				}
			}
			if (didShoot) {
				this.timeSinceLastShot = 0f;
			}
		} else {
			this.timeSinceLastShot += delta;
		}


		return newProjectiles;
	}

	@Override
	public void draw(SpriteBatch batch, float delta) {
		if (isActive()) {
			sprite.setX(position.x);
			sprite.setY(position.y);
			sprite.draw(batch);
		}
	}

	public int getDamage() {
		return damage;
	}

	public float getRange() {
		return attackRange;
	}
}
