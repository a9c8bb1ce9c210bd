// Stand-in for libGDX TextureRegionDrawable: a drawable the size of its region.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable implements Drawable {
	private final TextureRegion region;

	public TextureRegionDrawable(TextureRegion region) {
		this.region = region;
	}

	public TextureRegion getRegion() {
		return region;
	}

	/**
	 * Reads the region's size on each call; libGDX copies it when the region is set.
	 */
	@Override
	public float getMinWidth() {
		return region == null ? 0 : region.getRegionWidth();
	}

	@Override
	public float getMinHeight() {
		return region == null ? 0 : region.getRegionHeight();
	}
}
