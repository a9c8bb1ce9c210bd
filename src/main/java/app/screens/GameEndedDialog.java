package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.GameHolder;
import audio.MusicTrack;
import com.badlogic.gdx.audio.Sound;
import drawables.DrawableWrapper;
import app.game.BasePanel;
import app.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import app.match.FadeTransitionScreen;
import app.match.MainMenuScreen;
import app.match.MatchScreen;
import app.match.MenuScreen;
import app.match.TournamentScreen2;
import app.screens2.RewardVideoDialog;
import widgets.MenuButton2;

/**
 * End-of-match panel, also used while paused. isPause adds the pause background and the settings
 * and penalty buttons; isTournament decides where the menu button leads after a finished match.
 */
public class GameEndedDialog extends c_2 {

	public GameEndedDialog(RewardVideoDialog dialog, boolean isPause, boolean isTournament) {
		GameScreen game = (GameScreen) GameHolder.app.getListener();
		
		// game ended dialog label
    	Label label = new Label("GAME ENDED", new Label.LabelStyle
				(game.headerFont, new Color(182f / 255f, 252f / 255f, 163f / 255f, 1f)));
    	label.B0(1);
    	// The pause layout passes 23 to p() instead of 15.
    	if (isPause) U0(label).p(23f).z(202f); else U0(label).p(15f).z(202f);
        
        s1();
        
        c_2 gameOptions = new c_2();
        // The pause variant gives k() 168 rather than 94 because it holds an extra row: settings
        // and penalty first, then menu and retry.
        if (isPause) {
        	t1(new DrawableWrapper(game.atlas.h("pauseDialog")));
        	U0(gameOptions).d(2).y().k(168f).z(202f);

        	final MenuButton2 settingsButton = new MenuButton2("settings");
        	gameOptions.U0(settingsButton).f();
			final MenuButton2 penaltyButton = new MenuButton2("penalty");
        	gameOptions.U0(penaltyButton).f();
        	gameOptions.s1();

			// if penalty button clicked ...
			penaltyButton.w1(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (game.prefs.getBoolean("sound.enabled", true))
						game.assets.t("nextButton.wav", Sound.class).play();
					((MatchScreen) game.getScreen()).resumeMatch();
					dialog.close();
                    // Returning true consumes the touch, whereas the menu windows return
                    // super.touchDown.
                    return true;
				}
			});

			// if settings button clicked ...
			settingsButton.w1(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (game.prefs.getBoolean("sound.enabled", true))
						game.assets.t("nextButton.wav", Sound.class).play();
					SettingsDialog recordsDialog = new SettingsDialog(game, dialog);
					dialog.refreshUi();
					recordsDialog.addListener(((MatchScreen) game.getScreen()).screen);
					return true;
				}
			});
        } else {
        	t1(new DrawableWrapper(game.atlas.h("endMatchDialog")));
        	U0(gameOptions).d(2).y().k(94f).z(202f);
        }
        
        // menu button
        final MenuButton2 menuButton = new MenuButton2("menu");
        gameOptions.U0(menuButton).f();
        
        // retry button
        final MenuButton2 retryButton = new MenuButton2("retry");
        gameOptions.U0(retryButton).f();

        // if retry button clicked ...
        retryButton.w1(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.t("nextButton.wav", Sound.class).play();
				MessageDialog messageDialog = new MessageDialog("RETRY",
						"Watch a video ad\nto retry the game.", false, dialog);
				dialog.refreshUi();
				BasePanel messageScreen = dialog.getOwner();
				// frameIndex is set on the dialog's owner before the retry message attaches its
				// listener. The quit path uses 3 instead.
				messageScreen.frameIndex = 1;
				messageDialog.addListener(messageScreen.screen);
				return true;
			}
		});

        // if menu button clicked ...
        menuButton.w1(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.t("nextButton.wav", Sound.class).play();
				if (isPause) {
					MessageDialog messageDialog = new MessageDialog("QUIT MATCH",
							"Are you sure that\ndo you want to\nleave the match?", false, dialog);
					dialog.refreshUi();
					MenuScreen menuScreen = (MenuScreen) game.getScreen();
					menuScreen.frameIndex = 3;
					messageDialog.addListener(menuScreen.screen);
				} else {
					// After a finished match the crowd loop stops, checked against the sound
					// preference, and menu music starts only if music is enabled.
					if (game.prefs.getBoolean("sound.enabled", true))
						game.assets.t("stadium-crowd.mp3", MusicTrack.class).stop();
					if (game.prefs.getBoolean("music.enabled", true))
						game.assets.t("game-music.mp3", MusicTrack.class).play();
					if (isTournament) {
						// A tournament exit hands the preferences to the reward dialog before the
						// screen changes.
						dialog.setRewardListener(game.prefs);
						game.setScreen(new FadeTransitionScreen(game.getScreen(), new TournamentScreen2(game)));
					} else
						game.setScreen(new FadeTransitionScreen(game.getScreen(), new MainMenuScreen(game)));
				}
                return true;
			}
		});
	}
	
}
