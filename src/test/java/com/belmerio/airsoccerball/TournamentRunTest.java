package com.belmerio.airsoccerball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.ProgressDialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.android.gms.ads.MobileAds;

import app.match.MatchScreen;
import app.match.TournamentScreen2;
import app.match.TournamentSetupScreen;
import app.physics.Team;
import app.ui.OptionPicker;

/** A saved tournament run: tables, fixtures, the player's match, simulated rounds, bracket, winner, setup. */
public class TournamentRunTest extends GameTestBase {

    @After
    public void noFill() {
        MobileAds.setServing(false);
    }

    /** Next (or play on the fixtures), then the fade. */
    private void next() {
        click(drawn(launcher.getInt("modeTable0") == 1 ? "play" : "next"));
        runFor(1);
    }

    @Test
    public void groupRoundWithTheOwnMatchPlayedAndTheOthersSimulated() throws Exception {
        startToMenu();
        click(button("CHALLENGE"));
        click(button("New"));
        runFor(1);
        click(drawn("next")); // the first cup, World_Cup
        runFor(1);
        pickFreeTeams();
        click(drawn("next"));
        click(button("SAVE")); // the first slot
        runFor(1);
        assertScreen(TournamentScreen2.class);
        assertTrue(shows("Group A") && shows("Pts"));
        click(drawn("arrow"));
        assertTrue(shows("Group B"));
        next();
        assertTrue(shows("Round 1 - Group B") && shows("VS"));

        next();
        runFor(1);
        assertScreen(MatchScreen.class);
        tap(220, 100);
        playToEnd((MatchScreen) screen());
        click(drawn("menu"));
        runFor(1);

        assertScreen(TournamentScreen2.class);
        assertEquals(2, launcher.getInt("modeTable0"));
        assertTrue(launcher.getBoolean("isMatchCompleted0", false));
        assertEquals(2, find(Label.class, label -> String.valueOf(label.getText()).matches("\\d+ - \\d+")).size());
        Team me = launcher.getObject("teamSelected0");
        Team other = launcher.getObject("team2Selected0");
        for (Team[] group : launcher.getMatrix("teams0")) {
            int points = 0;
            for (Team team : group) {
                assertEquals(team.code, 1, team.played);
                points += team.points;
                if (team.code.equals(me.code)) {
                    assertArrayEquals(new int[] {me.score, other.score, me.score > other.score ? 3 : me.score == other.score ? 1 : 0},
                            new int[] {team.goalsFor, team.goalsAgainst, team.points});
                }
            }
            assertTrue(points >= 4 && points <= 6);
        }

        next();
        assertEquals(1, launcher.getInt("round0"));
        assertEquals(0, launcher.getInt("modeTable0"));
    }

    @Test
    public void aRoundInWhichTheOwnTeamRestsLeavesItsRowAndTheSimulatedScores() {
        startToMenu();
        click(button("CHALLENGE"));
        Team[][] groups = saveTournament("American_Cup", 0, 4); // fifth of group A: rests in round 1
        launcher.putObject("team2Selected0", groups[0][0]); // as an earlier round's opponent is left stored
        openTournament();
        next();
        next(); // play: the round is simulated, its results show
        assertEquals(2, launcher.getInt("modeTable0"));
        for (Team team : launcher.getMatrix("teams0")[0]) {
            int[] row = {team.played, team.goalsFor, team.goalsAgainst, team.points};
            if (team.code.equals(groups[0][4].code)) {
                assertArrayEquals(new int[4], row);
            } else {
                assertArrayEquals(team.code, new int[] {1, team.score}, new int[] {row[0], row[1]});
            }
        }
    }

    @Test
    public void knockoutRoundsAreSimulatedToTheWinner() {
        MobileAds.setServing(true);
        startToMenu();
        click(button("CHALLENGE"));
        Team[][] groups = saveTournament("World_Cup", 0, 3); // fourth in group A: out after the groups
        launcher.putInt("round0", 2); // the last group round's results are on show
        launcher.putInt("modeTable0", 2);
        launcher.putBoolean("isPlayersResultsUpdated0", true);
        openTournament();

        next();
        next();
        assertTrue(shows("Round 16"));
        Team[][] bracket = launcher.getMatrix("teamsRound160");
        String[] left = new String[8], right = new String[8];
        for (int g = 0; g < 8; g += 2) {
            left[g] = groups[g][0].code; // A1 v B2, C1 v D2 ...
            left[g + 1] = groups[g + 1][1].code;
            right[g] = groups[7 - g][0].code; // H1 v G2, F1 v E2 ...
            right[g + 1] = groups[6 - g][1].code;
        }
        assertArrayEquals(left, codes(bracket[0]));
        assertArrayEquals(right, codes(bracket[1]));

        List<Integer> played = new ArrayList<>();
        for (int i = 0; i < 20 && launcher.getInt("modeTable0") != 3; i++) {
            if (launcher.getInt("modeTable0") == 1) {
                played.add(launcher.getInt("round0"));
            }
            next();
            runFor(3); // odd rounds: the interstitial first
        }
        assertEquals(List.of(3, 4, 5, 6), played);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Team champion = launcher.getMatrix("teams0")[0][0];
        Team[][] finalists = launcher.getMatrix("teamsRound20");
        assertTrue(champion.code.equals(finalists[0][0].code) || champion.code.equals(finalists[1][0].code));
        assertTrue(shows("Winner") && shows(champion.name.toUpperCase()));
        assertTrue(shows("you earned 0 coins !"));
        assertEquals(0, launcher.getInt("numberOfCoins"));
    }

    static String[] codes(Team[] teams) {
        String[] codes = new String[teams.length];
        for (int i = 0; i < teams.length; i++) {
            codes[i] = teams[i].code;
        }
        return codes;
    }

    @Test
    public void configOpensTheSetupWhoseBackReturnsToTheTournament() {
        startToMenu();
        click(button("CHALLENGE"));
        saveTournament("Gold_Cup", 0, 0);
        openTournament();
        next();
        click(drawn("config"));
        runFor(1);
        assertScreen(TournamentSetupScreen.class);

        Actor harder = null;
        for (Actor actor : find(OptionPicker.class, picker -> true).get(0).getChildren()) {
            if (actor instanceof ImageButton) {
                harder = actor; // the right arrow comes last
            }
        }
        click(harder);
        assertEquals("medium", launcher.getString("levelSelected0"));

        click(drawn("back"));
        runFor(1);
        assertScreen(TournamentScreen2.class);
        assertTrue(shows("Round 1 - Group A") && shows("VS"));

        click(drawn("back")); // back to the tables of this round
        runFor(1);
        assertEquals(0, launcher.getInt("modeTable0"));
        assertTrue(shows("Group A") && shows("Pts"));
    }
}
