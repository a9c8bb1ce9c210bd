// Stand-in name for the libGDX Event given to handle() listeners (an InputEvent at run time).
package scene2d;

public class ChangeEvent extends com.badlogic.gdx.scenes.scene2d.Event {
}
