/*
 * Builds the main menu on the inherited mainTable: a top bar of small buttons beside the coin
 * counter, the game logo, and three large mode buttons. It also starts or stops the menu music
 * from the "music.enabled" pref. Every button listener first plays the click sound when
 * "sound.enabled" is on. It then opens a dialog on the stage over the shared overlay, opens a web
 * page, shares the app, or writes play-mode prefs before moving on. renderContent processes
 * pending ad results and copies the "numberOfCoins" pref into the counter.
 */
package app.match;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import app.game.PrefStore;
import app.screens.ChallengeScreen;
import app.screens.FriendlyModeDialog;
import app.screens.MoreGamesScreen;
import app.screens.SettingsDialog;
import app.screens.ShopDialog;
import app.ui.CoinCounter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import widgets.ItemButton;
import widgets.MenuButton2;

public class MainMenuScreen extends MenuScreen {

    /**
     * Assigned only after super(game) returns, so it is null until the constructor reaches it;
     * renderContent checks for that.
     */
    protected CoinCounter coinBar;

    public MainMenuScreen(GameScreen game) {
        super(game);

        game.ads.loadPreferences();
        game.ads.setBannerVisible(true);

        String platform = game.ads.getPlatform();

        // Store link for the rate button, picked by platform
        String appid;
        // Any platform string not matched by the first two cases gets the default store id. A null
        // platform would make this switch throw a NullPointerException.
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

        // Captured by the rate button listener, which opens this store link.
        final String platformId = appid;

        coinBar = new CoinCounter(game);

        mainTable.top ();
        mainTable.background(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));

        // menu music
        if (game.prefs.getBoolean("music.enabled", true)) {
            // musicTrack comes from MenuScreen. When music is off the same asset is stopped, which
            // also silences it if it was already playing.
            game.assets.get(musicTrack + ".mp3", Music.class).play();
        } else {
            game.assets.get(musicTrack + ".mp3", Music.class).stop();
        }

        Table t1 = new Table();
        t1.top ();

        // The top bar is 440 wide and holds three rows of five columns each.
        mainTable.add(t1).width(440f).height(173.77777f).padBottom(5f);

        MenuButton2 buttonSettings = new MenuButton2("settings");
        t1.add(buttonSettings).expand().left();

        MenuButton2 buttonRate = new MenuButton2("rate");
        t1.add(buttonRate).expand().left();

        MenuButton2 buttonPrivacy = new MenuButton2("privacy");
        t1.add(buttonPrivacy).expandX().right();

        // This 30-wide spacer makes the first row five cells (settings, rate, privacy, spacer,
        // coins), matching the 1 + 3 + 1 cells of the next two rows.
        t1.add().width(30).expand();

        t1.add(coinBar).top().right();

        t1.row().padTop(3).padBottom(3);

        MenuButton2 buttonFacebook = new MenuButton2("facebook");
        t1.add(buttonFacebook).expandX().left();

        // An empty cell spanning the three middle columns pushes share to the far right.
        t1.add().colspan(3);

        MenuButton2 buttonShare = new MenuButton2("share");
        t1.add(buttonShare).expand().right();

        t1.row();

        MenuButton2 buttonShop = new MenuButton2("shop");
        t1.add(buttonShop).expand().left();

        t1.add().colspan(3);

        MenuButton2 buttonMoreGames = new MenuButton2("moreApps");

        // On Apple the slot stays empty but keeps the button's size
        if (!platform.equals("Apple")) {
            t1.add(buttonMoreGames).expand().right();
        } else {
            t1.add().expand().right().width(buttonMoreGames.getPrefWidth()).height(buttonMoreGames.getPrefHeight());
        }

        mainTable.row();

        final Image logo = new Image(game.atlas.findRegion("logoGame"));
        mainTable.add(logo).padBottom(10).padTop(10);

        mainTable.row();

        Table t2 = new Table();

        // The three mode buttons share a 210-high table, stacked one per row.
        mainTable.add(t2).height(210).padBottom(35);

        final ItemButton buttonFriendly = new ItemButton("FRIENDLY", game.titleFont, Color.WHITE, "large");
        t2.add(buttonFriendly).expand();
        t2.row();

        final ItemButton buttonPenalty = new ItemButton("PENALTY KICKS", game.titleFont, Color.WHITE, "large");
        t2.add(buttonPenalty).expand();
        t2.row();

        final ItemButton buttonChallenge = new ItemButton("CHALLENGE", game.titleFont, Color.WHITE, "large");
        t2.add(buttonChallenge).expand();

        buttonSettings.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                refreshUi();
                new SettingsDialog(game, MainMenuScreen.this).show(stage);
                // Unlike the other listeners, this one returns ClickListener's own touchDown
                // result instead of true.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        buttonShare.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                game.ads.shareApp();

                return true;
            }
        });

        buttonRate.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                Gdx.net.openURI(platformId);

                return true;
            }
        });

        buttonMoreGames.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // The overlay goes onto mainTable before each dialog is shown, here and in the
                // shop, friendly and challenge listeners.
                MoreGamesScreen mngame = new MoreGamesScreen(MainMenuScreen.this);
                mainTable.addActor(overlay);
                mngame.show(stage);

                return true;
            }
        });

        buttonShop.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                ShopDialog shop = new ShopDialog(MainMenuScreen.this);
                mainTable.addActor(overlay);
                shop.show(stage);

                return true;
            }
        });

        buttonFacebook.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                Gdx.net.openURI("https://social.example/game-page/");

                return true;
            }
        });

        buttonPrivacy.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                Gdx.net.openURI("https://developer.example/privacy-policy");

                return true;
            }
        });

        buttonFriendly.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // Friendly sets playMode and clears playPenalties but leaves "component" as it
                // was, then opens the friendly dialog instead of changing screen.
                game.prefs.putString("playMode", "Friendly");
                game.prefs.putBoolean("playPenalties", false);
                game.prefs.putString("musicSelected", musicTrack);

                FriendlyModeDialog fmode = new FriendlyModeDialog(MainMenuScreen.this);
                mainTable.addActor(overlay);
                fmode.show(stage);

                return true;
            }
        });

        buttonPenalty.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // Penalty kicks reuse playMode "Friendly" with playPenalties true and component
                // "aiPlayer", then fade straight to team selection.
                game.prefs.putBoolean("playPenalties", true);
                game.prefs.putString("playMode", "Friendly");
                game.prefs.putString("component", "aiPlayer");
                game.prefs.putString("musicSelected", musicTrack);

                // game.getScreen() is this menu, which the fade keeps drawing while it darkens.
                game.setScreen(new FadeTransitionScreen
                        (game.getScreen(), new TeamSelectScreen(game)));

                return true;
            }
        });

        buttonChallenge.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // Challenge is the "Tour" mode with component "aiPlayer". It shows ChallengeScreen
                // on this stage rather than switching screens.
                game.prefs.putString("playMode", "Tour");
                game.prefs.putString("component", "aiPlayer");
                game.prefs.putBoolean("playPenalties", false);
                game.prefs.putString("musicSelected", musicTrack);

                ChallengeScreen cmode = new ChallengeScreen(MainMenuScreen.this);
                mainTable.addActor(overlay);
                cmode.show(stage);

                return true;
            }
        });
    }

    @Override
    public void show() {
        // Routes input to this menu's stage each time the screen is shown, for example after
        // returning from another screen.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    void renderContent (final float delta) {
        processAdResult ();

        if (coinBar != null) {
            coinBar.setCoins(game.prefs.getInt("numberOfCoins"));
        }
    }

    /**
     * The remaining MenuScreen hooks are left empty on this screen.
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
