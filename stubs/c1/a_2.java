// Stand-in for libGDX's Music under another spelling (the music objects implement it).
package c1;

public interface a_2 extends com.badlogic.gdx.audio.Music {
}
