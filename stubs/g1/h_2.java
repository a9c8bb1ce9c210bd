// Stand-in for libGDX's Mesh: keeps its vertices and indices; rendering draws nothing.
package g1;

import t1.n_2;

public class h_2 {
	private float[] vertices = new float[0];
	private short[] indices = new short[0];

	public h_2(boolean isStatic, int maxVertices, int maxIndices, p_2... attributes) {
	}

	/** setVertices. */
	public h_2 U(float[] vertices) {
		this.vertices = vertices.clone();
		return this;
	}

	/** setIndices. */
	public h_2 T(short[] indices) {
		this.indices = indices.clone();
		return this;
	}

	/** render(shader, primitiveType). */
	public void Q(n_2 shader, int primitiveType) {
	}
}
