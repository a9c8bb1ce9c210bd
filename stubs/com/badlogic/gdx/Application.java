// Stand-in for libGDX's Application: the running app, as the sources spell its members.
package com.badlogic.gdx;

import y0.Preferences;

public interface Application {
	ApplicationListener getListener();

	/** getListener. */
	default ApplicationListener getGame() {
		return getListener();
	}

	/** getListener. */
	default ApplicationListener get() {
		return getListener();
	}

	/** getListener. */
	default ApplicationListener x() {
		return getListener();
	}

	/** getPreferences. */
	Preferences B(String name);
}
