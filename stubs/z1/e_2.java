// Stand-in for libGDX's Box2D MouseJointDef under its obfuscated name; fields in libGDX order:
// b bodyA, c bodyB, d collideConnected, e target, f maxForce, g frequencyHz, h dampingRatio.
package z1;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class e_2 {
	public Body bodyA, bodyB;
	public boolean collideConnected;
	public final Vector2 target = new Vector2();
	public float maxForce, frequencyHz = 5, dampingRatio = 0.7f;
}
