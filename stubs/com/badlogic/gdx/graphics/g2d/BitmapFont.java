// Stand-in for libGDX's BitmapFont: a font of one size on an in-memory page; drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class BitmapFont {
	private final int size;
	private final TextureRegion region = new TextureRegion(new Texture(512, 512));

	public BitmapFont(int size) {
		this.size = size;
	}

	public float getLineHeight() {
		return size;
	}

	/** getRegion. */
	public TextureRegion t() {
		return region;
	}

	/** draw(batch, text, x, y). */
	public void g(g_2 batch, CharSequence text, float x, float y) {
	}

	/** draw(batch, layout, x, y). */
	public void h(g_2 batch, b_2 layout, float x, float y) {
	}

	/** dispose. */
	public void a() {
	}
}
