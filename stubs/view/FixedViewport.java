// Stand-in for libGDX's FitViewport: the world keeps its aspect ratio, scaled to fit and centred on the screen.
package view;

import gfx.ViewCamera;

public class FixedViewport extends GameViewport {
	public FixedViewport(float worldWidth, float worldHeight, ViewCamera camera) {
		super(worldWidth, worldHeight, camera);
	}

	@Override
	public void update(int width, int height) {
		float scale = Math.min(width / worldWidth, height / worldHeight);
		screenWidth = Math.round(worldWidth * scale);
		screenHeight = Math.round(worldHeight * scale);
		screenX = (width - screenWidth) / 2;
		screenY = (height - screenHeight) / 2;
		fullHeight = height;
		apply();
	}
}
