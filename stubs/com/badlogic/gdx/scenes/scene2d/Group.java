// Stand-in for libGDX scene2d Group (and WidgetGroup): an actor that keeps its children in order.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	final List<Actor> children = new ArrayList<>();

	public void addActor(Actor actor) {
		if (actor.parent != null) actor.parent.removeActor(actor);
		children.add(actor);
		actor.parent = this;
	}

	public boolean removeActor(Actor actor) {
		if (!children.remove(actor)) return false;
		actor.parent = null;
		return true;
	}

	public void clearChildren() {
		for (Actor child : children) child.parent = null;
		children.clear();
	}

	public List<Actor> getChildren() {
		return children;
	}

	@Override
	public Actor hit(float x, float y) {
		if (!visible) return null;
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			// Only the child's position is undone; libGDX's parentToLocalCoordinates also undoes
			// its rotation and scale.
			Actor hit = child.hit(x - child.x, y - child.y);
			if (hit != null) return hit;
		}
		return super.hit(x, y);
	}
}
