/*
 * Checks BattleResolver's tie rules, the table statistics each simulated match updates, the effect
 * of strength on results, and PoissonDistribution's mean.
 */
package app.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BattleResolverTest {

    /**
     * Builds a team with the given current score and two leg scores.
     */
    private static Team team(int score, int homeLeg, int awayLeg) {
        Team team = new Team("X", "X", 0, 4f);
        team.score = score;
        team.homeLegScore = homeLeg;
        team.awayLegScore = awayLeg;
        return team;
    }

    @Test
    public void oneMatchGoesByScoreAndTwoLegsByTheirSumALevelOneByNull() {
        Team a = team(2, 0, 3), b = team(1, 2, 0);
        // pickByRank compares current scores, 2 against 1, and gives the same winner in either
        // argument order.
        assertSame(a, BattleResolver.pickByRank(a, b));
        assertSame(a, BattleResolver.pickByRank(b, a));
        // Equal scores of 2 give null.
        assertNull(BattleResolver.pickByRank(a, team(2, 0, 0)));

        assertSame(a, BattleResolver.pickByTotal(a, b)); // 3 against 2, whatever this leg's score
        b.awayLegScore = 1;
        // Totals are now 0 + 3 = 3 for a and 2 + 1 = 3 for b, a tie.
        assertNull(BattleResolver.pickByTotal(a, b));
        b.homeLegScore = 3;
        // b now totals 3 + 1 = 4 against 3.
        assertSame(b, BattleResolver.pickByTotal(a, b));
    }

    @Test
    public void simulatedMatchesKeepTheTableAndLegsInStep() {
        Team home = new Team("H", "H", 0, 4.5f), away = new Team("A", "A", 1, 3.9f);
        int homePoints = 0, awayPoints = 0, homeGoals = 0, awayGoals = 0;
        for (int i = 1; i <= 300; i++) {
            // The flag alternates across the 300 matches; each one must copy home's score into its
            // home leg and away's into its away leg.
            new BattleResolver().resolveBattle(home, away, i % 2 == 0);
            assertEquals(home.score, home.homeLegScore);
            assertEquals(away.score, away.awayLegScore);
            homeGoals += home.score;
            awayGoals += away.score;
            // Expected points: 3 for a win, 1 for a draw, 0 for a loss.
            homePoints += home.score > away.score ? 3 : home.score == away.score ? 1 : 0;
            awayPoints += away.score > home.score ? 3 : home.score == away.score ? 1 : 0;
            assertEquals(i, home.played);
            assertEquals(i, away.played);
        }
        assertEquals(homePoints, home.points);
        assertEquals(awayPoints, away.points);
        assertEquals(homeGoals, home.goalsFor);
        assertEquals(homeGoals, away.goalsAgainst);
        assertEquals(awayGoals, away.goalsFor);
        assertEquals(home.goalsFor - home.goalsAgainst, home.goalDiff);
        assertEquals(away.goalsFor - away.goalsAgainst, away.goalDiff);
    }

    @Test
    public void strengthDecidesTheOddsAndASideWithoutItNeverScores() {
        Team strong = new Team("S", "S", 0, 4.8f), weak = new Team("W", "W", 1, 3.9f);
        for (int i = 0; i < 500; i++) {
            new BattleResolver().resolveBattle(weak, strong, false);
        }
        // Over 500 matches the stronger side must collect more than three times the weaker side's
        // points.
        assertTrue(strong.points + " against " + weak.points, strong.points > 3 * weak.points);

        Team none = new Team("N", "N", 2, 0f);
        for (int i = 0; i < 200; i++) {
            new BattleResolver().resolveBattle(none, strong, true);
        }
        // A strength of 0 must give no goals in any of 200 matches.
        assertEquals(0, none.goalsFor);
    }

    @Test
    public void poissonSamplesAverageTheirRateAlsoWhenTheyPassTwelve() {
        PoissonDistribution poisson = new PoissonDistribution();
        double sum = 0;
        for (int i = 0; i < 2000; i++) {
            sum += poisson.sample(20);
        }
        // The mean of 2000 samples at rate 20 must lie within 0.5 of 20.
        assertEquals(20, sum / 2000, 0.5);
    }
}
