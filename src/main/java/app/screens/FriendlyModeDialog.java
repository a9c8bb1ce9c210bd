package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.GameHolder;
import com.badlogic.gdx.audio.Sound;
import drawables.DrawableWrapper;
import app.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import app.match.FadeTransitionScreen;
import app.match.MenuScreen;
import app.match.TeamSelectScreen;
import widgets.BackButton;
import widgets.ItemButton;

/**
 * Friendly mode window. Both buttons open team selection and differ only in the "component"
 * preference they write. Unlike ChallengeScreen it is not a BasePanel and has no overlay image.
 */
public class FriendlyModeDialog {
    private final GameScreen game;
    private final b_2 window;

    public FriendlyModeDialog(MenuScreen menuScreen) {
        // The cast requires the application listener to be a GameScreen.
        game = (GameScreen) GameHolder.app.getListener();

        /* C O N F I G U R E   W Y N D O W */
        Window.WindowStyle ws = new Window.WindowStyle();
        ws.background = new DrawableWrapper(game.atlas.h("mediumWindow"));
        ws.titleFont = game.headerFont;
        ws.titleFontColor = new Color(182f / 255f, 252f / 255f, 163f / 255f, 1f);

        // create a main ui_panel
        window = new b_2("FRIENDLY", ws);
        window.y1().q1((window.h() - window.y1().h()) / 2f).p1(-window.y1().e() * 1.6f);

        // row 1
        window.s1();

        // add close button
        BackButton closeButton = new BackButton(game);
        window.U0(closeButton).m().y().s(-closeButton.e() / 3f).q(7f);

        // row 2
        window.s1();

        c_2 progressPanel = new c_2();
        progressPanel.t1(new DrawableWrapper(game.atlas.h("friendlyImage")));
        window.U0(progressPanel).k(280f).d(2).y().p(6f);

        progressPanel.T0().k(228f).f();
        progressPanel.s1();

        ItemButton btn1 = new ItemButton("P1 vs AI", game.subtitleFont, Color.WHITE, "item");
        progressPanel.U0(btn1).f();
        ItemButton btn2 = new ItemButton("P1 vs P2", game.subtitleFont, Color.WHITE, "item");
        progressPanel.U0(btn2).f().q(100f);

        // if close button clicked ...
        closeButton.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.t("backButton.wav", Sound.class).play();
                menuScreen.clearUi();
                removeWindow();
                // The result of super.touchDown is returned rather than always true.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btn1.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.t("nextButton.wav", Sound.class).play();
                // The mode is stored before the screen switch: "aiPlayer" for P1 vs AI,
                // "userPlayer" for P1 vs P2.
                game.prefs.putString("component", "aiPlayer");
                game.setScreen(new FadeTransitionScreen(game.getScreen(), new TeamSelectScreen(game)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btn2.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.t("nextButton.wav", Sound.class).play();
                game.prefs.putString("component", "userPlayer");
                game.setScreen(new FadeTransitionScreen(game.getScreen(), new TeamSelectScreen(game)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /** Removes the friendly mode window. */
    public void removeWindow() {
        window.m();
    }

    /**
     * Passes the given listener to the friendly mode window.
     */
    public void addWindowListener(EventListener listener) {
        window.G1(listener);
    }
}
