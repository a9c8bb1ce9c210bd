// Stand-in for the Android backend's Sound: each play answers a new id; it makes no noise.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.audio.Sound;

public class AndroidSound implements Sound {
	private int plays;

	@Override
	public long play() {
		return ++plays;
	}
}
