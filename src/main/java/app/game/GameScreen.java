/*
 * libGDX Game that owns the shared rendering and asset objects that the screens use. create sets
 * up a 440x782 fitted camera, the sprite batch and the asset manager, queues sounds, music, the
 * atlas and net textures, generates every font synchronously, and then shows ProgressionBar. Each
 * render call draws the active screen and advances asynchronous loading. On the first frame that
 * loading reports finished, it takes the atlas, sets three music tracks to loop and fades into
 * SplashScreen. create must run before render, resize or dispose, because they use the fields it
 * fills.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.assets.AssetManager;

import app.match.FadeTransitionScreen;
import app.match.ProgressionBar;
import app.match.SplashScreen;

import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class GameScreen extends Game{

	public OrthographicCamera camera;
	public Viewport viewport;
	
	public SpriteBatch batch;
	
	public AssetManager assets;
	public TextureAtlas atlas;
	
	public BitmapFont titleFont;
	public BitmapFont subtitleFont;
	public BitmapFont largeFont;
	public BitmapFont mediumFont;
	public BitmapFont labelFont;
	public BitmapFont smallFont;
	public BitmapFont hudFont;
	public BitmapFont headerFont;
	public BitmapFont bigHeaderFont;
	public BitmapFont scoreFont;
	public BitmapFont captionFont;
	public BitmapFont tinyFont;
	public BitmapFont arabicScoreFont;
	public BitmapFont arabicHudFont;
	public BitmapFont arabicTinyFont;
	/** Non-zero once the queued assets have been taken over after loading. */
	private int loadedStep = 0;

	public PrefStore prefs;
	public AdService ads;

	public GameScreen(PrefStore prefs, AdService ads) {
		this.prefs = prefs;
		this.ads = ads;
	}

	/**
	 * Writes the size into the shared parameter object, so every setting changed on it earlier
	 * carries into this font. The linear filter keeps glyphs smooth when the fitted viewport
	 * scales them.
	 */
	private BitmapFont createFont(FreeTypeFontGenerator generator, FreeTypeFontGenerator.FreeTypeFontParameter parameter, int size) {
		parameter.size = size;
		BitmapFont font = generator.generateFont(parameter);
		font.getRegion().getTexture().setFilter(
				TextureFilter.Linear, TextureFilter.Linear);
		return font;
	}

	private void queueAssets() {
		assets.load("referee-whistle.wav", Sound.class);
		assets.load("soccerKnee.mp3", Sound.class);
		assets.load("crossbar.mp3", Sound.class);
		assets.load("nextButton.wav", Sound.class);
		assets.load("backButton.wav", Sound.class);

		assets.load("cheer.mp3", Music.class);
		assets.load("game-music.mp3", Music.class);
		assets.load("Uefa_CL_Music.mp3", Music.class);
		assets.load("stadium-crowd.mp3", Music.class);

		assets.load("ressources.atlas", TextureAtlas.class);

		// Queues net1.png through net6.png; i + 1 turns the 0..5 loop index into the numbers 1..6.
		for(int i = 0; i < 6; i++) {
			this.assets.load("net" + (i+1) + ".png", Texture.class);
		}
	}

	private void loadFonts() {
		FreeTypeFontGenerator latin = new FreeTypeFontGenerator(
				Gdx.files.internal("fonts/ChampionsBold.ttf"));

		FreeTypeFontGenerator arabic = new FreeTypeFontGenerator(
				Gdx.files.internal("fonts/Qatar2022ArabicBold.ttf"));

		FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();

		// Fonts up to here use the untouched default parameter, so they have no border and only
		// the default character set.
		hudFont   = createFont(latin, param, 22);
		arabicHudFont   = createFont(arabic, param, 22);

		headerFont = createFont(latin, param, 30);

		bigHeaderFont = createFont(latin, param, 36);

		scoreFont = createFont(latin, param, 25);
		arabicScoreFont = createFont(arabic, param, 25);

		tinyFont    = createFont(latin, param, 16);
		smallFont   = createFont(latin, param, 18);
		arabicTinyFont = createFont(arabic, param, 16);

		// From here the parameter is mutated cumulatively. The border and the extra characters
		// apply to titleFont and subtitleFont, and the extra characters also stay for every font
		// generated after them.
		param.borderWidth = 3.0f;
		param.borderColor = new Color(0.03137255f, 0.29411766f, 0.09411765f, 1);
		param.minFilter = TextureFilter.Linear;
		param.magFilter = TextureFilter.Linear;
		param.characters += "ÇçÏïöáİé";
		titleFont = createFont(latin, param, 45);
		subtitleFont = createFont(latin, param, 20);

		// Only the border is removed for captionFont; the filters and the extended character set
		// remain.
		param.borderWidth = 0;
		captionFont = createFont(latin, param, 20);

		// White colour applies to largeFont, mediumFont and labelFont, because the parameter
		// object is not reset.
		param.color = new Color(1, 1, 1, 1);
		largeFont = createFont(latin, param, 35);
		mediumFont = createFont(latin, param, 30);

		param.borderWidth = 0;
		labelFont = createFont(latin, param, 24);

		// The generators are no longer needed once all fonts are generated; the BitmapFonts keep
		// their own textures.
		latin.dispose();
		arabic.dispose();
	}

	@Override
	public void dispose() {
		// Each generated font and the batch are released here, and the asset manager releases
		// every sound, music track, atlas and texture it loaded.
		super.dispose();

		batch.dispose();

		largeFont.dispose();
		labelFont.dispose();
		mediumFont.dispose();
		captionFont.dispose();
		hudFont.dispose();
		arabicHudFont.dispose();
		headerFont.dispose();
		subtitleFont.dispose();
		titleFont.dispose();
		bigHeaderFont.dispose();
		tinyFont.dispose();
		smallFont.dispose();
		scoreFont.dispose();
		arabicTinyFont.dispose();
		arabicScoreFont.dispose();

		assets.dispose();
	}

	@Override
	public void resize(int width, int height) {

		super.resize(width, height);

		// FitViewport keeps the 440x782 world aspect and letterboxes the remaining screen area.
		viewport.update(width, height);

	}

	@Override
	public void create() {

		camera = new OrthographicCamera();
		viewport = new FitViewport(440, 782, camera);
		viewport.apply();
		camera.setToOrtho(false);
		// Centres the camera on the virtual world: 440 / 2 = 220 and 782 / 2 = 391.
		camera.position.set(220, 391, 0);

		batch = new SpriteBatch();
		assets = new AssetManager();
		queueAssets();
		loadFonts();

		setScreen(new ProgressionBar(this));
	}

	@Override
	public void render() {

		super.render();

		camera.update();
		viewport.apply();

		batch.setProjectionMatrix(camera.combined);

		// update() loads a slice of the queue per call and returns true only once the queue is
		// fully loaded.
		if(assets.update() && assets.isFinished()) {

			// loadedStep makes this block run once; without it, every later frame would restart
			// the splash transition.
			if(loadedStep == 0) {
				assets.finishLoading();
				loadedStep++;

				atlas = assets.get("ressources.atlas", TextureAtlas.class);
				assets.get("game-music.mp3", Music.class).setLooping(true);
				assets.get("Uefa_CL_Music.mp3", Music.class).setLooping(true);
				assets.get("stadium-crowd.mp3", Music.class).setLooping(true);

				// The fade runs from the current screen, the progress bar shown by create, to the
				// splash screen.
				setScreen(new FadeTransitionScreen(
						getScreen(), new SplashScreen(this)));

			}


		}
	}
}
