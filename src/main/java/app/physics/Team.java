package app.physics;

/**
 * One team: identity, strength and running tournament statistics. Stored as JSON in the prefs,
 * so it keeps a no-arg constructor. code is the team's atlas-name stem, name its display name.
 */
public class Team {
    public String code;
    public String name;
    public int seed;
    public float strength;
    public boolean locked;
    public int score;
    public int homeLegScore, awayLegScore;
    public int points, goalDiff, goalsFor, goalsAgainst, played;

    public Team() {
    }

    public Team(String code, String name, int seed, float strength) {
        this.code = code;
        this.name = name;
        this.seed = seed;
        this.strength = strength;
    }
}
