package com.belmerio.airsoccerball;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import app.match.MatchScreen;
import app.physics.Player;
import app.physics.Vehicle;

public class MatchTest extends GameTestBase {

    static float distance(Vector2 a, Vector2 b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    @Test
    public void touchStartsPlayDragMovesPlayerGoalCountsAfterThreeSeconds() throws Exception {
        startToMenu();
        MatchScreen match = startFriendly("P1 vs AI");
        // the bottom net is the top one turned over: row i stands where row 6 - i was built
        Body[][] net = field(field(match, "bottomGoal"), "bodies");
        for (int i = 0; i < 7; i++) {
            assertEquals((10 + (6 - i) * 8) / 32f, net[i][12].getPosition().y, 1e-4f);
        }
        Vehicle top = (Vehicle) field(match, "topPlayer"), ai = (Vehicle) field(match, "bottomPlayer");
        Player ball = (Player) field(match, "ball");
        assertTrue(match.adLoaded);

        touch(ACTION_DOWN, 220, 195.5f); // on the player: the match starts and the player is held
        assertTrue(match.adRequested);
        assertFalse(match.adLoaded);
        assertNotNull(top.mouseJoint);
        ball.setTransform(11f, 8f, 0); // kept from the AI while the player moves: it waits in its half
        ball.setVelocity(0, 0);
        touch(ACTION_MOVE, 100, 300);
        runFor(1);
        assertEquals(100 / 32f, top.getPosition().x, 0.3f);
        assertEquals(300 / 32f, top.getPosition().y, 0.3f);
        touch(ACTION_UP, 100, 300);
        assertNull(top.mouseJoint);

        // the AI goes for a ball in its half
        ball.setTransform(3f, 16f, 0);
        ball.setVelocity(0, 0);
        float before = distance(ai.getPosition(), ball.getPosition());
        runFor(0.2);
        assertTrue(distance(ai.getPosition(), ball.getPosition()) < before - 1);

        // the ball bounces off the player and the right wall
        ball.setTransform(top.getPosition().x, top.getPosition().y + 2.5f, 0);
        ball.setVelocity(0, -10);
        runFor(0.15);
        assertTrue(ball.getVelocity().y > 0);
        ball.setTransform(12.2f, 5f, 0);
        ball.setVelocity(10, 0);
        runFor(0.15);
        assertTrue(ball.getVelocity().x < 0);

        ball.setTransform(6.875f, 23f, 0); // over the top goal line: a goal for the top side
        ball.setVelocity(0, 0);
        runFor(0.05);
        assertEquals(0, top.team.score);
        Thread.sleep(3000); // the game counts the three seconds on the wall clock
        runFor(0.02);
        assertEquals(1, top.team.score);
        assertEquals(0, ai.team.score);
        assertEquals(17.29f, ball.getPosition().y, 0.2f); // kick-off in the conceding half
    }

    /** A second finger on a held player takes it over; once both fingers lift, nothing holds the player. */
    @Test
    public void aSecondFingerTakesAPlayerOverAndLiftingItLetsThePlayerGo() {
        startToMenu();
        MatchScreen match = startFriendly("P1 vs P2");
        Player ball = (Player) field(match, "ball");
        float[][] spots = {{220, 195.5f, 100, 100}, {220, 651.67f, 340, 680}}; // each player: where held, where left
        for (String side : new String[] {"topPlayer", "bottomPlayer"}) {
            Vehicle player = (Vehicle) field(match, side);
            float[] spot = spots[side.equals("topPlayer") ? 0 : 1];
            touch(ACTION_DOWN, 0, spot[0], spot[1]);
            runFor(0.05);
            touch(ACTION_POINTER_DOWN, 1, spot[0], spot[1]);
            assertNotNull(player.mouseJoint);
            touch(ACTION_POINTER_UP, 0, spot[0], spot[1]);
            touch(ACTION_UP, 1, spot[0], spot[1]);
            assertNull(player.mouseJoint);

            ball.setTransform(6.875f, 12.21875f, 0);
            ball.setVelocity(0, 0);
            player.setTransform(spot[2] / 32f, spot[3] / 32f, 0);
            player.setVelocity(0, 0);
            runFor(0.5);
            assertEquals(side, spot[2] / 32f, player.getPosition().x, 0.1f);
            assertEquals(side, spot[3] / 32f, player.getPosition().y, 0.1f);
        }
    }
}
