// Stand-in for libGDX's Intersector: the segment-segment test the game uses.
package com.badlogic.gdx.math;

public final class Intersector {
	private Intersector() {
	}

	/** True when segment p1-p2 meets segment p3-p4; the meeting point goes into out (if not null). */
	public static boolean intersectSegments(Vector2 p1, Vector2 p2, Vector2 p3, Vector2 p4, Vector2 out) {
		float dx1 = p2.x - p1.x, dy1 = p2.y - p1.y, dx2 = p4.x - p3.x, dy2 = p4.y - p3.y;
		float d = dy2 * dx1 - dx2 * dy1;
		if (d == 0) return false;
		float xd = p1.x - p3.x, yd = p1.y - p3.y;
		float ua = (dx2 * yd - dy2 * xd) / d;
		if (ua < 0 || ua > 1) return false;
		float ub = (dx1 * yd - dy1 * xd) / d;
		if (ub < 0 || ub > 1) return false;
		if (out != null) out.set(p1.x + dx1 * ua, p1.y + dy1 * ua);
		return true;
	}
}
