// Stand-in for libGDX's AndroidApplicationConfiguration: the sensor switches the launcher sets (no sensors are read here).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useAccelerometer = true;
	public boolean useCompass = true;
}
