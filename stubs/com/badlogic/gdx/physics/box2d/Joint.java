// Stand-in for libGDX's Box2D Joint: wraps a JBox2D joint.
package com.badlogic.gdx.physics.box2d;

public class Joint {
	protected final org.jbox2d.dynamics.joints.Joint joint;

	protected Joint(org.jbox2d.dynamics.joints.Joint joint) {
		this.joint = joint;
	}
}
