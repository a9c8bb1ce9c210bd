// Stand-in for libGDX's Box2D QueryCallback under its obfuscated name; a is reportFixture (false stops the query).
package y1;

import com.badlogic.gdx.physics.box2d.Fixture;

public interface e_2 {
	boolean a(Fixture fixture);
}
