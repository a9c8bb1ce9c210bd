// Stand-in for libGDX's Box2D FixtureDef under the name app.box2d.FixtureConfig, with the field names its callers use.
package app.box2d;

import com.badlogic.gdx.physics.box2d.Shape;

public class FixtureConfig {
	public Shape shape;
	public float friction = 0.2f, restitution, density;
	public final Filter filter = new Filter();

	/** Collision filter: category bits and mask bits. */
	public static class Filter {
		public short categoryBits = 1, maskBits = -1;
	}
}
