/*
 * Builds the end-of-match reward dialog in four rows. The first row holds a MatchResultPanel
 * offering a video-ad reward and a CoinCounter. The second is a MatchResult built from the two
 * teams and the result string, and the third is a GameEndedDialog whose buttons follow btsVisible
 * and submitVisible. The last is an 80-unit filler row. The size of the ad reward is derived from
 * the MatchResult's points. After an ad, refreshCoins asks the owner whether the result counts,
 * locks the reward panel if so, and reloads the coin total from prefs.
 */
package app.screens2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;

import app.game.BasePanel;
import app.game.GameScreen;
import app.game.PrefStore;
import app.physics.Team;
import app.screens.GameEndedDialog;
import app.match.MenuScreen;
import app.ui.CoinCounter;
import app.ui.MatchResult;
import app.ui.MatchResultPanel;

public class RewardVideoDialog extends BasePanel {
	private final MenuScreen owner;
	public Dialog window;
	private final MatchResultPanel rewardBox;
	private final CoinCounter coinsLabel;

	public RewardVideoDialog(final MenuScreen owner, Team team1, Team team2, String result, boolean btsVisible, boolean
		submitVisible) {
		this.owner = owner;
		this.stage = owner.stage;
		GameScreen game = (GameScreen)Gdx.app.getListener();
		
		overlay = new Image(game.atlas.findRegion("Black-Rectangle"));
		Window.WindowStyle windowStyle = new Window.WindowStyle();
		windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("Black-Rectangle"));
		windowStyle.titleFont = game.headerFont;
		windowStyle.titleFontColor = new Color(0.7137255F, 0.9882353F, 0.6392157F, 1.0F);
		
		window = new Dialog("", windowStyle);
		Table winTable = new Table();
		winTable.setFillParent(true);
		winTable.top();
		
		window.addActor(winTable);
		Table table = new Table();
		winTable.add(table).width(440).height(67).expand().top().padBottom(5);
		
		// points drives both the two messages and the coin reward chosen below.
		MatchResult result2 = new MatchResult(team1, team2, result);
		int points = result2.points;
		
		String msgBeforeAd;
		String msgAfterAd;
		int extraCoins;
		// Zero points still earns 1 coin. Otherwise a positive score is doubled and a negative
		// score falls back to 1, so points 3 gives 6 and points -2 gives 1.
		if (points == 0) {
			msgBeforeAd = "Watch a video ad to\nreceive the reward.";
			msgAfterAd = "Congratulations! you have\nreceived your reward.";
			extraCoins = 1;
		} else {
			msgBeforeAd = "Watch a video ad to\ndouble the reward.";
			msgAfterAd = "Congratulations! you have\ndoubled your reward.";
			extraCoins = points > 0 ? points * 2 : 1;
		}

		rewardBox = new MatchResultPanel(owner, msgBeforeAd, true, msgAfterAd, extraCoins);
		table.add(rewardBox).top().left().expand().width(279).height(61);
		coinsLabel = new CoinCounter(game);
		table.add(coinsLabel).top().right().expand();
		
		winTable.row();
		winTable.add(result2).expand();
		winTable.row();
		
		GameEndedDialog gemsTable = new GameEndedDialog(this, btsVisible, submitVisible);
		winTable.add(gemsTable).expand();
		winTable.row();
		
		// An empty cell that expands and fills, taking up the rest of the window below the
		// buttons.
		winTable.add().expand().fill().height(80);
	}

	/**
	 * Passes prefs straight to the owner's applySettings, and nothing is registered on this dialog
	 * itself.
	 */
	public void setRewardListener(final PrefStore prefs) {
		owner.applySettings(prefs);
	}
	
	public void show(Stage stage) {
		window.show(stage);
	}
	public void refreshCoins(GameScreen game) {
		// processAdResult runs on the owner, and only a true result disables the reward panel. The
		// coin count below is refreshed either way.
		if (owner.processAdResult()) {
			rewardBox.disableReward();
		}
		if (coinsLabel != null) {
			coinsLabel.setCoins(game.prefs.getInt("numberOfCoins"));
		}
	}

	public void close() {
		window.hide();
		window.remove();

	}

	@Override
	public void buildUi() {
		owner.buildUi();
	}

	/**
	 * refreshUi and clearUi both hand the same overlay instance to window, so they should stay
	 * paired.
	 */
	@Override
	public void refreshUi() {
		window.addActor(overlay);
	}

	@Override
	public void clearUi() {
		window.removeActor(overlay);
	}

	public MenuScreen getOwner() {
		return owner;
	}
}
