package app.match;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.GameHolder;
import app.game.GameScreen;
import app.game.PrefStore;
import app.screens.ChallengeScreen;
import app.screens.FriendlyModeDialog;
import app.screens.MoreGamesScreen;
import app.screens.SettingsDialog;
import app.screens.ShopDialog;
import app.ui.CoinCounter;
import audio.MusicTrack;
import com.badlogic.gdx.audio.Sound;
import images.ImageWidget;
import drawables.DrawableWrapper;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import widgets.ItemButton;
import widgets.MenuButton2;

/**
 * Main menu with a top bar of utility buttons and the coin counter, the game logo, and the three
 * play-mode buttons. Each button first plays the click sound when "sound.enabled" is on, which is
 * the default.
 */
public class MainMenuScreen extends MenuScreen {

    protected CoinCounter coinBar;

    public MainMenuScreen(GameScreen game) {
        super(game);

        game.ads.showBanner();
        game.ads.setAdsEnabled(true);

        String platform = game.ads.getPlatform();

        // Store link for the rate button, picked by platform
        String appid;
        // Any platform other than "Google" or "Huawei" falls through to the Apple store id, so an
        // unknown platform string still gets a link.
        switch (platform) {
            case "Google": {
                appid = game.ads.getStoreUrl("GOOGLE_APP_ID");
                break;
            }

            case "Huawei": {
                appid = game.ads.getStoreUrl("HUAWEI_APP_ID");
                break;
            }

            default: {
                appid = game.ads.getStoreUrl("APPLE_APP_ID");
                break;
            }
        }

        final String platformId = appid;

        coinBar = new CoinCounter(game);

        mainTable.v1 ();
        mainTable.t1(new DrawableWrapper(game.atlas.findRegion("background-menu")));

        // menu music
        if (game.prefs.getBoolean("music.enabled", true)) {
            game.assets.get(musicTrack + ".mp3", MusicTrack.class).play();
        } else {
            // The track is stopped rather than left alone, so one already playing goes quiet when
            // music is disabled.
            game.assets.get(musicTrack + ".mp3", MusicTrack.class).stop();
        }

        Table t1 = new Table();
        t1.v1 ();

        mainTable.U0(t1).z(440f).k(173.77777f).s(5f);

        MenuButton2 buttonSettings = new MenuButton2("settings");
        t1.U0(buttonSettings).f().m();

        MenuButton2 buttonRate = new MenuButton2("rate");
        t1.U0(buttonRate).f().m();

        MenuButton2 buttonPrivacy = new MenuButton2("privacy");
        t1.U0(buttonPrivacy).g().t();

        t1.T0().z(30).f();

        t1.U0(coinBar).y().t();

        t1.s1().p(3).s(3);

        MenuButton2 buttonFacebook = new MenuButton2("facebook");
        t1.U0(buttonFacebook).g().m();

        t1.T0().d(3);

        MenuButton2 buttonShare = new MenuButton2("share");
        t1.U0(buttonShare).f().t();

        t1.s1();

        MenuButton2 buttonShop = new MenuButton2("shop");
        t1.U0(buttonShop).f().m();

        t1.T0().d(3);

        MenuButton2 buttonMoreGames = new MenuButton2("moreApps");

        // On Apple the slot stays empty but keeps the button's size
        if (!platform.equals("Apple")) {
            t1.U0(buttonMoreGames).f().t();
        } else {
            t1.T0().f().t().z(buttonMoreGames.h()).k(buttonMoreGames.e());
        }

        mainTable.s1();

        final ImageWidget logo = new ImageWidget(game.atlas.findRegion("logoGame"));
        mainTable.U0(logo).s(10).p(10);

        mainTable.s1();

        Table t2 = new Table();

        mainTable.U0(t2).k(210).s(35);

        final ItemButton buttonFriendly = new ItemButton("FRIENDLY", game.titleFont, Color.WHITE, "large");
        t2.U0(buttonFriendly).f();
        t2.s1();

        final ItemButton buttonPenalty = new ItemButton("PENALTY KICKS", game.titleFont, Color.WHITE, "large");
        t2.U0(buttonPenalty).f();
        t2.s1();

        final ItemButton buttonChallenge = new ItemButton("CHALLENGE", game.titleFont, Color.WHITE, "large");
        t2.U0(buttonChallenge).f();

        buttonSettings.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                refreshUi();
                new SettingsDialog(game, MainMenuScreen.this).addListener(screen);
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        buttonShare.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                game.ads.signIn();

                return true;
            }
        });

        buttonRate.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // The store link was fixed when the screen was built, so it matches the platform
                // read at that time.
                GameHolder.net.openURI(platformId);

                return true;
            }
        });

        buttonMoreGames.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                MoreGamesScreen mngame = new MoreGamesScreen(MainMenuScreen.this);
                mainTable.v0(soundPlayer);
                mngame.addWindowListener(screen);

                return true;
            }
        });

        buttonShop.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                ShopDialog shop = new ShopDialog(MainMenuScreen.this);
                mainTable.v0(soundPlayer);
                shop.addListener(screen);

                return true;
            }
        });

        buttonFacebook.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                GameHolder.net.openURI("https://social.example/game-page/");

                return true;
            }
        });

        buttonPrivacy.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                GameHolder.net.openURI("https://developer.example/privacy-policy");

                return true;
            }
        });

        buttonFriendly.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // Mode prefs are written before the dialog opens, so the dialog sees them.
                // Clearing "playPenalties" stops an earlier penalty-kicks choice from carrying
                // over. "component" keeps whatever value is already stored.
                game.prefs.putString("playMode", "Friendly");
                game.prefs.putBoolean("playPenalties", false);
                // This records the menu's current track as the one the following screens use.
                game.prefs.putString("musicSelected", musicTrack);

                FriendlyModeDialog fmode = new FriendlyModeDialog(MainMenuScreen.this);
                mainTable.v0(soundPlayer);
                fmode.addWindowListener(screen);

                return true;
            }
        });

        buttonPenalty.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // Penalty kicks is Friendly mode with "playPenalties" on, against "aiPlayer". It
                // goes straight to team selection with no dialog.
                game.prefs.putBoolean("playPenalties", true);
                game.prefs.putString("playMode", "Friendly");
                game.prefs.putString("component", "aiPlayer");
                game.prefs.putString("musicSelected", musicTrack);

                game.setScreen(new FadeTransitionScreen
                        (game.getScreen(), new TeamSelectScreen(game)));

                return true;
            }
        });

        buttonChallenge.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // Challenge is "Tour" mode against "aiPlayer", with penalties off.
                game.prefs.putString("playMode", "Tour");
                game.prefs.putString("component", "aiPlayer");
                game.prefs.putBoolean("playPenalties", false);
                game.prefs.putString("musicSelected", musicTrack);

                ChallengeScreen cmode = new ChallengeScreen(MainMenuScreen.this);
                mainTable.v0(soundPlayer);
                cmode.addWindowListener(screen);

                return true;
            }
        });
    }

    @Override
    public void show() {
        GameHolder.input.setInputProcessor(screen);
    }

    @Override
    void renderContent (final float delta) {
        // Coins are re-read from prefs every frame, so a change made in the shop dialog shows up
        // without any extra call.
        processAdResult ();

        if (coinBar != null) {
            coinBar.setCoins(game.prefs.getInt("numberOfCoins"));
        }
    }

    /**
     * The main menu has no back, continue or next action and nothing to save.
     */
    @Override
    public void openSettingsScreen() {

    }

    @Override
    public void buildUi() {

    }

    @Override
    public void startMatch() {

    }

    @Override
    public void applySettings(PrefStore prefs) {

    }
}
