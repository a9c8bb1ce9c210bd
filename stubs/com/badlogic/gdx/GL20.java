// Stand-in for libGDX's GL20: nothing is drawn, so the GL state calls do nothing.
package com.badlogic.gdx;

public class GL20 {
	public void glEnable(int cap) {
	}

	public void glDisable(int cap) {
	}

	public void glBlendFunc(int sfactor, int dfactor) {
	}
}
