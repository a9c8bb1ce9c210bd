// Stand-in for libGDX's Music: a streamed track that keeps its state (here silently).
package com.badlogic.gdx.audio;

public interface Music {
	void play();

	void pause();

	void stop();

	boolean isPlaying();

	void setLooping(boolean looping);

	boolean isLooping();

	void setVolume(float volume);

	float getVolume();

	void setPosition(float seconds);

	float getPosition();

}
