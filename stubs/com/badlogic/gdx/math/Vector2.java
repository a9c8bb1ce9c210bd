// Stand-in for libGDX's Vector2: a mutable 2D vector; one-letter methods are the obfuscated spellings.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	/** set(x, y) */
	public Vector2 d(float x, float y) {
		return set(x, y);
	}

	/** set(v) */
	public Vector2 e(Vector2 v) {
		return set(v.x, v.y);
	}

	/** add(x, y) */
	public Vector2 a(float x, float y) {
		return set(this.x + x, this.y + y);
	}

	/** scl(scalar) */
	public Vector2 c(float scalar) {
		return set(x * scalar, y * scalar);
	}

	/** setZero() */
	public Vector2 f() {
		return set(0, 0);
	}
}
