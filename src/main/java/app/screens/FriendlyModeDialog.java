/*
 * Builds the modal "FRIENDLY" dialog that is shown from the menu screen and offers two match
 * types. Each button plays a sound if sound is enabled, then writes the chosen opponent kind into
 * the "component" preference, then fades from the current screen to team selection. The back
 * button calls the menu screen's clearUi and hides the window. Unlike the challenge dialog, it
 * keeps no overlay or child dialog state, so showing and hiding it are its only operations.
 */
package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import app.match.FadeTransitionScreen;
import app.match.MenuScreen;
import app.match.TeamSelectScreen;
import widgets.BackButton;
import widgets.ItemButton;

public class FriendlyModeDialog {
    private final GameScreen game;
    private final Dialog window;

    public FriendlyModeDialog(MenuScreen menuScreen) {
        // The running application listener is cast to GameScreen. Atlas regions, fonts,
        // preferences and assets are all read from it.
        game = (GameScreen) Gdx.app.getListener();

        /* C O N F I G U R E   W Y N D O W */
        Window.WindowStyle ws = new Window.WindowStyle();
        ws.background = new TextureRegionDrawable(game.atlas.findRegion("mediumWindow"));
        ws.titleFont = game.headerFont;
        ws.titleFontColor = new Color(182f / 255f, 252f / 255f, 163f / 255f, 1f);

        // create a main ui_panel
        window = new Dialog("FRIENDLY", ws);
        // The left pad centres the title by splitting the width left over between window and title
        // in half; for example, 400 and 120 give 140. The negative top pad lifts the title by 1.6
        // title heights.
        window.getTitleTable().padLeft((window.getPrefWidth() - window.getTitleTable().getPrefWidth()) / 2f).padTop(-window.getTitleTable().getPrefHeight() * 1.6f);

        // row 1
        window.row();

        // add close button
        BackButton closeButton = new BackButton(game);
        // The negative bottom pad of one third of the button height pulls the following row upward
        // so that it overlaps the button's cell.
        window.add(closeButton).left().top().padBottom(-closeButton.getPrefHeight() / 3f).padLeft(7f);

        // row 2
        window.row();

        Table progressPanel = new Table();
        progressPanel.background(new TextureRegionDrawable(game.atlas.findRegion("friendlyImage")));
        window.add(progressPanel).height(280f).colspan(2).top().padTop(6f);

        // A 228-unit expanding spacer fills the top of the 280-unit panel, leaving the buttons a
        // narrow strip along the bottom edge.
        progressPanel.add().height(228f).expand();
        progressPanel.row();

        ItemButton btn1 = new ItemButton("P1 vs AI", game.subtitleFont, Color.WHITE, "item");
        progressPanel.add(btn1).expand();
        ItemButton btn2 = new ItemButton("P1 vs P2", game.subtitleFont, Color.WHITE, "item");
        // The 100-unit left pad keeps the second button apart from the first within the shared
        // row.
        progressPanel.add(btn2).expand().padLeft(100f);

        // if close button clicked ...
        closeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("backButton.wav", Sound.class).play();
                menuScreen.clearUi();
                removeWindow();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btn1.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();
                // The preference is written before the screen change. That way it already holds
                // "aiPlayer" when the team select screen is built.
                game.prefs.putString("component", "aiPlayer");
                game.setScreen(new FadeTransitionScreen(game.getScreen(), new TeamSelectScreen(game)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btn2.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();
                // Same flow as the AI button, but it stores "userPlayer" instead.
                game.prefs.putString("component", "userPlayer");
                game.setScreen(new FadeTransitionScreen(game.getScreen(), new TeamSelectScreen(game)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /** Removes the friendly mode window. */
    public void removeWindow() {
        window.hide();
    }

    /**
     * Shows the friendly mode window on the stage.
     */
    public void show(Stage stage) {
        window.show(stage);
    }
}
