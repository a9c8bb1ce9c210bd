// Stand-in for libGDX scene2d Label: keeps its text and style; nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	private String text;
	private final LabelStyle style;
	private int alignment;
	private float fontScale = 1;

	/**
	 * Takes a null style or font; libGDX's Label throws IllegalArgumentException for either.
	 */
	public Label(CharSequence text, LabelStyle style) {
		this.text = String.valueOf(text);
		this.style = style;
	}

	public void setText(CharSequence text) {
		this.text = String.valueOf(text);
	}

	public CharSequence getText() {
		return text;
	}

	public LabelStyle getStyle() {
		return style;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public void setFontScale(float fontScale) {
		this.fontScale = fontScale;
	}

	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}
}
