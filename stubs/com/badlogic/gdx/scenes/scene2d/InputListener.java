// Stand-in for libGDX scene2d InputListener: a touchDown InputEvent reaches i(..) (both spellings), then touchDown(..).
package com.badlogic.gdx.scenes.scene2d;

public class InputListener implements EventListener {
	@Override
	public boolean handle(Event e) {
		if (!(e instanceof InputEvent event) || event.type != InputEvent.Type.touchDown) return false;
		float x = event.stageX, y = event.stageY;
		for (Actor a = event.getListenerActor(); a != null; a = a.parent) {
			x -= a.x;
			y -= a.y;
		}
		boolean handled = event instanceof a2.f_2 f ? i(f, x, y, event.pointer, event.button)
				: i(event, x, y, event.pointer, event.button);
		if (handled) event.handle();
		return handled;
	}

	/** touchDown, spelled with the obfuscated event type. */
	public boolean i(a2.f_2 event, float x, float y, int pointer, int button) {
		return i((InputEvent) event, x, y, pointer, button);
	}

	/** touchDown. */
	public boolean i(InputEvent event, float x, float y, int pointer, int button) {
		return touchDown(event, x, y, pointer, button);
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}
}
