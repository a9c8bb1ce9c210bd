// Stand-in for libGDX's Sprite: a region with position, size, origin, rotation and flips; drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends TextureRegion {
	private float x, y, width, height, originX, originY, rotation;
	private boolean flipX, flipY;

	public Sprite(TextureRegion region) {
		super(region);
		width = region.regionWidth;
		height = region.regionHeight;
		originX = width / 2;
		originY = height / 2;
	}

	public void flip(boolean x, boolean y) {
		flipX ^= x;
		flipY ^= y;
	}

	public float getHeight() {
		return height;
	}

	public float getWidth() {
		return width;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setOriginCenter() {
		originX = width / 2;
		originY = height / 2;
	}

	/** In degrees. */
	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void draw(SpriteBatch batch, float alpha) {
		batch.draw(this, x, y, width, height);
	}
}
