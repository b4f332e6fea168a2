/*
 * Base for drawable game objects: it holds a position and an active flag and keeps a sprite in
 * step with that position.
 */
package eu.quarivex.games.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import eu.quarivex.games.game.TDSprite;

public abstract class Entity {

	Vector2 position = new Vector2();
	private boolean isActive = true;
	public TDSprite sprite;

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean newVal) {
		this.isActive = newVal;
	}

	public Entity(TDSprite sprite) {
		this.sprite = sprite;
	}

	public Entity() {
	}

	public void setPosition(Vector2 position) {
		// Keeps the passed vector itself, not a copy, so later changes the caller makes to it also
		// move the entity.
		this.position = position;
		sprite.setPosition(position.x, position.y);
	}

	public void setPosition(float x, float y) {
		this.position.x = x;
		this.position.y = y;
		sprite.setX(x);
		sprite.setY(y);
	}

	public Vector2 getPosition() {
		return this.position;
	}

	public void draw(SpriteBatch batch, float delta) {
		// Inactive entities are kept but not drawn.
		if (isActive) {
			sprite.draw(batch);
		}
	}

	public void update(float delta) {
		// Subclasses change position directly, and the sprite only catches up when this runs.
		sprite.setX(position.x);
		sprite.setY(position.y);
	}
}
