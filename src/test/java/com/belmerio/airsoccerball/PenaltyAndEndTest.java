package com.belmerio.airsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.android.gms.ads.MobileAds;

import app.match.MainMenuScreen;
import app.match.MatchScreen;
import app.match.TeamSelectScreen;
import app.physics.Player;
import app.physics.ScoreBoard;
import app.physics.Team;
import app.physics.Vehicle;
import app.screens2.RewardVideoDialog;
import app.ui.MatchResult;
import app.ui.OptionPicker;
import app.ui.TimePicker;
import widgets.MenuButton;

/**
 * Penalty kicks from the main menu (jobs.md §7, §8.6) and the match end (§10). Kicks are taps on
 * the game view. MatchScreen keeps the score board, the players, the ball and the clock private;
 * reflection reaches them only to read the kicks and the keeper, to put the ball past a goal line
 * for a scored kick, and to move the clock to full time.
 */
public class PenaltyAndEndTest extends GameTestBase {

    @After
    public void stopServing() {
        MobileAds.setServing(false);
    }

    @Test
    public void penaltyKicksFromTheMenuRunAShootoutUntilOneSideCannotCatchUp() {
        MathUtils.random.setSeed(5);
        startToMenu();
        click(button("PENALTY KICKS"));
        runFor(3);
        assertScreen(TeamSelectScreen.class);
        assertEquals(1, find(OptionPicker.class, p -> true).size());
        assertTrue(find(TimePicker.class, p -> true).isEmpty());
        pickFreeTeams();
        click(visibleButton("play"));
        runFor(3);
        MatchScreen match = (MatchScreen) screen();
        ScoreBoard board = field(match, "matchStats");
        assertTrue(board.visible);

        Set<Float> dives = new HashSet<>();
        for (boolean goal : new boolean[] {true, false, true, false, true}) {
            dives.add(kick(match, board, goal));
        }
        assertEquals("the keeper dives left, stays or dives right", 3, dives.size());
        assertFalse("3-0 with three kicks left can still be levelled", match.adFailed);
        kick(match, board, false);
        assertTrue("3-0 with two kicks left cannot", match.adFailed);
        assertEquals(Arrays.asList(1, 1, 1), board.leftScores);
        assertEquals(Arrays.asList(0, 0, 0), board.rightScores);

        runFor(4);
        assertTrue(resultText(), resultText().contains("0 - 3"));
        assertEquals(2, launcher.getInt("numberOfCoins"));
        click(visibleButton("menu"));
        runFor(3);
        assertScreen(MainMenuScreen.class);
    }

    @Test
    public void levelAfterFiveGoesToSuddenDeathKeepingTheFivePips() {
        MatchScreen match = startShootout();
        ScoreBoard board = field(match, "matchStats");
        boolean[] topKicks = {true, false, true, false, true}, bottomKicks = {false, true, true, false, true};
        for (int i = 0; i < 5; i++) {
            kick(match, board, topKicks[i]);
            kick(match, board, bottomKicks[i]);
        }
        assertFalse(match.adFailed);
        assertTrue(board.showBonus);
        kick(match, board, true);
        kick(match, board, true);
        assertFalse(match.adFailed);
        assertEquals(Arrays.asList(1, 0, 1, 0, 1), board.leftScores);
        assertEquals(Arrays.asList(0, 1, 1, 0, 1), board.rightScores);
        kick(match, board, false);
        assertFalse("the second kicker can still level", match.adFailed);
        kick(match, board, true);
        assertTrue(match.adFailed);
        assertEquals(Arrays.asList(1, 0, 1, 0, 1, 0), board.leftScores);
        assertEquals(Arrays.asList(0, 1, 1, 0, 1, 1), board.rightScores);
        runFor(4);
        assertEquals(0, launcher.getInt("numberOfCoins"));
    }

    @Test
    public void matchEndAddsTheResultCoinsAndTheRewardOnceThenRetries() throws Exception {
        MobileAds.setServing(true);
        MatchScreen match = startFriendly();
        playToEnd(match);
        Matcher score = Pattern.compile("(\\d+) - (\\d+)").matcher(resultText());
        assertTrue(resultText(), score.find());
        int ai = Integer.parseInt(score.group(1)), player = Integer.parseInt(score.group(2));
        int points = player > ai ? 2 : player == ai ? 1 : 0;
        assertEquals(points, launcher.getInt("numberOfCoins"));

        MenuButton reward = visibleButton("reward");
        click(reward);
        runFor(3);
        int withReward = points + (points == 0 ? 1 : 2 * points);
        assertEquals(withReward, launcher.getInt("numberOfCoins"));
        assertFalse("the reward is offered once", reward.isVisible());
        assertTrue(find(Label.class, l -> String.valueOf(l.getText()).startsWith("Congratulations! you have")).size() == 1);
        runFor(3);
        assertEquals(withReward, launcher.getInt("numberOfCoins"));

        click(visibleButton("retry"));
        click(button("YES"));
        runFor(4);
        assertScreen(MatchScreen.class);
        assertNotSame(match, screen());
    }

