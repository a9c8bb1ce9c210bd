// Stand-in for libGDX scene2d Table: add() puts the actor among the children; cell and table layout is not computed.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Table extends Group {
	private Drawable backdrop;
	private boolean fillParent;

	/** add(actor). */
	public Cell U0(Actor actor) {
		v0(actor);
		return new Cell();
	}

	/** add(): an empty cell. */
	public Cell T0() {
		return new Cell();
	}

	/** row(). */
	public Cell s1() {
		return new Cell();
	}

	/** background(drawable). */
	public Table t1(Drawable background) {
		setBackground(background);
		return this;
	}

	/** setBackground. */
	public void X0(Drawable background) {
		setBackground(background);
	}

	public void setBackground(Drawable background) {
		backdrop = background;
	}

	public Drawable getBackground() {
		return backdrop;
	}

	/** setFillParent. */
	public void S0(boolean fillParent) {
		this.fillParent = fillParent;
	}

	/** top(). */
	public Table v1() {
		return this;
	}

	/** center(). */
	public Table Y0() {
		return this;
	}

	/** left(). */
	public Table n1() {
		return this;
	}

	/** padLeft. */
	public Table q1(float pad) {
		return this;
	}

	/** padTop. */
	public Table p1(float pad) {
		return this;
	}
}
