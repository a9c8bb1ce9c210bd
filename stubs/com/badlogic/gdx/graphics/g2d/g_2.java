// Stand-in for libGDX's SpriteBatch: keeps begin/end and the projection; draw calls draw nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class g_2 {
	private final Matrix4 projection = new Matrix4();
	private boolean drawing;

	/** begin. */
	public void G() {
		if (drawing) throw new IllegalStateException("end must be called before begin.");
		drawing = true;
	}

	public void end() {
		if (!drawing) throw new IllegalStateException("begin must be called before end.");
		drawing = false;
	}

	/** dispose. */
	public void a() {
	}

	/** setProjectionMatrix: copies the matrix. */
	public void K(Matrix4 matrix) {
		System.arraycopy(matrix.val, 0, projection.val, 0, 16);
	}

	public void draw(Texture texture, float x, float y) {
	}

	public void draw(Texture texture, float x, float y, float width, float height) {
	}

	/** draw(region, x, y). */
	public void h(TextureRegion region, float x, float y) {
	}

	/** draw(region, x, y, width, height). */
	public void s(TextureRegion region, float x, float y, float width, float height) {
	}

	/** draw(texture, x, y, originX, originY, width, height, scaleX, scaleY, rotation, srcX, srcY, srcWidth, srcHeight, flipX, flipY). */
	public void o(Texture texture, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
			boolean flipX, boolean flipY) {
	}
}
