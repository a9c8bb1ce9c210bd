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

	public TextureRegion getRegion() {
		return region;
	}

	public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
	}

	public void draw(SpriteBatch batch, GlyphLayout layout, float x, float y) {
	}

	public void dispose() {
	}
}
