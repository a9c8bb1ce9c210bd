// Stand-in for libGDX's InputMultiplexer: hands each event to its processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<>();

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	public boolean keyDown(int keycode) {
		// A processor added while an event is being handed on makes this loop throw
		// ConcurrentModificationException in this stub, unlike libGDX, which iterates a snapshot.
		for (InputProcessor p : processors) if (p.keyDown(keycode)) return true;
		return false;
	}

	public boolean keyUp(int keycode) {
		for (InputProcessor p : processors) if (p.keyUp(keycode)) return true;
		return false;
	}

	public boolean keyTyped(char character) {
		for (InputProcessor p : processors) if (p.keyTyped(character)) return true;
		return false;
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : processors) if (p.touchDown(screenX, screenY, pointer, button)) return true;
		return false;
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : processors) if (p.touchUp(screenX, screenY, pointer, button)) return true;
		return false;
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) {
		for (InputProcessor p : processors) if (p.touchDragged(screenX, screenY, pointer)) return true;
		return false;
	}

	public boolean mouseMoved(int screenX, int screenY) {
		for (InputProcessor p : processors) if (p.mouseMoved(screenX, screenY)) return true;
		return false;
	}

	public boolean scrolled(float amountX, float amountY) {
		for (InputProcessor p : processors) if (p.scrolled(amountX, amountY)) return true;
		return false;
	}
}
