// Stand-in for the engine's random helper (app.util.Random2 / util.Random2), drawing from MathUtils.random.
package app.util;

import com.badlogic.gdx.math.MathUtils;

public final class Random2 {
	private Random2() {
	}

	/** From start to end, both included. */
	public static int between(int start, int end) {
		return MathUtils.random(start, end);
	}

	/** From start to end, both included. */
	public static int nextInt(int start, int end) {
		return MathUtils.random(start, end);
	}

	/** From 0 to bound - 1. */
	public static int below(int bound) {
		return MathUtils.random.nextInt(bound);
	}
}
