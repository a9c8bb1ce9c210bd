package com.belmerio.airsoccerball;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.game.GameScreen;
import app.match.MatchScreen;
import app.match.MenuScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import app.match.TournamentScreen;
import app.match.TournamentScreen2;
import app.physics.Team;
import app.ui.TeamPicker;

/**
 * Starts the launcher behind its package check (see ShadowAndroidLauncher), runs its frame loop
 * on the main looper, and clicks actors of the current screen as a touch would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidLauncher.class, instrumentedPackages = "com.belmerio.airsoccerball")
public abstract class GameTestBase {

    protected ActivityController<AndroidLauncher> controller;
    protected AndroidLauncher launcher;

    /** Starts the launcher and runs frames until the main menu shows. */
    protected void startToMenu() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        runFor(10);
    }

    protected void runFor(double seconds) {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected GameScreen game() {
        return (GameScreen) Gdx.app.getListener();
    }

    protected Screen screen() {
        return game().getScreen();
    }

    /** Fails, naming the screen reached, unless the current screen is of that type. */
    protected void assertScreen(Class<? extends Screen> type) {
        assertTrue(String.valueOf(screen()), type.isInstance(screen()));
    }

    /**
     * Plays the match on to its end: a touch starts the second half, and while a goal is pending
     * the test waits, as the game counts a goal three seconds later on the wall clock.
     */
    protected void playToEnd(MatchScreen match) throws InterruptedException {
        for (int second = 0; !match.adFailed; second++) {
            assertTrue("the match did not end", second < 300);
            if ((Boolean) field(match, "cheerTimerActive")) {
                Thread.sleep(500);
            }
            runFor(1);
            if (match.adClosed) {
                runFor(4);
                tap(220, 100);
            }
        }
        runFor(4);
    }

    protected Stage stage() {
        return ((MenuScreen) screen()).stage;
    }

    /** Every actor under the stage root, depth first. */
    protected List<Actor> actors() {
        List<Actor> all = new ArrayList<>();
        collect(stage().getRoot(), all);
        return all;
    }

    private static void collect(Actor actor, List<Actor> all) {
        all.add(actor);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, all);
            }
        }
    }

    protected <T extends Actor> List<T> find(Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        for (Actor actor : actors()) {
            if (type.isInstance(actor) && test.test(type.cast(actor))) {
                found.add(type.cast(actor));
            }
        }
        return found;
    }

    /** The actor whose child label reads text (a text button), or the label itself. */
    protected Actor button(String text) {
        for (Actor actor : actors()) {
            if (actor instanceof Label && text.equals(String.valueOf(((Label) actor).getText()))) {
                Actor owner = actor.getParent();
                return owner != null && !owner.getListeners().isEmpty() ? owner : actor;
            }
        }
        throw new AssertionError("no button " + text + " on " + screen());
    }

    /** How many dark overlays ("Black-Rectangle" images) are on the stage. */
    protected int overlays() {
        return find(Image.class, i -> "Black-Rectangle".equals(region(i.getDrawable()))).size();
    }

    private static String region(Drawable drawable) {
        return drawable instanceof TextureRegionDrawable d && d.getRegion() instanceof TextureAtlas.AtlasRegion r ? r.name : null;
    }

    /** The first image button or table drawn with the atlas region of that name (next, a cup icon ...). */
    protected Actor drawn(String region) {
        for (Actor actor : actors()) {
            Drawable drawable = actor instanceof ImageButton ? ((ImageButton) actor).getStyle().up
                    : actor instanceof Table ? ((Table) actor).getBackground() : null;
            if (region.equals(region(drawable))) {
                return actor;
            }
        }
        throw new AssertionError("nothing drawn with " + region + " on " + screen());
    }

    /** Touches the first free team of each team picker, as the first team may be locked. */
    protected void pickFreeTeams() {
        for (TeamPicker picker : find(TeamPicker.class, p -> true)) {
            List<Actor> cells = new ArrayList<>();
            collect(picker, cells);
            for (Actor cell : cells) {
                String region = cell instanceof Table t ? region(t.getBackground()) : null;
                if (!cell.getListeners().isEmpty() && region != null && !region.endsWith("Locked")) {
                    click(cell);
                    break;
                }
            }
        }
    }

    /** Whether a label on the stage reads text. */
    protected boolean shows(String text) {
        return !find(Label.class, label -> text.equals(String.valueOf(label.getText()))).isEmpty();
    }

    /** A touch down and up on the actor, then one frame. */
    protected void click(Actor actor) {
        InputEvent down = new InputEvent();
        down.setType(InputEvent.Type.touchDown);
        actor.fire(down);
        InputEvent up = new InputEvent();
        up.setType(InputEvent.Type.touchUp);
        actor.fire(up);
        runFor(0.05);
    }

    /**
     * Saves a new tournament of that cup into the first slot as the draw screen's save does, with
     * the player's team picked at groups[group][place]; returns the groups.
     */
    protected Team[][] saveTournament(String cup, int group, int place) {
        launcher.putString("tourSelected", cup);
        TournamentScreen draw = new TournamentScreen(game());
        draw.applySettings(launcher);
        Team[][] groups = launcher.getMatrix("teams0");
        launcher.putObject("teamSelectedTour", groups[group][place]);
        draw.applySettings(launcher);
        return groups;
    }

    /** Opens the saved tournament of the first slot, as loading it does. */
    protected void openTournament() {
        game().setScreen(new TournamentScreen2(game()));
        runFor(0.1);
    }

    /** From the main menu: FRIENDLY and the mode ("P1 vs AI" or "P1 vs P2"); the team screen. */
    protected void openTeams(String mode) {
        click(button("FRIENDLY"));
        click(button(mode));
        runFor(3);
    }

    /** From the main menu: the team screen of that mode, free teams, play; the match screen. */
    protected MatchScreen startFriendly(String mode) {
        openTeams(mode);
        pickFreeTeams();
        click(drawn("play"));
        runFor(3);
        return (MatchScreen) screen();
    }

    /** A touch down and up on the game view at a point of the 440x782 world (y up). */
    protected void tap(float worldX, float worldY) {
        touch(MotionEvent.ACTION_DOWN, worldX, worldY);
        touch(MotionEvent.ACTION_UP, worldX, worldY);
    }

    /** A MotionEvent on the game view at a point of the 440x782 world (y up), in view pixels. */
    protected void touch(int action, float worldX, float worldY) {
        touch(action, 0, worldX, worldY);
    }

    /** The same, by the finger of that pointer id. */
    protected void touch(int action, int pointer, float worldX, float worldY) {
        int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
        float scale = Math.min(w / 440f, h / 782f);
        MotionEvent.PointerProperties finger = new MotionEvent.PointerProperties();
        finger.id = pointer;
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        at.x = (w - 440 * scale) / 2 + worldX * scale;
        at.y = h - ((h - 782 * scale) / 2 + worldY * scale);
        long now = SystemClock.uptimeMillis();
        launcher.gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, new MotionEvent.PointerProperties[] {finger},
                new MotionEvent.PointerCoords[] {at}, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A private field of the match screen (or of a part of it), read as it is held. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void set(MatchScreen match, String name, Object value) {
        try {
            java.lang.reflect.Field f = MatchScreen.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(match, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
