/*
 * Builds shop tiles as two-column tables, with an icon on the left and a label, a name and a
 * button on the right. The purchase tile reads its bought flag and the coin balance from
 * game.prefs. Pressing its button plays a click sound when sound is on, registers the tile as the
 * shop dialog's pendingItem, refreshes the parent and shows either a confirmation or a
 * not-enough-coins dialog on the current MenuScreen stage. purchase() then charges the price,
 * marks the item bought and disables the button. The link tile only opens a store address.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import app.game.BasePanel;
import app.game.GameScreen;
import app.match.MenuScreen;
import app.screens.MessageDialog;
import app.screens.ShopDialog;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;
import widgets.ItemButton;

public class ItemShopWindow extends Table
{

    private GameScreen game;
    private int price ;
    /**
     * A true value under this preference key marks the item as already bought; it is checked at
     * construction and set by purchase().
     */
    private String purchasedKey;
    /**
     * Must be a ShopDialog when the button is pressed, because the listener casts it in order to
     * attach this tile.
     */
    private BasePanel parentScreen;
    private ItemButton buyButton ;

    public ItemShopWindow(String imageName , String label , int price , String buttonName , String purchasedKey , BasePanel parentScreen)
    {
        game = (GameScreen) Gdx.app.getListener() ;
        this.price = price ;
        this.purchasedKey = purchasedKey ;
        this.parentScreen = parentScreen ;

        background(new TextureRegionDrawable(game.atlas.findRegion("itemShoppingWindow")));

        Table iconTable = new Table() ;
        iconTable.add(new ItemIcon(imageName+"Icon"));
        add(iconTable).width(154).height(168);
        Table rightTable = new Table() ;
        add(rightTable).width(154).height(168);

        Label priceLabel = new Label(String.valueOf(price) , new Label.LabelStyle(game.scoreFont , new Color(251/255f, 231/255f, 110/255f, 1)));
        rightTable.add(priceLabel).expand().height(37*1).padBottom(2*1);
        rightTable.row();

        Label itemName = new Label(label,new Label.LabelStyle(game.hudFont,new Color(167/255f, 1, 138/255f, 1)));
        itemName.setAlignment(Align.center);
        rightTable.add(itemName).width(82 * 1).height(58 * 1).center().expand().padBottom(7*1).padTop(7 * 1);
        rightTable.row();

        buyButton = new ItemButton(buttonName,game.subtitleFont, Color.WHITE,"item");
        // An item bought earlier starts with its button disabled.
        if(game.prefs.getBoolean(purchasedKey,false))
            buyButton.setEnabled(false);

        buyButton.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.prefs.getBoolean("sound.enabled",true))
                    game.assets.get("nextButton.wav", Sound.class).play();
                // Records this tile on the shop before the dialog opens, so the shop's pendingItem
                // names the item being bought.
                attachTo((ShopDialog) ItemShopWindow.this.parentScreen);
                ItemShopWindow.this.parentScreen.refreshUi();
                // The balance check is inclusive: with 100 coins and a price of 100 the
                // confirmation is shown, and with 99 coins the notice is shown.
                MessageDialog confirmation = game.prefs.getInt("numberOfCoins") >= price ?
                        new MessageDialog("BUY", "Are you sure you\nwant to buy this\nitem ?",false, ItemShopWindow.this.parentScreen) :
                        new MessageDialog("BUY", "You don't have\nenough coins to buy\nthis item !",true, ItemShopWindow.this.parentScreen) ;

                // The current screen must be a MenuScreen, or the cast fails.
                confirmation.show(((MenuScreen) game.getScreen()).stage);
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        rightTable.add(buyButton).expand();
    }

    private void attachTo(ShopDialog shopDialog)
    {
        shopDialog.pendingItem = this ;
    }

    /**
     * purchase does not compare the balance with the price itself; it relies on the check made
     * when the button was pressed. With 120 coins and a price of 100 it stores 20.
     */
    public void purchase()
    {
        int currentCoins = game.prefs.getInt("numberOfCoins");
        game.prefs.putInt("numberOfCoins",currentCoins - price);
        // Setting this flag makes later tiles built with the same key start with their button
        // disabled.
        game.prefs.putBoolean(purchasedKey,true);
        buyButton.setEnabled(false);

        MessageDialog confirmation = new MessageDialog("BUY","Congratulations !\nyou have purchased\nthis item !",true,parentScreen);
        confirmation.show(((MenuScreen) game.getScreen()).stage);

        // Refreshing after the coin and flag writes lets the parent read the updated values.
        parentScreen.refreshUi();
    }

    /**
     * Link tile: the button opens game.ads.getStoreUrl(URL) in the browser. game is a local here, so
     * the game field and the purchase fields stay unset.
     */
    public ItemShopWindow(String URL , String imageName , String itemName , String buttonLabel)
    {
        GameScreen game = (GameScreen) Gdx.app.getListener();

        background(new TextureRegionDrawable(game.atlas.findRegion("itemMoreAppsWindow")));

        Table iconTable = new Table() ;
        iconTable.add(new Image(game.atlas.findRegion(imageName+"Icon")));
        add(iconTable).width(154).height(168);
        Table rightTable = new Table() ;
        add(rightTable).width(154).height(168);

        rightTable.add().height(39*1) ;
        rightTable.row();

        Label priceLabel = new Label(itemName,new Label.LabelStyle(game.hudFont,new Color(167/255f, 1, 138/255f, 1)));
        priceLabel.setAlignment(Align.center);
        rightTable.add(priceLabel).width(82 * 1).height(58 * 1).center().expand().padBottom(7*1).padTop(7 * 1);
        rightTable.row();

        ItemButton itemButton = new ItemButton(buttonLabel,game.subtitleFont, Color.WHITE,"item");

        itemButton.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.prefs.getBoolean("sound.enabled",true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // The store address comes from game.ads for the given key; this tile changes no
                // preferences.
                Gdx.net.openURI(game.ads.getStoreUrl(URL));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        rightTable.add(itemButton).expand();

    }

    /**
     * An icon framed by the shared item background region, with the named region drawn on top.
     */
    public static class ItemIcon extends Table
    {
        public ItemIcon(String name)
        {
            GameScreen game = (GameScreen) Gdx.app.getListener() ;

            background(new TextureRegionDrawable(game.atlas.findRegion("item")));
            add(new Image(game.atlas.findRegion(name)));
        }
    }
}
