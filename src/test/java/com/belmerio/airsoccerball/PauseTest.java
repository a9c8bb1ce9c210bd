package com.belmerio.airsoccerball;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import android.view.KeyEvent;

import app.match.MainMenuScreen;
import app.match.MatchScreen;
import app.physics.Vehicle;
import app.screens.PauseDialog;
import com.badlogic.gdx.audio.Music;
import com.google.android.gms.ads.MobileAds;
import widgets.BackButton;

public class PauseTest extends GameTestBase {

    @After
    public void noAds() {
        MobileAds.setServing(false);
    }

    private MatchScreen kickOff(String mode) {
        MatchScreen match = startFriendly(mode);
        tap(220, 195.5f);
        return match;
    }

    private boolean paused() {
        return !find(PauseDialog.class, p -> true).isEmpty();
    }

    @Test
    public void pauseButtonAndBackKeyOfferResumeRetrySettingsAndQuit() {
        startToMenu();
        MatchScreen match = startFriendly("P1 vs P2");
        assertEquals("userPlayer", launcher.getString("component"));
        // the second player drags the upper side's player
        Vehicle second = (Vehicle) field(match, "bottomPlayer");
        touch(ACTION_DOWN, 220, 651.67f);
        touch(ACTION_MOVE, 300, 600);
        runFor(1);
        touch(ACTION_UP, 300, 600);
        assertEquals(300 / 32f, second.getPosition().x, 0.3f);
        assertEquals(600 / 32f, second.getPosition().y, 0.3f);

        click(match.pauseButton);
        assertTrue(match.adLoaded);
        assertTrue(paused());
        Object clock = field(match, "elapsedSeconds");
        runFor(2);
        assertEquals(clock, field(match, "elapsedSeconds"));
        click(drawn("resum"));
        assertFalse(match.adLoaded);
        assertFalse(paused());

        launcher.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(match.adLoaded);
        assertTrue(paused());

        // retry wants a video ad; with none served, the internet message
        click(drawn("retry"));
        click(button("YES"));
        assertTrue(shows("Please check your\ninternet connection\nand try again!"));
        click(button("OK"));

        // settings: the SOUND switch pauses the crowd
        click(drawn("settings"));
        click(button("SOUND"));
        assertFalse(launcher.getBoolean("sound.enabled", true));
        assertFalse(game().assets.get("stadium-crowd.mp3", Music.class).isPlaying());
        click(find(BackButton.class, b -> true).get(0));

        click(drawn("menu"));
        click(button("YES"));
        runFor(3);
        assertScreen(MainMenuScreen.class);
    }

    @Test
    public void servedAdsRetryAfterTheVideoAndQuitAfterTheInterstitial() {
        MobileAds.setServing(true);
        startToMenu();
        MatchScreen match = kickOff("P1 vs AI");

        click(match.pauseButton);
        click(drawn("retry"));
        click(button("YES"));
        runFor(3);
        assertScreen(MatchScreen.class);
        assertNotSame(match, screen());

        match = (MatchScreen) screen();
        touch(ACTION_DOWN, 220, 195.5f);
        click(match.pauseButton);
        click(drawn("menu"));
        click(button("YES"));
        runFor(1);
        assertScreen(MatchScreen.class); // the interstitial shows first
        runFor(3);
        assertScreen(MainMenuScreen.class);
    }
}
