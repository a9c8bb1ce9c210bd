/*
 * Runs a multi-round tournament as a screen that is rebuilt after every step: mode 0 shows group
 * standings or the knockout bracket, mode 1 the coming pairings, mode 2 the round's scores and
 * mode 3 the champion. startMatch moves between modes and saves the whole state through
 * applySettings under keys suffixed with the stored "Tour" index. It then opens a new instance,
 * whose constructor reads that state back with loadState. In each round assignPairings fixes who
 * meets whom, applyRoundResults simulates every match except the player's, applyGroupResult adds
 * the player's result, and advanceRound turns winners into the next knockout arrays and bracket
 * snapshots. Values chosen per tourName set the pairing tables, round counts and atlas regions.
 */
package app.match;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import app.game.PrefStore;
import app.physics.BattleResolver;
import app.physics.Team;
import app.ui.CoinCounter;
import app.ui.MatchResultPanel;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import widgets.ButtonWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class TournamentScreen2 extends MenuScreen {

    /**
     * Screen state: 0 shows the group table or, once knockOutRounds is set, the bracket; 1 shows
     * the pairings before a round; 2 shows the scores after it; 3 shows the winner. buildContent
     * draws by it, and startMatch moves it 0 to 1 to 2, then back to 0 or, after the final, to 3.
     */
    private int mode;

    /**
     * Current competition arrays: one inner array per group during the group stage, one per
     * bracket half in the knockout stage. buildGroupView and assignPairings sort the inner arrays
     * in place, and the score, points and goal fields on their Team objects are read and written
     * across methods.
     */
    private Team[][] teams;
    /**
     * Per-round copies kept only so buildKnockoutView can draw flags in each bracket column; while
     * one is null its column is drawn as empty frames.
     */
    private Team[][] teamsRound16;
    private Team[][] teamsRound8;
    private Team[][] teamsRound4;
    private Team[][] teamsRound2;
    /**
     * Losers copied by setLosers, one per half, drawn in the 3rd-place row by every tour except
     * Uefa_Champions_League.
     */
    private Team[][] teamsRound2Losers;

    /**
     * The player's team. Lookups against the arrays compare code, because the arrays are filled
     * with new Team copies after each knockout round.
     */
    private Team selectedTeam;
    /**
     * The player's opponent this round, set by applyRoundResults. startMatch clears it first, so a
     * null after simulation means the player had no match and no match screen is opened.
     */
    private Team selectedTeam2;

    private String tourName;

    /**
     * Index into teams of the group or half on screen; numPages is the wrap-around limit of the
     * back and next buttons and is set by assignPairings for knockout rounds.
     */
    private int page;
    private int numPages;

    /**
     * Zero-based round index. A round up to groupStageRounds counts as group stage and finalRound
     * is the final; loadState sets both per tour. By default they are 2 and 6, giving Round 16 at
     * 3, quarter finals at 4, semi finals at 5 and the final at 6.
     */
    private int round;
    private int finalRound;
    private int groupStageRounds;
    /**
     * The last round in which the player had a match, set by startMatch whenever selectedTeam2 is
     * found; awardCoins uses it to tell how far a Uefa_Champions_League run went.
     */
    private int roundEliminated;

    private Table groupTable;

    private Label roundLabel;

    /**
     * Parallel arrays of positions in one group or half: match i is t[homeIndices[i]] against
     * t[awayIndices[i]]. A group of four uses two pairs, and a group of five also uses two,
     * leaving one team idle.
     */
    private int[] homeIndices;
    private int[] awayIndices;

    /**
     * Read from storage and passed to applyGroupResult; when false the player's match counts as a
     * 0-3 defeat instead of the played score. startMatch sets it false before opening the match
     * screen.
     */
    private boolean matchCompleted;
    /**
     * Set by startMatch once the knockout arrays are built from the final group standings. From
     * then on mode 0 shows the bracket, and the qualification step does not run again.
     */
    private boolean knockOutRounds;
    /**
     * True for the second leg of a two-legged Uefa_Champions_League tie. Simulated ties are then
     * decided on aggregate, and the scoreboard adds a line with the first-leg score. Only that
     * tour's pairing branch assigns it.
     */
    private boolean isAway;
    private boolean resultsUpdated;
    /**
     * Set by applyRoundResults from the side the player is on; applyGroupResult uses it to choose
     * homeLegScore or awayLegScore for each team.
     */
    private boolean player1AtHome;

    /**
     * Set by applyRoundResults for simulated Uefa_Champions_League rounds other than the final,
     * and saved and restored with the rest of the state.
     */
    private boolean homeAway;

    /**
     * Chosen by loadState from the game's fonts according to tourName: font for titles and table
     * cells, scoreFont for the score line, smallFont for team names.
     */
    private BitmapFont font;
    private BitmapFont scoreFont;
    private BitmapFont smallFont;

    /**
     * Set when startMatch shows an interstitial ad instead of changing screen. renderContent polls
     * it and rebuilds the screen once the ad reports closed.
     */
    private boolean interstitialPending;

    /**
     * Group letters indexed by page; eight entries cover the eight groups shuffleFirstRound reads
     * for its eight-group tours.
     */
    private final char[] groupLetters = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H'};
    /**
     * Round titles indexed by round. There are seven entries for the default tours (final at 6),
     * eight for American_Cup (final at 7) and thirteen for Uefa_Champions_League (final at 12),
     * matching finalRound from loadState.
     */
    private final String[] roundNames = {"Round 1","Round 2","Round 3","Round 16", "Quarter Final", "Semi Final", "Final"};
    private final String[] americanCupRoundNames = {"Round 1","Round 2","Round 3","Round 4","Round 5", "Quarter Final", "Semi Final", "Final"};
    private final String[] championsRoundNames = {"Round 1","Round 2","Round 3","Round 4","Round 5", "Round 6", "Round 16 - Home", "Round 16 - Away",
            "Quarter Final - Home", "Quarter Final - Away", "Semi Final - Home", "Semi Final - Away", "Final"};

    /**
     * Payout of a finished tournament, loaded from storage and handed to MatchResultPanel;
     * awardCoins sets it.
     */
    private int coinsEarned = 0;
    private final CoinCounter coinsWidget;

    /**
     * Builds the whole screen from stored state. loadState must run first, because tourName, mode,
     * round, the fonts and coinsEarned are all read by the layout below.
     */
    public TournamentScreen2(GameScreen game) {
        super(game);

        game.ads.setBannerVisible(true);

        //Get the current state of the flow
        loadState(game.prefs);

        coinsWidget = new CoinCounter(game);

        mainTable.top();
        // Background, banner and header regions are looked up by names built from tourName, so
        // each tour needs matching regions in the atlas.
        mainTable.background(new TextureRegionDrawable(game.atlas.findRegion(tourName + "Background" )));

        String id = "";

        if (tourName.equals("Uefa_Champions_League")){
            id = "Uefa_Champions_League";
        }

        //Header Section
        Table h = new Table();
        h.background(new TextureRegionDrawable(game.atlas.findRegion( "topBanner" +  id)));
        h.top();
        mainTable.add(h).width(440).height(67).padBottom(5);
        h.add(new MatchResultPanel(mode, this, coinsEarned)).top().left().expand().width(279).height(61);
        h.add(coinsWidget).top().right().expand();

        mainTable.row();

        Table banner = new Table();
        banner.background(new TextureRegionDrawable(game.atlas.findRegion( tourName + "Banner" )));

        // The stage title is pulled down into the banner by a negative bottom pad: -20 for
        // Uefa_Champions_League, -50 for the others.
        int pad = -20;
        if (!tourName.equals("Uefa_Champions_League")){
            id = "";
            pad = -50;
        }

        String roundId = "Group Stage";
        // Example: by default groupStageRounds is 2, so round 3 and later show "Knockout Stage".
        if (round > groupStageRounds) {
            roundId = "Knockout Stage";
        }

        Label stageTitle = new Label(roundId, new Label.LabelStyle(font, Color.WHITE));
        banner.add(stageTitle).padBottom(pad);
        mainTable.add(banner);
        mainTable.row();

        Table rootContainer = new Table();
        rootContainer.top();
        mainTable.add(rootContainer).height(565);
        // buildHeader must come before buildContent, because the content builders write the round
        // title into roundLabel and the header creates it.
        buildHeader(rootContainer);

        rootContainer.row();

        buildContent(rootContainer);
    }

    /**
     * Simulates every match in one group or bracket half except the one with selectedTeam, which
     * is played on the match screen. That match's opponent goes to selectedTeam2. If selectedTeam
     * has no match in t, selectedTeam2 stays as it was, and startMatch resets it to null first.
     */
    private void applyRoundResults(Team[] t) {

        Team correctTeam = null;

        Team winner = null;
        BattleResolver battleResolver = new BattleResolver();

        // One iteration per match. t.length / 2 gives 2 for a group of four or five, and 4 for a
        // Round 16 half of eight.
        for (int i = 0; i < t.length/2; i++) {
            // The player's match is not simulated. The other side is kept so it can become
            // selectedTeam2, and the player's side sets player1AtHome.
            if (t[homeIndices[i]].code.equals(selectedTeam.code)) {

                winner = t[awayIndices[i]];
                player1AtHome = true;

            } else if (t[awayIndices[i]].code.equals(selectedTeam.code)) {

                winner = t[homeIndices[i]];
                player1AtHome = false;

            } else {

                // Uefa_Champions_League has a single-match final and two-legged earlier rounds;
                // the other tours resolve every match once.
                if (tourName.equals("Uefa_Champions_League")){
                    if (round == finalRound){
                        battleResolver.resolveBattle(t[homeIndices[i]], t[awayIndices[i]], false);

                        correctTeam = BattleResolver.pickByRank(t[homeIndices[i]], t[awayIndices[i]]);

                        // A null pick is treated as a level score. The final cannot stay level, so
                        // one random side gets an extra goal.
                        if (correctTeam == null) {
                            if (MathUtils.random(0, 1) == 0) {
                                t[homeIndices[i]].score++;
                            } else {
                                t[awayIndices[i]].score++;
                            }
                        }

                    } else {

                        homeAway = true;

                        // Group rounds and first legs only record scores here; winners are picked
                        // later in advanceRound.
                        battleResolver.resolveBattle(t[homeIndices[i]], t[awayIndices[i]], true);

                        // In a second leg the tie is settled on aggregate. If pickByTotal gives
                        // null, the extra goal also goes into that side's leg field, so later
                        // totals include it.
                        if (isAway) {

                            correctTeam = BattleResolver.pickByTotal(t[homeIndices[i]], t[awayIndices[i]]);

                            if (correctTeam == null) {
                                if (MathUtils.random(0, 1) == 0) {
                                    t[homeIndices[i]].score++;
                                    t[homeIndices[i]].homeLegScore++;
                                } else {
                                    t[awayIndices[i]].score++;
                                    t[awayIndices[i]].awayLegScore++;
                                }
                            }
                        }
                    }

                } else {

                    battleResolver.resolveBattle(t[homeIndices[i]], t[awayIndices[i]], false);

                    // round >= groupStageRounds + 1 marks a knockout round. Group matches keep
                    // whatever score resolveBattle set, draws included.
                    if (round >= groupStageRounds + 1) {

                        correctTeam = BattleResolver.pickByRank(t[homeIndices[i]], t[awayIndices[i]]);

                        // Knockout matches can't end in a draw
                        if (correctTeam == null) {
                            if (MathUtils.random(0, 1) == 0) {
                                t[homeIndices[i]].score++;
                            } else {
                                t[awayIndices[i]].score++;
                            }
                        }
                    }
                }

            }
        }

        // winner holds the player's opponent. It stays null when the player's team has no match in
        // t, for example when t is another group.
        if (winner != null) {
            selectedTeam2 = new Team(winner.code, winner.name, winner.seed, winner.strength);
        }

        //To update the Team selected
        Team t1 = selectedTeam;
        // selectedTeam is replaced by a new Team built only from code, name, seed and strength, so
        // this copy does not carry over any other values from the old object.
        selectedTeam = new Team(t1.code, t1.name, t1.seed, t1.strength);

    }

    /**
     * Reached once, when startMatch sees the final is over. The payout is added to the stored
     * numberOfCoins, so each call pays again.
     */
    private void awardCoins() {

        coinsEarned = 0;

        switch (tourName) {
            case "World_Cup" -> {
                // After the final, advanceRound leaves teams as [[champion, 3rd-place winner],
                // [runner-up, fourth]], so these checks pay 100, 60, 40 and 20 for places one to
                // four.
                if (teams[0][0].code.equals(selectedTeam.code)) {
                    coinsEarned = 100;
                } else if (teams[1][0].code.equals(selectedTeam.code)) {
                    coinsEarned = 60;
                } else if (teams[0][1].code.equals(selectedTeam.code)) {
                    coinsEarned = 40;
                } else if (teams[1][1].code.equals(selectedTeam.code)) {
                    coinsEarned = 20;
                }
            }
            case "Uefa_Champions_League" -> {
                // teams[0][0] is the final winner here. The others are paid by the last round they
                // played. With finalRound 12, round 12 is a lost final (60), 11 a semi-final
                // second leg (40), 9 a quarter-final second leg (20) and 7 a Round 16 second leg
                // (10); a group exit pays nothing.
                if (teams[0][0].code.equals(selectedTeam.code)) {
                    coinsEarned = 100;
                } else {

                    if (roundEliminated == finalRound) {
                        coinsEarned = 60;
                    }else if (roundEliminated == finalRound - 1) {
                        coinsEarned = 40;
                    }else if (roundEliminated == finalRound - 3) {
                        coinsEarned = 20;
                    }else if (roundEliminated == finalRound - 5) {
                        coinsEarned = 10;
                    }
                }
            }
            default -> {
                // Same placings as the World_Cup case, with payouts of 70, 40, 20 and 10.
                if (teams[0][0].code.equals(selectedTeam.code)) {
                    coinsEarned = 70;
                } else if (teams[1][0].code.equals(selectedTeam.code)) {
                    coinsEarned = 40;
                } else if (teams[0][1].code.equals(selectedTeam.code)) {
                    coinsEarned = 20;
                } else if (teams[1][1].code.equals(selectedTeam.code)) {
                    coinsEarned = 10;
                }
            }
        }
        // The payout is added to the shared coin balance, while coinsEarned keeps the amount for
        // the result panel.
        int coins = game.prefs.getInt("numberOfCoins");
        game.prefs.putInt("numberOfCoins", coins + coinsEarned);

    }

    /**
     * Returns t1 only when its score is strictly lower; equal scores return t2.
     */
    private Team pickLoser(Team t1, Team t2) {

        if (t1.score < t2.score) {
            return t1;
        }

        return t2;
    }

    /**
     * Picks the view from mode. groupTable is created fresh here, and each builder adds it to
     * parent and fills it.
     */
    private void buildContent(Table parent) {

        groupTable = new Table();
        groupTable.top();
        groupTable.clearChildren();

        switch (mode) {
            case 0 -> {
                if (knockOutRounds) {
                    buildKnockoutView(parent);
                } else {
                    buildGroupView(parent);
                }

            }

            case 1 -> buildRoundView(parent, false);

            case 2 -> {
                // resultsUpdated is saved with the state, so the player's result is added once
                // even though this screen is rebuilt on each transition. startMatch clears it when
                // a new round is simulated.
                if (!resultsUpdated) {
                    // Both teams are set only after a round in which the player had a match;
                    // otherwise nothing is added and the scoreboard shows simulated scores only.
                    if (selectedTeam != null && selectedTeam2 != null) {
                        for (Team[] t : teams) {
                            // applyGroupResult returns early for every array that lacks either
                            // team, so only the player's group or half changes.
                            applyGroupResult(t, matchCompleted);
                        }
                        resultsUpdated = true;
                        // Saving right away stores the flag together with the updated table, so a
                        // rebuilt screen does not add the result again.
                        applySettings(game.prefs);
                    }
                }
                buildRoundView(parent, true);
            }

            case 3 -> buildWinnerView(parent);
        }
    }

    /**
     * Sets homeIndices and awayIndices, plus numPages for knockout rounds, for the current round.
     * Indices are positions after sortBySeed, so they name the same teams whatever order the
     * points sort left. The indices are not saved; startMatch and advanceRound use the ones set by
     * the screen currently shown.
     */
    private void assignPairings() {

        for (Team[] t : teams) {
            sortBySeed(t);
        }

        // American_Cup groups hold five teams, so with two matches per round one index rests.
        // Index 4 rests in round 1, 3 in round 2, 0 in round 3, 1 in round 4 and 2 in round 5, so
        // each team rests exactly once.
        if (tourName.equals("American_Cup")) {
            switch (round) {
                case 0 -> {
                    //ROUND 1
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                }

                case 1 -> {
                    //ROUND 2
                    homeIndices = new int[]{0, 4};
                    awayIndices = new int[]{2, 1};
                }

                case 2 -> {
                    //ROUND 3
                    homeIndices = new int[]{1, 3};
                    awayIndices = new int[]{2, 4};
                }

                case 3 -> {
                    //ROUND 4
                    homeIndices = new int[]{3, 4};
                    awayIndices = new int[]{0, 2};
                }

                case 4 -> {
                    //ROUND 5
                    homeIndices = new int[]{0, 3};
                    awayIndices = new int[]{4, 1};
                }

                // After setRound8 each half holds four teams, paired 0 with 1 and 2 with 3.
                case 5-> {
                    //QUARTER FINAL
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                    numPages = 2;
                }

                // Each half or row holds two teams here, so each of the two pages shows one match.
                case 6,7 ->{
                    //SEMI FINAL, FINAL
                    homeIndices = new int[]{0};
                    awayIndices = new int[]{1};
                    numPages = 2;

                }

            }
        } else if (tourName.equals("Uefa_Champions_League")) {
            switch (round) {
                // Six group rounds of four teams in which each pair meets twice with home and away
                // swapped: round 1 is mirrored in round 6, round 2 in round 5 and round 3 in round
                // 4.
                case 0 -> {
                    //ROUND 1
                    homeIndices = new int[]{0, 1};
                    awayIndices = new int[]{2, 3};
                    isAway = false;
                }

                case 1 -> {
                    //ROUND 2
                    homeIndices = new int[]{3, 2};
                    awayIndices = new int[]{0, 1};
                    isAway = false;
                }

                case 2 -> {
                    //ROUND 3
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                    isAway = false;
                }

                case 3 -> {
                    //ROUND 4
                    awayIndices = new int[]{0, 2};
                    homeIndices = new int[]{1, 3};
                    isAway = false;
                }

                case 4 -> {
                    //ROUND 5
                    awayIndices = new int[]{3, 2};
                    homeIndices = new int[]{0, 1};
                    isAway = false;
                }

                case 5 -> {
                    //ROUND 6
                    awayIndices = new int[]{0, 1};
                    homeIndices = new int[]{2, 3};
                    isAway = false;
                }

                // Knockout legs come in pairs. The second leg keeps the same positions with home
                // and away swapped, and isAway marks it for aggregate scoring and the first-leg
                // line.
                case 6-> {
                    //ROUND 16 - HOME
                    homeIndices = new int[]{0, 2, 4, 6};
                    awayIndices = new int[]{1, 3, 5, 7};
                    numPages = 2;
                    isAway = false;
                }

                case 7 -> {
                    //ROUND 16 - AWAY
                    awayIndices = new int[]{0, 2, 4, 6};
                    homeIndices = new int[]{1, 3, 5, 7};
                    numPages = 2;
                    isAway = true;
                }

                case 8 -> {
                    //QUARTER FINAL - HOME
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                    numPages = 2;
                    isAway = false;
                }

                case 9 -> {
                    //QUARTER FINAL - AWAY
                    awayIndices = new int[]{0, 2};
                    homeIndices = new int[]{1, 3};
                    numPages = 2;
                    isAway = true;
                }

                case 10 -> {
                    //SEMI FINAL - HOME
                    homeIndices = new int[]{0};
                    awayIndices = new int[]{1};
                    numPages = 2;
                    isAway = false;

                }

                case 11 -> {
                    //SEMI FINAL - AWAY
                    awayIndices = new int[]{0};
                    homeIndices = new int[]{1};
                    numPages = 2;
                    isAway = true;
                }

                // numPages is 1 because the final array holds a single row.
                case 12 -> {
                    //FINAL
                    homeIndices = new int[]{0};
                    awayIndices = new int[]{1};
                    numPages = 1;
                    isAway = false;
                }
            }
        } else {
            switch (round) {
                // Three rounds in a group of four: 0-1 and 2-3, then 0-2 and 3-1, then 3-0 and
                // 1-2, so each of the six pairs meets once.
                case 0 -> {
                    //ROUND 1
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                }

                case 1 -> {
                    //ROUND 2
                    homeIndices = new int[]{0, 3};
                    awayIndices = new int[]{2, 1};
                }

                case 2 -> {
                    //ROUND 3
                    homeIndices = new int[]{3, 1};
                    awayIndices = new int[]{0, 2};
                }

                // Round 16 halves hold the eight teams from shuffleFirstRound, giving four matches
                // per page.
                case 3-> {
                    //ROUND 16
                    homeIndices = new int[]{0, 2, 4, 6};
                    awayIndices = new int[]{1, 3, 5, 7};
                    numPages = 2;
                }

                case 4 -> {
                    //QUARTER FINAL
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                    numPages = 2;
                }

                case 5,6 ->{
                    //SEMI FINAL, FINAL
                    homeIndices = new int[]{0};
                    awayIndices = new int[]{1};
                    numPages = 2;

                }

            }
        }
    }

    /**
     * assignPairings must run before buildScoreboard, which reads the indices. page is reset when
     * it points past the current arrays, as after moving from eight groups to two halves.
     */
    private void buildRoundView(Table parent, boolean showScore) {

        parent.add(groupTable).padBottom(50);

        assignPairings();

        if (page >= teams.length) {
            page = 0;
        }

        buildScoreboard(teams[page], showScore);
    }

    /**
     * Draws one group's standings. Every group is sorted by points first, and startMatch's
     * qualification relies on this in-place order when it is pressed on this screen.
     */
    private void buildGroupView(Table parent) {

        String id = "groupTable";

        // American_Cup's five-team groups and Uefa_Champions_League each use their own table
        // background.
        if (tourName.equals("American_Cup")) {
            id = "groupTable" + "2";
        } else if (tourName.equals("Uefa_Champions_League")) {
            id = "groupTable" + "Uefa_Champions_League";
        }

        groupTable.background(new TextureRegionDrawable(game.atlas.findRegion(id)));

        parent.add(groupTable).padBottom(50);

        for (Team[] t : teams) {
            sortByPoints(t);
        }

        buildGroupTable(groupLetters[page], teams[page]);

    }

    /**
     * Builds the title row and its back and next buttons. The buttons move page between 0 and
     * numPages - 1, wrapping at both ends, and redraw through refreshView.
     */
    private void buildHeader(Table parent) {

        String title = "";

        if (tourName.equals("Uefa_Champions_League")){
            title = "Uefa_Champions_League";
        }

        Table header = new Table();
        header.background(new TextureRegionDrawable(game.atlas.findRegion("headerTable" + title)));
        parent.add(header).width(header.getPrefWidth()).padBottom(50);

        ButtonWidget backBtn = new ButtonWidget("back" + title);
        header.add(backBtn).left();

        roundLabel = new Label("GROUPS", new Label.LabelStyle(font, Color.WHITE));
        roundLabel.setAlignment(Align.center);
        header.add(roundLabel).width(header.getPrefWidth() - 30);

        ButtonWidget nextBtn = new ButtonWidget("arrow" + title);
        header.add(nextBtn).right();

        backBtn.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("nextButton.wav", Sound.class).play();
                }

                // Example: with numPages 2, going back from page 0 goes to page 1.
                if (page > 0) {
                    page--;
                } else {
                    page = numPages - 1;
                }
                refreshView();

                return super.touchDown(event, x, y, pointer, button);
            }

        });

        nextBtn.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("nextButton.wav", Sound.class).play();
                }

                if (page < numPages - 1) {
                    page++;
                } else {
                    page = 0;
                }
                refreshView();

                return super.touchDown(event, x, y, pointer, button);
            }

        });

        // The Uefa_Champions_League final has one match on one page, so paging is hidden in the
        // pairings and results views.
        if ((mode == 1 || mode == 2) && tourName.equals("Uefa_Champions_League") && round == finalRound){
            backBtn.setVisible(false);
            nextBtn.setVisible(false);
        }

        // Parsed as (knockOutRounds && mode == 0) || mode == 3. The bracket and winner views are
        // single pages, so paging is hidden and the title is set from round.
        if (knockOutRounds && mode == 0 || mode == 3) {
            backBtn.setVisible(false);
            nextBtn.setVisible(false);

            if (tourName.equals("American_Cup")) {

                switch (round) {
                    case 5 -> roundLabel.setText("Quarter Final");

                    case 6 -> roundLabel.setText("Semi Final");

                    // For American_Cup, round 7 is the final; page 1 there is the 3rd-place match.
                    case 7 -> {
                        if (page == 0) {
                            roundLabel.setText("Final");
                        } else {
                            roundLabel.setText("3rd Place");
                        }
                    }

                }
            } else if (tourName.equals("Uefa_Champions_League")) {
                switch (round) {
                    case 6,7 -> roundLabel.setText("Round 16");

                    case 8, 9 -> roundLabel.setText("Quarter Final");

                    case 10, 11 -> roundLabel.setText("Semi Final");

                    case 12 -> roundLabel.setText("Final");

                }
            } else {
                switch (round) {

                    case 3 -> roundLabel.setText("Round 16");

                    case 4 -> roundLabel.setText("Quarter Final");

                    case 5 -> roundLabel.setText("Semi Final");

                    case 6 -> {
                        if (page == 0) {
                            roundLabel.setText("Final");
                        } else {
                            roundLabel.setText("3rd Place");
                        }
                    }

                }
            }
        }
    }

    /**
     * Draws the bracket as one row of columns. The left half runs from its first knockout column
     * in to the final, the right half mirrors it outward, and most tours add a 3rd-place row
     * below.
     */
    private void buildKnockoutView(Table parent) {

        parent.add(groupTable).padBottom(15);

        Table bracket = new Table();
        groupTable.add(bracket);

        if (round == finalRound) {
            roundLabel.setText("Final");
        }

        // size is the team count of each half's first knockout column: 8 for a round of 16, 4 for
        // quarter finals, 2 for semi finals. It must match what startMatch builds for the tour.
        int size;
        switch (tourName) {
            case "Arab_Cup", "American_Cup_2024", "American_Cup", "Gold_Cup" -> size = 4;
            case "Gulf_Cup", "Ocean_Cup" -> size = 2;
            default -> size = 8;
        }

        // Left half of the bracket, from the first knockout round in to the final
        for (int n = size; n >= 1; n /= 2) {
            Team[] t;
            // A column gets flags only once its copy array exists; until then t is null and empty
            // frames are drawn.
            if (n == 8 && teamsRound16 != null) {
                t = teamsRound16[0];
            } else if (n == 4 && teamsRound8 != null) {
                t = teamsRound8[0];
            } else if (n == 2 && teamsRound4 != null) {
                t = teamsRound4[0];
            } else if (n == 1 && teamsRound2 != null) {
                t = teamsRound2[0];
            } else {
                t = null;
            }
            buildBracketColumn(bracket, n, "vsRound" + n * 2, 1, t, 350);
        }

        // Right half of the bracket, from the final out to the first knockout round
        for (int n = 1; n <= size; n *= 2) {
            Team[] t;
            if (n == 8 && teamsRound16 != null) {
                t = teamsRound16[1];
            } else if (n == 4 && teamsRound8 != null) {
                t = teamsRound8[1];
            } else if (n == 2 && teamsRound4 != null) {
                t = teamsRound4[1];
            } else if (n == 1 && teamsRound2 != null) {
                t = teamsRound2[1];
            } else {
                t = null;
            }
            // n * 2 is computed before the strings are joined, so n = 8 gives the region name
            // vsRound162.
            buildBracketColumn(bracket, n, "vsRound" + n * 2 + "2", 2, t, 350);
        }

        // The 3rd-place row has one frame per half, holding that half's entry from
        // teamsRound2Losers.
        if (!tourName.equals("Uefa_Champions_League")) {
            groupTable.row();

            Table thirdPlace = new Table();
            groupTable.add(thirdPlace).padBottom(-75);

            Team[] left = null;
            Team[] right = null;
            if (teamsRound2Losers != null) {
                left = teamsRound2Losers[0];
                right = teamsRound2Losers[1];
            }

            buildBracketColumn(thirdPlace, 1, "vsRound2", 1, left, 42);
            buildBracketColumn(thirdPlace, 1, "vsRound22", 2, right, 42);

            groupTable.row();
            groupTable.add(new Label("3rd Place", new Label.LabelStyle(smallFont, Color.WHITE))).padBottom(-20);
        }
    }

    /**
     * Builds the two Round 16 halves from the final group standings. buildGroupView left each
     * group sorted by points, so position 0 is the winner and 1 the runner-up.
     */
    private void shuffleFirstRound() {

        teamsRound16 = new Team[2][8];

        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < teamsRound16[0].length; i++) {
            order.add(i);
        }

        // In the eight-group tours the group order stays fixed for World_Cup and is shuffled for
        // Uefa_Champions_League.
        if (tourName.equals("World_Cup") || tourName.equals("Uefa_Champions_League")) {

            if (tourName.equals("Uefa_Champions_League")) {
                Collections.shuffle(order);
            }

            // The left half pairs the winner of order[0] with the runner-up of order[1], the
            // winner of order[2] with the runner-up of order[3], and so on.
            for (int i = 0; i < teamsRound16[0].length; i += 2) {
                Team first = teams[order.get(i)][0];
                teamsRound16[0][i] = new Team(first.code, first.name, i, first.strength);

                Team second = teams[order.get(i + 1)][1];
                teamsRound16[0][i + 1] = new Team(second.code, second.name, i + 1, second.strength);
            }

            // The right half walks backwards: the winner of order[7] meets the runner-up of
            // order[6], down to the winner of order[1] against the runner-up of order[0]. This
            // puts each group's top two in opposite halves.
            for (int i = teamsRound16[0].length - 1, j = 0; i > 0; i -= 2, j += 2) {
                Team first = teams[order.get(i)][0];
                teamsRound16[1][j] = new Team(first.code, first.name, i, first.strength);

                Team second = teams[order.get(i - 1)][1];
                teamsRound16[1][j + 1] = new Team(second.code, second.name, i + 1, second.strength);
            }

        } else {

            // Six groups: winners, runners-up and the best third-placed teams
            Team[][] groups = new Team[6][2];
            for (int i = 0; i < groups.length; i++) {
                groups[i][0] = teams[i][0];
                groups[i][1] = teams[i][1];
            }

            Team[] thirds = new Team[6];
            for (int i = 0; i < 6; i++) {
                thirds[i] = teams[i][2];
            }
            // The thirds are ranked like a group, so thirds[0] to thirds[3] are the four best and
            // the only ones that qualify.
            sortByPoints(thirds);

            List<Integer> groupOrder = new ArrayList<>();
            for (int i = 0; i < groups.length; i++) {
                groupOrder.add(i);
            }
            Collections.shuffle(groupOrder);

            // Left half: the first four shuffled group winners, each against one of the four best
            // thirds in ranking order.
            for (int i = 0, j = 0; i < teamsRound16[0].length; i += 2, j++) {
                teamsRound16[0][i] = groups[groupOrder.get(j)][0];
                teamsRound16[0][i + 1] = thirds[j];
            }

            // Right half: the winners of groupOrder[4] and [5] meet the runners-up of
            // groupOrder[0] and [1]. The last two slots pair the runners-up of groupOrder[2] with
            // [3] and of [4] with [5], with j advancing twice per step there.
            for (int i = 0, j = 0; i < teamsRound16[1].length; i += 2, j++) {
                if (i < 4) {
                    teamsRound16[1][i] = groups[groupOrder.get(j + 4)][0];
                    teamsRound16[1][i + 1] = groups[groupOrder.get(j)][1];
                } else {
                    teamsRound16[1][i] = groups[groupOrder.get(j)][1];
                    j++;
                    teamsRound16[1][i + 1] = groups[groupOrder.get(j)][1];
                }
            }
        }

        // teams is rebuilt as copies whose seed equals their bracket position, so sortBySeed in
        // assignPairings keeps this order.
        teams = new Team[2][8];
        for (int i = 0; i < teamsRound16.length; i++) {
            for (int j = 0; j < teamsRound16[i].length; j++) {
                Team t = teamsRound16[i][j];
                teams[i][j] = new Team(t.code, t.name, j, t.strength);
            }
        }
    }

    /**
     * Copies the [2][1] winners for the bracket's final column, as new Team objects, so later
     * score changes in teams do not show there.
     */
    private void setFinalists(Team[][] nextRound) {

        teamsRound2 = new Team[2][1];

        for (int i = 0; i < teamsRound2.length; i++) {
            for (int j = 0; j < teamsRound2[i].length; j++) {
                Team t = nextRound[i][j];
                teamsRound2[i][j] = new Team(t.code, t.name, t.seed, t.strength);
            }
        }

    }

    /**
     * Copies the [2][1] losers as new Team objects for the 3rd-place row.
     */
    private void setLosers(Team[][] nextRound) {

        teamsRound2Losers = new Team[2][1];

        for (int i = 0; i < teamsRound2Losers.length; i++) {
            for (int j = 0; j < teamsRound2Losers[i].length; j++) {
                Team t = nextRound[i][j];
                teamsRound2Losers[i][j] = new Team(t.code, t.name, t.seed, t.strength);
            }
        }
    }

    /**
     * Makes the semi-final snapshot; for the two-group tours it also builds the semi finals from
     * the standings.
     */
    private void setRound4() {

        teamsRound4 = new Team[2][2];

        // Left half: the winner of group 0 against the runner-up of group 1. Right half: the
        // winner of group 1 against the runner-up of group 0. teams becomes these halves with
        // seeds 0 and 1.
        if (tourName.equals("Gulf_Cup") || tourName.equals("Ocean_Cup")) {

            // Group winners meet the runners-up of another group
            for (int i = 0; i < teamsRound4[0].length; i += 2) {
                Team first = teams[i][0];
                teamsRound4[0][i] = new Team(first.code, first.name, i, first.strength);

                Team second = teams[i + 1][1];
                teamsRound4[0][i + 1] = new Team(second.code, second.name, i + 1, second.strength);
            }

            for (int i = teamsRound4[0].length - 1, j = 0; i > 0; i -= 2, j += 2) {
                Team first = teams[i][0];
                teamsRound4[1][j] = new Team(first.code, first.name, i, first.strength);

                Team second = teams[i - 1][1];
                teamsRound4[1][j + 1] = new Team(second.code, second.name, i + 1, second.strength);
            }

            teams = new Team[2][2];
            for (int i = 0; i < teamsRound4.length; i++) {
                for (int j = 0; j < teamsRound4[i].length; j++) {
                    Team t = teamsRound4[i][j];
                    teams[i][j] = new Team(t.code, t.name, j, t.strength);
                }
            }
            return;
        }

        // The other tours only copy teams, which advanceRound has already set to the semi-final
        // halves.
        for (int i = 0; i < teamsRound4.length; i++) {
            for (int j = 0; j < teamsRound4[i].length; j++) {
                Team t = teams[i][j];
                teamsRound4[i][j] = new Team(t.code, t.name, t.seed, t.strength);
            }
        }

    }

    /**
     * Makes the quarter-final snapshot; for some tours it also builds the quarter finals from the
     * group standings.
     */
    private void setRound8() {

        teamsRound8 = new Team[2][4];

        switch (tourName) {
            // With four groups, the left half gets the winner of group 0 against the runner-up of
            // group 1 and the winner of group 2 against the runner-up of group 3. The right half
            // gets 3 against 2 and 1 against 0 the same way.
            case "Arab_Cup", "American_Cup_2024", "Gold_Cup" -> {

                // Group winners meet the runners-up of another group
                for (int i = 0; i < teamsRound8[0].length; i += 2) {
                    Team first = teams[i][0];
                    teamsRound8[0][i] = new Team(first.code, first.name, i, first.strength);

                    Team second = teams[i + 1][1];
                    teamsRound8[0][i + 1] = new Team(second.code, second.name, i + 1, second.strength);
                }

                for (int i = teamsRound8[0].length - 1, j = 0; i > 0; i -= 2, j += 2) {
                    Team first = teams[i][0];
                    teamsRound8[1][j] = new Team(first.code, first.name, i, first.strength);

                    Team second = teams[i - 1][1];
                    teamsRound8[1][j + 1] = new Team(second.code, second.name, i + 1, second.strength);
                }

                teams = new Team[2][4];
                for (int i = 0; i < teamsRound8.length; i++) {
                    for (int j = 0; j < teamsRound8[i].length; j++) {
                        Team t = teamsRound8[i][j];
                        teams[i][j] = new Team(t.code, t.name, j, t.strength);
                    }
                }
            }

            case "American_Cup" -> {

                // Top four of the first group against the top four of the second, in reverse order
                int[] firstGroupOrder = {0, 1, 2, 3};
                int[] secondGroupOrder = {3, 2, 1, 0};
                int pair = 0;

                // Worked through: the left half gets group 0's first against group 1's fourth and
                // second against third; the right half gets third against second and fourth
                // against first. pair moves on after each odd slot.
                for (int i = 0; i < teamsRound8.length; i++) {
                    for (int j = 0; j < teamsRound8[i].length; j++) {
                        if (j % 2 == 0) {
                            Team t = teams[0][firstGroupOrder[pair]];
                            teamsRound8[i][j] = new Team(t.code, t.name, j, t.strength);
                        } else {
                            Team t = teams[1][secondGroupOrder[pair]];
                            teamsRound8[i][j] = new Team(t.code, t.name, j, t.strength);
                            pair++;
                        }
                    }
                }

                teams = new Team[2][4];
                for (int i = 0; i < teamsRound8.length; i++) {
                    for (int j = 0; j < teamsRound8[i].length; j++) {
                        Team t = teamsRound8[i][j];
                        teams[i][j] = new Team(t.code, t.name, j, t.strength);
                    }
                }
            }

            // For the remaining tours, Uefa_Champions_League included, only a copy of teams is
            // taken, since advanceRound has already filled it with the quarter-final halves.
            default -> {
                for (int i = 0; i < teamsRound8.length; i++) {
                    for (int j = 0; j < teamsRound8[i].length; j++) {
                        Team t = teams[i][j];
                        teamsRound8[i][j] = new Team(t.code, t.name, t.seed, t.strength);
                    }
                }
            }
        }

    }

    /**
     * Builds one bracket column of count flag frames, filled from t[0] to t[count - 1] when t is
     * not null, beside count / 2 connector images (one for the final column). Example: count 8
     * gives 8 frames and 4 connectors.
     */
    private void buildBracketColumn(Table parent, int count, String lineId, int side, Team[] t, int height) {

        Table flags = new Table();
        Table lines = new Table();

        String id = "Uefa_Champions_League";

        if (tourName.equals("Uefa_Champions_League")) {
            lineId = lineId + "Uefa_Champions_League";
        } else {
            id = "";
        }

        // The left half puts the flags first, the right half the connecting lines
        if (side == 1) {
            parent.add(flags).height(height);
            parent.add(lines).height(height);
        } else {
            parent.add(lines).height(height);
            parent.add(flags).height(height);
        }

        Table[] cells = new Table[count];

        for (int i = 0; i < count; i++) {
            cells[i] = new Table();
            cells[i].background(new TextureRegionDrawable(game.atlas.findRegion("flagTable" + id)));

            if (t != null) {
                cells[i].add(new Image(game.atlas.findRegion(t[i].code + "Icon")));
            }

            flags.add(cells[i]).padTop(3).center();
            flags.row();
        }

        Image[] connectors;

        if (count == 1) {
            connectors = new Image[1];
        } else {
            connectors = new Image[count / 2];
        }

        for (int i = 0; i < connectors.length; i++) {
            lines.add(connectors[i] = new Image(game.atlas.findRegion(lineId))).center();
            lines.row();
        }
    }

    /**
     * Shows teams[0][0], the final winner placed there by advanceRound, with the tour's trophy and
     * name colour.
     */
    private void buildWinnerView(Table parent) {

        Color color;
        String id = "";

        if (tourName.equals("Uefa_Champions_League")){
            id = "Uefa_Champions_League";
            color = new Color(67F / 255, 136F / 255, 1F, 1F);

        }else{
            color = new Color(220F / 255, 184F / 255, 32F / 255, 1F);
        }

        parent.add(groupTable).padBottom(210);

        roundLabel.setText("Winner");

        Table p = new Table();
        p.background(new TextureRegionDrawable(game.atlas.findRegion("winnerTable" + id)));
        groupTable.add(p);
        groupTable.row();

        // The 2024 editions reuse the trophy region of their base tour.
        String trophyId = tourName;
        if (trophyId.equals("Euro_Cup_2024")) {
            trophyId = "Euro_Cup";
        } else if (trophyId.equals("American_Cup_2024")) {
            trophyId = "American_Cup";
        }

        Image trophy = new Image(game.atlas.findRegion(trophyId + "Trophy"));
        groupTable.add(trophy).padBottom(-trophy.getPrefHeight() - 110);

        // The shadow is added straight to the stage at the origin, outside the table layout.
        Image shadow = new Image(game.atlas.findRegion("shadowTrophy"));
        shadow.setPosition(0,0);
        stage.addActor(shadow);

        p.add(new Image(game.atlas.findRegion(teams[0][0].code + "Icon"))).padTop(-10);

        Label line = new Label(teams[0][0].name.toUpperCase(Locale.ROOT), new Label.LabelStyle(font, color));
        line.setAlignment(Align.center);
        p.add(line).width(300).padTop(-10);

        p.add(new Image(game.atlas.findRegion(teams[0][0].code + "Icon"))).padTop(-10);

    }

    /**
     * Reads the state written by applySettings. Every key is suffixed with the stored "Tour"
     * index, so each tour slot keeps its own save.
     */
    private void loadState(PrefStore storage) {

        int index = storage.getInt("Tour");

        // The track playing before is paused before musicTrack is replaced, then the tour's own
        // track is started.
        if (game.prefs.getBoolean("music.enabled", true)) {
            game.assets.get(musicTrack + ".mp3", Music.class).pause();
        }

        musicTrack = storage.getString("musicSelected" + index);

        if (game.prefs.getBoolean("music.enabled", true)) {
            game.assets.get(musicTrack + ".mp3", Music.class).play();
        }

        tourName = storage.getString("tourSelected" + index);

        mode = storage.getInt("modeTable" + index);

        teams = storage.getMatrix("teams" + index);

        round = storage.getInt("round" + index);

        roundEliminated = storage.getInt("roundEliminated" + index);

        page = storage.getInt("page" + index);

        numPages = storage.getInt("numPages" + index);

        selectedTeam = storage.getObject("teamSelected" + index);

        selectedTeam2 = storage.getObject("team2Selected" + index);

        matchCompleted = storage.getBoolean("isMatchCompleted" + index, false);

        knockOutRounds = storage.getBoolean("isKnockOutRounds" + index, false);

        isAway = storage.getBoolean("isAway" + index, false);

        teamsRound16 = storage.getMatrix("teamsRound16" + index);

        teamsRound8 = storage.getMatrix("teamsRound8" + index);

        teamsRound4 = storage.getMatrix("teamsRound4" + index);

        teamsRound2 = storage.getMatrix("teamsRound2" + index);

        teamsRound2Losers = storage.getMatrix("teamsRound2Losers" + index);

        coinsEarned = storage.getInt("numCoinsEarned" + index);

        resultsUpdated = storage.getBoolean("isPlayersResultsUpdated" + index, false);

        player1AtHome = storage.getBoolean("isPlayer1AtHome" + index, false);

        homeAway = storage.getBoolean("isHomeAway" + index, false);

        // Uefa_Champions_League: group rounds 0 to 5, two-legged ties in rounds 6 to 11 and the
        // final in round 12.
        if (tourName.equals("Uefa_Champions_League")) {
            font = game.scoreFont;
            scoreFont = game.scoreFont;
            smallFont = game.smallFont;

            groupStageRounds = 5;
            finalRound = 12;
        }else{
            font = game.arabicScoreFont;
            scoreFont = game.arabicHudFont;
            smallFont = game.arabicTinyFont;

            switch (tourName) {
                // Group rounds 0 to 2 are played, then advanceRound jumps from 2 to 4, so 4 is the
                // quarter final, 5 the semi final and 6 the final.
                case "Arab_Cup", "American_Cup_2024", "Gold_Cup" -> {
                    groupStageRounds = 3;
                    finalRound = 6;
                }
                // The jump is one round longer here: rounds 0 to 2, then the semi final at 5 and
                // the final at 6.
                case "Gulf_Cup", "Ocean_Cup" -> {
                    groupStageRounds = 4;
                    finalRound = 6;
                }
                // Five group rounds, 0 to 4, then the quarter final at 5, the semi final at 6 and
                // the final at 7.
                case "American_Cup" -> {
                    groupStageRounds = 4;
                    finalRound = 7;
                }
                default -> {
                    groupStageRounds = 2;
                    finalRound = 6;
                }
            }
        }

    }

    /**
     * Orders a group best first: more points, then better goal difference, then more goals scored,
     * then fewer goals conceded. Example: teams on 6 and 4 points compare as 4 - 6, a negative
     * result, so the 6-point team comes first. Arrays.sort on objects is stable, so teams level on
     * all four keys keep their previous order.
     */
    private void sortByPoints(Team[] t) {

        Arrays.sort(t, new Comparator<Team>() {
            @Override
            public int compare(Team t1, Team t2) {

                int s1 = t2.points;
                int s2 = t1.points;

                if (s1 - s2 == 0) {

                    s1 = t2.goalDiff;
                    s2 = t1.goalDiff;

                    if (s1 - s2 == 0) {

                        s1 = t2.goalsFor;
                        s2 = t1.goalsFor;

                        if (s1 - s2 == 0) {
                            s1 = t2.goalsAgainst;
                            s2 = t1.goalsAgainst;

                            return s2 - s1;
                        }

                        return s1 - s2;
                    }

                    return s1 - s2;
                }

                return s1 - s2;
            }
        });
    }

    /**
     * Sorts by ascending seed. Knockout code sets seed to bracket position, so after any points
     * sort the pairing indices reach the same slots again.
     */
    private void sortBySeed(Team[] t) {

        Arrays.sort(t, new Comparator<Team>() {
            @Override
            public int compare(Team t1, Team t2) {
                int s1 = t1.seed;
                int s2 = t2.seed;

                return s1 - s2;
            }
        });
    }

    // -- UI REFRESH --
    private void refreshView() {

        // Redraws only the page contents after paging. Mode 0 here always draws a group table in
        // the order buildGroupView sorted, because the bracket view hides the paging buttons.
        // Modes 1 and 2 repeat the pairing and page checks of buildRoundView.
        groupTable.clearChildren();

        switch (mode) {

            case 0 -> {
                if (page >= teams.length) {
                    page = 0;
                }
                char l = groupLetters[page];
                Team[] t = teams[page];
                buildGroupTable(l, t);
            }

            case 1 -> {
                assignPairings();

                if (page >= teams.length) {
                    page = 0;
                }

                buildScoreboard(teams[page], false);
            }

            case 2 -> {
                assignPairings();
                if (page >= teams.length) {
                    page = 0;
                }

                buildScoreboard(teams[page], true);
            }
        }
    }

    /**
     * Builds one board per match of t: home flag and name, then "VS" or the score, then away name
     * and flag. Colours, the side padding st and the widths x1 and x2 differ for
     * Uefa_Champions_League.
     */
    private void buildScoreboard(Team[] t, boolean showScore) {

        String text = "";
        String id = "";
        int st = 0;
        int x1 = 126;
        int x2 = 112;

        Color color1 = Color.WHITE;
        Color color2 = Color.BLACK;

        if (tourName.equals("American_Cup")) {
            text = americanCupRoundNames[round];
        } else if (tourName.equals("Uefa_Champions_League")){
            text = championsRoundNames[round];
            color2 = color1;
            color1 = new Color(0F, 12F / 255, 52F / 255, 1F);

            id = "Uefa_Champions_League";
            st = 4;
            x1 = 141;
            x2 = 84;

        } else {

            // The default tours clamp round to the last title, so an index past the final still
            // finds a title.
            if (round >= roundNames.length) {
                round = roundNames.length - 1;
            }

            text = roundNames[round];
        }

        // Group rounds add the group letter of the page. In the final, page 0 is the final and any
        // other page the 3rd-place match.
        if (round <= groupStageRounds) {
            text += " - Group " + groupLetters[page];
        }else if (round == finalRound){
            if (tourName.equals("Uefa_Champions_League")){
                page = 0;
                text  = "Final";
            }else{
                if (page != 0){
                    text = "3rd Place";
                }else{
                    text  = "Final";
                }
            }
        }

        roundLabel.setText(text);

        int matches = t.length / 2;

        //Force the number of Final match to be only one for Champions League
        if (tourName.equals("Uefa_Champions_League") && round == finalRound){
            matches = 1;
        }

        for (int i = 0; i < matches; i++) {

            Table p = new Table();

            p.background(new TextureRegionDrawable(game.atlas.findRegion( "scoreBoard" + id)));
            p.add(new Image(game.atlas.findRegion(t[homeIndices[i]].code + "Icon"))).padLeft((float) st).width(37);

            Label line = new Label(t[homeIndices[i]].name.toUpperCase(Locale.ROOT), new Label.LabelStyle(smallFont, color2));
            line.setAlignment(Align.center);
            p.add(line).width(x1);

            Label line2 = new Label("VS", new Label.LabelStyle(scoreFont, color1));
            line2.setAlignment(Align.center);

            if (showScore) {
                line2.setText(t[homeIndices[i]].score + " - " + t[awayIndices[i]].score);
            }

            p.add(line2).width(x2);

            Label line3 = new Label(t[awayIndices[i]].name.toUpperCase(Locale.ROOT), new Label.LabelStyle(smallFont, color2));
            line3.setAlignment(Align.center);
            p.add(line3).width(x1);

            p.add(new Image(game.atlas.findRegion(t[awayIndices[i]].code + "Icon"))).padRight((float) st).width(37);

            // In a second leg the current home team played away in the first leg, so the extra
            // line shows home's awayLegScore against away's homeLegScore.
            if (isAway){
                groupTable.add(p);

                groupTable.row();

                Table p2 = new Table();
                p2.background(new TextureRegionDrawable(game.atlas.findRegion("homeScoreBoard" + id)));

                p2.add(new Label("H : " + t[homeIndices[i]].awayLegScore + " - " + t[awayIndices[i]].homeLegScore, new Label.LabelStyle(smallFont, Color.WHITE)));

                groupTable.add(p2).padTop(20);
            }else{
                groupTable.add(p).padTop(20);
            }

            groupTable.row();
        }
    }

    /**
     * Starts with a header row: two blank cells line up with the rank and flag columns, followed
     * by the title and the Pts, G and OG headers. Each team row then shows rank, flag, name,
     * points, goalsFor and goalsAgainst.
     */
    private void buildGroupTable(char letter, Team[] t) {

        groupTable.add().width(35);
        groupTable.add().width(37).padRight(5);

        Color color;

        if(tourName.equals("Uefa_Champions_League")){
            color = Color.WHITE;
        }else{
            color = new Color(52F / 255, 22F / 255, 19F / 255, 1F);
        }

        Label title = new Label("Group " + letter, new Label.LabelStyle(font, color));
        title.setAlignment(Align.center);

        groupTable.add(title).width(198).height(53);

        Label line = new Label("Pts", new Label.LabelStyle(font, color));
        line.setAlignment(Align.center);
        groupTable.add(line).width(60).height(53);

        Label line2 = new Label("G", new Label.LabelStyle(font, color));
        line2.setAlignment(Align.center);
        groupTable.add(line2).width(60).height(53);

        Label line3 = new Label("OG", new Label.LabelStyle(font, color));
        line3.setAlignment(Align.center);
        groupTable.add(line3).width(60).height(53);

        groupTable.row();

        for (int i = 0; i < t.length; i++) {
            Label lin = new Label((i + 1) + ".", new Label.LabelStyle(font, Color.WHITE));
            lin.setAlignment(Align.right);
            groupTable.add(lin).height(50).padLeft(8);

            groupTable.add(new Image(game.atlas.findRegion(t[i].code + "Icon"))).padLeft(5);

            Label nameLabel2 = new Label(t[i].name.toUpperCase(Locale.ROOT), new Label.LabelStyle(game.hudFont, Color.WHITE));
            nameLabel2.setAlignment(Align.left);
            groupTable.add(nameLabel2).height(50).width(178).padLeft(20);

            groupTable.add(new Label(String.valueOf(t[i].points), new Label.LabelStyle(font, Color.WHITE))).height(50);
            groupTable.add(new Label(String.valueOf(t[i].goalsFor), new Label.LabelStyle(font, Color.WHITE))).height(50);
            groupTable.add(new Label(String.valueOf(t[i].goalsAgainst), new Label.LabelStyle(font, Color.WHITE))).height(50);

            groupTable.row();
        }
    }

    /**
     * Adds the player's match to one array's standings. Example with realPlay, player at home,
     * 2-1: the player's entry gets score 2 and homeLegScore 2, the opponent score 1 and
     * awayLegScore 1. Goals and goal difference are updated and the player gains 3 points.
     * advanceRound later compares the scores written here for the player's knockout tie.
     */
    private void applyGroupResult(Team[] teams, boolean realPlay) {

        Team t1 = null;
        Team t2 = null;

        for (Team t : teams) {
            if (t.code.equals(selectedTeam.code)) {
                t1 = t;
            }
            if (t.code.equals(selectedTeam2.code)) {
                t2 = t;
            }
        }

        // Returns when the array lacks either team, which is how every other group or half is
        // skipped.
        if (t1 == null || t2 == null) {
            return;
        }

        // A match that was not completed counts as a 0-3 defeat for the player.
        if (!realPlay) {
            t1.score = 0;
            t2.score = 3;

            if (player1AtHome){
                t2.awayLegScore = selectedTeam.awayLegScore + 3;
                t1.homeLegScore = 0;
            }else{
                t2.homeLegScore = selectedTeam.homeLegScore + 3;
                t1.awayLegScore = 0;
            }

        } else {
            t1.score = selectedTeam.score;
            t2.score = selectedTeam2.score;

            if (player1AtHome){
                t1.homeLegScore = selectedTeam.score;
                t2.awayLegScore= selectedTeam2.score;
            }else{
                t1.awayLegScore = selectedTeam.score;
                t2.homeLegScore= selectedTeam2.score;
            }
        }

        t1.goalsFor += t1.score;
        t2.goalsFor += t2.score;

        t1.goalsAgainst += t2.score;
        t2.goalsAgainst += t1.score;

        t1.goalDiff = t1.goalsFor - t1.goalsAgainst;
        t2.goalDiff = t2.goalsFor - t2.goalsAgainst;

        // A win gives 3 points and a draw 1 to each side.
        if (t1.score > t2.score) {
            t1.points += 3;
        } else if (t1.score < t2.score) {
            t2.points += 3;
        } else {
            t1.points += 1;
            t2.points += 1;
        }

        t1.played += 1;
        t2.played += 1;

    }

    /**
     * Closes the current round. In knockout rounds it sizes the next array by tour and round,
     * picks each match's winner (and the loser, for tours with a 3rd-place match), replaces teams
     * and records a bracket copy. In every case it then moves round on.
     */
    private void advanceRound() {

        if (round > groupStageRounds) {

            // Example for the default tours: after Round 16 (round 3) the next array is [2][4],
            // after the quarter final [2][2], and after the semi final and final [2][1] of winners
            // plus [2][1] of losers.
            Team[][] teamsNextBattleRound = null;
            Team[][] teamsNextBattleRound2 = null;
            Team nextWinner;

            //PREVIOUS ROUNDS TEAM
            Team[][] newTeams = teams;

            switch (tourName) {
                case "Arab_Cup", "American_Cup_2024", "American_Cup", "Gold_Cup" -> {
                    if (round == groupStageRounds + 1) {
                        teamsNextBattleRound = new Team[2][2];
                    } else {
                        teamsNextBattleRound = new Team[2][1];
                        teamsNextBattleRound2 = new Team[2][1];
                    }
                }

                case "Gulf_Cup", "Ocean_Cup" -> {
                    teamsNextBattleRound = new Team[2][1];
                    teamsNextBattleRound2 = new Team[2][1];
                }

                // Uefa_Champions_League builds arrays only after second legs (rounds 7, 9 and 11)
                // and after the final. After first legs they stay null and teams is kept, so the
                // second leg reuses the same positions.
                case "Uefa_Champions_League" -> {

                    if (round == groupStageRounds + 2){
                        teamsNextBattleRound= new Team[2][4];
                    }else if (round == groupStageRounds + 4) {
                        teamsNextBattleRound = new Team[2][2];
                    }else if (round == groupStageRounds + 6 || round == finalRound) {
                        teamsNextBattleRound = new Team[2][1];
                    }

                }

                default -> {

                    if (round == groupStageRounds + 1) {
                        teamsNextBattleRound = new Team[2][4];
                    } else if (round == groupStageRounds + 2) {
                        teamsNextBattleRound = new Team[2][2];
                    } else {
                        teamsNextBattleRound = new Team[2][1];
                        teamsNextBattleRound2 = new Team[2][1];
                    }
                }
            }

            if (tourName.equals("Uefa_Champions_League") && teamsNextBattleRound != null) {

                if (round == finalRound) {
                    nextWinner = BattleResolver.pickByRank(newTeams[0][homeIndices[0]], newTeams[0][awayIndices[0]]);

                    // A draw is decided at random
                    if (nextWinner == null) {
                        if (MathUtils.random(0, 1) == 0) {
                            nextWinner = newTeams[0][homeIndices[0]];
                        } else {
                            nextWinner = newTeams[0][awayIndices[0]];
                        }
                    }

                    teamsNextBattleRound[0][0] = new Team(nextWinner.code, nextWinner.name, 0, nextWinner.strength);

                } else {

                    for (int i = 0; i < teamsNextBattleRound.length; i++) {
                        for (int j = 0; j < teamsNextBattleRound[i].length; j++) {

                            // Winners are only decided after the second leg
                            if (round % 2 != 0) {
                                nextWinner = BattleResolver.pickByTotal(newTeams[i][homeIndices[j]], newTeams[i][awayIndices[j]]);

                                if (nextWinner == null) {
                                    if (MathUtils.random(0, 1) == 0) {
                                        nextWinner = newTeams[i][homeIndices[j]];
                                    } else {
                                        nextWinner = newTeams[i][awayIndices[j]];
                                    }
                                }

                                teamsNextBattleRound[i][j] = new Team(nextWinner.code, nextWinner.name, j, nextWinner.strength);
                            }
                        }
                    }

                }

            } else {

                if (teamsNextBattleRound != null) {

                    for (int i = 0; i < teamsNextBattleRound.length; i++) {
                        for (int j = 0; j < teamsNextBattleRound[i].length; j++) {

                            nextWinner = BattleResolver.pickByRank(newTeams[i][homeIndices[j]], newTeams[i][awayIndices[j]]);

                            // A draw is decided at random
                            if (nextWinner == null) {
                                if (MathUtils.random(0, 1) == 0) {
                                    nextWinner = newTeams[i][homeIndices[j]];
                                } else {
                                    nextWinner = newTeams[i][awayIndices[j]];
                                }
                            }

                            // Each winner takes seed j, its match number. In a half of eight,
                            // match 0 (0 v 1) and match 1 (2 v 3) fill slots 0 and 1, which the
                            // next round pairs, following the bracket lines.
                            teamsNextBattleRound[i][j] = new Team(nextWinner.code, nextWinner.name, j, nextWinner.strength);

                            if (teamsNextBattleRound2 != null) {
                                // The loser goes to the 3rd-place pairing: the side that did not
                                // win, also when a draw was decided at random.
                                Team loser = nextWinner == newTeams[i][homeIndices[j]] ? newTeams[i][awayIndices[j]] : newTeams[i][homeIndices[j]];

                                teamsNextBattleRound2[i][j] = new Team(loser.code, loser.name, j, loser.strength);
                            }

                        }
                    }
                }
            }

            if (tourName.equals("Uefa_Champions_League")) {

                // For Uefa_Champions_League, teams becomes the winners after round 7, round 9 or
                // the final. After round 11 the two half winners form the single final row, and
                // after first legs teams stays unchanged.
                if (round == finalRound || (round < finalRound - 1 && round % 2 != 0)) {
                    teams = teamsNextBattleRound;
                } else if (round == finalRound - 1) {
                    teams = new Team[1][2];

                    for (int i = 0; i < teams[0].length; i++) {
                        teams[0][i] = teamsNextBattleRound[i][0];
                    }
                }

            } else if (round >= finalRound - 1) {
                teams = new Team[2][2];

                for (int i = 0; i < teams[0].length; i++) {
                    teams[0][i] = teamsNextBattleRound[i][0];
                    teams[1][i] = teamsNextBattleRound2[i][0];
                }

            } else {

                teams = teamsNextBattleRound;
            }

            // Bracket copies: setRound8 and setRound4 copy teams, while setFinalists and setLosers
            // copy the new arrays.
            switch (tourName) {
                case "Arab_Cup", "American_Cup_2024", "American_Cup", "Gold_Cup" -> {
                    if (round == groupStageRounds + 1) {
                        setRound4();
                    } else {
                        setFinalists(teamsNextBattleRound);//FINAL
                        setLosers(teamsNextBattleRound2);//PLAYOFFS 3rd PLACE
                    }
                }

                case "Gulf_Cup", "Ocean_Cup" -> {
                    setFinalists(teamsNextBattleRound);//FINAL
                    setLosers(teamsNextBattleRound2);//PLAYOFFS 3rd PLACE
                }

                case "Uefa_Champions_League" -> {

                    if (round == groupStageRounds + 2){
                        setRound8();
                    }else if (round == groupStageRounds + 4) {
                        setRound4();
                    }else if (round == groupStageRounds + 6) {
                        setFinalists(teamsNextBattleRound);//FINAL
                    }

                }

                default -> {
                    if (round == groupStageRounds + 1) {
                        setRound8();
                    } else if (round == groupStageRounds + 2) {
                        setRound4();
                    } else {
                        setFinalists(teamsNextBattleRound);//FINAL
                        setLosers(teamsNextBattleRound2);//PLAYOFFS 3rd PLACE
                    }
                }
            }

        }

        // Tours with smaller groups skip the group rounds they don't play
        if (round == 2) {

            // Example: together with the common increment below, Gold_Cup goes from round 2 to 4
            // and Gulf_Cup from 2 to 5.
            switch (tourName) {
                case "Gold_Cup", "Arab_Cup", "American_Cup_2024" -> round++;

                case "Gulf_Cup", "Ocean_Cup" -> round+=2;

            }
        }

        // round passes finalRound only after the final, and startMatch reads finalRound + 1 as the
        // end of the tournament.
        round++;

    }

    /**
     * Runs every frame: handles ad results and shows the stored coin balance. Once a pending
     * interstitial has closed, it opens a fresh screen that reloads the saved state.
     */
    @Override
    void renderContent(float delta) {

        processAdResult();

        if (coinsWidget != null) {
            coinsWidget.setCoins(game.prefs.getInt("numberOfCoins"));
        }

        if (interstitialPending && game.ads.isInterstitialClosed()) {
            interstitialPending = false;
            game.setScreen(new TournamentScreen2(game));
        }

    }

    // -- BUTTONS CONTROLS ---
    @Override
    public void startMatch() {

        // Main button. It moves mode 0 to 1 to 2 and back to 0, or to 3 after the final, saving
        // state before each new screen so the next instance loads it.
        if (mode == 0) {

            // The first press after the last group round builds the knockout and stays in mode 0
            // so the bracket is shown; knockOutRounds stops this step from repeating.
            if (round == groupStageRounds + 1 && !knockOutRounds) {
                knockOutRounds = true;

                // qualification
                switch (tourName) {
                    case "Arab_Cup", "American_Cup_2024", "American_Cup", "Gold_Cup" -> setRound8();
                    case "Gulf_Cup", "Ocean_Cup" -> setRound4();
                    default -> shuffleFirstRound();
                }
            } else {
                mode = 1;
            }

            applySettings(game.prefs);
            game.setScreen(new FadeTransitionScreen(game.getScreen(), new TournamentScreen2(game)));
        } else if (mode == 1) {

            mode = 2; //Go to the match

            // Clearing selectedTeam2 here means its value after the loop tells whether the player
            // has a match this round.
            selectedTeam2 = null; //For initialisation
            matchCompleted = false; //No game played == false

            for (Team[] t : teams) {
                applyRoundResults(t);
            }

            resultsUpdated = false;

            // Every round with a player match updates this, so it ends as the last round the
            // player played.
            if (selectedTeam2 != null) {
                roundEliminated = round;
            }

            applySettings(game.prefs);

            if (selectedTeam2 != null) {
                game.setScreen(new FadeTransitionScreen(game.getScreen(), new MatchScreen(game)));
            } else {
                // With no player match, an interstitial is shown on odd rounds when one is loaded;
                // renderContent then rebuilds the screen after it closes.
                if (game.ads.isInterstitialLoaded() && round % 2 != 0) {
                    interstitialPending = true;
                    game.ads.setBannerVisible(false);
                    game.ads.showInterstitial();
                } else {
                    game.setScreen(new FadeTransitionScreen(game.getScreen(), new TournamentScreen2(game)));
                }
            }
        } else if (mode == 2) {

            advanceRound();

            //Calculate the number of coins earned
            if (round == finalRound + 1) {
                // round passes finalRound only after the final has been advanced, so this branch
                // runs once per tournament.
                awardCoins();
                mode = 3;
            } else {
                mode = 0;
            }

            applySettings(game.prefs);

            game.setScreen(new FadeTransitionScreen(game.getScreen(), new TournamentScreen2(game)));
        }
    }

    // -- SAVE THE FLOW ---
    @Override
    public void applySettings(PrefStore storage) {

        // Writes the state under the same index-suffixed keys loadState reads. selectedTeam and
        // the bracket copies are written only when they are not null.
        int index = game.prefs.getInt("Tour");

        storage.putInt("modeTable" + index, mode);
        storage.putMatrix("teams" + index, teams);
        storage.putInt("round" + index, round);
        storage.putInt("roundEliminated" + index,  roundEliminated);
        storage.putInt("page" + index, page);
        storage.putInt("numPages" + index, numPages);

        storage.putBoolean("isAway" + index, isAway);
        storage.putBoolean("isPlayer1AtHome" + index, player1AtHome);
        storage.putBoolean("isHomeAway" + index, homeAway);
        storage.putBoolean("isPlayersResultsUpdated" + index, resultsUpdated);

        if (selectedTeam != null) {
            storage.putObject("teamSelected" + index, selectedTeam);
        }

        storage.putObject("team2Selected" + index, selectedTeam2);

        if (teamsRound16 != null) {
            storage.putMatrix("teamsRound16" + index, teamsRound16);
        }

        if (teamsRound8 != null) {
            storage.putMatrix("teamsRound8" + index, teamsRound8);
        }

        if (teamsRound4 != null) {
            storage.putMatrix("teamsRound4" + index, teamsRound4);
        }

        if (teamsRound2 != null) {
            storage.putMatrix("teamsRound2" + index, teamsRound2);
        }

        if (teamsRound2Losers != null) {
            storage.putMatrix("teamsRound2Losers" + index, teamsRound2Losers);
        }

        storage.putBoolean("isMatchCompleted" + index, matchCompleted);
        storage.putBoolean("isKnockOutRounds" + index, knockOutRounds);
        storage.putInt("numCoinsEarned" + index, coinsEarned);

    }

    /**
     * Routes input to the stage so the header buttons receive touches.
     */
    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void buildUi() {

    }

    /**
     * Returns to mode 0, standings or bracket, and saves first so the new instance starts there.
     */
    @Override
    public void openSettingsScreen() {

        mode = 0;

        applySettings(game.prefs);

        game.setScreen(new FadeTransitionScreen(game.getScreen(), new TournamentScreen2(game)));
    }
}
