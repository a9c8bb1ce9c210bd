package com.belmerio.airsoccerball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.physics.Team;

/** The rules a tournament run rests on: standings, round skips and brackets per cup, coins. */
public class TournamentRulesTest extends GameTestBase {

    private void next() {
        click(drawn(launcher.getInt("modeTable0") == 1 ? "play" : "next"));
        runFor(1);
    }

    private static void stats(Team team, int points, int goalDiff, int goalsFor) {
        team.points = points;
        team.goalDiff = goalDiff;
        team.goalsFor = goalsFor;
        team.goalsAgainst = goalsFor - goalDiff;
    }

    @Test
    public void standingsGoByPointsThenGoalDifferenceThenGoalsFor() {
        startToMenu();
        click(button("CHALLENGE"));
        Team[][] groups = saveTournament("World_Cup", 1, 0);
        Team[] a = groups[0];
        stats(a[0], 3, 0, 2);
        stats(a[1], 4, -1, 1);
        stats(a[2], 3, 1, 1);
        stats(a[3], 3, 1, 3);
        launcher.putMatrix("teams0", groups);
        openTournament();

        List<String> shown = new ArrayList<>();
        for (Actor actor : actors()) {
            for (Team team : a) {
                if (actor instanceof Label && String.valueOf(((Label) actor).getText()).equals(team.name.toUpperCase(Locale.ROOT))) {
                    shown.add(team.code);
                }
            }
        }
        assertEquals(Arrays.asList(a[1].code, a[3].code, a[2].code, a[0].code), shown);
    }

    /**
     * From the last group round's results to the winner, with the player out: the rounds played
     * after each cup's skip, its first bracket, and no level knockout result.
     */
    @Test
    public void eachCupFormatSkipsToItsKnockoutAndBuildsItsBracket() {
        startToMenu();
        click(button("CHALLENGE"));
        Object[][] formats = {
            {"Gold_Cup", 2, "teamsRound80", List.of(4, 5, 6)},
            {"Gulf_Cup", 2, "teamsRound40", List.of(5, 6)},
            {"American_Cup", 4, "teamsRound80", List.of(5, 6, 7)},
            {"Euro_Cup_2024", 2, "teamsRound160", List.of(3, 4, 5, 6)},
            {"Uefa_Champions_League", 5, "teamsRound160", List.of(6, 7, 8, 9, 10, 11, 12)},
        };
        for (Object[] format : formats) {
            String cup = (String) format[0];
            Team[][] g = saveTournament(cup, 0, cup.equals("American_Cup") ? 4 : 3); // last in group A
            launcher.putInt("round0", (Integer) format[1]);
            launcher.putInt("modeTable0", 2);
            launcher.putBoolean("isPlayersResultsUpdated0", true);
            openTournament();

            List<Integer> played = new ArrayList<>();
            for (int i = 0; i < 40 && launcher.getInt("modeTable0") != 3; i++) {
                int round = launcher.getInt("round0");
                if (launcher.getInt("modeTable0") == 1) {
                    played.add(round);
                } else if (round > (Integer) format[1] && !cup.equals("Uefa_Champions_League")) {
                    for (Label label : find(Label.class, l -> String.valueOf(l.getText()).matches("\\d+ - \\d+"))) {
                        String[] goals = String.valueOf(label.getText()).split(" - ");
                        assertNotEquals(cup + " round " + round, goals[0], goals[1]);
                    }
                }
                next();
            }
            assertEquals(cup, format[3], played);

            Team[][] bracket = launcher.getMatrix((String) format[2]);
            switch (cup) {
                case "Gold_Cup" -> { // A1 v B2, C1 v D2 | D1 v C2, B1 v A2
                    assertArrayEquals(codes(g[0][0], g[1][1], g[2][0], g[3][1]), TournamentRunTest.codes(bracket[0]));
                    assertArrayEquals(codes(g[3][0], g[2][1], g[1][0], g[0][1]), TournamentRunTest.codes(bracket[1]));
                }
                case "Gulf_Cup" -> { // A1 v B2 | B1 v A2
                    assertArrayEquals(codes(g[0][0], g[1][1]), TournamentRunTest.codes(bracket[0]));
                    assertArrayEquals(codes(g[1][0], g[0][1]), TournamentRunTest.codes(bracket[1]));
                }
                case "American_Cup" -> { // the top four of A against those of B in reverse
                    assertArrayEquals(codes(g[0][0], g[1][3], g[0][1], g[1][2]), TournamentRunTest.codes(bracket[0]));
                    assertArrayEquals(codes(g[0][2], g[1][1], g[0][3], g[1][0]), TournamentRunTest.codes(bracket[1]));
                }
                default -> { // winners and runners-up (Euro: and the four best thirds), in opposite halves
                    Set<String> expected = new HashSet<>();
                    for (int i = 0; i < g.length; i++) {
                        expected.addAll(List.of(g[i][0].code, g[i][1].code));
                        if (g.length == 6 && i < 4) {
                            expected.add(g[i][2].code);
                        }
                    }
                    Set<String> drawn = new HashSet<>(List.of(TournamentRunTest.codes(bracket[0])));
                    drawn.addAll(List.of(TournamentRunTest.codes(bracket[1])));
                    assertEquals(cup, expected, drawn);
                    if (g.length == 8) {
                        for (Team[] group : g) {
                            assertNotEquals(List.of(TournamentRunTest.codes(bracket[0])).contains(group[0].code),
                                    List.of(TournamentRunTest.codes(bracket[0])).contains(group[1].code));
                        }
                    }
                }
            }
            Team champion = launcher.getMatrix("teams0")[0][0];
            Team[][] finalists = launcher.getMatrix("teamsRound20");
            assertTrue(cup, champion.code.equals(finalists[0][0].code) || champion.code.equals(finalists[1][0].code));
        }
    }

