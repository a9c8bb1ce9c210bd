// Stand-in for the obfuscated libGDX InputEvent; the stage fires this type.
package a2;

public class f_2 extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
