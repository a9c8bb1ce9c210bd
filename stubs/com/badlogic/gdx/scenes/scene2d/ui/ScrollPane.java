// Stand-in for libGDX ScrollPane: holds its widget as a child and keeps its scroll settings; nothing scrolls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ScrollPane extends Group {
	private final ScrollPaneStyle style;
	/**
	 * Stored only; libGDX's ScrollPane uses these flags when it lays out, scrolls and fades its
	 * bars.
	 */
	private boolean fadeScrollBars = true, overscrollX = true, overscrollY = true, disableX, disableY;

	public ScrollPane(Actor widget) {
		this(widget, new ScrollPaneStyle());
	}

	public ScrollPane(Actor widget, ScrollPaneStyle style) {
		this.style = style;
		if (widget != null) addActor(widget);
	}

	public ScrollPaneStyle getStyle() {
		return style;
	}

	public void setFadeScrollBars(boolean fadeScrollBars) {
		this.fadeScrollBars = fadeScrollBars;
	}

	public void setOverscroll(boolean x, boolean y) {
		overscrollX = x;
		overscrollY = y;
	}

	public void setScrollingDisabled(boolean x, boolean y) {
		disableX = x;
		disableY = y;
	}

	public static class ScrollPaneStyle {
		public Drawable vScrollKnob;
	}
}
