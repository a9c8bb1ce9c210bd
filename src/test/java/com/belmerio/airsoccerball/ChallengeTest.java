/*
 * Drives the challenge screens by clicking through the UI, then checks the screen reached and the
 * keys stored in launcher. A saved tournament's keys end in its slot index, so slot 3 writes
 * tourSelected3, teamSelected3 and teams3, and Tour holds the index of the slot in play.
 */
package com.belmerio.airsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.google.android.gms.ads.MobileAds;

import app.match.MainMenuScreen;
import app.match.TournamentScreen;
import app.match.TournamentScreen2;
import app.match.TournamentSelectScreen;
import app.ui.NoDataPanel;

/** Challenge: a new tournament (cup, draw, team, slot), loading a saved slot, deleting one. */
public class ChallengeTest extends GameTestBase {

    @After
    public void noFill() {
        // Switches ad serving back off after each test, so one that enabled it does not leave fill
        // on for the next.
        MobileAds.setServing(false);
    }

    /** From the main menu to the cup list of a new tournament. */
    private void openCups() {
        click(button("CHALLENGE"));
        click(button("New"));
        runFor(3);
        assertScreen(TournamentSelectScreen.class);
    }

    /** The cup list onwards: the cup, next, the team, next, the slot, SAVE. */
    private void newTournament(String cupIcon, String team, int slot) {
        click(drawn(cupIcon));
        click(drawn("next"));
        runFor(3);
        assertScreen(TournamentScreen.class);
        click(drawn(team));
        click(drawn("next"));
        // Picks the save slot by its index among the NoDataPanel rows.
        click(slots().get(slot));
        click(button("SAVE"));
        runFor(3);
    }

    private List<NoDataPanel> slots() {
        return find(NoDataPanel.class, panel -> true);
    }

    @Test
    public void newTournamentIsDrawnPickedAndSavedIntoTheChosenSlot() {
        startToMenu();
        openCups();
        click(button("Random Draw Sets"));
        newTournament("Euro_CupIcon", "Denmark", 3);

        assertScreen(TournamentScreen2.class);
        // The draw choice is stored without a slot suffix.
        assertEquals("Random Draw Sets", launcher.getString("drawSelected"));
        assertEquals(3, launcher.getInt("Tour"));
        assertEquals("Euro_Cup", launcher.getString("tourSelected3"));
        assertEquals("Denmark", launcher.getObject("teamSelected3").code);
        // The drawn table of slot 3 holds 6 rows, the last with 4 teams.
        assertEquals(6, launcher.getMatrix("teams3").length);
        assertEquals(4, launcher.getMatrix("teams3")[5].length);
        assertEquals(6, launcher.getInt("numPages3"));
        assertEquals("ball2", launcher.getString("ballSelected3"));
        assertNotNull(launcher.getDate("prefDate3"));
        // Slot 0 was never used, so it stays empty.
        assertNull(launcher.getObject("teamSelected0"));
    }

    @Test
    public void lockedCupWithoutAVideoStaysOnTheCupList() {
        startToMenu();
        openCups();
        click(drawn("Ocean_CupIconLocked"));
        click(drawn("next"));
        assertTrue(shows("Watch the Video Ad\nto play in this\ntournament."));
        click(button("YES"));
        // No ad fill, so YES gives the connection message and the cup list stays.
        assertTrue(shows("Please check your\ninternet connection\nand try again!"));
        runFor(3);
        assertScreen(TournamentSelectScreen.class);
    }

    @Test
    public void lockedCupOpensItsDrawAfterTheVideo() {
        MobileAds.setServing(true);
        startToMenu();
        openCups();
        click(drawn("Ocean_CupIconLocked"));
        click(drawn("next"));
        click(button("YES"));
        runFor(3);
        assertScreen(TournamentScreen.class);
        // The cup is stored under tourSelected without a slot suffix, since no slot has been
        // chosen at this point.
        assertEquals("Ocean_Cup", launcher.getString("tourSelected"));
    }

