package com.belmerio.airsoccerball;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;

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
}
