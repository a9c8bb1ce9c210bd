// Stand-in for libGDX's NinePatch: keeps its region; nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class c_2 {
	private final TextureRegion region;

	public c_2(TextureRegion region) {
		this.region = region;
	}

	public float getTotalWidth() {
		return region.regionWidth;
	}

	public float getTotalHeight() {
		return region.regionHeight;
	}
}
