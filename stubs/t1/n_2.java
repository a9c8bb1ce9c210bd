// Stand-in for libGDX's ShaderProgram under another spelling (ShaderProgram extends it): reads the sources, compiles and draws nothing.
package t1;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Matrix4;

public class n_2 {
	/** Reads both sources, so a missing shader file throws. */
	public n_2(FileHandle vertexShader, FileHandle fragmentShader) {
		vertexShader.readString();
		fragmentShader.readString();
	}

	/** begin (bind). */
	public void G() {
	}

	public void end() {
	}

	/** setUniformf(name, a, b, c, d). */
	public void X(String name, float a, float b, float c, float d) {
	}

	/** setUniformMatrix. */
	public void Z(String name, Matrix4 matrix) {
	}

	/** setUniformi. */
	public void b0(String name, int value) {
	}
}
