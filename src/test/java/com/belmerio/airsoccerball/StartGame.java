package com.belmerio.airsoccerball;

import org.junit.Test;

/**
 * The start command (see README): runs the launcher behind its package check, lets the frame loop
 * run through loading and splash, and prints the screen reached and the coin count.
 */
public class StartGame extends GameTestBase {

    @Test
    public void start() {
        startToMenu();
        System.out.println("Screen reached: " + screen().getClass().getSimpleName()
                + ", coins: " + launcher.getInt("numberOfCoins"));
    }
}
