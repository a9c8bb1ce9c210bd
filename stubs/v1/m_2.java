// Stand-in for libGDX's Vector2 under its obfuscated name: the same vector class.
package v1;

public class m_2 extends com.badlogic.gdx.math.Vector2 {
	public m_2() {
	}

	public m_2(float x, float y) {
		super(x, y);
	}
}
