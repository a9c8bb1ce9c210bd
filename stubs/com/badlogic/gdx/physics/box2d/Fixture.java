// Stand-in for libGDX's Box2D Fixture: hands on to a JBox2D fixture and keeps the game's user data.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class Fixture {
	private final Body body;
	final org.jbox2d.dynamics.Fixture fixture;
	private Object userData;

	Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
		this.body = body;
		this.fixture = fixture;
		fixture.setUserData(this);
	}

	public Body getBody() {
		return body;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public boolean testPoint(float x, float y) {
		return fixture.testPoint(new Vec2(x, y));
	}

	/** The body's mass is not recomputed, as in Box2D. */
	public void setDensity(float density) {
		fixture.setDensity(density);
	}

	public void setFriction(float friction) {
		fixture.setFriction(friction);
	}
}
