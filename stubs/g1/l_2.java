// Stand-in for libGDX's Texture under another spelling (loaded by the asset queue), with its filter holder b_2.
package g1;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class l_2 extends Texture {
	public l_2(FileHandle file) {
		super(file);
	}

	/** Texture.TextureFilter under another spelling. */
	public static final class b_2 {
		public static final TextureFilter Linear = TextureFilter.Linear;
	}
}
