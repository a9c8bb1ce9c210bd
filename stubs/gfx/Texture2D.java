// Stand-in for libGDX's Texture under another spelling; the most derived of the texture chain, with its filter holder.
package gfx;

import com.badlogic.gdx.files.FileHandle;

public class Texture2D extends g1.l_2 {
	public Texture2D(FileHandle file) {
		super(file);
	}

	/** Texture.TextureFilter under another spelling. */
	public static final class Filter {
		public static final TextureFilter Linear = TextureFilter.Linear;
	}
}
