// Stand-in for libGDX's Viewport: a world size shown through a camera on part of the screen; unproject maps screen pixels to world units.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class Viewport {
	protected final float worldWidth, worldHeight;
	protected final OrthographicCamera camera;
	/** The area of the screen shown, and the full screen height (screen y runs downwards). */
	protected int screenX, screenY, screenWidth, screenHeight, fullHeight;

	public Viewport(float worldWidth, float worldHeight, OrthographicCamera camera) {
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
		this.camera = camera;
	}

	public void apply() {
		camera.viewportWidth = worldWidth;
		camera.viewportHeight = worldHeight;
		camera.update();
	}

	/** Shows the world on the whole screen of the given size. */
	public void update(int width, int height) {
		screenX = 0;
		screenY = 0;
		screenWidth = width;
		screenHeight = height;
		fullHeight = height;
		apply();
	}

	public Vector3 unproject(Vector3 screen) {
		float x = worldX(screen.x);
		screen.y = worldY(screen.y);
		screen.x = x;
		return screen;
	}

	public Vector2 unproject(Vector2 screen) {
		float x = worldX(screen.x);
		screen.y = worldY(screen.y);
		screen.x = x;
		return screen;
	}

	private float worldX(float screenPixelX) {
		float ndc = (screenPixelX - screenX) / screenWidth * 2 - 1;
		return camera.position.x + ndc * camera.viewportWidth * camera.zoom / 2;
	}

	private float worldY(float screenPixelY) {
		float ndc = (fullHeight - screenPixelY - screenY) / screenHeight * 2 - 1;
		return camera.position.y + (camera.yDown ? -ndc : ndc) * camera.viewportHeight * camera.zoom / 2;
	}
}
