// Stand-in name for libGDX NinePatchDrawable (the scroll knob).
package drawables;

import com.badlogic.gdx.graphics.g2d.c_2;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class ScrollKnob extends NinePatchDrawable {
	public ScrollKnob(c_2 patch) {
		super(patch);
	}
}
