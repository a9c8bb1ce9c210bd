// Stand-in for libGDX's OrthographicCamera: position, viewport size and the combined matrix.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();
	public final Matrix4 combined = new Matrix4();
	public float viewportWidth, viewportHeight;
	public float zoom = 1, near = 0, far = 100;
	/** y grows downwards when true. */
	public boolean yDown;

	/** Only the y direction is taken; the viewport sets the size. */
	public void setToOrtho(boolean yDown) {
		this.yDown = yDown;
	}

	/** Orthographic projection times view, centred on position. */
	public void update() {
		float[] m = combined.val;
		java.util.Arrays.fill(m, 0);
		m[0] = 2 / (viewportWidth * zoom);
		m[5] = (yDown ? -2 : 2) / (viewportHeight * zoom);
		m[10] = -2 / (far - near);
		m[12] = -position.x * m[0];
		m[13] = -position.y * m[5];
		m[14] = -(far + near) / (far - near);
		m[15] = 1;
	}
}
