// Stand-in for libGDX scene2d Drawable: only its minimum size is known here; nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable {
	default float getMinWidth() {
		return 0;
	}

	default float getMinHeight() {
		return 0;
	}
}
