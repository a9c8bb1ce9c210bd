// Stand-in for libGDX's ShaderProgram under another spelling (ShaderProgram extends it): reads the sources, compiles and draws nothing.
package t1;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Matrix4;

public class n_2 {
	private final String vertexSource;
	private final String fragmentSource;

	public n_2(FileHandle vertexShader, FileHandle fragmentShader) {
		vertexSource = vertexShader.readString();
		fragmentSource = fragmentShader.readString();
	}

	public String getVertexShaderSource() {
		return vertexSource;
	}

	public String getFragmentShaderSource() {
		return fragmentSource;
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
