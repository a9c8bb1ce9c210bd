/*
 * Builds a modal "CHALLENGE" dialog that is shown over the menu screen and uses the menu screen's
 * stage. New fades into tournament selection, and Load opens a save/load dialog on that stage. The
 * back button plays a sound, calls the menu screen's clearUi and hides this window. While a child
 * dialog is open, refreshUi adds a dark overlay image on top of the window, and clearUi removes it
 * again.
 */
package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.game.BasePanel;
import app.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import app.match.FadeTransitionScreen;
import app.match.MenuScreen;
import app.match.TournamentSelectScreen;
import app.screens2.SaveLoadDialog;
import widgets.BackButton;
import widgets.ItemButton;

public class ChallengeScreen extends BasePanel {
    private final GameScreen game;
    private final Dialog window;
    /**
     * Stays null until Load is pressed, and buildUi dereferences it, so buildUi must only run
     * after showMatch has created it.
     */
    private SaveLoadDialog matchScreen;

    public ChallengeScreen(MenuScreen menuScreen) {
        stage = menuScreen.stage;
        // The running application listener is cast to GameScreen, so this class only works while
        // that listener is the game; any other type throws ClassCastException.
        game = (GameScreen) Gdx.app.getListener();
        overlay = new Image(game.atlas.findRegion("Black-Rectangle"));

        /* C O N F I G U R E   W Y N D O W */
        Window.WindowStyle ws = new Window.WindowStyle();
        ws.background = new TextureRegionDrawable(game.atlas.findRegion("mediumWindow"));
        ws.titleFont = game.headerFont;
        // Colour channels are written as 0–255 values divided by 255 to get the 0–1 floats that
        // Color expects.
        ws.titleFontColor = new Color(182f / 255f, 252f / 255f, 163f / 255f, 1f);

        // create a main ui_panel
        window = new Dialog("CHALLENGE", ws);
        // The left pad centres the title: (window pref width − title pref width) / 2, so 400 and
        // 120 give 140. The negative top pad moves the title up by 1.6 of its own height.
        window.getTitleTable().padLeft((window.getPrefWidth() - window.getTitleTable().getPrefWidth()) / 2f).padTop(-window.getTitleTable().getPrefHeight() * 1.6f);

        window.row();

        // add close button
        BackButton closeButton = new BackButton(game);
        // A negative bottom pad of a third of the button height lets the next row start that much
        // higher, overlapping the button's cell.
        window.add(closeButton).left().top().padBottom(-closeButton.getPrefHeight() / 3f).padLeft(7f);

        // next row
        window.row();

        Table progressPanel = new Table();
        progressPanel.background(new TextureRegionDrawable(game.atlas.findRegion("challengeImage")));
        // The panel gets a fixed 280-unit height, spans two columns, and is pinned to the top of
        // its cell.
        window.add(progressPanel).height(280f).colspan(2).top().padTop(6f);

        // An empty expanding 228-unit spacer takes up most of the 280-unit panel, which pushes the
        // two buttons into the strip at the bottom of the background image.
        progressPanel.add().height(228f).expand();
        progressPanel.row();

        ItemButton btn1 = new ItemButton("New", game.subtitleFont, Color.WHITE, "item");
        progressPanel.add(btn1).expand();
        ItemButton btn2 = new ItemButton("Load", game.subtitleFont, Color.WHITE, "item");
        progressPanel.add(btn2).expand().padLeft(100f);

        // if close button clicked ...
        closeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("backButton.wav", Sound.class).play();
                menuScreen.clearUi();
                removeWindow();
                // The call returns ClickListener's own result, so its pressed-state tracking still
                // runs after the custom handling.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btn1.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();
                // The current screen is passed as the outgoing side of the fade, and a new
                // tournament select screen is the incoming side.
                game.setScreen(new FadeTransitionScreen(game.getScreen(), new TournamentSelectScreen(game)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btn2.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();
                showMatch(menuScreen);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    public void showMatch(MenuScreen menuScreen) {
        // Each press creates a new save/load dialog. refreshUi darkens this window before the
        // dialog is shown on the shared stage, so the dialog appears above the overlay.
        matchScreen = new SaveLoadDialog(this, menuScreen);
        refreshUi();
        matchScreen.show(menuScreen.stage);
    }

    /** Removes the challenge window. */
    public void removeWindow() {
        window.hide();
    }

    @Override
    public void buildUi() {
        // Delegates to the most recently created save/load dialog.
        matchScreen.buildUi();
    }

    @Override
    public void refreshUi() {
        // The overlay is added as a plain child actor on top of the window's table content,
        // covering it.
        window.addActor(overlay);
    }

    @Override
    public void clearUi() {
        window.removeActor(overlay);
    }

    /**
     * Shows the challenge window on the stage.
     */
    public void show(Stage stage) {
        window.show(stage);
    }

}
