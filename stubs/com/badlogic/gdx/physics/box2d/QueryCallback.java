// Stand-in for libGDX's Box2D QueryCallback: false from reportFixture stops the query.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.physics.box2d.Fixture;

public interface QueryCallback {
	boolean reportFixture(Fixture fixture);
}
