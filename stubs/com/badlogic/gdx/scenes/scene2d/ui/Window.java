// Stand-in for libGDX scene2d Window: a table with a title table that holds the title label.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Window extends Table {
	private final WindowStyle style;
	private final Table titleTable = new Table();
	private final Label titleLabel;

	/**
	 * Takes a null title; libGDX's Window throws IllegalArgumentException for one.
	 */
	public Window(String title, WindowStyle style) {
		this.style = style;
		titleLabel = new Label(title, new Label.LabelStyle(style.titleFont, style.titleFontColor));
		titleTable.add(titleLabel);
		addActor(titleTable);
		setBackground(style.background);
	}

	public WindowStyle getStyle() {
		return style;
	}

	public Table getTitleTable() {
		return titleTable;
	}

	public Label getTitleLabel() {
		return titleLabel;
	}

	public static class WindowStyle {
		public Drawable background;
		public BitmapFont titleFont;
		public Color titleFontColor;
	}
}