    /** A level semi final goes to a side at random; the other one, not the winner again, plays for third place. */
    @Test
    public void theLoserOfALevelSemiFinalPlaysForThirdPlace() {
        startToMenu();
        click(button("CHALLENGE"));
        for (int run = 0; run < 8; run++) { // each run draws both tie-breaks anew
            Team[] four = saveTournament("World_Cup", 0, 0)[0];
            for (int i = 0; i < 4; i++) {
                four[i].seed = i % 2;
                four[i].score = 1;
            }
            launcher.putMatrix("teams0", new Team[][] {{four[0], four[1]}, {four[2], four[3]}});
            launcher.putInt("round0", 5);
            launcher.putInt("modeTable0", 2);
            launcher.putBoolean("isKnockOutRounds0", true);
            launcher.putBoolean("isPlayersResultsUpdated0", true);
            launcher.putObject("teamSelected0", four[0]);
            openTournament();
            next();

            Set<String> placed = new HashSet<>();
            for (Team[] pair : launcher.getMatrix("teams0")) {
                placed.addAll(List.of(codes(pair)));
            }
            assertEquals(Set.of(codes(four)), placed);
        }
    }

    private static String[] codes(Team... teams) {
        return TournamentRunTest.codes(teams);
    }

    /** Coins for the player's place after the final (its last round played for the Champions League). */
    @Test
    public void finalPlacesAreRewardedPerCup() {
        startToMenu();
        click(button("CHALLENGE"));
        Object[][] cases = {
            {"World_Cup", 0, 0, 100}, {"World_Cup", 1, 0, 60}, {"World_Cup", 2, 0, 40}, {"World_Cup", 3, 0, 20},
            {"Asian_Cup", 0, 0, 70}, {"Asian_Cup", 1, 0, 40}, {"Asian_Cup", 2, 0, 20}, {"Asian_Cup", 3, 0, 10},
            {"Uefa_Champions_League", 0, 12, 100}, {"Uefa_Champions_League", 1, 12, 60},
            {"Uefa_Champions_League", 2, 11, 40}, {"Uefa_Champions_League", 2, 9, 20},
            {"Uefa_Champions_League", 2, 7, 10}, {"Uefa_Champions_League", 2, 5, 0},
        };
        for (Object[] c : cases) {
            String cup = (String) c[0];
            boolean ucl = cup.equals("Uefa_Champions_League");
            Team[] four = saveTournament(cup, 0, 0)[0];
            // The final is four[0] 2-1 four[1]; elsewhere the 3rd-place match four[2] 1-0 four[3].
            for (int i = 0; i < 4; i++) {
                four[i].seed = i % 2;
                four[i].score = i == 0 ? 2 : i == 3 ? 0 : 1;
            }
            launcher.putMatrix("teams0", ucl ? new Team[][] {{four[0], four[1]}} : new Team[][] {{four[0], four[1]}, {four[2], four[3]}});
            launcher.putInt("round0", ucl ? 12 : 6);
            launcher.putInt("modeTable0", 2);
            launcher.putBoolean("isKnockOutRounds0", true);
            launcher.putBoolean("isPlayersResultsUpdated0", true);
            launcher.putObject("teamSelected0", four[(Integer) c[1]]);
            launcher.putInt("roundEliminated0", (Integer) c[2]);
            launcher.putInt("numberOfCoins", 5);
            openTournament();
            next();

            int coins = (Integer) c[3];
            assertEquals(Arrays.toString(c), 5 + coins, launcher.getInt("numberOfCoins"));
            assertEquals(3, launcher.getInt("modeTable0"));
            assertTrue(shows("you earned " + coins + " coins !"));
        }
    }
}
