// Stand-in for libGDX's InputMultiplexer: hands each event to its processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<>();

	/** addProcessor. */
	public void a(InputProcessor processor) {
		processors.add(processor);
	}

	public boolean t(int keycode) {
		for (InputProcessor p : processors) if (p.t(keycode)) return true;
		return false;
	}

	public boolean u(int keycode) {
		for (InputProcessor p : processors) if (p.u(keycode)) return true;
		return false;
	}

	public boolean C(char character) {
		for (InputProcessor p : processors) if (p.C(character)) return true;
		return false;
	}

	public boolean g(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : processors) if (p.g(screenX, screenY, pointer, button)) return true;
		return false;
	}

	public boolean i(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : processors) if (p.i(screenX, screenY, pointer, button)) return true;
		return false;
	}

	public boolean o(int screenX, int screenY, int pointer) {
		for (InputProcessor p : processors) if (p.o(screenX, screenY, pointer)) return true;
		return false;
	}

	public boolean h(int screenX, int screenY) {
		for (InputProcessor p : processors) if (p.h(screenX, screenY)) return true;
		return false;
	}

	public boolean n(float amountX, float amountY) {
		for (InputProcessor p : processors) if (p.n(amountX, amountY)) return true;
		return false;
	}
}
