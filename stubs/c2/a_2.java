// Stand-in for the obfuscated libGDX Image.
package c2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class a_2 extends images.ImageWidget {
	public a_2(TextureRegion region) {
		super(region);
	}
}
