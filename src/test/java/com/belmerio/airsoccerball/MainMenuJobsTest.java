/*
 * Tests the main-menu windows (settings, shop, more games) and the link and share buttons. Each
 * test clicks actors on a freshly started launcher, then reads back the stored preferences, the
 * playing state of the music assets and the intents Robolectric records as started. Each window is
 * expected to add one dark overlay while open and to remove it on close. One test reaches settings
 * from a match's pause window instead, where the sound toggle governs the crowd track.
 */
package com.belmerio.airsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.match.MatchScreen;
import com.badlogic.gdx.audio.Music;
import widgets.ItemButton;

public class MainMenuJobsTest extends GameTestBase {

    /**
     * Purchase confirmation text; when it is absent after a click, the clicked button did nothing.
     */
    private static final String SURE = "Are you sure you\nwant to buy this\nitem ?";

    /**
     * Matches ItemButtons whose first child is a Label reading text; a first child of another type
     * throws ClassCastException. The list keeps depth-first stage order, which the shop indexes
     * rely on.
     */
    private List<ItemButton> buttons(String text) {
        return find(ItemButton.class, b -> text.equals(String.valueOf(((Label) b.getChildren().get(0)).getText())));
    }

    /**
     * The shadow hands out each started intent once and then returns null, so a null here means no
     * further activity was started.
     */
    private Intent nextIntent() {
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void settingsTogglesWritePrefsAndMusicAndBackCloses() {
        startToMenu();
        // The asset manager's own Music instance, so isPlaying reflects what the toggle did to it.
        Music music = game().assets.get("game-music.mp3", Music.class);
        click(drawn("settings"));
        assertTrue(shows("SETTINGS"));
        assertEquals(1, overlays());

        click(button("MUSIC"));
        // The default of true means a false result can only come from a stored false.
        assertFalse(launcher.getBoolean("music.enabled", true));
        assertFalse(music.isPlaying());
        click(button("MUSIC"));
        // With a default of false, true here must have been written by the second click.
        assertTrue(launcher.getBoolean("music.enabled", false));
        assertTrue(music.isPlaying());
        click(button("SOUND"));
        assertFalse(launcher.getBoolean("sound.enabled", true));
        click(button("VIBRATION"));
        assertFalse(launcher.getBoolean("vibration.enabled", true));

        click(drawn("closeButton"));
        assertFalse(shows("SETTINGS"));
        assertEquals(0, overlays());

        click(drawn("settings")); // reopened: a toggle starts from the stored value
        click(button("VIBRATION"));
        // VIBRATION was stored as false by the earlier click, so this one click storing true shows
        // the toggle reads the stored value.
        assertTrue(launcher.getBoolean("vibration.enabled", false));
    }

    @Test
    public void settingsFromThePauseWindowTogglesTheCrowd() {
        startToMenu();
        startFriendly("P1 vs AI");
        assertScreen(MatchScreen.class);
        Music crowd = game().assets.get("stadium-crowd.mp3", Music.class);
        assertTrue(crowd.isPlaying());
        // Pause first; its window holds the settings button reached next.
        click(drawn("pause"));
        click(drawn("settings"));
        click(button("SOUND"));
        assertFalse(launcher.getBoolean("sound.enabled", true));
        assertFalse(crowd.isPlaying());
        click(button("SOUND"));
        assertTrue(crowd.isPlaying());
        click(drawn("closeButton"));
        assertFalse(shows("SETTINGS"));
        // Closing settings leaves the pause window showing underneath.
        assertTrue(shows("PAUSE"));
    }

    @Test
    public void rateFacebookAndPrivacyOpenTheirAddresses() {
        startToMenu();
        // Each row pairs an atlas region with the data address its click must open.
        String[][] links = {
            {"rate", "https://play.google.com/store/apps/details?id=com.belmerio.GOOGLE_APP_ID"},
            {"facebook", "https://social.example/game-page/"},
            {"privacy", "https://developer.example/privacy-policy"}};
        for (String[] link : links) {
            click(drawn(link[0]));
            // Each click must have started an intent by now; they are read back in click order.
            Intent intent = nextIntent();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link[1], intent.getDataString());
        }
    }

    @Test
    public void shareStartsTheSendIntent() {
        startToMenu();
        click(drawn("share"));
        Intent intent = nextIntent();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // The shared text must end with the store details query for the running package.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + launcher.getPackageName()));
    }

    @Test
    public void shopBuysWithEnoughCoinsAndRefusesWithout() {
        startToMenu();
        // Net2 is unlocked in advance so its button starts out disabled; 180 coins cover the
        // purchases below.
        launcher.putBoolean("isNet2Unlocked", true);
        launcher.putInt("numberOfCoins", 180);
        click(drawn("shop"));
        assertTrue(shows("SHOPPING"));
        ItemButton[] buys = buttons("BUY").toArray(new ItemButton[0]);
        // Twenty BUY buttons; the indexes below follow depth-first order.
        assertEquals(20, buys.length);

        click(buys[4]); // net2, already unlocked: its button is disabled
        assertFalse(shows(SURE));

        click(buys[0]); // ball8, 80 coins
        assertTrue(shows(SURE));
        click(button("YES"));
        // 180 - 80 = 100 coins left after ball8.
        assertEquals(100, launcher.getInt("numberOfCoins"));
        assertTrue(launcher.getBoolean("isBall8Unlocked", false));
        assertTrue(shows("Congratulations !\nyou have purchased\nthis item !"));
        click(button("OK"));
        click(buys[0]); // bought: disabled
        assertFalse(shows(SURE));

        click(buys[5]); // net3, 100 coins: exactly the price buys
        click(button("YES"));
        click(button("OK"));
        // 100 - 100 = 0, so coins equal to the price are enough.
        assertEquals(0, launcher.getInt("numberOfCoins"));
        click(buys[6]); // net4, 100 coins > 0
        assertTrue(shows("You don't have\nenough coins to buy\nthis item !"));
        click(button("OK"));
        assertEquals(0, launcher.getInt("numberOfCoins"));
        assertFalse(launcher.getBoolean("isNet4Unlocked", false));
        // After the refusal the shop is still open, with its single overlay.
        assertEquals(1, overlays());

        click(drawn("closeButton"));
        assertFalse(shows("SHOPPING"));
        assertEquals(0, overlays());
    }

    @Test
    public void moreGamesInstallsOpenTheirStoreAddressesAndCloseRemovesIt() {
        startToMenu();
        click(drawn("moreApps"));
        assertTrue(shows("MORE GAMES"));
        assertEquals(1, overlays());
        // Package suffixes in the same order as the INSTALL buttons.
        String[] ids = {"aircampeonato", "airsuperliga", "jleaguegame", "coolmathbubbles", "glowsoccerball",
            "headsoccerball", "kleaguegame", "ligamxjuego", "tunisianleaguegame", "saudileaguegame", "egyptleaguegame"};
        List<ItemButton> installs = buttons("INSTALL");
        assertEquals(ids.length, installs.size());
        for (int i = 0; i < ids.length; i++) {
            click(installs.get(i));
            Intent intent = nextIntent();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.belmerio." + ids[i], intent.getDataString());
        }

        click(drawn("closeButton"));
        assertFalse(shows("MORE GAMES"));
        assertEquals(0, overlays());
        // Closing the window starts no activity.
        assertNull(nextIntent());
    }
}
