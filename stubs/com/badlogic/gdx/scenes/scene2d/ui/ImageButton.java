// Stand-in for libGDX ImageButton: a button the size of its up drawable; nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageButton extends Table {
	private final ImageButtonStyle style;

	public ImageButton(Drawable imageUp) {
		this(new ImageButtonStyle());
		style.up = imageUp;
		setSize(imageUp.getMinWidth(), imageUp.getMinHeight());
	}

	public ImageButton(ImageButtonStyle style) {
		this.style = style;
		if (style.up != null) setSize(style.up.getMinWidth(), style.up.getMinHeight());
	}

	public ImageButtonStyle getStyle() {
		return style;
	}

	public static class ImageButtonStyle {
		public Drawable up, down;
	}
}
