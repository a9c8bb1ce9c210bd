/*
 * Sets up a new tournament before play. loadTeams reads the chosen tour and draw mode from prefs
 * and parses the cup's CSV into teams, locking pack teams unless the pack flag is set. buildGroups
 * then places copies of those teams into groups by a fixed per-cup index table, optionally
 * shuffling each pot, and picks the ball offset. The constructor must run them in that order,
 * since buildGroups needs tourName, drawMode and teams. startMatch shows the SaveLoadDialog, and
 * applySettings writes the initial tournament state under keys suffixed with the chosen slot
 * before buildUi moves on to TournamentScreen2.
 */
package app.match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import app.game.PrefStore;
import app.physics.Team;
import app.screens2.SaveLoadDialog;
import app.ui.CoinCounter;
import app.ui.MatchResultPanel;
import app.ui.TeamPicker;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class TournamentScreen extends MenuScreen {

    /**
     * Every team from the cup's CSV in file order; index i holds data row i + 1.
     */
    private Team[] teams;
    /**
     * groups[g][p] is a new Team for the entry drawn into group g from pot p, numbered p + 1 by
     * its position in the group.
     */
    private Team[][] groups;

    private String tourName;
    private String drawMode;

    /**
     * Zero-based ball index; applySettings turns it into the name "ball" + (ballOffset + 1).
     */
    private int ballOffset;

    /**
     * Its selectedSlot supplies the suffix for every key that applySettings writes.
     */
    private final SaveLoadDialog tourController;
    private final CoinCounter coinBar;

    public TournamentScreen(GameScreen game) {
        super(game);

        // loadTeams must come first: it sets tourName, drawMode and teams, which buildGroups and
        // the logo lookup below depend on.
        loadTeams(game.prefs);
        buildGroups();

        tourController = new SaveLoadDialog (this, this);
        coinBar = new CoinCounter(game);

        mainTable.top();
        mainTable.background(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));

        final Table t1 = new Table();
        t1.top();

        mainTable.add(t1).width(440f).height(67).padBottom(5f);

        t1.add(new MatchResultPanel(tourController, this)).top().left().expand().width(279).height(61);

        t1.add(coinBar).top().right().expand();

        mainTable.row();

        final Table t2 = new Table();
        mainTable.add(t2).height(565);

        // The logo region is looked up as the tour name plus "Logo", for example "Euro_CupLogo".
        final Image logoTour = new Image(game.atlas.findRegion(tourName + "Logo"));
        t2.add(logoTour).center();

        t2.row();

        TeamPicker teamPicker;

        // The picked team is stored under "teamSelectedTour", and applySettings copies it into the
        // slot.
        t2.add(teamPicker = new TeamPicker("select_your_team", teams, "teamSelectedTour")).center();

        teamPicker.teamInfo = this;
        adRewarded = teamPicker.locked;
    }

    private void buildGroups() {
        final int[][] teamsOrder;

        // Any tour name without its own case, World_Cup included, takes the default table of 8
        // groups of 4. Every index in a table must be below teams.length, the CSV's data row
        // count, or the lookup in the group loop fails.
        switch (tourName) {
            /* Default Order */
            default: {
                teamsOrder = new int[][]{
                        {21, 9, 23, 18},
                        {10, 14, 29, 31},
                        {0, 22, 16, 19},
                        {11, 1, 8, 28},
                        {26, 6, 12, 15},
                        {2, 5, 17, 7},
                        {3, 24, 27, 4},
                        {20, 13, 30, 25}
                };

                // Cases that don't set ballOffset keep its current value, which is 0 on a new
                // screen. applySettings uses it to pick the tournament ball.
                ballOffset = 6;
                break;
            }

            case "Ocean_Cup": {
                teamsOrder = new int[][]{
                        {3, 5, 2, 7},
                        {0, 6, 1, 4}
                };
                break;
            }

            case "Gulf_Cup": {
                teamsOrder = new int[][]{
                        {2, 5, 1, 7},
                        {6, 4, 0, 3}
                };
                break;
            }

            case "Arab_Cup": {
                teamsOrder = new int[][]{
                        {11, 4, 9, 1},
                        {15, 3, 14, 7},
                        {8, 12, 5, 10},
                        {0, 2, 6, 13}
                };
                break;
            }

            case "Asian_Cup": {
                teamsOrder = new int[][]{
                        {2, 1, 19, 4},
                        {0, 8, 18, 13},
                        {17, 3, 9, 14},
                        {5, 6, 22, 23},
                        {16, 15, 10, 11},
                        {7, 21, 12, 20}
                };

                ballOffset = 2;
                break;
            }

            case "African_Cup": {
                teamsOrder = new int[][]{
                        {3, 2, 4, 8},
                        {20, 12, 16, 24},
                        {18, 11, 9, 5},
                        {19, 6, 22, 13},
                        {0, 14, 7, 21},
                        {23, 15, 10, 17}
                };
                break;
            }

            // This is the only five-pot table (2 groups of 5); the random draw below gathers its
            // fifth column by checking for this name.
            case "American_Cup": {
                teamsOrder = new int[][]{
                        {5, 0, 4, 3, 1},
                        {2, 8, 7, 6, 9}
                };
                break;
            }

            case "American_Cup_2024": {
                teamsOrder = new int[][]{
                        {0, 3, 4, 12},
                        {9, 8, 15, 7},
                        {13, 1, 10, 14},
                        {2, 6, 11, 5}
                };
                break;
            }

            case "Euro_Cup": {
                teamsOrder = new int[][]{
                        {10, 20, 23, 21},
                        {1, 4, 15, 6},
                        {11, 0, 22, 12},
                        {5, 2, 3, 16},
                        {18, 13, 19, 17},
                        {7, 8, 14, 9}
                };

                ballOffset = 1;
                break;
            }

            case "Euro_Cup_2024": {
                teamsOrder = new int[][]{
                        {9, 16, 10, 21},
                        {20, 3, 11, 0},
                        {19, 5, 17, 6},
                        {13, 12, 1, 7},
                        {2, 18, 15, 23},
                        {22, 8, 14, 4}
                };

                ballOffset = 1;
                break;
            }

            case "Gold_Cup": {
                teamsOrder = new int[][]{
                        {11, 3, 14, 6},
                        {15, 0, 7, 10},
                        {1, 9, 13, 5},
                        {8, 12, 4, 2}
                };

                break;
            }

            case "Uefa_Champions_League": {
                teamsOrder = new int[][]{
                        {16, 1, 20, 23},
                        {2, 22, 15, 7},
                        {10, 3, 12, 30},
                        {11, 29, 28, 19},
                        {6, 0, 25, 31},
                        {24, 14, 27, 5},
                        {18, 26, 9, 8},
                        {21, 13, 4, 17}
                };

                // Only this cup overrides the inherited music track; applySettings stores whichever
                // track is current.
                musicTrack = "Uefa_CL_Music";
                ballOffset = 4;
                break;
            }
        }

        // Shuffle each pot column separately so every group keeps one team per pot
        if (drawMode.equals("Random Draw Sets")) {
            ArrayList<Integer> q1 = new ArrayList<>();
            ArrayList<Integer> q2 = new ArrayList<>();
            ArrayList<Integer> q3 = new ArrayList<>();
            ArrayList<Integer> q4 = new ArrayList<>();
            ArrayList<Integer> q5 = new ArrayList<>();

            // Column j of the table is pot j; only American_Cup has a fifth column to gather.
            for (int i = 0; i < teamsOrder.length; i++) {
                q1.add(teamsOrder[i][0]);
                q2.add(teamsOrder[i][1]);
                q3.add(teamsOrder[i][2]);
                q4.add(teamsOrder[i][3]);

                if (tourName.equals("American_Cup")) {
                    q5.add(teamsOrder[i][4]);
                }
            }

            // For example, with Ocean_Cup q1 starts as [3, 0]; if the shuffle gives [0, 3], group
            // 0 gets team 0 in pot 1 and group 1 gets team 3.
            Collections.shuffle(q1);
            Collections.shuffle(q2);
            Collections.shuffle(q3);
            Collections.shuffle(q4);

            if (tourName.equals("American_Cup")) {
                Collections.shuffle(q5);
            }

            // The table is a fresh literal on each call, so writing shuffled values back into it
            // does not affect any later draw.
            for (int i = 0; i < teamsOrder.length; i++) {
                teamsOrder[i][0] = q1.get(i);
                teamsOrder[i][1] = q2.get(i);
                teamsOrder[i][2] = q3.get(i);
                teamsOrder[i][3] = q4.get(i);

                if (tourName.equals("American_Cup")) {
                    teamsOrder[i][4] = q5.get(i);
                }
            }
        }

        // Within each table above every row has the same width, so the first row's length gives
        // the group size.
        groups = new Team[teamsOrder.length][teamsOrder[0].length];

        for (int i = 0; i < groups.length; i++) {
            for (int j = 0; j < groups[i].length; j++) {
                Team team = teams[teamsOrder[i][j]];
                // A fresh Team per slot, so the group copies get position numbers j + 1 without
                // changing the entries in teams.
                groups[i][j] = new Team(team.code, team.name, j + 1, team.strength);
            }
        }
    }

    /**
     * Reads the tour and draw mode from prefs, then builds teams from "files/cups/<tour>.csv".
     * Lines are split on "\n" and fields on ";" as code, name, strength.
     */
    private void loadTeams(PrefStore prefs) {
        tourName = prefs.getString("tourSelected");
        drawMode = prefs.getString("drawSelected");

        String key = "Nations";
        // Pack teams are matched against nationNames for nation cups and against teamNames for the
        // club cup, and the unlock-flag key follows the same split.
        String[] allTeamNames =  nationNames;

        if (tourName.equals("Uefa_Champions_League")) {
            key = tourName;
            allTeamNames = teamNames;
        }

        // For example, this reads "isPackTeamsUnlockedNations" or
        // "isPackTeamsUnlockedUefa_Champions_League".
        packTeamsUnlocked = prefs.getBoolean("isPackTeamsUnlocked" + key, false);

        String filename = "files/cups/" + tourName + ".csv";
        String source = Gdx.files.internal(filename).readString();
        // String.split drops trailing empty strings, so a final newline adds no row.
        String[] dbRows = source.split("\\n");

        // One Team per data row with the header excluded; for example, a header plus 8 rows gives
        // 8 teams.
        teams = new Team[dbRows.length - 1];

        // Row 0 is the CSV header
        for (int i = 0; i < dbRows.length; i++) {
            if (i > 0) {
                String row = dbRows[i];

                String[] row_ = row.split(";");
                // The third argument is the row's 1-based number. A non-numeric strength field
                // makes Float.valueOf throw a NumberFormatException.
                teams[i - 1] = new Team(row_[0], row_[1], i, Float.valueOf(row_[2]));

                // A team whose code matches any pack name is marked locked.
                if (!packTeamsUnlocked) {
                    for (int j = 0; j < teamNames.length; j++) {
                        if (teams[i - 1].code.equals(allTeamNames[j])) {
                            teams[i - 1].locked = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void openSettingsScreen() {
        // Going back leads to tournament selection through a fade.
        game.setScreen(new FadeTransitionScreen
                (game.getScreen(), new TournamentSelectScreen(game)));
    }

    /**
     * Only when pendingAction is 4 is the tournament saved and play moved on to TournamentScreen2.
     * Otherwise an ad is tried: the primary one if loaded, then the fallback, and showAdError is
     * set when neither is ready.
     */
    @Override
    public void buildUi() {
        if (pendingAction != 4) {
            if (game.ads.isRewardedVideoLoaded()) {
                game.ads.showRewardedVideo();
            } else {
                if (game.ads.isRewardedInterstitialLoaded()) {
                    game.ads.showRewardedInterstitial();
                } else {
                    showAdError = true;
                }
            }
        } else {
            // applySettings runs before the switch, so the slot's keys are written by the time
            // TournamentScreen2 is constructed.
            applySettings (game.prefs);
            game.setScreen(new FadeTransitionScreen(game.getScreen(), new TournamentScreen2(game)));
        }
    }

    @Override
    public void startMatch() {
        refreshUi();
        tourController.show (stage);
    }

    @Override
    void renderContent (final float delta) {
        processAdResult ();

        if (coinBar != null) {
            coinBar.setCoins(game.prefs.getInt("numberOfCoins"));
        }
    }

    /**
     * Starts a fresh tournament in the slot tourController.selectedSlot. Every key carries that index
     * as a suffix, so an earlier run in the same slot is overwritten.
     */
    @Override
    public void applySettings (PrefStore prefs) {
        // Stores the slot as the current "Tour" and reads it back as the key suffix; for example,
        // slot 2 writes "teams2", "round2" and so on.
        prefs.putInt ("Tour", tourController.selectedSlot);
        int key = prefs.getInt("Tour");

        prefs.putDate("prefDate" + key, new Date());
        prefs.putInt("modeTable" + key, 0);
        // Copies the team chosen in the picker from its shared key into this slot.
        prefs.putObject("teamSelected" + key, prefs.getObject ("teamSelectedTour"));

        prefs.putMatrix("teams" + key, groups);

        prefs.putString("tourSelected" + key, tourName);
        prefs.putInt("page" + key, 0);
        // One page per group; for example, 8 for the default table and 2 for Ocean_Cup.
        prefs.putInt("numPages" + key, groups.length);

        prefs.putInt("round" + key, 0);
        prefs.putInt("roundEliminated" + key, 0);
        prefs.putBoolean("isKnockOutRounds" + key, false);
        prefs.putBoolean("isAway" + key, false);
        prefs.putBoolean("isPlayersResultsUpdated" + key, false);

        // The knockout matrices are cleared to null so nothing from an earlier run in this slot
        // carries over.
        prefs.putMatrix("teamsRound16" + key, null);
        prefs.putMatrix("teamsRound8" + key, null);
        prefs.putMatrix("teamsRound4" + key, null);
        prefs.putMatrix("teamsRound2" + key, null);
        prefs.putMatrix("teamsRound2Losers" + key, null);

        prefs.putString ("netSelected" + key, "net1");
        // The name and index stay paired: ballOffset 0 gives "ball1", and the default table's 6
        // gives "ball7".
        prefs.putString ("ballSelected" + key, "ball" + (ballOffset + 1));
        prefs.putInt ("ballSelected" + key + "Index", ballOffset);

        prefs.putString ("levelSelected" + key, "easy");
        game.prefs.putInt("levelSelected" + key + "Index", 0);

        prefs.putString ("fieldSelected" + key, "field1");
        prefs.putString ("timeSelected" + key, "night");

        prefs.putString ("matchTimeSelected" + key, "s90");
        prefs.putString ("endModeSelected" + key, "endMatchPK");

        // This is "Uefa_CL_Music" for the club cup and the inherited track for every other cup.
        prefs.putString("musicSelected" + key, musicTrack);
    }
}
