// Stand-in for libGDX's Matrix4: a column-major 4x4 matrix.
package com.badlogic.gdx.math;

public class Matrix4 {
	public final float[] val = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

	/** Scales the diagonal in place. */
	public Matrix4 scl(float scale) {
		val[0] *= scale;
		val[5] *= scale;
		val[10] *= scale;
		return this;
	}
}
