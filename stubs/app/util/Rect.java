// Stand-in for libGDX's Rectangle under the name app.util.Rect.
package app.util;

public class Rect extends com.badlogic.gdx.math.Rectangle {
	public Rect(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
