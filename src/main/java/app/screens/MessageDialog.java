package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.GameHolder;
import app.game.BasePanel;
import app.game.GameScreen;
import com.badlogic.gdx.audio.Sound;
import drawables.DrawableWrapper;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import widgets.ItemButton;

/**
 * Small message window with either a single OK button or a YES/NO pair that reports the choice to
 * the given panel.
 */
public class MessageDialog {
    private b_2 window;

    public MessageDialog(String title, String content, boolean onlyOkButton, BasePanel panel) {
        GameScreen game = (GameScreen) GameHolder.app.getGame();

        // The layout has to be built first because it creates the window that the button table is
        // added to.
        buildLayout(title, content, game);

        final var bottomTable = new c_2();
        window.U0(bottomTable).p(5.0f);

        // OK only clears the panel and closes. YES and NO each act on the panel differently.
        if (onlyOkButton) {
            final var okButton = new ItemButton("OK", game.subtitleFont, Color.WHITE, "small");
            bottomTable.U0(okButton);

            okButton.addClickListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (game.prefs.getBoolean("sound.enabled", true)) {
                        game.assets.t("nextButton.wav", Sound.class).play();
                    }

                    panel.clearUi();
                    close();
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        } else {
            final var yesButton = new ItemButton("YES", game.subtitleFont, Color.WHITE, "small");
            bottomTable.U0(yesButton).r(10.0f);
            final var noButton = new ItemButton("NO", game.subtitleFont, Color.WHITE, "small");
            bottomTable.U0(noButton);

            noButton.addClickListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (game.prefs.getBoolean("sound.enabled", true)) {
                        game.assets.t("backButton.wav", Sound.class).play();
                    }

                    // Only NO sets running to false; OK and YES leave it unchanged.
                    panel.running = false;
                    panel.clearUi();

                    close();
                    return super.touchDown(event, x, y, pointer, button);
                }
            });

            yesButton.addClickListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (game.prefs.getBoolean("sound.enabled", true)) {
                        game.assets.t("nextButton.wav", Sound.class).play();
                    }

                    // YES closes, then clears and rebuilds the panel. With a ShopDialog as the
                    // panel, the rebuild performs the purchase of pendingItem.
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
        windowStyle.background = new DrawableWrapper(game.atlas.h("smallWindow"));
        windowStyle.titleFont = game.headerFont;
        windowStyle.titleFontColor = new Color(0.7137255f, 0.9882353f, 0.6392157f, 1.0f);

        window = new b_2(title, windowStyle);
        window.x1().B0(1);
        window.y1().p1(-53.0f);
        window.s1();

        final var mesageTable = new c_2();
        mesageTable.t1(new DrawableWrapper(game.atlas.h("smallTable")));

        final var messageLabel = new Label(desc, new Label.LabelStyle(game.hudFont, Color.WHITE));
        messageLabel.B0(1);
        mesageTable.U0(messageLabel);

        window.U0(mesageTable).s(-3.0f).p(-3.0f);
        window.s1();
    }

    public void close() {
        window.m();
    }

    public void addListener(EventListener e) {
        window.G1(e);
    }
}