    @Test
    public void savingOverAnOccupiedSlotAsksFirst() {
        startToMenu();
        openCups();
        newTournament("World_CupIcon", "Denmark", 0);
        click(drawn("home"));
        runFor(3);
        openCups();
        newTournament("African_CupIcon", "Ghana", 0);

        // Slot 0 already holds the first tournament, so saving again asks before overwriting.
        assertTrue(shows("Are you sure that\nyou want overwrite it?"));
        assertScreen(TournamentScreen.class);
        click(button("NO"));
        runFor(3);
        assertScreen(TournamentScreen.class);
        // NO keeps the earlier cup in slot 0.
        assertEquals("World_Cup", launcher.getString("tourSelected0"));

        click(button("SAVE"));
        click(button("YES"));
        runFor(3);
        assertScreen(TournamentScreen2.class);
        assertEquals("African_Cup", launcher.getString("tourSelected0"));
        assertEquals("Ghana", launcher.getObject("teamSelected0").code);
    }

    @Test
    public void loadOpensTheChosenSlot() {
        startToMenu();
        openCups();
        newTournament("World_CupIcon", "Denmark", 4);
        click(drawn("home"));
        runFor(3);
        openCups();
        newTournament("Euro_CupIcon", "Denmark", 1);
        click(drawn("home"));
        runFor(3);

        click(button("CHALLENGE"));
        // Closing the challenge dialog hides its Load button.
        click(drawn("closeButton"));
        assertFalse(shows("Load"));
        click(button("CHALLENGE"));
        click(button("Load"));
        click(button("CANCEL"));
        // CANCEL closes the slot list, so no slot rows remain.
        assertTrue(slots().isEmpty());
        click(button("Load"));
        // Labels show the slot index plus one: slot 4 reads 5, slot 1 reads 2.
        assertTrue(shows("WC 5 - DENMARK"));
        assertTrue(shows("EURO 2 - DENMARK"));
        // LOAD with no slot selected leaves the main menu in place.
        click(button("LOAD"));
        assertScreen(MainMenuScreen.class);
        click(slots().get(4));
        click(button("LOAD"));
        runFor(3);
        assertScreen(TournamentScreen2.class);
        assertEquals(4, launcher.getInt("Tour"));
    }

    @Test
    public void deleteAsksThenClearsTheSlot() {
        startToMenu();
        openCups();
        newTournament("World_CupIcon", "Denmark", 2);
        click(drawn("home"));
        runFor(3);
        // Seeds the progress keys of slot 2 so the delete has them to clear; "teamsRound8" + 2
        // gives teamsRound82.
        launcher.putInt("round2", 4);
        launcher.putInt("page2", 1);
        launcher.putBoolean("isKnockOutRounds2", true);
        launcher.putObject("team2Selected2", launcher.getObject("teamSelected2"));
        launcher.putMatrix("teamsRound8" + 2, launcher.getMatrix("teams2"));

        click(button("CHALLENGE"));
        click(button("Load"));
        assertTrue(shows("WC 3 - DENMARK"));
        click(slots().get(2));
        click(drawn("deleteBtn"));
        // NO keeps the slot's team.
        click(button("NO"));
        assertNotNull(launcher.getObject("teamSelected2"));
        click(drawn("deleteBtn"));
        assertTrue(shows("Are you sure that\nyou want to delete it?"));
        click(button("YES"));

        assertFalse(shows("WC 3 - DENMARK"));
        for (String key : new String[] {"teamSelected2", "team2Selected2"}) {
            assertNull(key, launcher.getObject(key));
        }
        for (String key : new String[] {"teams2", "teamsRound82"}) {
            assertNull(key, launcher.getMatrix(key));
        }
        assertNull(launcher.getDate("prefDate2"));
        // Cleared strings read back as empty, while objects, matrices and the date read as null.
        assertEquals("", launcher.getString("ballSelected2"));
        assertEquals("", launcher.getString("musicSelected2"));
        assertEquals(0, launcher.getInt("round2") + launcher.getInt("page2"));
        // Read with a default of true, so the check fails if the store falls back to that default.
        assertFalse(launcher.getBoolean("isKnockOutRounds2", true));
        // With the slot deleted, LOAD stays on the main menu.
        click(button("LOAD"));
        runFor(3);
        assertScreen(MainMenuScreen.class);
    }
}
