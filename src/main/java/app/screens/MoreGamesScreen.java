package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import com.badlogic.gdx.audio.Sound;
import drawables.DrawableWrapper;
import drawables.ScrollKnob;
import app.game.BasePanel;
import app.game.GameScreen;
import app.GameHolder;
import images.ImageWidget;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import app.match.MenuScreen;
import app.ui.ItemShopWindow;
import widgets.BackButton;

/**
 * Scrollable list of other games with one ItemShopWindow per row. The entries depend on the store
 * name reported by the ads object.
 */
public class MoreGamesScreen extends BasePanel {
    public ItemShopWindow gameScreen;
    private final b_2 window;

    public MoreGamesScreen(MenuScreen menuScreen) {
        GameScreen game = (GameScreen) GameHolder.app.getListener();
        // Overlay image that refreshUi adds and clearUi removes.
        soundPlayer = new ImageWidget(game.atlas.h("Black-Rectangle"));

        /* C O N F I G U R E   W Y N D O W */
        Window.WindowStyle ws = new Window.WindowStyle();
        ws.background = new DrawableWrapper(game.atlas.h("largeWindow"));
        ws.titleFont = game.headerFont;
        ws.titleFontColor = new Color(182f / 255f, 252f / 255f, 163f / 255f, 1f);

        // create a main ui_panel
        window = new b_2("MORE GAMES", ws);
        window.y1().q1((window.h() - window.y1().h()) / 2f).p1(-window.y1().e() * 1.6f);

        window.s1();

        // add close button
        BackButton closeButton = new BackButton(game);
        window.U0(closeButton).m().y().s(-closeButton.e() / 3f).q(7f);

        // make a row for game screen
        window.s1();

        // create the scroller ui_panel
        ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle();
        final com.badlogic.gdx.scenes.scene2d.ui.c_2 pad = new c_2();
        final ScrollPane scroller;
        // Only a vertical scroll knob style is set.
        style.vScrollKnob = new ScrollKnob(new com.badlogic.gdx.graphics.g2d.c_2(game.atlas.h("scrollBarre")));
        scroller = new ScrollPane(pad, style);
        scroller.p1(true);
        scroller.k1(false, false);
        scroller.q1(true, false);
        window.U0(scroller).f().b().k(412f).z(340f);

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
                // In this case the ids are the same strings as the team keys.
                bundleId = teams;
                title = new String[]{"Air\nCampeonato ", "Air\nSuperliga", "Air jLeague", "Cool\nMath Bubbles",
                        "Glow\nSoccer Ball", "Head\nSoccer Ball", "K League\nGame", "Liga MX\nJuego",
                        "Tunisian\nLeague Game", "Saudi\nLeague Game", "Egyptian\nLeague Game"};
                break;
            // Any other store name gets the two-entry list.
            default:
                teams = new String[] {"airsuperliga", "egyptleaguegame"};
                bundleId = new String[] {"APP_STORE_ID_1", "APP_STORE_ID_2"};
                title = new String[]{"Air\nSuperliga", "Egyptian\nLeague Game"};
                break;
        }

        // Seven, eleven or two entries, each followed by s1() so every game gets its own row.
        for (int i = 0; i < teams.length; i++) {
            ItemShopWindow itemShop = new ItemShopWindow(bundleId[i], teams[i], title[i], "INSTALL");
            pad.U0(itemShop).f().p(5f);
            pad.s1();
        }

        // if close button clicked ...
        closeButton.w1(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true))
                    game.assets.t("backButton.wav", Sound.class).play();
                menuScreen.clearUi();
                removeWindow();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /** Removes the more games window. */
    public void removeWindow() {
        window.m();
    }

    @Override
    public void buildUi() {
        // gameScreen is public and never assigned in this class, so it must be set before buildUi
        // runs.
        gameScreen.purchase();
    }

    @Override
    public void refreshUi() {
        window.v0(soundPlayer);
    }

    @Override
    public void clearUi() {
        window.H0(soundPlayer);
    }

    /**
     * Passes the given listener to the more games window.
     */
    public void addWindowListener(EventListener listener) {
        window.G1(listener);
    }

}
