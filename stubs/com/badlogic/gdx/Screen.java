// Stand-in for libGDX's Screen; show and hide are also spelled g and m.
package com.badlogic.gdx;

public interface Screen {
	void render(float delta);

	void resize(int width, int height);

	void pause();

	void resume();

	default void show() {
		g();
	}

	default void g() {
	}

	default void hide() {
		m();
	}

	default void m() {
	}

	default void dispose() {
	}
}
