// Stand-in for libGDX scene2d Cell: layout calls are taken and chained, not computed.
package com.badlogic.gdx.scenes.scene2d.ui;

/**
 * Ignores every value and returns this; libGDX's Cell stores each for layout.
 */
public class Cell {
	public Cell width(float width) {
		return this;
	}

	public Cell height(float height) {
		return this;
	}

	public Cell colspan(int colspan) {
		return this;
	}

	public Cell padTop(float pad) {
		return this;
	}

	public Cell padLeft(float pad) {
		return this;
	}

	public Cell padRight(float pad) {
		return this;
	}

	public Cell padBottom(float pad) {
		return this;
	}

	public Cell expand() {
		return this;
	}

	public Cell expandX() {
		return this;
	}

	public Cell left() {
		return this;
	}

	public Cell right() {
		return this;
	}

	public Cell top() {
		return this;
	}

	public Cell center() {
		return this;
	}

	public Cell fill() {
		return this;
	}
}
