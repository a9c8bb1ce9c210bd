// Stand-in for libGDX scene2d Event: the actor whose listener has it and whether a listener handled it.
package com.badlogic.gdx.scenes.scene2d;

public class Event {
	Actor listenerActor;
	boolean handled;

	public Actor getListenerActor() {
		return listenerActor;
	}

	public void handle() {
		handled = true;
	}
}
