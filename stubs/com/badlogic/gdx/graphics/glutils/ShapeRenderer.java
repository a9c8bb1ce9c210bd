// Stand-in for libGDX's ShapeRenderer: keeps begin/end; colours and shapes draw nothing, and dispose has nothing to free.
package com.badlogic.gdx.graphics.glutils;

public class ShapeRenderer {
	public enum ShapeType {
		Point, Line, Filled
	}

	private ShapeType shapeType;

	public void setColor(float r, float g, float b, float a) {
	}

	public void begin(ShapeType type) {
		if (shapeType != null) throw new IllegalStateException("Call end() before beginning a new shape batch.");
		shapeType = type;
	}

	public void rect(float x, float y, float width, float height) {
		if (shapeType == null) throw new IllegalStateException("begin must be called first.");
	}

	public void end() {
		shapeType = null;
	}

	public void dispose() {
	}
}
