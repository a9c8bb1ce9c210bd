// Stand-in for libGDX's GL20: nothing is drawn, so the GL state calls do nothing.
package com.badlogic.gdx;

public class GL20 {
	public static final int GL_TRIANGLE_STRIP = 0x0005;
	public static final int GL_SRC_ALPHA = 0x0302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	public static final int GL_BLEND = 0x0BE2;
	public static final int GL_TEXTURE_2D = 0x0DE1;

	public void glEnable(int cap) {
	}

	public void glDisable(int cap) {
	}

	public void glBlendFunc(int sfactor, int dfactor) {
	}
}
