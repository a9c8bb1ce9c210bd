// Stand-in for libGDX's ShapeRenderer: keeps its colour and begin/end; shapes draw nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

public class ShapeRenderer {
	public enum ShapeType {
		Point, Line, Filled
	}

	private final Color color = new Color(1, 1, 1, 1);
	private ShapeType shapeType;

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public Color getColor() {
		return color;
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
}
