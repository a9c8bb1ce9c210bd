/*
 * Two independent wrap-around selectors stacked under one title image, each made of a left arrow,
 * a label and a right arrow. Each row keeps its position in its own field and restores it from
 * game.prefs under its key plus "Index" at build time. Every change goes through showValue, which
 * writes both the index and the option key. Arrow presses play the click sound when sound is on.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class TimePicker extends Table
{
    public TimePicker(String opponentType , ArrayList<ItemOption> options1 , String prefKey1 , ArrayList<ItemOption> options2 , String prefKey2)
    {
        GameScreen game = (GameScreen) Gdx.app.getListener() ;
        // Each stored index must be valid for its list and neither list may be empty, or get
        // throws. The key is rewritten at once so it matches the restored index.
        firstIndex = game.prefs.getInt(prefKey1+"Index");
        game.prefs.putString(prefKey1,options1.get(firstIndex).key);

        secondIndex = game.prefs.getInt(prefKey2+"Index");
        game.prefs.putString(prefKey2,options2.get(secondIndex).key);
        
        background(new TextureRegionDrawable(game.atlas.findRegion("timeTable")));
        
        center();
        add(new Image(game.atlas.findRegion(opponentType))).height(30).colspan(3);
        
        row();
        add().height(8);
        row();

        Actor leftBtn = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("backItem")));
        add(leftBtn).padBottom(-5);

        Label opponentLabel = new Label(options1.get(firstIndex).label,new Label.LabelStyle(game.tinyFont, Color.WHITE));
        opponentLabel.setAlignment(Align.center);
        // The negative top pad raises the label slightly.
        add(opponentLabel).height(33 * 1).padTop(-1).width(87);

        Actor rightBtn = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrowItem")));
        add(rightBtn).padBottom(-5);
        // The second selector starts a new row, with a spacer row in between.
        row();

        add().height(8);
        row();

        Actor leftBtn1 = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("backItem")));
        add(leftBtn1).padBottom(-5);

        Label opponentLabel1 = new Label(options2.get(secondIndex).label,new Label.LabelStyle(game.tinyFont, Color.WHITE));
        opponentLabel1.setAlignment(Align.center);
        add(opponentLabel1).height(33 * 1).padTop(-1).width(87);

        Actor rightBtn1 = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrowItem")));
        add(rightBtn1).padBottom(-5);
        
        leftBtn.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.prefs.getBoolean("sound.enabled",true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // First row, left arrow: at index 0 it wraps to the last option, so with four
                // options 0 goes to 3.
                if(firstIndex > 0)
                    firstIndex--;
                else
                    firstIndex = options1.size() - 1 ;
                // Passes the first row's key and label, so only that row changes.
                showValue(game,prefKey1,options1,opponentLabel,firstIndex);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
         
        rightBtn.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.prefs.getBoolean("sound.enabled",true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // First row, right arrow: from the last option it wraps back to 0.
                if(firstIndex < options1.size() - 1)
                    firstIndex++;
                else
                    firstIndex = 0 ;
                showValue(game,prefKey1,options1,opponentLabel,firstIndex);
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        leftBtn1.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.prefs.getBoolean("sound.enabled",true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // The second row uses secondIndex and options2 in the same wrap-around way.
                if(secondIndex > 0)
                    secondIndex--;
                else
                    secondIndex = options2.size() - 1 ;
                showValue(game,prefKey2,options2,opponentLabel1,secondIndex);
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        rightBtn1.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.prefs.getBoolean("sound.enabled",true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // With two options, right from 1 returns to 0.
                if(secondIndex < options2.size() - 1)
                    secondIndex++;
                else
                    secondIndex = 0 ;
                showValue(game,prefKey2,options2,opponentLabel1,secondIndex);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Takes the index by value, so callers update their field first and pass the new value. The
     * two preference writes keep the index and key in step, and then the label shows the option's
     * text.
     */
    private void showValue(GameScreen game , String key , ArrayList<ItemOption> options , Label label , int index)
    {
        game.prefs.putInt(key+"Index",index);
        game.prefs.putString(key,options.get(index).key);

        label.setText(options.get(index).label);
    }

    /**
     * Declared last but filled from the prefs at the start of the constructor; each is changed
     * only by its own row's arrows.
     */
    private int firstIndex , secondIndex ;
    
}
