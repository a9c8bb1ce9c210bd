// Stand-in for libGDX scene2d Actor: keeps position, size, visibility, parent and listeners; draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.g2d.g_2;

public class Actor {
	Group parent;
	float x, y, width, height;
	boolean visible = true;
	final List<EventListener> listeners = new ArrayList<>();

	/** addListener. */
	public boolean q(EventListener listener) {
		if (listeners.contains(listener)) return false;
		return listeners.add(listener);
	}

	/** addListener. */
	public boolean w1(EventListener listener) {
		return q(listener);
	}

	public boolean addClickListener(EventListener listener) {
		return q(listener);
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

	/** setVisible. */
	public void n0(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/** setPosition. */
	public void i0(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/** setSize. */
	public void k0(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** getWidth. */
	public float O() {
		return width;
	}

	/** getHeight. */
	public float C() {
		return height;
	}

	/** getPrefWidth: layout is not computed, so the size set. */
	public float h() {
		return width;
	}

	/** getPrefHeight. */
	public float e() {
		return height;
	}

	/** draw(batch, parentAlpha): nothing is drawn. */
	public void w(g_2 batch, float parentAlpha) {
	}

	public Group getParent() {
		return parent;
	}

	/** remove(): leaves the parent. */
	public boolean b0() {
		return parent != null && parent.H0(this);
	}
}
