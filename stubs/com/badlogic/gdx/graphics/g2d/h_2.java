// Stand-in for libGDX's TextureAtlas under another spelling, with its AtlasRegion a_2.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class h_2 extends TextureAtlas {
	public h_2(FileHandle packFile) {
		super(packFile);
	}

	/** AtlasRegion: a named region of an atlas page. */
	public static class a_2 extends i_2 {
		public final String name;

		public a_2(Texture page, String name) {
			super(page, 0, 0, 0, 0);
			this.name = name;
		}
	}
}
