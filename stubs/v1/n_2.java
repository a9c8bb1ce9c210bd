// Stand-in for libGDX's Vector3 under its obfuscated name; fields l, m, n are x, y, z.
package v1;

public class n_2 {
	public float l, m, n;

	public n_2 set(float x, float y, float z) {
		l = x;
		m = y;
		n = z;
		return this;
	}

	/** set(x, y, z) */
	public n_2 l(float x, float y, float z) {
		return set(x, y, z);
	}
}
