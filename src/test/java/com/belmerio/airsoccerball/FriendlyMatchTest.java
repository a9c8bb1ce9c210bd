/*
 * Drives the friendly-match team screen by firing clicks on its scene2d actors, then checks the
 * choices the launcher stores under string keys and which screen the game reaches. The first test
 * picks both teams and steps each item, option and time picker by its arrow buttons. It then shows
 * that a locked team leads through the video prompt to the connection message, before a free team
 * starts the match. The second test shows that pressing play with the first team as it starts out
 * asks for the video.
 */
package com.belmerio.airsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import app.match.MatchScreen;
import app.match.TeamSelectScreen;
import app.ui.ItemSelector;
import app.ui.OptionPicker;
import app.ui.TeamPicker;
import app.ui.TimePicker;

public class FriendlyMatchTest extends GameTestBase {

    @Test
    public void picksTeamsAndOptionsThenPlays() {
        startToMenu();
        openTeams("P1 vs AI");
        assertScreen(TeamSelectScreen.class);
        assertEquals("aiPlayer", launcher.getString("component"));

        // Pickers come in depth-first stage order: index 0 fills teamSelected and index 1 fills
        // team2Selected, as the asserts further on show.
        List<TeamPicker> pickers = find(TeamPicker.class, p -> true);
        // The index counts only listener-bearing groups, depth first, so it follows the order of
        // the picker's cells.
        click(under(pickers.get(1), Group.class).get(9)); // Croatia, free
        assertEquals("Croatia", launcher.getObject("team2Selected").name);

        List<ItemSelector> items = find(ItemSelector.class, p -> true);
        // In each arrow list, get(0) is a left arrow and get(1) a right arrow; the asserted values
        // below are what these steps leave.
        click(arrows(items.get(0)).get(1));
        click(arrows(items.get(1)).get(0));
        click(arrows(items.get(2)).get(1));
        List<OptionPicker> options = find(OptionPicker.class, p -> true);
        click(arrows(options.get(0)).get(1));
        click(arrows(options.get(1)).get(1));
        TimePicker time = find(TimePicker.class, p -> true).get(0);
        click(arrows(time).get(1));
        // The time picker has two rows, so get(3) is the right arrow of its second row.
        click(arrows(time).get(3));
        assertEquals("field2", launcher.getString("fieldSelected"));
        assertEquals(1, launcher.getInt("fieldSelectedIndex"));
        assertEquals("ball7", launcher.getString("ballSelected"));
        assertEquals("net1", launcher.getString("netSelected"));
        assertEquals("medium", launcher.getString("levelSelected"));
        assertEquals("endMatchGoldGoal", launcher.getString("endModeSelected"));
        assertEquals("day", launcher.getString("timeSelected"));
        assertEquals("s120", launcher.getString("matchTimeSelected"));

        // a locked nation asks for a video; with no ad served, the internet message
        click(under(pickers.get(0), Group.class).get(2)); // Brazil, locked
        click(drawn("play"));
        click(button("YES"));
        // A short run of the looper is enough for the failed video request to bring its message
        // while the team screen stays.
        runFor(0.1);
        assertScreen(TeamSelectScreen.class);
        assertTrue(shows("Please check your\ninternet connection\nand try again!"));
        // OK dismisses the message so the next clicks reach the picker again.
        click(button("OK"));

        click(under(pickers.get(0), Group.class).get(10)); // Uruguay, free
        assertEquals("Uruguay", launcher.getObject("teamSelected").name);
        click(drawn("play"));
        runFor(3);
        assertScreen(MatchScreen.class);
    }

    @Test
    public void playOnTheUntouchedLockedFirstTeamAsksForTheVideo() {
        startToMenu();
        openTeams("P1 vs AI");
        // drawn throws unless something shows the locked Argentina region, so this line alone
        // asserts that the first team starts locked.
        drawn("ArgentinaLocked");
        click(drawn("play"));
        assertTrue(shows("Watch the Video Ad\nto play with this team."));
        click(button("YES"));
        runFor(0.1);
        assertScreen(TeamSelectScreen.class);
        assertTrue(shows("Please check your\ninternet connection\nand try again!"));
    }

    /** The team cells (tables with a listener) or other descendants of a type. */
    private static <T extends Actor> List<T> under(Actor parent, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The cast requires parent to be a Group; any other actor throws ClassCastException.
        for (Actor child : ((Group) parent).getChildren()) {
            // Matched groups are still searched, so a clickable group nested in another one is
            // listed after its parent.
            if (type.isInstance(child) && !child.getListeners().isEmpty()) found.add(type.cast(child));
            if (child instanceof Group) found.addAll(under(child, type));
        }
        return found;
    }

    /** The arrow buttons of a picker, left then right, row by row. */
    private static List<ImageButton> arrows(Actor picker) {
        return under(picker, ImageButton.class);
    }
}
