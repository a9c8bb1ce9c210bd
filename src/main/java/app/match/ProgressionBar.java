/*
 * Shows a loading bar: each frame clears the screen and draws, in one batch pass, a black track,
 * an orange fill sized by game.assets.getProgress(), and a frame over both. The textures are
 * loaded once in the constructor with linear filtering.
 */
package app.match;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.ScreenUtils;

import app.game.GameScreen;

public class ProgressionBar implements Screen {

	private GameScreen game;
	private Texture cadreImage;
	private Texture blackImage;
	private Texture orangeImage;
	
	public ProgressionBar(GameScreen gameScreen) {
		game = gameScreen;
		
		cadreImage = new Texture(Gdx.files.internal("progression/progressionCadre.png"));
		Texture.TextureFilter Linear = Texture.TextureFilter.Linear;
		cadreImage.setFilter(Linear, Linear);
		
		blackImage = new Texture(Gdx.files.internal("progression/progressionBlack.png"));
		blackImage.setFilter(Linear, Linear);
		
		orangeImage = new Texture(Gdx.files.internal("progression/progressionOrange.png"));
		orangeImage.setFilter(Linear, Linear);
	}

	@Override
	public void resize(int width, int height) {
		game.viewport.update(width, height);
	}
	
	
	@Override
	public void render(float delta) {
		ScreenUtils.clear(0.1215686f, 0.1215686f, 0.1411764f, 1);
        
		game.batch.begin();
		// Each layer is centered using the frame's size, so all three line up; a 300-pixel-wide
		// frame gives x = (440 - 300) / 2 = 70 by integer division. The drawing order sets the
		// stacking: track first, then fill, then the frame on top.
		game.batch.draw(blackImage, (440 - cadreImage.getWidth())/2, (782 - cadreImage.getHeight())/2);
		// the orange bar grows with the loading progress
		game.batch.draw(orangeImage, (440 - cadreImage.getWidth())/2, (782 - cadreImage.getHeight())/2, orangeImage.getWidth() * game.assets.getProgress(), orangeImage.getHeight());
		game.batch.draw(cadreImage, (440 - cadreImage.getWidth())/2, (782 - cadreImage.getHeight())/2);
		game.batch.end();
		
	}

	@Override
	public void show() {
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
}
