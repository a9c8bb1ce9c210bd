// Stand-in for libGDX scene2d Window: a table with a title table that holds the title label.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Window extends Table {
	private final WindowStyle style;
	private final Table titleTable = new Table();
	private final Label titleLabel;

	public Window(String title, WindowStyle style) {
		this.style = style;
		titleLabel = new Label(title, new Label.LabelStyle(style.titleFont, style.titleFontColor));
		titleTable.U0(titleLabel);
		v0(titleTable);
		setBackground(style.background);
	}

	public WindowStyle getStyle() {
		return style;
	}

	/** getTitleTable. */
	public Table y1() {
		return titleTable;
	}

	/** getTitleLabel. */
	public Label x1() {
		return titleLabel;
	}

	public static class WindowStyle {
		public Drawable background;
		public BitmapFont titleFont;
		public Color titleFontColor;
	}
}
