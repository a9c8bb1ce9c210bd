// Stand-in for libGDX's Box2D MouseJointDef.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class MouseJointDef {
	public Body bodyA, bodyB;
	public boolean collideConnected;
	public final Vector2 target = new Vector2();
	public float maxForce, frequencyHz = 5, dampingRatio = 0.7f;
}
