package com.belmerio.airsoccerball;

import static android.view.MotionEvent.ACTION_DOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.match.MatchScreen;
import app.physics.Player;
import app.physics.Vehicle;
import app.screens.GameEndedDialog;

/** The rules a friendly match rests on: goals, half time, full time by end mode, cards. */
public class MatchRulesTest extends GameTestBase {

    private MatchScreen match;
    private Vehicle top, bottom;
    private Player ball;

    /** A friendly against the AI with the end mode at that index (0 PK, 1 golden goal, 2 normal), kicked off. */
    private void kickOff(int endModeIndex) {
        startToMenu();
        launcher.putInt("endModeSelectedIndex", endModeIndex);
        match = startFriendly("P1 vs AI");
        top = (Vehicle) field(match, "topPlayer");
        bottom = (Vehicle) field(match, "bottomPlayer");
        ball = (Player) field(match, "ball");
        tap(220, 195.5f);
        ball.setVelocity(0, 0); // at rest on the centre spot, out of the players' way
    }

    private int clock() {
        return (Integer) field(match, "elapsedSeconds");
    }

    /** The ball over the top side's goal line for 3.2 s: the game counts them on the wall clock. */
    private void goalForBottom() throws InterruptedException {
        ball.setTransform(6.875f, 1f, 0);
        ball.setVelocity(0, 0);
        for (int i = 0; i < 32; i++) {
            runFor(0.1);
            Thread.sleep(100);
        }
    }

    @Test
    public void goalCountsOnceForTheScorerWhileTheClockStands() throws Exception {
        kickOff(0);
        runFor(1);
        int clock = clock();
        goalForBottom();
        assertEquals(1, bottom.team.score);
        assertEquals(0, top.team.score);
        assertEquals(clock, clock());
        assertEquals(7.11f, ball.getPosition().y, 0.2f); // kick-off in the conceding half
        runFor(1);
        assertEquals(1, bottom.team.score);
    }

    @Test
    public void halfTimeStopsPlayUntilATouchStartsTheSecondHalf() {
        kickOff(0);
        set(match, "elapsedSeconds", 44);
        runFor(1.5);
        assertTrue(match.adClosed);
        assertEquals(45, clock());
        runFor(4);
        assertTrue(shows("Touch the screen to\nstart the second half."));
        touch(ACTION_DOWN, 300, 100);
        assertFalse(match.adClosed);
        assertEquals(12.22f, ball.getPosition().y, 0.01f); // from the centre, sent up or down
        assertEquals(2f, Math.abs(ball.getVelocity().y), 0.01f);
        ball.setVelocity(0, 0); // out of the AI's reach, so no goal stops the clock
        runFor(1.1);
        assertEquals(47, clock());
    }

    @Test
    public void levelScoreAtFullTimeEndsUnderNormalAndGoesToPenaltiesUnderPk() {
        kickOff(2);
        set(match, "elapsedSeconds", 90);
        runFor(1.5);
        assertTrue(match.adFailed);
        runFor(1);
        assertTrue(shows("Game Ended"));
        runFor(3);
        assertEquals(1, find(GameEndedDialog.class, d -> true).size());

        controller.pause().stop().destroy();
        kickOff(0);
        set(match, "elapsedSeconds", 90);
        runFor(1.5);
        assertTrue(match.adFailed);
        runFor(1);
        assertTrue(shows("Full Time"));
    }

    @Test
    public void goldenGoalHoldsTheClockUntilAGoalDecides() throws Exception {
        kickOff(1);
        set(match, "elapsedSeconds", 90);
        runFor(2);
        assertFalse(match.adFailed);
        assertEquals(90, clock());
        goalForBottom();
        runFor(1.5);
        assertEquals(1, bottom.team.score);
        assertTrue(match.adFailed);
        runFor(1);
        assertTrue(shows("Game Ended"));
    }

    @Test
    public void ballKeptInOneHalfGivesAYellowThenARedCard() {
        kickOff(0);
        ball.setTransform(1f, 5f, 0); // at rest in the top side's half
        ball.setVelocity(0, 0);
        runFor(14.5);
        assertTrue((Boolean) field(match, "topYellowCard"));
        assertFalse(match.adFailed);
        runFor(14);
        assertTrue((Boolean) field(match, "topRedCard"));
        assertTrue(match.adFailed);
        assertEquals(0, top.team.score);
        assertEquals(3, bottom.team.score);
    }
}
