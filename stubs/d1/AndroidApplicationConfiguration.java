// Stand-in for libGDX's AndroidApplicationConfiguration: the sensor switches the launcher sets (no sensors are read here).
package d1;

public class AndroidApplicationConfiguration {
	/** useAccelerometer. */
	public boolean useAccelerometer = true;
	/** useCompass. */
	public boolean useCompass = true;
}
