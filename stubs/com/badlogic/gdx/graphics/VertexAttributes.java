// Stand-in for libGDX's VertexAttributes: the usage bits a VertexAttribute names.
package com.badlogic.gdx.graphics;

public final class VertexAttributes {
	public static final class Usage {
		public static final int Position = 1;
		public static final int TextureCoordinates = 16;
	}
}
