// Stand-in for libGDX's NinePatch: made from a region; nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
	public NinePatch(TextureRegion region) {
	}
}
