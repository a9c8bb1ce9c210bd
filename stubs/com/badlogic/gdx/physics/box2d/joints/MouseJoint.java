// Stand-in for libGDX's Box2D MouseJoint.
package com.badlogic.gdx.physics.box2d.joints;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Joint;

public class MouseJoint extends Joint {
	public MouseJoint(org.jbox2d.dynamics.joints.MouseJoint joint) {
		super(joint);
	}

	public void setTarget(Vector2 target) {
		((org.jbox2d.dynamics.joints.MouseJoint) joint).setTarget(new Vec2(target.x, target.y));
	}

}
