// Stand-in name for libGDX TextureRegionDrawable.
package drawables;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class DrawableWrapper extends TextureRegionDrawable {
	public DrawableWrapper(TextureRegion region) {
		super(region);
	}
}
