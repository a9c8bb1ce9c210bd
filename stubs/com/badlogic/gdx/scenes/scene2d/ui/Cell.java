// Stand-in for libGDX scene2d Cell: layout calls are taken and chained, not computed.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell {
	/** width. */
	public Cell z(float width) {
		return this;
	}

	/** height. */
	public Cell k(float height) {
		return this;
	}

	/** colspan. */
	public Cell d(int colspan) {
		return this;
	}

	/** padTop. */
	public Cell p(float pad) {
		return this;
	}

	/** padLeft. */
	public Cell q(float pad) {
		return this;
	}

	/** padRight. */
	public Cell r(float pad) {
		return this;
	}

	/** padBottom. */
	public Cell s(float pad) {
		return this;
	}

	/** expand. */
	public Cell f() {
		return this;
	}

	/** expandX. */
	public Cell g() {
		return this;
	}

	/** left. */
	public Cell m() {
		return this;
	}

	/** right. */
	public Cell t() {
		return this;
	}

	/** top. */
	public Cell y() {
		return this;
	}

	/** center. */
	public Cell h() {
		return this;
	}

	/** center. */
	public Cell b() {
		return this;
	}

	/** fill. */
	public Cell a() {
		return this;
	}
}
