// Stand-in for the obfuscated libGDX NinePatchDrawable.
package d2;

import com.badlogic.gdx.graphics.g2d.c_2;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class i_2 extends NinePatchDrawable {
	public i_2(c_2 patch) {
		super(patch);
	}
}
