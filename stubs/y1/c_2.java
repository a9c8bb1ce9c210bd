// Stand-in for libGDX's Box2D FixtureDef under its obfuscated name; fields in libGDX order:
// a shape, b friction, c restitution, d density, e isSensor, f filter.
package y1;

import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Shape;

public class c_2 {
	public Shape shape;
	public float friction = 0.2f, restitution, density;
	public boolean isSensor;
	public final Filter filter = new Filter();
}
