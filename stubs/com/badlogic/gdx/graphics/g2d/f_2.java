// Stand-in for libGDX's Sprite: a region with position, size, origin, rotation and flips; drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

public class f_2 extends TextureRegion {
	private float x, y, width, height, originX, originY, rotation;
	private boolean flipX, flipY;

	public f_2(TextureRegion region) {
		super(region);
		width = region.regionWidth;
		height = region.regionHeight;
		originX = width / 2;
		originY = height / 2;
	}

	/** flip. */
	public void a(boolean x, boolean y) {
		flipX ^= x;
		flipY ^= y;
	}

	/** getHeight. */
	public float r() {
		return height;
	}

	/** getWidth. */
	public float v() {
		return width;
	}

	/** setPosition. */
	public void I(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** setOriginCenter. */
	public void G() {
		originX = width / 2;
		originY = height / 2;
	}

	/** setRotation, in degrees. */
	public void y(float degrees) {
		rotation = degrees;
	}

	/** draw(batch, alpha). */
	public void p(g_2 batch, float alpha) {
		batch.s(this, x, y, width, height);
	}
}
