/*
 * Checks that both setPosition overloads leave getPosition equal to the given coordinates. It uses
 * a minimal Entity subclass built on a Mockito mock TDSprite, so the sprite calls inside
 * setPosition need no real graphics.
 */
package eu.quarivex.games.entity;

import com.badlogic.gdx.math.Vector2;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;

import eu.quarivex.games.game.TDSprite;

public class EntityTest {

	TestEntity entity;
	@Before
	public void setUp() throws Exception {
		entity = new TestEntity();
	}

	@After
	public void tearDown() throws Exception {

	}

	@Test
	public void setPositionWithFloats() throws Exception {
		entity.setPosition(10.f, 10.0f);
		// The assertion relies on Vector2 comparing by coordinates rather than by identity.
		Assert.assertEquals(new Vector2(10, 10), entity.getPosition());
	}

	@Test
	public void setPositionWithVector() throws Exception {
		entity.setPosition(new Vector2(10, 10));
		Assert.assertEquals(new Vector2(10, 10), entity.getPosition());
	}

	private class TestEntity extends Entity {
		// dummy class so that we can sub in abstract class
		TestEntity() {
			super(Mockito.mock(TDSprite.class));
		}
	}

}
