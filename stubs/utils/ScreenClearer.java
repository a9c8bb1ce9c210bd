// Stand-in for another spelling of libGDX's ScreenUtils.
package utils;

public class ScreenClearer extends com.badlogic.gdx.utils.ScreenUtils {
}
