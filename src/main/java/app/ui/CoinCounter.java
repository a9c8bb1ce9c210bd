/*
 * A HUD widget that shows a coin total on an atlas background as a fixed seven-character,
 * zero-padded number in a centred label, with an empty cell after it.
 */
package app.ui;

import app.game.GameScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class CoinCounter extends Table {

    private String text = "0000000" ;

    private final Label coinLabel ;

    public CoinCounter(GameScreen game) {

        background(new TextureRegionDrawable(game.atlas.findRegion("coinLabel")));
        
        coinLabel = new Label(text,new Label.LabelStyle(game.hudFont,new Color(1,236/255.0f,137/255.0f,1)));
        coinLabel.setAlignment(Align.center);
        add(coinLabel).width(95);
        add().width(20);

    }

    public void setCoins(int coins)
    {
        // pad with leading zeros to seven digits
        int limit = 7 ;
        // For 42 the count is 7 - 2 = 5, which gives "0000042".
        int zerosCount = limit - String.valueOf(coins).length() ;
        text = "" ;
        for(int i = 0 ; i < zerosCount ; i++)
            text += "0" ;
        text += String.valueOf(coins) ;
        // Above seven digits the count goes negative: for 12345678 the loop is skipped, all eight
        // digits are shown and the font shrinks to 0.85.
        if(zerosCount < 0)
            coinLabel.setFontScale(0.85f);
        coinLabel.setText(text);
    }
}
