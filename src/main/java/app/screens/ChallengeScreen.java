package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.GameHolder;
import com.badlogic.gdx.audio.Sound;
import drawables.DrawableWrapper;
import app.game.BasePanel;
import app.game.GameScreen;
import images.ImageWidget;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import app.match.FadeTransitionScreen;
import app.match.MenuScreen;
import app.match.TournamentSelectScreen;
import app.screens2.SaveLoadDialog;
import widgets.BackButton;
import widgets.ItemButton;

/**
 * Challenge window with "New" and "Load" buttons. The "Black-Rectangle" image is added by
 * refreshUi and removed by clearUi.
 */
public class ChallengeScreen extends BasePanel {
    private final GameScreen game;
    private final b_2 window;
    private SaveLoadDialog matchScreen;

    public ChallengeScreen(MenuScreen menuScreen) {
        screen = menuScreen.screen;
        // The cast requires the application listener to be a GameScreen and throws otherwise.
        game = (GameScreen) GameHolder.app.getListener();
        soundPlayer = new ImageWidget(game.atlas.h("Black-Rectangle"));

        /* C O N F I G U R E   W Y N D O W */
        Window.WindowStyle ws = new Window.WindowStyle();
        ws.background = new DrawableWrapper(game.atlas.h("mediumWindow"));
        ws.titleFont = game.headerFont;
        ws.titleFontColor = new Color(182f / 255f, 252f / 255f, 163f / 255f, 1f);

        // create a main ui_panel
        window = new b_2("CHALLENGE", ws);
        // The title offset is half the difference of the two h() values, so 100 and 40 give 30.
        window.y1().q1((window.h() - window.y1().h()) / 2f).p1(-window.y1().e() * 1.6f);

        window.s1();

        // add close button
        BackButton closeButton = new BackButton(game);
        window.U0(closeButton).m().y().s(-closeButton.e() / 3f).q(7f);

        // next row
        window.s1();

        c_2 progressPanel = new c_2();
        progressPanel.t1(new DrawableWrapper(game.atlas.h("challengeImage")));
        window.U0(progressPanel).k(280f).d(2).y().p(6f);

        progressPanel.T0().k(228f).f();
        progressPanel.s1();

        ItemButton btn1 = new ItemButton("New", game.subtitleFont, Color.WHITE, "item");
        progressPanel.U0(btn1).f();
        ItemButton btn2 = new ItemButton("Load", game.subtitleFont, Color.WHITE, "item");
        progressPanel.U0(btn2).f().q(100f);

        // if close button clicked ...
        closeButton.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // An unset "sound.enabled" preference counts as enabled, so the click sound plays
                // by default.
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.t("backButton.wav", Sound.class).play();
                // The menu screen's UI is cleared before this window is removed.
                menuScreen.clearUi();
                removeWindow();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btn1.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.t("nextButton.wav", Sound.class).play();
                // The tournament flow is entered through a fade from whatever screen is current.
                game.setScreen(new FadeTransitionScreen(game.getScreen(), new TournamentSelectScreen(game)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btn2.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.t("nextButton.wav", Sound.class).play();
                showMatch(menuScreen);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Each call builds a fresh SaveLoadDialog. refreshUi adds the overlay image before the dialog
     * attaches its listener to the menu screen's stage.
     */
    public void showMatch(MenuScreen menuScreen) {
        matchScreen = new SaveLoadDialog(this, menuScreen);
        refreshUi();
        matchScreen.addWindowListener(menuScreen.screen);
    }

    /** Removes the challenge window. */
    public void removeWindow() {
        window.m();
    }

    @Override
    public void buildUi() {
        // Only valid after showMatch has run, since matchScreen is null until then.
        matchScreen.buildUi();
    }

    @Override
    public void refreshUi() {
        window.v0(soundPlayer);
    }

    @Override
    public void clearUi() {
        window.H0(soundPlayer);
    }

    /**
     * Passes the given listener to the challenge window.
     */
    public void addWindowListener(EventListener listener) {
        window.G1(listener);
    }

}
