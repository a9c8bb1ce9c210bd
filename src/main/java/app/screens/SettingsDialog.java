package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.game.BasePanel;
import app.game.GameScreen;
import app.screens2.PauseDialog;
import audio.MusicTrack;
import com.badlogic.gdx.audio.Sound;
import drawables.DrawableWrapper;
import scene2d.ChangeEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import scene2d.TouchListener;
import widgets.BackButton;
import widgets.ToggleOption;

/**
 * Settings window with music, sound and vibration toggles. Each toggle writes its preference as
 * soon as it changes, and every key defaults to true when it has never been stored.
 */
public class SettingsDialog {
    private final b_2 window;

    public SettingsDialog(GameScreen game, BasePanel panel) {
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new DrawableWrapper(game.atlas.h("settingsWindow"));
        windowStyle.titleFont = game.headerFont;
        windowStyle.titleFontColor = new com.badlogic.gdx.graphics.Color(0.7137255f, 0.9882353f, 0.6392157f, 1.0f);

        window = new b_2("SETTINGS", windowStyle);
        window.y1().q1((window.h() - window.y1().h()) / 2).p1(-window.y1().e() * 1.6f);
        window.s1();

        var backButton = new BackButton(game);
        window.U0(backButton).m().y().s(-backButton.e() * 1.25f).q(7.0f);
        window.s1();

        final var table = new c_2();
        window.U0(table).d(2).b().k(284.0f).z(353.0f);

        var musicOption = new ToggleOption(game, "MUSIC");
        table.U0(musicOption).f().p(10.0f);
        table.s1();

        var soundOption = new ToggleOption(game, "SOUND");
        table.U0(soundOption).f().p(10.0f);
        table.s1();

        var vibrationOption = new ToggleOption(game, "VIBRATION");
        table.U0(vibrationOption).f();

        backButton.addClickListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The click sound obeys the same "sound.enabled" key that the SOUND toggle writes,
                // so turning sound off also mutes this button.
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.t("backButton.wav", Sound.class).play();
                }

                panel.clearUi();
                close();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // The checked state is set before the listener is attached, so opening the dialog neither
        // rewrites the preference nor starts or stops the music.
        musicOption.setChecked(game.prefs.getBoolean("music.enabled", true));
        musicOption.addChangeListener(new TouchListener() {
            @Override
            public boolean handle(ChangeEvent event) {
                game.prefs.putBoolean("music.enabled", musicOption.isChecked());

                // This reads back the value just written. The track name is the panel's musicTrack
                // plus ".mp3", so a track "theme" loads "theme.mp3".
                if (game.prefs.getBoolean("music.enabled", true)) {
                    game.assets.t(panel.musicTrack + ".mp3", MusicTrack.class).play();
                } else {
                    game.assets.t(panel.musicTrack + ".mp3", MusicTrack.class).stop();
                }
                
                return false;
            }
        });

        soundOption.setChecked(game.prefs.getBoolean("sound.enabled", true));
        soundOption.addChangeListener(new TouchListener() {
            @Override
            public boolean handle(ChangeEvent event) {
                game.prefs.putBoolean("sound.enabled", soundOption.isChecked());

                // Only a PauseDialog has a crowd sound to start or pause. On any other panel the
                // preference is stored and nothing else happens.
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
        vibrationOption.addChangeListener(new TouchListener() {
            @Override
            public boolean handle(ChangeEvent event) {
                // The preference is only stored here; nothing in this dialog acts on vibration
                // right away.
                game.prefs.putBoolean("vibration.enabled", vibrationOption.isChecked());
                return false;
            }
        });
    }

    public void close() {
        window.m();
    }

    public void addListener(EventListener e) {
        window.G1(e);
    }
}
