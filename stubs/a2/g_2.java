// Stand-in for the obfuscated libGDX InputListener.
package a2;

public class g_2 extends com.badlogic.gdx.scenes.scene2d.InputListener {
}
