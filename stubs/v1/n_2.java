// Stand-in for libGDX's Vector3 under its obfuscated name; fields l, m, n are x, y, z.
package v1;

public class n_2 {
	public float x, y, z;

	public n_2 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	/** set(x, y, z) */
	public n_2 l(float x, float y, float z) {
		return set(x, y, z);
	}
}
