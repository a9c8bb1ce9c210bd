/*
 * Builds the options table shown when a match stops, in one of two layouts. If isPause is true, a
 * pause background holds settings and penalty on the first row and menu and retry below them.
 * Otherwise an end-match background holds only menu and retry. Retry and, in the pause layout,
 * quitting open a message dialog after setting pendingAction on a screen. A menu press after the
 * match has ended swaps the music and then fades to the tournament screen or the main menu,
 * depending on isTournament.
 */
package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.game.BasePanel;
import app.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;
import app.match.FadeTransitionScreen;
import app.match.MainMenuScreen;
import app.match.MatchScreen;
import app.match.MenuScreen;
import app.match.TournamentScreen2;
import app.screens2.RewardVideoDialog;
import widgets.MenuButton2;

public class GameEndedDialog extends Table {

	public GameEndedDialog(RewardVideoDialog dialog, boolean isPause, boolean isTournament) {
		GameScreen game = (GameScreen) Gdx.app.getListener();
		
		// game ended dialog label
    	Label label = new Label("GAME ENDED", new Label.LabelStyle
				(game.headerFont, new Color(182f / 255f, 252f / 255f, 163f / 255f, 1f)));
    	label.setAlignment(Align.center);
    	// The pause background gets a larger top pad (23 against 15) so the label sits lower in
    	// that frame; both layouts use the same 202-unit width.
    	if (isPause) add(label).padTop(23f).width(202f); else add(label).padTop(15f).width(202f);
        
        row();
        
        Table gameOptions = new Table();
        if (isPause) {
        	background(new TextureRegionDrawable(game.atlas.findRegion("pauseDialog")));
        	// 168 units leaves room for two button rows; the end-match layout below uses 94 units
        	// for its single row.
        	add(gameOptions).colspan(2).top().height(168f).width(202f);

        	final MenuButton2 settingsButton = new MenuButton2("settings");
        	gameOptions.add(settingsButton).expand();
			final MenuButton2 penaltyButton = new MenuButton2("penalty");
        	gameOptions.add(penaltyButton).expand();
        	// This row break puts menu and retry, which are added later, on a second row in the
        	// pause layout. In the end-match layout they are the only row.
        	gameOptions.row();

			// if penalty button clicked ...
			penaltyButton.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (game.prefs.getBoolean("sound.enabled", true))
						game.assets.get("nextButton.wav", Sound.class).play();
					((MatchScreen) game.getScreen()).resumeMatch();
					dialog.close();
                    // These listeners return true without calling super, so the touch is always
                    // claimed and ClickListener's pressed tracking is skipped.
                    return true;
				}
			});

			// if settings button clicked ...
			settingsButton.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (game.prefs.getBoolean("sound.enabled", true))
						game.assets.get("nextButton.wav", Sound.class).play();
					// The settings dialog is linked to the reward dialog. refreshUi is called on
					// that dialog first, then the settings dialog is shown on the match screen's
					// stage.
					SettingsDialog recordsDialog = new SettingsDialog(game, dialog);
					dialog.refreshUi();
					recordsDialog.show(((MatchScreen) game.getScreen()).stage);
					return true;
				}
			});
        } else {
        	background(new TextureRegionDrawable(game.atlas.findRegion("endMatchDialog")));
        	add(gameOptions).colspan(2).top().height(94f).width(202f);
        }
        
        // menu button
        final MenuButton2 menuButton = new MenuButton2("menu");
        gameOptions.add(menuButton).expand();
        
        // retry button
        final MenuButton2 retryButton = new MenuButton2("retry");
        gameOptions.add(retryButton).expand();

        // if retry button clicked ...
        retryButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.get("nextButton.wav", Sound.class).play();
				MessageDialog messageDialog = new MessageDialog("RETRY",
						"Watch a video ad\nto retry the game.", false, dialog);
				dialog.refreshUi();
				BasePanel messageScreen = dialog.getOwner();
				// pendingAction is set on the dialog's owner before the retry message attaches its
				// listener. The quit path uses 3 instead.
				messageScreen.pendingAction = 1;
				messageDialog.show(messageScreen.stage);
				return true;
			}
		});

        // if menu button clicked ...
        menuButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.get("nextButton.wav", Sound.class).play();
				if (isPause) {
					MessageDialog messageDialog = new MessageDialog("QUIT MATCH",
							"Are you sure that\ndo you want to\nleave the match?", false, dialog);
					dialog.refreshUi();
					// Here the current screen is cast to MenuScreen to reach pendingAction and the
					// stage; the value 3 marks the quit path.
					MenuScreen menuScreen = (MenuScreen) game.getScreen();
					menuScreen.pendingAction = 3;
					messageDialog.show(menuScreen.stage);
				} else {
					// The crowd track is stopped only when the sound flag is set, and game music
					// is restarted only when the music flag is set; each check uses its own
					// preference.
					if (game.prefs.getBoolean("sound.enabled", true))
						game.assets.get("stadium-crowd.mp3", Music.class).stop();
					if (game.prefs.getBoolean("music.enabled", true))
						game.assets.get("game-music.mp3", Music.class).play();
					if (isTournament) {
						// The reward listener is set from preferences before the switch to the
						// tournament screen; the non-tournament path skips this call.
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
