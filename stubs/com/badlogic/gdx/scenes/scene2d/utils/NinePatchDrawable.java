// Stand-in for libGDX NinePatchDrawable: a nine-patch that draws nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class NinePatchDrawable implements Drawable {
	public NinePatchDrawable(NinePatch patch) {
	}
}
