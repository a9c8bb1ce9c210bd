// Stand-in for libGDX's Application: the running app.
package com.badlogic.gdx;

public interface Application {
	ApplicationListener getListener();

	Preferences getPreferences(String name);
}
