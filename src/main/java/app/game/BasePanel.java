package app.game;

import scene2d.EventListener;

import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import images.ImageWidget;

/**
 * Base for panels that build, refresh and clear their own UI. musicTrack defaults to "game-music".
 */
abstract public class BasePanel extends c_2 {
	
	public String musicTrack = "game-music";
	
	public boolean running;
	public EventListener screen;
	
	public int frameIndex;
	public int frameCount;
	
	protected ImageWidget soundPlayer;

	public abstract void buildUi();
	public abstract void refreshUi();
	public abstract void clearUi();
	
}
