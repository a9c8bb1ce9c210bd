// Stand-in for libGDX scene2d Table: add() puts the actor among the children; cell and table layout is not computed.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Table extends Group {
	private Drawable backdrop;
	private boolean fillParent;

	public Cell add(Actor actor) {
		addActor(actor);
		return new Cell();
	}

	/** An empty cell. */
	public Cell add() {
		return new Cell();
	}

	public Cell row() {
		return new Cell();
	}

	public Table background(Drawable background) {
		setBackground(background);
		return this;
	}

	public void setBackground(Drawable background) {
		backdrop = background;
	}

	public Drawable getBackground() {
		return backdrop;
	}

	public void setFillParent(boolean fillParent) {
		this.fillParent = fillParent;
	}

	public Table top() {
		return this;
	}

	public Table center() {
		return this;
	}

	public Table left() {
		return this;
	}

	public Table padLeft(float pad) {
		return this;
	}

	public Table padTop(float pad) {
		return this;
	}
}
