// Stand-in for libGDX's Rectangle: position and size, with a point test.
package com.badlogic.gdx.math;

public class Rectangle {
	public float x, y, width, height;

	public Rectangle() {
	}

	public Rectangle(float x, float y, float width, float height) {
		set(x, y, width, height);
	}

	public Rectangle set(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		return this;
	}

	/** True when the point lies inside or on the edge. */
	public boolean contains(Vector2 point) {
		return x <= point.x && point.x <= x + width && y <= point.y && point.y <= y + height;
	}
}
