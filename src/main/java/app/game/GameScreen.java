package app.game;

import app.GameHolder;
import app.ScreenManager;

import audio.MusicTrack;
import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.g_2;
import com.badlogic.gdx.graphics.g2d.h_2;
import com.badlogic.gdx.graphics.g2d.freetype.a_2;

import gfx.Texture2D;
import gfx.ViewCamera;

import loading.AssetQueue;

import app.match.FadeTransitionScreen;
import app.match.ProgressionBar;
import app.match.SplashScreen;

import view.FixedViewport;
import view.GameViewport;

/**
 * Holds the shared camera, batch, assets and fonts. It shows ProgressionBar while assets load,
 * then fades once to SplashScreen.
 */
public class GameScreen extends ScreenManager{

	public ViewCamera world;
	public GameViewport stage;
	
	public g_2 batch;
	
	public AssetQueue assets;
	public h_2 atlas;
	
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
	 * Only the size is set here, so every other field already set on the shared parameter carries
	 * into this font.
	 */
	private BitmapFont createFont(a_2 generator, a_2.c_2 parameter, int size) {
		parameter.size = size;
		BitmapFont font = generator.n(parameter);
		font.t().f().setFilter(
				Texture2D.Filter.Linear, Texture2D.Filter.Linear);
		return font;
	}

	private void queueAssets() {
		assets.load("referee-whistle.wav", Sound.class);
		assets.load("soccerKnee.mp3", Sound.class);
		assets.load("crossbar.mp3", Sound.class);
		assets.load("nextButton.wav", Sound.class);
		assets.load("backButton.wav", Sound.class);

		assets.load("cheer.mp3", MusicTrack.class);
		assets.load("game-music.mp3", MusicTrack.class);
		assets.load("Uefa_CL_Music.mp3", MusicTrack.class);
		assets.load("stadium-crowd.mp3", MusicTrack.class);

		assets.load("ressources.atlas", h_2.class);

		// Queues net1.png through net6.png; the 1-based names come from i+1.
		for(int i = 0; i < 6; i++) {
			this.assets.load("net" + (i+1) + ".png", Texture2D.class);
		}
	}

	private void loadFonts() {
		a_2 latin = new a_2(
				GameHolder.files.internal("fonts/ChampionsBold.ttf"));

		a_2 arabic = new a_2(
				GameHolder.files.internal("fonts/Qatar2022ArabicBold.ttf"));

		// One parameter object serves every font. Fields set below stay for all later fonts unless
		// they are set again.
		a_2.c_2 param = new a_2.c_2();

		hudFont   = createFont(latin, param, 22);
		arabicHudFont   = createFont(arabic, param, 22);

		headerFont = createFont(latin, param, 30);

		bigHeaderFont = createFont(latin, param, 36);

		scoreFont = createFont(latin, param, 25);
		arabicScoreFont = createFont(arabic, param, 25);

		tinyFont    = createFont(latin, param, 16);
		smallFont   = createFont(latin, param, 18);
		arabicTinyFont = createFont(arabic, param, 16);

		// From here on titleFont and subtitleFont get these extra settings. captionFont resets
		// only g, so it keeps h, y, z and the added characters.
		param.borderWidth = 3.0f;
		param.borderColor = new Color(0.03137255f, 0.29411766f, 0.09411765f, 1);
		param.minFilter = Texture2D.Filter.Linear;
		param.magFilter = Texture2D.Filter.Linear;
		param.characters += "ÇçÏïöáİé";
		titleFont = createFont(latin, param, 45);
		subtitleFont = createFont(latin, param, 20);

		param.borderWidth = 0;
		captionFont = createFont(latin, param, 20);

		// largeFont, mediumFont and labelFont also keep every field set above.
		param.color = new Color(1, 1, 1, 1);
		largeFont = createFont(latin, param, 35);
		mediumFont = createFont(latin, param, 30);

		param.borderWidth = 0;
		labelFont = createFont(latin, param, 24);

		latin.a();
		arabic.a();
	}

	/**
	 * Each font built in loadFonts is released here, so a new font field needs a line in both
	 * places.
	 */
	@Override
	public void dispose() {
		super.dispose();

		batch.a();

		largeFont.a();
		labelFont.a();
		mediumFont.a();
		captionFont.a();
		hudFont.a();
		arabicHudFont.a();
		headerFont.a();
		subtitleFont.a();
		titleFont.a();
		bigHeaderFont.a();
		tinyFont.a();
		smallFont.a();
		scoreFont.a();
		arabicTinyFont.a();
		arabicScoreFont.a();

		assets.dispose();
	}

	@Override
	public void resize(int width, int height) {

		super.resize(width, height);

		// The viewport must get each new window size, or scaling keeps the old one.
		stage.update(width, height);

	}

	@Override
	public void create() {

		world = new ViewCamera();
		stage = new FixedViewport(440, 782, world);
		stage.apply();
		world.setYDown(false);
		// 220 and 391 are half of 440 and 782, which centres the camera on the virtual area.
		world.position.set(220, 391, 0);

		batch = new g_2();
		assets = new AssetQueue();
		queueAssets();
		loadFonts();

		setScreen(new ProgressionBar(this));
	}

	@Override
	public void render() {

		super.render();

		world.update();
		stage.apply();

		batch.K(world.combined);

		// Checked every frame. loadedStep makes the handover below run only once.
		if(assets.update() && assets.isFinished()) {

			if(loadedStep == 0) {
				assets.finishLoading();
				loadedStep++;

				// atlas stays null until this point, so screens shown during loading must not use
				// it.
				atlas = assets.get("ressources.atlas", h_2.class);
				assets.get("game-music.mp3", MusicTrack.class).setLooping(true);
				assets.get("Uefa_CL_Music.mp3", MusicTrack.class).setLooping(true);
				assets.get("stadium-crowd.mp3", MusicTrack.class).setLooping(true);

				// Fades from whatever screen is current into the splash screen.
				setScreen(new FadeTransitionScreen(
						currentScreen(), new SplashScreen(this)));

			}


		}
	}
}
