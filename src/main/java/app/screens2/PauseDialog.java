package app.screens2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import d2.l_2;

import app.game.BasePanel;
import app.game.GameScreen;
import app.match.MatchScreen;
import app.match.MenuScreen;
import app.ui.CoinCounter;
import app.ui.MatchResultPanel;

/**
 * Pause overlay for a match. It holds a "Game Paused" box with no reward (0 coins, no after-ad
 * text), a coin counter, and the app.screens.PauseDialog controls below.
 */
public class PauseDialog extends BasePanel {
	private final MenuScreen owner;
	public b_2 window;
	private final CoinCounter pauseMenu;

	public PauseDialog(final MenuScreen owner) {
		this.owner = owner;
		this.screen = owner.screen;
		// Reuses the owner's musicTrack rather than creating a new one.
		this.musicTrack = owner.musicTrack;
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
		winTable.U0(table).z(440).k(67).f().y();
		MatchResultPanel rewardBox = new MatchResultPanel(owner, "Game Paused", false, "", 0);
		table.U0(rewardBox).y().m().f().z(279).k(61);
		pauseMenu = new CoinCounter(game);
		table.U0(pauseMenu).y().t().f();
		
		winTable.s1();
		
		app.screens.PauseDialog gemsTable = new app.screens.PauseDialog(this, owner);
		winTable.U0(gemsTable).f();
	}

	public void playCrowdSound() {
		owner.game.assets.t("stadium-crowd.mp3", c1.a_2.class).d();
	}

	public void pauseCrowdSound() {
		owner.game.assets.t("stadium-crowd.mp3", c1.a_2.class).pause();
	}

	/**
	 * Only valid when owner is a MatchScreen; any other MenuScreen fails this cast with
	 * ClassCastException.
	 */
	public void resumeGame() {
		MatchScreen matchScreen = (MatchScreen)owner;
		matchScreen.endPause();
	}

	public void addWindowListener(a2.h_2 listener) {
		window.G1(listener);
	}

	public void close() {
		window.m();
		window.b0();

	}

	@Override
	public void buildUi() {
		owner.buildUi();
	}

	@Override
	public void refreshUi() {
		window.v0(soundPlayer);
	}

	@Override
	public void clearUi() {
		window.H0(soundPlayer);
	}
}
