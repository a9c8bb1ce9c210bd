// Stand-in for libGDX's MathUtils: the shared random source and its integer draw.
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
	/** Shared generator; a test may seed it. */
	public static final Random random = new Random();

	private MathUtils() {
	}

	/** A random int from start to end, both included. */
	public static int random(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}
}
