package app.screens2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import d2.l_2;

import app.game.BasePanel;
import app.game.GameScreen;
import app.game.PrefStore;
import app.physics.Team;
import app.screens.GameEndedDialog;
import app.match.MenuScreen;
import app.ui.CoinCounter;
import app.ui.MatchResult;
import app.ui.MatchResultPanel;

/**
 * Post-match panel offering a video ad for bonus coins. Rows are the reward box with the coin
 * counter, the match result, then the GameEndedDialog controls.
 */
public class RewardVideoDialog extends BasePanel {
	private final MenuScreen owner;
	public b_2 window;
	private final MatchResultPanel rewardBox;
	private final CoinCounter coinsLabel;

	public RewardVideoDialog(final MenuScreen owner, Team team1, Team team2, String result, boolean btsVisible, boolean
		submitVisible) {
		this.owner = owner;
		this.screen = owner.screen;
		GameScreen game = (GameScreen)y0.i_2.app.x();
		
		soundPlayer = new c2.a_2(game.atlas.h("Black-Rectangle"));
		Window.WindowStyle windowStyle = new Window.WindowStyle();
		windowStyle.background = new l_2(game.atlas.h("Black-Rectangle"));
		windowStyle.titleFont = game.headerFont;
		windowStyle.titleFontColor = new Color(0.7137255F, 0.9882353F, 0.6392157F, 1.0F);
		
		window = new b_2("", windowStyle);
		c_2 winTable = new c_2();
		winTable.S0(true);
		winTable.v1();
		
		window.v0(winTable);
		c_2 table = new c_2();
		winTable.U0(table).z(440).k(67).f().y().s(5);
		
		MatchResult result2 = new MatchResult(team1, team2, result);
		int points = result2.points;
		
		String msgBeforeAd;
		String msgAfterAd;
		int extraCoins;
		// Coins granted for watching: zero points still earn 1, positive points are doubled (3
		// gives 6), and negative points also give 1.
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
		table.U0(rewardBox).y().m().f().z(279).k(61);
		coinsLabel = new CoinCounter(game);
		table.U0(coinsLabel).y().t().f();
		
		winTable.s1();
		winTable.U0(result2).f();
		winTable.s1();
		
		GameEndedDialog gemsTable = new GameEndedDialog(this, btsVisible, submitVisible);
		winTable.U0(gemsTable).f();
		winTable.s1();
		
		winTable.T0().f().a().k(80);
	}

	public void setRewardListener(final PrefStore prefs) {
		owner.applySettings(prefs);
	}
	
	public void addWindowListener(a2.h_2 listener) {
		window.G1(listener);
	}
	/**
	 * The reward message only switches once owner.processAdResult() returns true. The coin count
	 * is reread from the "numberOfCoins" pref on every call.
	 */
	public void refreshCoins(GameScreen game) {
		if (owner.processAdResult()) {
			rewardBox.disableReward();
		}
		if (coinsLabel != null) {
			coinsLabel.setCoins(game.prefs.getInt("numberOfCoins"));
		}
	}

	public void close() {
		window.m();
		window.b0();

	}

	@Override
	public void buildUi() {
		owner.buildUi();
	}

	/**
	 * refreshUi and clearUi both hand the same soundPlayer instance to window, so they should stay
	 * paired.
	 */
	@Override
	public void refreshUi() {
		window.v0(soundPlayer);
	}

	@Override
	public void clearUi() {
		window.H0(soundPlayer);
	}

	public MenuScreen getOwner() {
		return owner;
	}
}
