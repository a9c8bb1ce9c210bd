// Stand-in for the Android backend's Sound: each play answers a new id; it makes no noise.
package com.badlogic.gdx.backends.android;

public class AndroidSound implements c1.b_2 {
	private int plays;

	@Override
	public long play() {
		return ++plays;
	}
}
