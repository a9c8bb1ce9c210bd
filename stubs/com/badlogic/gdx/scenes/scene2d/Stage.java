// Stand-in for libGDX scene2d Stage: a root group of actors; touches are unprojected and fired on the topmost actor hit.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

import view.GameViewport;

public class Stage implements scene2d.EventListener {
	private final Group root = new Group();
	private GameViewport viewport;

	public Group getRoot() {
		return root;
	}

	@Override
	public void l0(GameViewport viewport) {
		this.viewport = viewport;
	}

	@Override
	public void N(Actor actor) {
		root.v0(actor);
	}

	/** act(): no actions run here. */
	@Override
	public void L() {
	}

	/** draw(): nothing is drawn. */
	@Override
	public void V() {
	}

	private boolean touch(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
		Vector2 v = new Vector2(screenX, screenY);
		if (viewport != null) v = viewport.n(v);
		Actor target = root.hit(v.x - root.x, v.y - root.y);
		if (target == null) return false;
		InputEvent event = new a2.f_2();
		event.type = type;
		event.stageX = v.x;
		event.stageY = v.y;
		event.pointer = pointer;
		event.button = button;
		return target.fire(event);
	}

	private boolean key(InputEvent.Type type) {
		InputEvent event = new a2.f_2();
		event.type = type;
		return root.fire(event);
	}

	/** touchDragged. */
	@Override
	public boolean o(int screenX, int screenY, int pointer) {
		return touch(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0);
	}

	/** touchUp. */
	@Override
	public boolean i(int screenX, int screenY, int pointer, int button) {
		return touch(InputEvent.Type.touchUp, screenX, screenY, pointer, button);
	}

	/** touchDown. */
	@Override
	public boolean g(int screenX, int screenY, int pointer, int button) {
		return touch(InputEvent.Type.touchDown, screenX, screenY, pointer, button);
	}

	/** mouseMoved. */
	@Override
	public boolean h(int screenX, int screenY) {
		return false;
	}

	/** scrolled. */
	@Override
	public boolean n(float amountX, float amountY) {
		return false;
	}

	/** keyDown. */
	@Override
	public boolean t(int keycode) {
		return key(InputEvent.Type.keyDown);
	}

	/** keyUp. */
	@Override
	public boolean u(int keycode) {
		return key(InputEvent.Type.keyUp);
	}

	/** keyTyped. */
	@Override
	public boolean C(char character) {
		return key(InputEvent.Type.keyTyped);
	}
}
