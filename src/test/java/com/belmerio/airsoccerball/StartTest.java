package com.belmerio.airsoccerball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import app.match.MainMenuScreen;
import app.physics.Team;
import com.badlogic.gdx.audio.Music;

public class StartTest extends GameTestBase {

    @Test
    public void loadsThroughSplashToMainMenuWithMusic() {
        startToMenu();
        assertScreen(MainMenuScreen.class);
        assertTrue(game().assets.get("game-music.mp3", Music.class).isPlaying());
    }

    @Test
    public void prefStoreRoundTripsTeamsAndDates() {
        startToMenu();
        Team team = new Team("Brazil", "Brazil", 1, 4.6f);
        team.points = 7;
        launcher.putObject("t", team);
        assertEquals(7, launcher.getObject("t").points);
        assertEquals("Brazil", launcher.getObject("t").code);

        Team[][] groups = {{team, new Team("Spain", "Spain", 2, 4.5f)}, {new Team("Japan", "Japan", 3, 4f)}};
        launcher.putMatrix("m", groups);
        Team[][] back = launcher.getMatrix("m");
        assertArrayEquals(new int[] {2, 1}, new int[] {back[0].length, back[1].length});
        assertEquals("Spain", back[0][1].code);

        Date date = new Date(1700000000000L);
        launcher.putDate("d", date);
        assertEquals(date, launcher.getDate("d"));

        launcher.putString("bad", "{not json");
        assertNull(launcher.getObject("bad"));
        assertNull(launcher.getMatrix("bad"));
    }
}
