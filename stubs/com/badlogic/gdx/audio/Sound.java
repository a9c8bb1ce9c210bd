// Stand-in for libGDX's Sound: a short clip that is played (here silently).
package com.badlogic.gdx.audio;

public interface Sound {
	/** Plays the sound; returns the id of this play. */
	long play();

}
