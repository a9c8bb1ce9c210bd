/*
 * Builds the pause overlay for a match: a Dialog with a header row holding a "Game Paused"
 * MatchResultPanel and a CoinCounter, and below it a body from app.screens.PauseDialog, which
 * receives this panel and the owner. The owner's stage and music track are reused, and the atlas
 * and fonts come from the running GameScreen. show attaches the window to a stage, and close hides
 * and detaches it. resumeGame hands control back through the owner.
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
import com.badlogic.gdx.audio.Music;

import app.game.BasePanel;
import app.game.GameScreen;
import app.match.MatchScreen;
import app.match.MenuScreen;
import app.ui.CoinCounter;
import app.ui.MatchResultPanel;

public class PauseDialog extends BasePanel {
	private final MenuScreen owner;
	public Dialog window;
	private final CoinCounter pauseMenu;

	public PauseDialog(final MenuScreen owner) {
		this.owner = owner;
		this.stage = owner.stage;
		this.musicTrack = owner.musicTrack;
		// The running application listener must be a GameScreen, because its atlas and fonts style
		// every widget built below.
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
		winTable.add(table).width(440).height(67).expand().top();
		MatchResultPanel rewardBox = new MatchResultPanel(owner, "Game Paused", false, "", 0);
		table.add(rewardBox).top().left().expand().width(279).height(61);
		pauseMenu = new CoinCounter(game);
		table.add(pauseMenu).top().right().expand();
		
		winTable.row();
		
		// Fully qualified because this class shares its simple name but lives in another package.
		app.screens.PauseDialog gemsTable = new app.screens.PauseDialog(this, owner);
		winTable.add(gemsTable).expand();
	}

	public void playCrowdSound() {
		owner.game.assets.get("stadium-crowd.mp3", Music.class).play();
	}

	public void pauseCrowdSound() {
		owner.game.assets.get("stadium-crowd.mp3", Music.class).pause();
	}

	public void resumeGame() {
		// Requires the owner to be a MatchScreen, since any other MenuScreen fails this cast.
		MatchScreen matchScreen = (MatchScreen)owner;
		matchScreen.endPause();
	}

	public void show(Stage stage) {
		window.show(stage);
	}

	public void close() {
		window.hide();
		window.remove();

	}

	@Override
	public void buildUi() {
		owner.buildUi();
	}

	@Override
	public void refreshUi() {
		window.addActor(overlay);
	}

	@Override
	public void clearUi() {
		window.removeActor(overlay);
	}
}
