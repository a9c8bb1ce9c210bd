// Stand-in for libGDX's Sound under another spelling (the sound objects implement it).
package c1;

public interface b_2 extends com.badlogic.gdx.audio.Sound {
}
