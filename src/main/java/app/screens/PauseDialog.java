package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.GameHolder;
import com.badlogic.gdx.audio.Sound;
import drawables.DrawableWrapper;
import app.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import app.match.MenuScreen;
import widgets.MenuButton2;

/**
 * Pause panel with four buttons: retry and resume on the first row, menu and settings on the
 * second.
 */
public class PauseDialog extends c_2 {

	/**
	 * The owner type is fully qualified because it shares the simple name PauseDialog with this
	 * class.
	 */
	public PauseDialog(final app.screens2.PauseDialog owner, final MenuScreen menuScreen) {
		final GameScreen game = (GameScreen) GameHolder.app.getListener();
		
		t1(new DrawableWrapper(game.atlas.h("pauseDialog")));
		
		// pause dialog label
    	Label label = new Label("PAUSE", new Label.LabelStyle
				(game.headerFont, new Color(182f / 255f, 252f / 255f, 163f / 255f, 1f)));
    	label.B0(1);
    	U0(label).p(23f).z(202f);
        
        s1();
        
        c_2 gameOptions = new c_2();
        U0(gameOptions).d(2).y().k(168f).z(202f);

		// retry button
		final MenuButton2 retryButton = new MenuButton2("retry");
		gameOptions.U0(retryButton).f();

		// resume button
		final MenuButton2 resumeButton = new MenuButton2("resum");
        gameOptions.U0(resumeButton).f();
        gameOptions.s1();

		// menu button
        final MenuButton2 menuButton = new MenuButton2("menu");
        gameOptions.U0(menuButton).f();

        // settings button
        final MenuButton2 settingsButton = new MenuButton2("settings");
        gameOptions.U0(settingsButton).f();

		// if retry button clicked ...
		retryButton.w1(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.t("nextButton.wav", Sound.class).play();
				MessageDialog messageDialog = new MessageDialog("RETRY",
						"Watch a video ad\nto retry the game.", false, owner);
				owner.refreshUi();
				// frameIndex is set to 1 for retry and 3 for quit, after owner.refreshUi() and
				// before the message dialog registers on the menu screen.
				menuScreen.frameIndex = 1;
				messageDialog.addListener(menuScreen.screen);
				return true;
			}
		});

		// if resume button clicked ...
		resumeButton.w1(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.t("nextButton.wav", Sound.class).play();
				// The game resumes before the owner closes.
				owner.resumeGame();
				owner.close();
                return true;
			}
		});

		// if settings button clicked ...
		settingsButton.w1(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.t("nextButton.wav", Sound.class).play();
				SettingsDialog recordsDialog = new SettingsDialog(game, owner);
				owner.refreshUi();
				recordsDialog.addListener(menuScreen.screen);
				return true;
			}
		});

		// if menu button clicked ...
		menuButton.w1(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.t("nextButton.wav", Sound.class).play();
				MessageDialog messageDialog = new MessageDialog("QUIT MATCH",
						"Are you sure that\ndo you want to\nleave the match?", false, owner);
				owner.refreshUi();
				menuScreen.frameIndex = 3;
				messageDialog.addListener(menuScreen.screen);
                return true;
			}
		});
	}
	
}
