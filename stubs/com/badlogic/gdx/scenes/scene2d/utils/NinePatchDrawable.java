// Stand-in for libGDX NinePatchDrawable: keeps its nine-patch.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.c_2;

public class NinePatchDrawable implements Drawable {
	private final c_2 patch;

	public NinePatchDrawable(c_2 patch) {
		this.patch = patch;
	}

	public c_2 getPatch() {
		return patch;
	}
}
