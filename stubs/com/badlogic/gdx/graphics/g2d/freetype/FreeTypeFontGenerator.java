// Stand-in for libGDX's FreeTypeFontGenerator and its FreeTypeFontParameter: a generated font is a BitmapFont of the asked size.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class FreeTypeFontGenerator {
	public FreeTypeFontGenerator(FileHandle font) {
		if (!font.exists()) throw new RuntimeException("Font file not found: " + font.path());
	}

	/**
	 * Only the size is used; colour, border, characters and filters are ignored, and no glyphs are
	 * rasterised as in libGDX.
	 */
	public BitmapFont generateFont(FreeTypeFontParameter parameter) {
		return new BitmapFont(parameter.size);
	}

	public void dispose() {
	}

	public static class FreeTypeFontParameter {
		public int size = 16;
		public Color color = new Color(1, 1, 1, 1);
		public float borderWidth = 0;
		public Color borderColor = new Color(0, 0, 0, 1);
		public String characters = "\0ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*";
		public Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest;
		public Texture.TextureFilter magFilter = Texture.TextureFilter.Nearest;
	}
}
