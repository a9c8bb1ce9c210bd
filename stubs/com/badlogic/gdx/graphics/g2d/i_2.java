// Stand-in for libGDX's TextureRegion under another spelling; atlas regions extend it.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class i_2 extends TextureRegion {
	public i_2(Texture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}
}
