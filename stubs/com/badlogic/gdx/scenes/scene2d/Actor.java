// Stand-in for libGDX scene2d Actor: keeps position, size, visibility, parent and listeners; draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Actor {
	Group parent;
	float x, y, width, height;
	boolean visible = true;
	final List<EventListener> listeners = new ArrayList<>();

	public boolean addListener(EventListener listener) {
		if (listeners.contains(listener)) return false;
		return listeners.add(listener);
	}

	public List<EventListener> getListeners() {
		return listeners;
	}

	/** Hands the event to this actor's listeners, then to each parent's (bubbling). */
	public boolean fire(Event event) {
		for (Actor a = this; a != null; a = a.parent) {
			event.listenerActor = a;
			for (EventListener l : new ArrayList<>(a.listeners)) {
				if (l.handle(event)) event.handled = true;
			}
		}
		event.listenerActor = null;
		return event.handled;
	}

	/** The topmost visible actor at the local point, or null. */
	public Actor hit(float x, float y) {
		return visible && x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/** Layout is not computed, so this is the size set. */
	public float getPrefWidth() {
		return width;
	}

	public float getPrefHeight() {
		return height;
	}

	/** Nothing is drawn. */
	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	public Group getParent() {
		return parent;
	}

	/** Leaves the parent. */
	public boolean remove() {
		return parent != null && parent.removeActor(this);
	}
}
