// Stand-in for libGDX's SpriteBatch: keeps begin/end and the projection; draw calls draw nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	private final Matrix4 projection = new Matrix4();
	private boolean drawing;

	public void begin() {
		if (drawing) throw new IllegalStateException("end must be called before begin.");
		drawing = true;
	}

	public void end() {
		if (!drawing) throw new IllegalStateException("begin must be called before end.");
		drawing = false;
	}

	public void dispose() {
	}

	/** Copies the matrix. */
	public void setProjectionMatrix(Matrix4 matrix) {
		System.arraycopy(matrix.val, 0, projection.val, 0, 16);
	}

	/**
	 * Draws nothing, and skips the check libGDX makes, which throws when begin has not been
	 * called.
	 */
	public void draw(Texture texture, float x, float y) {
	}

	public void draw(Texture texture, float x, float y, float width, float height) {
	}

	public void draw(TextureRegion region, float x, float y) {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
			boolean flipX, boolean flipY) {
	}
}
