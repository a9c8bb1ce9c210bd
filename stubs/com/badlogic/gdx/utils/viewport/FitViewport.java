// Stand-in for libGDX's FitViewport: the world keeps its aspect ratio, scaled to fit and centred on the screen.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;

public class FitViewport extends Viewport {
	public FitViewport(float worldWidth, float worldHeight, OrthographicCamera camera) {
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
