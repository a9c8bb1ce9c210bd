// Stand-in for libGDX scene2d InputEvent; toString() is the type name ("touchDown"), as the listeners compare it.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends Event {
	public enum Type {
		touchDown, touchUp, touchDragged, mouseMoved, scrolled, keyDown, keyUp, keyTyped
	}

	Type type;
	float stageX, stageY;
	int pointer, button;

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return String.valueOf(type);
	}
}
