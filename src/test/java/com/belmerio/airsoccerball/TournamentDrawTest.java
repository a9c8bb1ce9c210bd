package com.belmerio.airsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import app.match.TournamentScreen;
import app.physics.Team;

/** The group draw of each cup format, and the pack teams locked in it. */
public class TournamentDrawTest extends GameTestBase {

    private Team[][] draw(String cup, String mode) {
        launcher.putString("tourSelected", cup);
        launcher.putString("drawSelected", mode);
        new TournamentScreen(game()).applySettings(launcher);
        return launcher.getMatrix("teams0");
    }

    private static Set<String> pot(Team[][] groups, int column) {
        Set<String> codes = new HashSet<>();
        for (Team[] group : groups) {
            assertEquals(column + 1, group[column].seed);
            codes.add(group[column].code);
        }
        return codes;
    }

    @Test
    public void eachCupDrawsItsGroupsFromItsOwnTeams() {
        startToMenu();
        String[] cups = {"World_Cup", "African_Cup", "Uefa_Champions_League", "Asian_Cup", "American_Cup",
                "Ocean_Cup", "Gulf_Cup", "Gold_Cup", "Euro_Cup", "Euro_Cup_2024", "Arab_Cup", "American_Cup_2024"};
        int[][] shapes = {{8, 4}, {6, 4}, {8, 4}, {6, 4}, {2, 5}, {2, 4}, {2, 4}, {4, 4}, {6, 4}, {6, 4}, {4, 4}, {4, 4}};
        String[] balls = {"ball7", "ball1", "ball5", "ball3", "ball1", "ball1", "ball1", "ball1", "ball2", "ball2", "ball1", "ball1"};
        for (int c = 0; c < cups.length; c++) {
            Team[][] fixed = draw(cups[c], "Default Draw Sets");
            assertEquals(cups[c], shapes[c][0], fixed.length);
            assertEquals(balls[c], launcher.getString("ballSelected0"));
            assertEquals(shapes[c][0], launcher.getInt("numPages0"));
            assertEquals(c == 2 ? "Uefa_CL_Music" : "game-music", launcher.getString("musicSelected0"));
            Team[][] shuffled = draw(cups[c], "Random Draw Sets");
            assertEquals(cups[c], shapes[c][0], shuffled.length);
            Set<String> all = new HashSet<>();
            for (int column = 0; column < shapes[c][1]; column++) {
                assertEquals(cups[c] + " pot " + column, pot(fixed, column), pot(shuffled, column));
                all.addAll(pot(fixed, column));
            }
            assertEquals(cups[c], shapes[c][0] * shapes[c][1], all.size());
            assertEquals(shapes[c][1], fixed[0].length);
        }
    }

    @Test
    public void packTeamsAreLockedUntilTheirPackIsBought() {
        startToMenu();
        launcher.putString("tourSelected", "Uefa_Champions_League");
        launcher.putString("drawSelected", "Default Draw Sets");
        game().setScreen(new TournamentScreen(game()));
        drawn("BarcelonaLocked");
        drawn("Ajax");

        launcher.putString("tourSelected", "World_Cup");
        game().setScreen(new TournamentScreen(game()));
        drawn("BrazilLocked");
        click(drawn("next")); // the first team, untouched
        assertTrue(shows("Watch the Video Ad\nto play with this team."));

        launcher.putBoolean("isPackTeamsUnlockedNations", true);
        game().setScreen(new TournamentScreen(game()));
        drawn("Brazil");
    }
}
