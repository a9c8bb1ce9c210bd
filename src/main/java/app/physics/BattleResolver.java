/*
 * Simulates one match between two Team objects and picks leaders from the results. resolveBattle
 * boosts each side's strength by tier and can favour team1. It splits an expected 2.5 goals by
 * strength share and draws each side's goals from PoissonDistribution. It then writes the score
 * and the running table stats into both teams. pickByRank and pickByTotal read those score and leg
 * fields and return null on a tie.
 */
package app.physics;

public class BattleResolver {
    public static Team pickByRank(Team team1, Team team2) {
        Team pickedTeam;
        if (team1.score > team2.score) pickedTeam = team1;
        else if (team1.score < team2.score) pickedTeam = team2;
        else pickedTeam = null;
        return pickedTeam;
    }

    /**
     * resolveBattle sets only team1's homeLegScore and team2's awayLegScore, so each team's other
     * leg field keeps its earlier value.
     */
    public static Team pickByTotal(Team team1, Team team2) {
        Team pickedTeam;
        int team1TotalGoals = team1.homeLegScore + team1.awayLegScore;
        int team2TotalGoals = team2.homeLegScore + team2.awayLegScore;
        if (team1TotalGoals > team2TotalGoals) pickedTeam = team1;
        else if (team1TotalGoals < team2TotalGoals) pickedTeam = team2;
        else pickedTeam = null;
        return pickedTeam;
    }

    public void resolveBattle(Team team1, Team team2, boolean homeFieldAdvantage) {
        double multiplier1;
        double multiplier2;
        float strength1 = team1.strength, strength2 = team2.strength;
        // Strength tiers: 4.8 becomes 19.2 and 4.4 becomes 8.8, while anything below 4.0 is left
        // unchanged.
        if (strength1 >= 4.8f) strength1 *= 4.0f;
        else if (strength1 >= 4.6f)
            strength1 *= 3.0f;
        else if (strength1 >= 4.4f)
            strength1 *= 2.0f;
        else if (strength1 >= 4.2f)
            strength1 *= 1.8f;
        else if (strength1 >= 4.0f)
            strength1 *= 1.5f;
        if (strength2 >= 4.8f) strength2 *= 4.0f;
        else if (strength2 >= 4.6f)
            strength2 *= 3.0f;
        else if (strength2 >= 4.4f)
            strength2 *= 2.0f;
        else if (strength2 >= 4.2f)
            strength2 *= 1.8f;
        else if (strength2 >= 4.0f)
            strength2 *= 1.5f;
        multiplier1 = homeFieldAdvantage ? strength1 * 1.5f : strength1;
        multiplier2 = strength2;
        PoissonDistribution poissonDistribution = new PoissonDistribution();
        // Each mean is that side's share of the combined strength times 2.5. Strengths 4.5 and 4.0
        // with home advantage give 13.5 and 6, so the means are about 1.73 and 0.77.
        int team1Goals = poissonDistribution.sample(multiplier1 / (multiplier1 + multiplier2) * 2.5);
        int team2Goals = poissonDistribution.sample(multiplier2 / (multiplier1 + multiplier2) * 2.5);
        // score, homeLegScore and awayLegScore hold this match only; the totals below add up. team1
        // is always the home side.
        team1.score = team1Goals;
        team2.score = team2Goals;
        team1.homeLegScore = team1Goals;
        team2.awayLegScore = team2Goals;
        team1.goalsFor += team1Goals;
        team2.goalsFor += team2Goals;
        team1.goalsAgainst += team2Goals;
        team2.goalsAgainst += team1Goals;
        // Recomputed from the running totals rather than accumulated, so it always matches
        // goalsFor and goalsAgainst.
        team1.goalDiff = team1.goalsFor - team1.goalsAgainst;
        team2.goalDiff = team2.goalsFor - team2.goalsAgainst;
        if (team1Goals > team2Goals) team1.points += 3;
        else if (team2Goals > team1Goals) team2.points += 3;
        else {
            team1.points += 1;
            team2.points += 1;
        }
        team1.played++;
        team2.played++;
    }
}
