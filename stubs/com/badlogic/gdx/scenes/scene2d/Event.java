// Stand-in for libGDX scene2d Event: the target it was fired on and whether a listener handled it.
package com.badlogic.gdx.scenes.scene2d;

public class Event {
	Actor target;
	Actor listenerActor;
	boolean handled;

	public Actor getTarget() {
		return target;
	}

	public Actor getListenerActor() {
		return listenerActor;
	}

	public void handle() {
		handled = true;
	}

	public boolean isHandled() {
		return handled;
	}
}
