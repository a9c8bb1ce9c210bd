// Stand-in for libGDX's Music under another spelling (the music objects implement it).
package audio;

public interface MusicTrack extends com.badlogic.gdx.audio.Music {
}
