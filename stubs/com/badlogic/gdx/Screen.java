// Stand-in for libGDX's Screen.
package com.badlogic.gdx;

public interface Screen {
	void render(float delta);

	void resize(int width, int height);

	void pause();

	void resume();

	/**
	 * These are default no-ops here, while libGDX's Screen leaves them abstract.
	 */
	default void show() {
	}

	default void hide() {
	}

	default void dispose() {
	}
}
