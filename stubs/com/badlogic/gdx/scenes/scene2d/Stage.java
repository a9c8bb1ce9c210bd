// Stand-in for libGDX scene2d Stage: a root group of actors; touches are unprojected and fired on the topmost actor hit.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.InputProcessor;

public class Stage implements InputProcessor {
	private final Group root = new Group();
	private Viewport viewport;

	public Group getRoot() {
		return root;
	}

	public void setViewport(Viewport viewport) {
		this.viewport = viewport;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	/** No actions run here. */
	public void act() {
	}

	/** Nothing is drawn. */
	public void draw() {
	}

	private boolean touch(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
		Vector2 v = new Vector2(screenX, screenY);
		if (viewport != null) v = viewport.unproject(v);
		Actor target = root.hit(v.x - root.x, v.y - root.y);
		if (target == null) return false;
		InputEvent event = new InputEvent();
		event.type = type;
		event.stageX = v.x;
		event.stageY = v.y;
		event.pointer = pointer;
		event.button = button;
		return target.fire(event);
	}

	private boolean key(InputEvent.Type type) {
		InputEvent event = new InputEvent();
		event.type = type;
		return root.fire(event);
	}

	/**
	 * libGDX sends drags and touch-ups to the listeners that took the touchDown, not to the actor
	 * under the point.
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return touch(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return touch(InputEvent.Type.touchUp, screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return touch(InputEvent.Type.touchDown, screenX, screenY, pointer, button);
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		// libGDX fires keys at the keyboard-focus actor with the keycode; here the root gets them
		// without it.
		return key(InputEvent.Type.keyDown);
	}

	@Override
	public boolean keyUp(int keycode) {
		return key(InputEvent.Type.keyUp);
	}

	@Override
	public boolean keyTyped(char character) {
		return key(InputEvent.Type.keyTyped);
	}
}
