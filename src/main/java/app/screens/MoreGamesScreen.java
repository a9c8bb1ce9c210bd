/*
 * Builds a large scrollable "MORE GAMES" dialog over the menu screen that lists other games for
 * the store reported by the ad service. Three parallel arrays are chosen per platform: image keys,
 * store ids and display titles. Entry i of each array feeds one install tile per row. The back
 * button calls the menu screen's clearUi and hides the window. While a child view is open,
 * refreshUi and clearUi add and remove a dark overlay on top of the window.
 */
package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import app.game.BasePanel;
import app.game.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import app.match.MenuScreen;
import app.ui.ItemShopWindow;
import widgets.BackButton;

public class MoreGamesScreen extends BasePanel {
    /**
     * Public and never assigned here, yet buildUi calls purchase on it, so outside code must set
     * it before buildUi runs.
     */
    public ItemShopWindow gameScreen;
    private final Dialog window;

    public MoreGamesScreen(MenuScreen menuScreen) {
        GameScreen game = (GameScreen) Gdx.app.getListener();
        overlay = new Image(game.atlas.findRegion("Black-Rectangle"));

        /* C O N F I G U R E   W Y N D O W */
        Window.WindowStyle ws = new Window.WindowStyle();
        ws.background = new TextureRegionDrawable(game.atlas.findRegion("largeWindow"));
        ws.titleFont = game.headerFont;
        ws.titleFontColor = new Color(182f / 255f, 252f / 255f, 163f / 255f, 1f);

        // create a main ui_panel
        window = new Dialog("MORE GAMES", ws);
        window.getTitleTable().padLeft((window.getPrefWidth() - window.getTitleTable().getPrefWidth()) / 2f).padTop(-window.getTitleTable().getPrefHeight() * 1.6f);

        window.row();

        // add close button
        BackButton closeButton = new BackButton(game);
        window.add(closeButton).left().top().padBottom(-closeButton.getPrefHeight() / 3f).padLeft(7f);

        // make a row for game screen
        window.row();

        // create the scroller ui_panel
        ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle();
        final Table pad = new Table();
        final ScrollPane scroller;
        // The vertical knob is a nine-patch, so it stretches to the knob length without distorting
        // its corners.
        style.vScrollKnob = new NinePatchDrawable(new NinePatch(game.atlas.findRegion("scrollBarre")));
        scroller = new ScrollPane(pad, style);
        // Scroll bars fade out when idle. Overscroll is turned off on both axes, so the list stops
        // hard at its ends.
        scroller.setFadeScrollBars(true);
        scroller.setOverscroll(false, false);
        // The first argument turns off horizontal scrolling and the second keeps vertical
        // scrolling on, so the list moves only up and down.
        scroller.setScrollingDisabled(true, false);
        // The viewport is fixed at 340 by 412 units. Any tiles that do not fit are reached by
        // scrolling.
        window.add(scroller).expand().center().height(412f).width(340f);

        String stores;
        String[] teams;
        String[] bundleId;
        String[] title;
        // the listed games depend on the store the app was built for
        switch (stores = game.ads.getPlatform()) {
            case "Huawei":
                teams = new String[] {"aircampeonato", "airsuperliga", "headsoccerball", "ligamxjuego",
                        "tunisianleaguegame", "saudileaguegame", "egyptleaguegame"};
                bundleId = new String[] {"APPGALLERY_ID_1", "APPGALLERY_ID_2", "APPGALLERY_ID_3", "APPGALLERY_ID_4",
                        "APPGALLERY_ID_5", "APPGALLERY_ID_6", "APPGALLERY_ID_7"};
                title = new String[]{"Air\nCampeonato", "Air\nSuperliga", "Head\nSoccer Ball",
                        "Liga MX\nJuego", "Tunisian\nLeague Game", "Saudi\nLeague Game",
                        "Egyptian\nLeague Game"};
                break;
            case "Google":
                teams = new String[] {"aircampeonato", "airsuperliga", "jleaguegame",
                        "coolmathbubbles", "glowsoccerball", "headsoccerball", "kleaguegame",
                        "ligamxjuego", "tunisianleaguegame", "saudileaguegame", "egyptleaguegame"};
                // For this platform the image keys also serve as the store ids, so the two arrays
                // are the same array.
                bundleId = teams;
                title = new String[]{"Air\nCampeonato ", "Air\nSuperliga", "Air jLeague", "Cool\nMath Bubbles",
                        "Glow\nSoccer Ball", "Head\nSoccer Ball", "K League\nGame", "Liga MX\nJuego",
                        "Tunisian\nLeague Game", "Saudi\nLeague Game", "Egyptian\nLeague Game"};
                break;
            default:
                // The three arrays for each platform must have equal lengths (Huawei 7, Google 11,
                // default 2). The loop below runs over teams.length, and a shorter ids or titles
                // array would throw ArrayIndexOutOfBoundsException.
                teams = new String[] {"airsuperliga", "egyptleaguegame"};
                bundleId = new String[] {"APP_STORE_ID_1", "APP_STORE_ID_2"};
                title = new String[]{"Air\nSuperliga", "Egyptian\nLeague Game"};
                break;
        }

        for (int i = 0; i < teams.length; i++) {
            // Arguments go in the order store id, image key, title, button text; every tile uses
            // "INSTALL" as its button text.
            ItemShopWindow itemShop = new ItemShopWindow(bundleId[i], teams[i], title[i], "INSTALL");
            pad.add(itemShop).expand().padTop(5f);
            // A row break after each tile stacks the games vertically, which matches the
            // vertical-only scrolling.
            pad.row();
        }

        // if close button clicked ...
        closeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.get("backButton.wav", Sound.class).play();
                menuScreen.clearUi();
                removeWindow();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /** Removes the more games window. */
    public void removeWindow() {
        window.hide();
    }

    @Override
    public void buildUi() {
        // Delegates to the externally assigned tile; see the field note above.
        gameScreen.purchase();
    }

    @Override
    public void refreshUi() {
        window.addActor(overlay);
    }

    @Override
    public void clearUi() {
        window.removeActor(overlay);
    }

    /**
     * Shows the more games window on the stage.
     */
    public void show(Stage stage) {
        window.show(stage);
    }

}
