/*
 * Builds the shop window: a back button above a vertically scrolling list of ItemShopWindow rows,
 * one row for each index of four parallel arrays. Each row is given this dialog as its BasePanel.
 * The panel hooks are overridden: buildUi completes the purchase of pendingItem, refreshUi adds a
 * black overlay image to the window, and clearUi removes it. A MessageDialog given this panel
 * would therefore remove the overlay and then purchase on YES. The back button plays a sound,
 * clears the menu's UI rather than this panel's, and hides the dialog.
 */
package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.Gdx;
import app.game.BasePanel;
import app.game.GameScreen;
import app.match.MenuScreen;
import app.ui.ItemShopWindow;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import widgets.BackButton;

public class ShopDialog extends BasePanel {
    /**
     * Assigned from outside and null until then; it must be set before buildUi runs, or purchase
     * is called on null.
     */
    public ItemShopWindow pendingItem;

    private final Dialog window;
    /**
     * Created once in the constructor but only attached to the window while refreshUi's overlay is
     * showing.
     */
    private Image background;

    public ShopDialog(MenuScreen menu) {
        GameScreen game = (GameScreen) Gdx.app.getListener();
        background = new Image(game.atlas.findRegion("Black-Rectangle"));

        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("largeWindow"));
        windowStyle.titleFont = game.headerFont;
        windowStyle.titleFontColor = new Color(0.7137255f, 0.9882353f, 0.6392157f, 1.0f);

        window = new Dialog("SHOPPING", windowStyle);
        window.getTitleTable().padLeft((window.getPrefWidth() - window.getTitleTable().getPrefWidth()) / 2).padTop(-window.getTitleTable().getPrefHeight() * 1.6f);
        window.row();

        var backButton = new BackButton(game);
        // The negative bottom padding of a third of the button's height pulls the scroll list up
        // under the back button.
        window.add(backButton).left().top().padBottom(-backButton.getPrefHeight() / 3).padLeft(7.0f);
        window.row();

        var content = new Table();
        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        scrollPaneStyle.vScrollKnob = new NinePatchDrawable(new NinePatch(game.atlas.findRegion("scrollBarre")));
        ScrollPane scrollPane = new ScrollPane(content, scrollPaneStyle);
        scrollPane.setFadeScrollBars(true);
        // Overscroll is off on both axes, so the list stops hard at its first and last rows.
        scrollPane.setOverscroll(false, false);
        // The first argument disables horizontal scrolling, so only vertical scrolling remains.
        scrollPane.setScrollingDisabled(true, false);

        // The fixed 340 by 412 viewport means the rows beyond that height are reached by
        // scrolling.
        window.add(scrollPane).expand().center().height(412.0f).width(340.0f);

        // Parallel arrays: item key, display title, price and unlock preference key
        String[] keys = {"ball8", "ball9", "ball10", "ball11", "net2", "net3", "net4", "net5", "net6", "field4", "field5", "field6", "field7", "field8", "packTeamsCL", "packNations", "oceanCupShop", "goldCupShop", "gulfCupShop", "arabCupShop"};
        String[] titles = {"BLUE WH", "MIKASA 1", "ORANGE WH", "MIKASA 2", "RED WHITE 1", "RED", "RED WHITE 2", "RED MIDDLE", "GREEN WHITE", "Soccer Field 4", "Soccer Field 5", "Soccer Field 6", "Soccer Field 7", "Soccer Field 8", "Pack Teams CL", "Pack Nations", "Ocean Cup", "Gold Cup", "Gulf Cup", "Arab Cup"};
        // Prices follow the item groups: 80 for balls, 100 for nets, 400 for fields, and 800 for
        // packs and cups.
        int[] prices = {80, 80, 80, 80, 100, 100, 100, 100, 100, 400, 400, 400, 400, 400, 800, 800, 800, 800, 800, 800};
        // Index-aligned with keys; the field items use "Stadium" preference names, so field4 pairs
        // with isStadium4Unlocked.
        String[] flags = {"isBall8Unlocked", "isBall9Unlocked", "isBall10Unlocked", "isBall11Unlocked", "isNet2Unlocked", "isNet3Unlocked", "isNet4Unlocked", "isNet5Unlocked", "isNet6Unlocked", "isStadium4Unlocked", "isStadium5Unlocked", "isStadium6Unlocked", "isStadium7Unlocked", "isStadium8Unlocked", "isPackTeamsUnlockedUefa_Champions_League", "isPackTeamsUnlockedNations", "isTourUnlockedOcean_Cup", "isTourUnlockedGold_Cup", "isTourUnlockedGulf_Cup", "isTourUnlockedArab_Cup"};

        // The loop is bounded by keys.length. All four arrays hold 20 entries, and a shorter
        // titles, prices or flags array would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keys.length; i++) {
            final var row = new ItemShopWindow(keys[i], titles[i], prices[i], "BUY", flags[i], this);
            content.add(row).expand().padTop(5.0f);
            content.row();
        }

        backButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("backButton.wav", Sound.class).play();
                }

                menu.clearUi();
                close();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    public void close() {
        window.hide();
    }

    @Override
    public void buildUi() {
        // Requires pendingItem to have been assigned first.
        pendingItem.purchase();
    }

    @Override
    public void refreshUi() {
        // addActor appends the image after the window's existing children, so it is drawn over
        // them.
        window.addActor(background);
    }

    @Override
    public void clearUi() {
        window.removeActor(background);
    }

    public void show(Stage stage) {
        window.show(stage);
    }
}
