// Stand-in for libGDX's ShaderProgram: reads the sources, compiles and draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Matrix4;

public class ShaderProgram {
	/** Reads both sources, so a missing shader file throws. */
	public ShaderProgram(FileHandle vertexShader, FileHandle fragmentShader) {
		vertexShader.readString();
		fragmentShader.readString();
	}

	public void begin() {
	}

	public void end() {
	}

	public void setUniformf(String name, float a, float b, float c, float d) {
	}

	public void setUniformMatrix(String name, Matrix4 matrix) {
	}

	public void setUniformi(String name, int value) {
	}
}
