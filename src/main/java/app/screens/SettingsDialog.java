/*
 * Builds a settings dialog with a back button and three toggles, for music, sound and vibration.
 * Each toggle is backed by a boolean preference that defaults to true. Each toggle is set from its
 * preference before its change listener is attached, so setting the starting state does not run
 * the handlers. Each handler writes the toggle's new state back to its preference and then acts on
 * it: music starts or stops the panel's track, sound pauses or resumes crowd sound only when the
 * panel is a PauseDialog, and vibration only stores the flag. The back button plays a sound,
 * clears the panel's UI and hides the dialog.
 */
package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.game.BasePanel;
import app.game.GameScreen;
import app.screens2.PauseDialog;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import widgets.BackButton;
import widgets.ToggleOption;

public class SettingsDialog {
    private final Dialog window;

    public SettingsDialog(GameScreen game, BasePanel panel) {
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("settingsWindow"));
        windowStyle.titleFont = game.headerFont;
        windowStyle.titleFontColor = new com.badlogic.gdx.graphics.Color(0.7137255f, 0.9882353f, 0.6392157f, 1.0f);

        window = new Dialog("SETTINGS", windowStyle);
        // The left padding is half the width difference between window and title, so the title is
        // centred; for example, a 400-wide window and a 200-wide title give a padding of 100. The
        // title is also raised by 1.6 times its own height.
        window.getTitleTable().padLeft((window.getPrefWidth() - window.getTitleTable().getPrefWidth()) / 2).padTop(-window.getTitleTable().getPrefHeight() * 1.6f);
        window.row();

        var backButton = new BackButton(game);
        // The negative bottom padding of 1.25 button heights pulls the next row up, so the back
        // button sits in the top-left corner over the options table.
        window.add(backButton).left().top().padBottom(-backButton.getPrefHeight() * 1.25f).padLeft(7.0f);
        window.row();

        final var table = new Table();
        // The colspan of 2 and the fixed 353 by 284 size keep the options block the same size
        // whatever its toggles prefer.
        window.add(table).colspan(2).center().height(284.0f).width(353.0f);

        var musicOption = new ToggleOption(game, "MUSIC");
        table.add(musicOption).expand().padTop(10.0f);
        table.row();

        var soundOption = new ToggleOption(game, "SOUND");
        table.add(soundOption).expand().padTop(10.0f);
        table.row();

        var vibrationOption = new ToggleOption(game, "VIBRATION");
        table.add(vibrationOption).expand();

        backButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("backButton.wav", Sound.class).play();
                }

                panel.clearUi();
                close();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        musicOption.setChecked(game.prefs.getBoolean("music.enabled", true));
        musicOption.addChangeListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                game.prefs.putBoolean("music.enabled", musicOption.isChecked());

                // This re-reads the value just written, so it always matches
                // musicOption.isChecked(). The track asset name is the panel's musicTrack with
                // ".mp3" appended.
                if (game.prefs.getBoolean("music.enabled", true)) {
                    game.assets.get(panel.musicTrack + ".mp3", Music.class).play();
                } else {
                    game.assets.get(panel.musicTrack + ".mp3", Music.class).stop();
                }
                
                // Returning false leaves the event unmarked, so other listeners on the toggle
                // still see it.
                return false;
            }
        });

        soundOption.setChecked(game.prefs.getBoolean("sound.enabled", true));
        soundOption.addChangeListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                game.prefs.putBoolean("sound.enabled", soundOption.isChecked());

                // For any panel that is not a PauseDialog, the sound toggle only stores the
                // preference.
                if (panel instanceof PauseDialog pauseDialog) {
                    if (game.prefs.getBoolean("sound.enabled", true)) {
                        pauseDialog.playCrowdSound();
                    } else {
                        pauseDialog.pauseCrowdSound();
                    }
                }
                return false;
            }
        });

        vibrationOption.setChecked(game.prefs.getBoolean("vibration.enabled", true));
        vibrationOption.addChangeListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                game.prefs.putBoolean("vibration.enabled", vibrationOption.isChecked());
                return false;
            }
        });
    }

    public void close() {
        window.hide();
    }

    public void show(Stage stage) {
        window.show(stage);
    }
}
