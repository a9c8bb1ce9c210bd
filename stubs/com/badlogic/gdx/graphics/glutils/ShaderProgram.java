// Stand-in for libGDX's ShaderProgram; its members live in t1.n_2.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.files.FileHandle;

public class ShaderProgram extends t1.n_2 {
	public ShaderProgram(FileHandle vertexShader, FileHandle fragmentShader) {
		super(vertexShader, fragmentShader);
	}
}