    @Test
    public void levelScoreUnderThePenaltiesEndModeOffersPenalties() throws Exception {
        MatchScreen match = startFriendly();
        assertEquals("endMatchPK", launcher.getString("endModeSelected"));
        set(match, "elapsedSeconds", 90);
        runFor(5);
        assertTrue(match.adFailed);
        assertEquals(1, launcher.getInt("numberOfCoins"));
        assertTrue(resultText().contains("0 - 0"));

        click(visibleButton("penalty"));
        runFor(0.5);
        assertFalse(match.adFailed);
        assertTrue(find(MatchResult.class, r -> true).isEmpty());
        ScoreBoard board = field(match, "matchStats");
        assertTrue(board.visible);
        kick(match, board, null);
        assertEquals(1, board.leftScores.size());
    }

    @Test
    public void resultRowAndRewardBarFollowTheCoinRules() {
        startToMenu();
        MainMenuScreen menu = (MainMenuScreen) screen();
        int[][] cases = {{3, 1, 2, 4}, {2, 2, 1, 2}, {0, 1, 0, 1}};
        for (int[] c : cases) {
            assertCoins(menu, c[0], c[1], "aiPlayer", c[2], c[3]);
        }
        assertCoins(menu, 0, 4, "userPlayer", 1, 2);
    }

    /** Builds the end dialog for a result, then taps its reward button. */
    private void assertCoins(MainMenuScreen menu, int player, int ai, String opponent, int coins, int extra) {
        Team playerTeam = new Team("Spain", "Spain", 1, 4.5f), aiTeam = new Team("Japan", "Japan", 2, 4f);
        playerTeam.score = player;
        aiTeam.score = ai;
        int before = launcher.getInt("numberOfCoins");
        RewardVideoDialog dialog = new RewardVideoDialog(menu, playerTeam, aiTeam, opponent, false, false);
        dialog.show(stage());
        assertEquals(player + "-" + ai + " " + opponent, before + coins, launcher.getInt("numberOfCoins"));
        click(visibleButton("reward"));
        assertEquals(6, menu.pendingAction);
        assertEquals(extra, menu.rewardCoins);
        dialog.close();
    }

    private MatchScreen startShootout() {
        MathUtils.random.setSeed(3);
        startToMenu();
        click(button("PENALTY KICKS"));
        runFor(3);
        pickFreeTeams();
        click(visibleButton("play"));
        runFor(3);
        return (MatchScreen) screen();
    }

    private MatchScreen startFriendly() {
        startToMenu();
        MatchScreen match = startFriendly("P1 vs AI");
        tap(220, 100);
        assertTrue(match.adRequested && !match.adLoaded);
        return match;
    }

    /**
     * One kick: a tap in the zone that takes touches (the player kicks first, so the player kicks
     * whenever the count of recorded kicks is even), with the ball put past the goal line when goal
     * is true. Waits until the kick is recorded, then checks the record. Answers the side the
     * keeper dives to (the sign of its sideways velocity just after the tap; 0 when it stays, as a
     * keeper that stays may still edge back to the centre).
     */
    private float kick(MatchScreen match, ScoreBoard board, Boolean goal) {
        int before = board.leftScores.size() + board.rightScores.size();
        boolean playerKicks = before % 2 == 0;
        List<Integer> kicks = playerKicks ? board.leftScores : board.rightScores;
        int last = kicks.size();
        tap(playerKicks ? 160 : 220, playerKicks ? 730 : 50);
        Vehicle keeper = field(match, playerKicks ? "bottomPlayer" : "topPlayer");
        float speed = keeper.getVelocity().x;
        float dive = Math.abs(speed) < 10 ? 0 : Math.signum(speed);
        if (Boolean.TRUE.equals(goal)) {
            Player ball = field(match, "ball");
            ball.setTransform(3f, playerKicks ? 23.5f : 1f, 0f);
        }
        for (int frames = 0; board.leftScores.size() + board.rightScores.size() == before; frames++) {
            assertTrue("kick " + before + " not recorded", frames < 100);
            runFor(0.1);
        }
        runFor(0.3);
        // A level sudden-death round drops its two entries at once, so only a grown list is checked.
        if (goal != null && kicks.size() > last) {
            assertEquals("kick " + before, goal ? 1 : 0, (int) kicks.get(last));
        }
        return dive;
    }

    /** The score line of the result row. */
    private String resultText() {
        MatchResult result = find(MatchResult.class, r -> true).get(0);
        for (Actor child : result.getChildren()) {
            if (child instanceof Label) {
                return String.valueOf(((Label) child).getText());
            }
        }
        throw new AssertionError("no result label");
    }

    /** The visible image button drawn from that atlas region. */
    private MenuButton visibleButton(String region) {
        List<MenuButton> found = find(MenuButton.class, b -> b.isVisible()
                && ((TextureRegionDrawable) b.getStyle().up).getRegion() == game().atlas.findRegion(region));
        assertTrue("no button " + region, found.size() > 0);
        return found.get(0);
    }
}
