// Stand-in for libGDX's NinePatch: made from a region; nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class c_2 {
	public c_2(TextureRegion region) {
	}
}
