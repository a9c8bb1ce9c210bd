// Stand-in for libGDX's Mesh: keeps its vertices and indices; rendering draws nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Mesh {
	private float[] vertices = new float[0];
	private short[] indices = new short[0];

	public Mesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
	}

	public Mesh setVertices(float[] vertices) {
		this.vertices = vertices.clone();
		return this;
	}

	public Mesh setIndices(short[] indices) {
		this.indices = indices.clone();
		return this;
	}

	public void render(ShaderProgram shader, int primitiveType) {
	}
}
