// Stand-in for libGDX's Box2D ChainShape.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

public class ChainShape extends Shape {
	public ChainShape() {
		super(new org.jbox2d.collision.shapes.ChainShape());
	}

	/** An open chain through the vertices. */
	public void createChain(Vector2[] vertices) {
		Vec2[] v = new Vec2[vertices.length];
		for (int i = 0; i < v.length; i++) v[i] = Body.vec(vertices[i]);
		((org.jbox2d.collision.shapes.ChainShape) shape).createChain(v, v.length);
	}
}
