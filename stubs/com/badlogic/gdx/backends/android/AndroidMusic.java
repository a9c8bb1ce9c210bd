// Stand-in for the Android backend's Music: keeps playing, looping, volume and position, and makes no noise.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.audio.Music;

public class AndroidMusic implements Music {
	private boolean playing, looping;
	private float volume = 1, position;

	@Override
	public void play() {
		// The position stays put while playing in this stub, whereas a real track's position
		// advances.
		playing = true;
	}

	@Override
	public void pause() {
		playing = false;
	}

	@Override
	public void stop() {
		playing = false;
		position = 0;
	}

	@Override
	public boolean isPlaying() {
		return playing;
	}

	@Override
	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	@Override
	public boolean isLooping() {
		return looping;
	}

	@Override
	public void setVolume(float volume) {
		this.volume = volume;
	}

	@Override
	public float getVolume() {
		return volume;
	}

	@Override
	public void setPosition(float seconds) {
		position = seconds;
	}

	@Override
	public float getPosition() {
		return position;
	}
}
