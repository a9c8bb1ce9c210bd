/*
 * Abstract scene2d Table base for panels: public music track key, running flag, stage, pending
 * action and reward coin fields, with subclasses supplying build, refresh and clear.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

abstract public class BasePanel extends Table {
	
	public String musicTrack = "game-music";
	
	public boolean running;
	public Stage stage;
	
	public int pendingAction;
	public int rewardCoins;
	
	protected Image overlay;

	public abstract void buildUi();
	public abstract void refreshUi();
	public abstract void clearUi();
	
}
