// Stand-in for libGDX scene2d Image: keeps its drawable and starts at the region's size; nothing is drawn.
package images;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ImageWidget extends Actor {
	private Drawable drawable;

	public ImageWidget(TextureRegion region) {
		setDrawable(new TextureRegionDrawable(region));
		k0(drawable.getMinWidth(), drawable.getMinHeight());
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}

	/** setDrawable. */
	public void y0(Drawable drawable) {
		setDrawable(drawable);
	}

	public Drawable getDrawable() {
		return drawable;
	}
}
