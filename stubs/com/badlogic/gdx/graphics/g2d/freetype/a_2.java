// Stand-in for libGDX's FreeTypeFontGenerator and its parameter c_2: a generated font is a BitmapFont of the asked size.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class a_2 {
	public a_2(FileHandle font) {
		if (!font.exists()) throw new RuntimeException("Font file not found: " + font.path());
	}

	/** generateFont. */
	public BitmapFont n(c_2 parameter) {
		return new BitmapFont(parameter.size);
	}

	/** dispose. */
	public void a() {
	}

	/** FreeTypeFontParameter; the letters keep libGDX's field order. */
	public static class c_2 {
		/** size */
		public int size = 16;
		/** color */
		public Color color = new Color(1, 1, 1, 1);
		/** borderWidth */
		public float borderWidth = 0;
		/** borderColor */
		public Color borderColor = new Color(0, 0, 0, 1);
		/** characters */
		public String characters = "\0ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*";
		/** minFilter */
		public Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest;
		/** magFilter */
		public Texture.TextureFilter magFilter = Texture.TextureFilter.Nearest;
	}
}
