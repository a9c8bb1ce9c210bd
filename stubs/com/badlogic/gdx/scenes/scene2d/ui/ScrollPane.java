// Stand-in for libGDX ScrollPane: holds its widget as a child and keeps its scroll settings; nothing scrolls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ScrollPane extends Group {
	private final ScrollPaneStyle style;
	private boolean fadeScrollBars = true, overscrollX = true, overscrollY = true, disableX, disableY;

	public ScrollPane(Actor widget) {
		this(widget, new ScrollPaneStyle());
	}

	public ScrollPane(Actor widget, ScrollPaneStyle style) {
		this.style = style;
		if (widget != null) v0(widget);
	}

	public ScrollPaneStyle getStyle() {
		return style;
	}

	/** setFadeScrollBars. */
	public void p1(boolean fadeScrollBars) {
		this.fadeScrollBars = fadeScrollBars;
	}

	/** setOverscroll. */
	public void k1(boolean x, boolean y) {
		overscrollX = x;
		overscrollY = y;
	}

	/** setScrollingDisabled. */
	public void q1(boolean x, boolean y) {
		disableX = x;
		disableY = y;
	}

	public static class ScrollPaneStyle {
		public Drawable vScrollKnob;
	}
}
