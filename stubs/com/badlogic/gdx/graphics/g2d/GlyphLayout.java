// Stand-in for libGDX's GlyphLayout: the text's size estimated from its length and the font size.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
	public float width;
	public float height;

	/** Half the font size a character, one line height a line. */
	public void setText(BitmapFont font, CharSequence text) {
		int longest = 0;
		String[] lines = text.toString().split("\n", -1);
		for (String line : lines) longest = Math.max(longest, line.length());
		width = longest * font.getLineHeight() / 2;
		height = lines.length * font.getLineHeight();
	}
}
