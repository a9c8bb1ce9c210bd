// Stand-in for libGDX's InputProcessor, under the member names the sources override.
package com.badlogic.gdx;

public interface InputProcessor {
	/** keyDown. */
	boolean t(int keycode);

	/** keyUp. */
	boolean u(int keycode);

	/** keyTyped. */
	boolean C(char character);

	/** touchDown. */
	boolean g(int screenX, int screenY, int pointer, int button);

	/** touchUp. */
	boolean i(int screenX, int screenY, int pointer, int button);

	/** touchDragged. */
	boolean o(int screenX, int screenY, int pointer);

	/** mouseMoved. */
	boolean h(int screenX, int screenY);

	/** scrolled. */
	boolean n(float amountX, float amountY);
}
