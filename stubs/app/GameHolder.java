// Stand-in for another spelling of libGDX's Gdx.
package app;

public class GameHolder extends com.badlogic.gdx.Gdx {
}
