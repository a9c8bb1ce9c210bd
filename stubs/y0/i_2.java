// Stand-in for another spelling of libGDX's Gdx.
package y0;

public class i_2 extends com.badlogic.gdx.Gdx {
}
