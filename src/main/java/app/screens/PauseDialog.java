/*
 * Builds the in-match pause panel as a 2×2 grid of buttons: retry and resume on top, menu and
 * settings below. Resume tells the owning pause dialog to resume the game and then close. Retry
 * and menu open a message dialog on the menu screen's stage, linked to the owner, after setting
 * pendingAction to 1 or 3. Settings opens the settings dialog. Every button plays a click sound
 * first if sound is enabled, and every listener returns true.
 */
package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;
import app.match.MenuScreen;
import widgets.MenuButton2;

public class PauseDialog extends Table {

	/**
	 * The owner's type is fully qualified because it has the same simple name as this class but
	 * comes from another package.
	 */
	public PauseDialog(final app.screens2.PauseDialog owner, final MenuScreen menuScreen) {
		final GameScreen game = (GameScreen) Gdx.app.getListener();
		
		background(new TextureRegionDrawable(game.atlas.findRegion("pauseDialog")));
		
		// pause dialog label
    	Label label = new Label("PAUSE", new Label.LabelStyle
				(game.headerFont, new Color(182f / 255f, 252f / 255f, 163f / 255f, 1f)));
    	label.setAlignment(Align.center);
    	add(label).padTop(23f).width(202f);
        
        row();
        
        Table gameOptions = new Table();
        // The fixed 168-unit height fits the two rows of buttons; the colspan lets the grid span
        // both columns under the label.
        add(gameOptions).colspan(2).top().height(168f).width(202f);

		// retry button
		final MenuButton2 retryButton = new MenuButton2("retry");
		gameOptions.add(retryButton).expand();

		// resume button
		final MenuButton2 resumeButton = new MenuButton2("resum");
        gameOptions.add(resumeButton).expand();
        // This row break splits the four buttons into two rows of two.
        gameOptions.row();

		// menu button
        final MenuButton2 menuButton = new MenuButton2("menu");
        gameOptions.add(menuButton).expand();

        // settings button
        final MenuButton2 settingsButton = new MenuButton2("settings");
        gameOptions.add(settingsButton).expand();

		// if retry button clicked ...
		retryButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.get("nextButton.wav", Sound.class).play();
				MessageDialog messageDialog = new MessageDialog("RETRY",
						"Watch a video ad\nto retry the game.", false, owner);
				owner.refreshUi();
				// pendingAction is set to 1 for retry and 3 for quit, after owner.refreshUi() and
				// before the message dialog registers on the menu screen.
				menuScreen.pendingAction = 1;
				messageDialog.show(menuScreen.stage);
				return true;
			}
		});

		// if resume button clicked ...
		resumeButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.get("nextButton.wav", Sound.class).play();
				// The game is resumed before the owner closes, so play restarts as the panel
				// leaves the stage.
				owner.resumeGame();
				owner.close();
                return true;
			}
		});

		// if settings button clicked ...
		settingsButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.get("nextButton.wav", Sound.class).play();
				// The settings dialog is linked to the owner. owner.refreshUi runs before the
				// dialog is shown on the menu screen's stage.
				SettingsDialog recordsDialog = new SettingsDialog(game, owner);
				owner.refreshUi();
				recordsDialog.show(menuScreen.stage);
				return true;
			}
		});

		// if menu button clicked ...
		menuButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (game.prefs.getBoolean("sound.enabled", true))
					game.assets.get("nextButton.wav", Sound.class).play();
				MessageDialog messageDialog = new MessageDialog("QUIT MATCH",
						"Are you sure that\ndo you want to\nleave the match?", false, owner);
				owner.refreshUi();
				// Unlike retry, this confirmation asks whether to leave the match, marked by the
				// value 3.
				menuScreen.pendingAction = 3;
				messageDialog.show(menuScreen.stage);
                return true;
			}
		});
	}
	
}
