// Stand-in for libGDX scene2d InputListener: a touchDown InputEvent reaches touchDown(..).
package com.badlogic.gdx.scenes.scene2d;

public class InputListener implements EventListener {
	@Override
	public boolean handle(Event e) {
		// Only touchDown reaches a method; libGDX also dispatches touchUp, drags and keys.
		if (!(e instanceof InputEvent event) || event.type != InputEvent.Type.touchDown) return false;
		float x = event.stageX, y = event.stageY;
		for (Actor a = event.getListenerActor(); a != null; a = a.parent) {
			x -= a.x;
			y -= a.y;
		}
		boolean handled = touchDown(event, x, y, event.pointer, event.button);
		if (handled) event.handle();
		return handled;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}
}
