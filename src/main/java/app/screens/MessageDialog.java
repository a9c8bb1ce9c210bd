/*
 * Builds a modal scene2d dialog that shows a title and a centred message, with either one OK
 * button or a YES/NO pair that act on a BasePanel. The constructor gets the GameScreen from the
 * application listener and calls buildLayout, which must run first because it assigns the window
 * that the button row is added to. Each button plays a click sound when the "sound.enabled"
 * preference is on (it defaults to true), then calls the panel's clearUi and hides the dialog.
 * Nothing is visible until show(stage) is called.
 */
package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.Gdx;
import app.game.BasePanel;
import app.game.GameScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;
import widgets.ItemButton;

public class MessageDialog {
    /**
     * Not final because buildLayout assigns it rather than the constructor.
     */
    private Dialog window;

    public MessageDialog(String title, String content, boolean onlyOkButton, BasePanel panel) {
        // The cast requires the application listener to be a GameScreen; any other type throws
        // ClassCastException here.
        GameScreen game = (GameScreen) Gdx.app.getListener();

        buildLayout(title, content, game);

        final var bottomTable = new Table();
        window.add(bottomTable).padTop(5.0f);

        if (onlyOkButton) {
            final var okButton = new ItemButton("OK", game.subtitleFont, Color.WHITE, "small");
            bottomTable.add(okButton);

            okButton.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (game.prefs.getBoolean("sound.enabled", true)) {
                        game.assets.get("nextButton.wav", Sound.class).play();
                    }

                    // OK only clears the panel's UI and hides the dialog; it does not rebuild
                    // anything.
                    panel.clearUi();
                    close();
                    // Delegating to ClickListener keeps its press tracking working, so the touch
                    // is still reported as handled.
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        } else {
            final var yesButton = new ItemButton("YES", game.subtitleFont, Color.WHITE, "small");
            bottomTable.add(yesButton).padRight(10.0f);
            final var noButton = new ItemButton("NO", game.subtitleFont, Color.WHITE, "small");
            bottomTable.add(noButton);

            noButton.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (game.prefs.getBoolean("sound.enabled", true)) {
                        game.assets.get("backButton.wav", Sound.class).play();
                    }

                    // NO sets the panel's running flag to false before clearing its UI.
                    panel.running = false;
                    panel.clearUi();

                    close();
                    return super.touchDown(event, x, y, pointer, button);
                }
            });

            yesButton.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (game.prefs.getBoolean("sound.enabled", true)) {
                        game.assets.get("nextButton.wav", Sound.class).play();
                    }

                    // YES hides the dialog first, then clears and rebuilds the panel, so the panel
                    // goes through a full clearUi-then-buildUi cycle.
                    close();
                    panel.clearUi();
                    panel.buildUi();
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }
    }

    private void buildLayout(String title, String desc, GameScreen game) {
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("smallWindow"));
        windowStyle.titleFont = game.headerFont;
        windowStyle.titleFontColor = new Color(0.7137255f, 0.9882353f, 0.6392157f, 1.0f);

        window = new Dialog(title, windowStyle);
        window.getTitleLabel().setAlignment(Align.center);
        // The negative top padding lifts the centred title 53 units above its default slot.
        window.getTitleTable().padTop(-53.0f);
        window.row();

        final var mesageTable = new Table();
        mesageTable.background(new TextureRegionDrawable(game.atlas.findRegion("smallTable")));

        final var messageLabel = new Label(desc, new Label.LabelStyle(game.hudFont, Color.WHITE));
        messageLabel.setAlignment(Align.center);
        mesageTable.add(messageLabel);

        // The -3 padding above and below lets the message table overlap the title and button rows
        // slightly.
        window.add(mesageTable).padBottom(-3.0f).padTop(-3.0f);
        window.row();
    }

    public void close() {
        window.hide();
    }

    public void show(Stage stage) {
        window.show(stage);
    }
}
