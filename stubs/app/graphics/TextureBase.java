// Stand-in for libGDX's Texture.TextureFilter constants under another spelling (TextureBase.Filter).
package app.graphics;

import com.badlogic.gdx.graphics.Texture;

public final class TextureBase {
	private TextureBase() {
	}

	public static final class Filter {
		public static final Texture.TextureFilter Linear = Texture.TextureFilter.Linear;
	}
}
