// Stand-in for libGDX's AndroidApplicationConfiguration: the sensor switches the launcher sets (no sensors are read here).
package d1;

public class AndroidApplicationConfiguration {
	/** useAccelerometer. */
	public boolean h = true;
	/** useCompass. */
	public boolean j = true;
}
