package app.ui;

import app.GameHolder;
import app.game.BasePanel;
import app.game.GameScreen;
import app.match.MenuScreen;
import app.screens.MessageDialog;
import app.screens.ShopDialog;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;
import drawables.DrawableWrapper;
import images.ImageWidget;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import widgets.ItemButton;

/**
 * Shop tile with an item icon, price, name and buy button. The second constructor builds a tile
 * whose button opens a link instead.
 */
public class ItemShopWindow extends c_2
{

    private GameScreen game;
    private int price ;
    private String purchasedKey;
    private BasePanel parentScreen;
    private ItemButton buyButton ;

    /**
     * parentScreen must be a ShopDialog by click time, or the cast in the click handler throws
     * ClassCastException.
     */
    public ItemShopWindow(String imageName , String label , int price , String buttonName , String purchasedKey , BasePanel parentScreen)
    {
        game = (GameScreen) GameHolder.app.getGame() ;
        this.price = price ;
        this.purchasedKey = purchasedKey ;
        this.parentScreen = parentScreen ;

        t1(new DrawableWrapper(game.atlas.findRegion("itemShoppingWindow")));

        c_2 iconTable = new c_2() ;
        iconTable.U0(new ItemIcon(imageName+"Icon"));
        U0(iconTable).z(154).k(168);
        c_2 rightTable = new c_2() ;
        U0(rightTable).z(154).k(168);

        // Colour channels are 0-255 values scaled to 0-1; for example, 251/255f is about 0.98.
        Label priceLabel = new Label(String.valueOf(price) , new Label.LabelStyle(game.scoreFont , new Color(251/255f, 231/255f, 110/255f, 1)));
        rightTable.U0(priceLabel).f().k(37*1).s(2*1);
        rightTable.s1();

        Label itemName = new Label(label,new Label.LabelStyle(game.hudFont,new Color(167/255f, 1, 138/255f, 1)));
        itemName.B0(1);
        rightTable.U0(itemName).z(82 * 1).k(58 * 1).b().f().s(7*1).p(7 * 1);
        rightTable.s1();

        buyButton = new ItemButton(buttonName,game.subtitleFont, Color.WHITE,"item");
        // An item whose purchasedKey flag is already true starts with its button disabled.
        // purchase() sets the same flag.
        if(game.prefs.getBoolean(purchasedKey,false))
            buyButton.setEnabled(false);

        buyButton.addClickListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Sound plays unless "sound.enabled" is stored as false. An absent key counts as
                // on.
                if(game.prefs.getBoolean("sound.enabled",true))
                    game.assets.get("nextButton.wav", Sound.class).play();
                // The item is set as the dialog's pendingItem before the dialog is refreshed and
                // the confirmation is shown.
                attachTo((ShopDialog) ItemShopWindow.this.parentScreen);
                ItemShopWindow.this.parentScreen.refreshUi();
                // The balance is compared with price only here. purchase() itself does not check
                // it.
                MessageDialog confirmation = game.prefs.getInt("numberOfCoins") >= price ?
                        new MessageDialog("BUY", "Are you sure you\nwant to buy this\nitem ?",false, ItemShopWindow.this.parentScreen) :
                        new MessageDialog("BUY", "You don't have\nenough coins to buy\nthis item !",true, ItemShopWindow.this.parentScreen) ;

                // game.getScreen() must be a MenuScreen, or the cast throws.
                confirmation.addListener(((MenuScreen) game.getScreen()).screen);
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        rightTable.U0(buyButton).f();
    }

    private void attachTo(ShopDialog shopDialog)
    {
        ((ShopDialog) shopDialog).pendingItem = this ;
    }

    /**
     * Deducts price from numberOfCoins, marks purchasedKey true and disables the button; for
     * example, 120 coins with price 50 leaves 70. It reads fields that only the first constructor
     * sets.
     */
    public void purchase()
    {
        int currentCoins = game.prefs.getInt("numberOfCoins");
        game.prefs.putInt("numberOfCoins",currentCoins - price);
        game.prefs.putBoolean(purchasedKey,true);
        buyButton.setEnabled(false);

        MessageDialog confirmation = new MessageDialog("BUY","Congratulations !\nyou have purchased\nthis item !",true,parentScreen);
        confirmation.addListener(((MenuScreen) game.getScreen()).screen);

        parentScreen.refreshUi();
    }

    /**
     * Link tile: the button opens game.ads.getStoreUrl(URL) in the browser. game is a local here, so
     * the game field and the purchase fields stay unset.
     */
    public ItemShopWindow(String URL , String imageName , String itemName , String buttonLabel)
    {
        GameScreen game = (GameScreen) GameHolder.app.getGame();

        t1(new DrawableWrapper(game.atlas.findRegion("itemMoreAppsWindow")));

        c_2 iconTable = new c_2() ;
        iconTable.U0(new ImageWidget(game.atlas.findRegion(imageName+"Icon")));
        U0(iconTable).z(154).k(168);
        c_2 rightTable = new c_2() ;
        U0(rightTable).z(154).k(168);

        rightTable.T0().k(39*1) ;
        rightTable.s1();

        Label priceLabel = new Label(itemName,new Label.LabelStyle(game.hudFont,new Color(167/255f, 1, 138/255f, 1)));
        priceLabel.B0(1);
        rightTable.U0(priceLabel).z(82 * 1).k(58 * 1).b().f().s(7*1).p(7 * 1);
        rightTable.s1();

        ItemButton itemButton = new ItemButton(buttonLabel,game.subtitleFont, Color.WHITE,"item");

        itemButton.addClickListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.prefs.getBoolean("sound.enabled",true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                GameHolder.net.open(game.ads.getStoreUrl(URL));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        rightTable.U0(itemButton).f();

    }

    public static class ItemIcon extends c_2
    {
        public ItemIcon(String name)
        {
            GameScreen game = (GameScreen) GameHolder.app.getGame() ;

            t1(new DrawableWrapper(game.atlas.findRegion("item")));
            U0(new ImageWidget(game.atlas.findRegion(name)));
        }
    }
}
