// Stand-in for the obfuscated libGDX TextureRegionDrawable.
package d2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class l_2 extends TextureRegionDrawable {
	public l_2(TextureRegion region) {
		super(region);
	}
}
