// Stand-in for libGDX's ScreenUtils: nothing is drawn, so clearing does nothing.
package com.badlogic.gdx.utils;

public class ScreenUtils {
	public static void clear(float r, float g, float b, float a) {
	}
}
