package app.ui;

import app.game.GameScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;
import drawables.DrawableWrapper;

public class CoinCounter extends c_2 {

    /**
     * This text is shown until setCoins is first called.
     */
    private String text = "0000000" ;

    private final Label coinLabel ;

    public CoinCounter(GameScreen game) {

        t1(new DrawableWrapper(game.atlas.findRegion("coinLabel")));
        
        coinLabel = new Label(text,new Label.LabelStyle(game.hudFont,new Color(1,236/255.0f,137/255.0f,1)));
        coinLabel.B0(1);
        U0(coinLabel).z(95);
        T0().z(20);

    }

    public void setCoins(int coins)
    {
        // pad with leading zeros to seven digits
        int limit = 7 ;
        // For example, 42 gives zerosCount 5 and text "0000042". A count over seven digits makes
        // this negative, so no zeros are added.
        int zerosCount = limit - String.valueOf(coins).length() ;
        text = "" ;
        for(int i = 0 ; i < zerosCount ; i++)
            text += "0" ;
        text += String.valueOf(coins) ;
        if(zerosCount < 0)
            coinLabel.F0(0.85f);
        coinLabel.H0(text);
    }
}
