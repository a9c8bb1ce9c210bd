package app.match;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ScreenUtils;

import app.game.BasePanel;
import app.game.GameScreen;
import app.game.PrefStore;
import app.screens.MessageDialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Base for menu screens: subclasses supply what is drawn each frame and what starting a match
 * does.
 */
public abstract class MenuScreen extends BasePanel implements Screen {

	public Table mainTable;
	public GameScreen game;
	
	protected String[] teamNames = { "Barcelona", "Chelsea", "Dortmund", "Fc_Bayern", "Juventus", "Liverpool", "Man_City", "Paris", "Real_Madrid"};
	protected String[] nationNames = { "Argentina", "Belgium", "Brazil", "England", "France", "Netherlands", "Germany", "Portugal", "Spain"};
	protected String[] cupNames = {"Ocean_Cup", "Gold_Cup", "Gulf_Cup", "Arab_Cup"};
	
	protected boolean packTeamsUnlocked;
	public boolean adLoaded;
	public boolean adRequested;
	public boolean adFailed;
	public boolean adClosed;
	public boolean adRewarded;
	public boolean showAdError;
	
	public MenuScreen(GameScreen g) {
		game = g;
		
		stage = new Stage();
		stage.setViewport(game.viewport);
		mainTable = new Table();
		mainTable.setFillParent(true);
		stage.addActor(mainTable);
		overlay = new Image(g.atlas.findRegion("Black-Rectangle"));
	}
	

	/**
	 * Acts on a finished ad once. The ready flag is cleared first so the same reward is not
	 * granted again on the next frame. Returns true only for pendingAction 6, after its coins are
	 * added.
	 */
	public boolean processAdResult() {
		if(game.ads.isRewardEarned()) {
			game.ads.setRewardEarned(false);
			switch(pendingAction) {
			case 1:
				game.setScreen(new FadeTransitionScreen(game.getScreen(), new MatchScreen(game)));
				break;
				
			case 2: case 6:
				// Adds rewardCoins coins to the stored total: with 50 stored and rewardCoins 20 it
				// becomes 70.
				int coins = game.prefs.getInt("numberOfCoins");
				game.prefs.putInt("numberOfCoins", coins + rewardCoins);
				if(pendingAction == 6) return true;
				break;
				
			case 7:
				startMatch();
				break;
			}
		}
		// The flag is reset before the dialog opens, so one failure shows one dialog.
		if(showAdError) {
			showAdError = false;
			refreshUi();
			MessageDialog d = new MessageDialog("Video Ad", "Please check your\ninternet connection\nand try again!", true, this);
			d.show(stage);
		}
		return false;
	}	
	
	
	public abstract void startMatch();
	
	abstract void renderContent(float delta);
	
	@Override
	public void resize(int width, int height) {
		game.viewport.update(width, height);
	}
	
	@Override
	public void render(float delta) {
		ScreenUtils.clear(0, 0, 0, 1);
		
		renderContent(delta);
		
		boolean renderTable = true;
		
		// the stage is not drawn while a requested ad is still pending
		if(adRequested  && !adLoaded && !adFailed && !adClosed) renderTable = false;
		
		if(renderTable) {
			stage.act();
			stage.draw();
		}
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	public abstract void applySettings(PrefStore prefs);

	@Override
	public void refreshUi() {
		mainTable.addActor(overlay);
	}
	
	
	@Override
	public void clearUi() {
		mainTable.removeActor(overlay);
	}

	public abstract void openSettingsScreen();
	
}
