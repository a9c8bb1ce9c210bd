// Stand-in for libGDX's Graphics: the game view's size and the time between frames on the main looper's clock.
package com.badlogic.gdx;

import android.os.SystemClock;
import android.view.View;

public class Graphics {
	private final View view;
	private long lastFrame = -1;
	private float delta;

	public Graphics(View view) {
		this.view = view;
	}

	/** Called by the backend before each frame: the seconds since the last frame, at most 0.1. */
	public void update() {
		long now = SystemClock.uptimeMillis();
		delta = lastFrame < 0 ? 0 : Math.min((now - lastFrame) / 1000f, 0.1f);
		lastFrame = now;
	}

	public float getDeltaTime() {
		return delta;
	}

	public int getWidth() {
		return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
	}
}
