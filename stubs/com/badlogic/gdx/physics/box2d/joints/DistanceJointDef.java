// Stand-in for libGDX's Box2D DistanceJointDef: two bodies, local anchors and a rest length in metres.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class DistanceJointDef {
	public Body bodyA, bodyB;
	public final Vector2 localAnchorA = new Vector2(), localAnchorB = new Vector2();
	public float length = 1;
}
