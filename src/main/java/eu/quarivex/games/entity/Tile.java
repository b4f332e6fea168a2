/*
 * A map grid cell whose sprite is fetched from SpriteManager by its TileType when it is built; it
 * is drawn whether or not it is active.
 */
package eu.quarivex.games.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Tile extends Entity {

	private TileType tileType;

	public Tile(TileType tileType) {
		// get sprite based on type
		super(tileType.getSprite(tileType));
		this.tileType = tileType;
	}

	@Override
	public void draw (SpriteBatch batch, float delta) {
		sprite.draw(batch);
	}

	public TileType getTileType() {
		return tileType;
	}

	public void setTileType(TileType tileType) {
		this.tileType = tileType;
	}
}
