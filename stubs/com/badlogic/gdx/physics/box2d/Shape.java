// Stand-in for libGDX's Box2D Shape: wraps a JBox2D shape.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	public void setRadius(float radius) {
		shape.setRadius(radius);
	}

	/** Nothing to free: JBox2D shapes are Java objects, and fixtures keep their own copy. */
	public void dispose() {
	}

}
