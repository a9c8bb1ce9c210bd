package widgets;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;

/**
 * Image button drawn from the atlas region of the given name.
 */
public class MenuButton extends ImageButton {
	private final GameScreen game;

	public MenuButton(String regionName) {
		this((GameScreen) Gdx.app.getListener(), regionName);
	}

	MenuButton(GameScreen game, String regionName) {
		super(new TextureRegionDrawable(game.atlas.findRegion(regionName)));
		this.game = game;
	}

	/** Swaps the image for the atlas region of that name. */
	public void setImage(String regionName) {
		getStyle().up = new TextureRegionDrawable(game.atlas.findRegion(regionName));
	}
}
