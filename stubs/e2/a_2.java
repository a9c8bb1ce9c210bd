// Stand-in for libGDX's Array.
package e2;

import java.util.ArrayList;

public class a_2<T> extends ArrayList<T> {
	/** add. */
	public void a(T value) {
		add(value);
	}
}
