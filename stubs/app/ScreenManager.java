// Stand-in for another spelling of libGDX's Game.
package app;

public abstract class ScreenManager extends com.badlogic.gdx.Game {
}
