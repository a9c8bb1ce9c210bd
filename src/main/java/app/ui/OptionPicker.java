/*
 * A selector that cycles through a list of ItemOption entries with left and right arrows under a
 * title image. The chosen position lives in the index field and is mirrored to game.prefs under
 * prefKey+"Index", while the option's key is stored under prefKey. Both arrows wrap around the
 * ends of the list.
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

public class OptionPicker extends Table
{
    public OptionPicker(String opponentType , ArrayList<ItemOption> options , String prefKey)
    {
        GameScreen game = (GameScreen) Gdx.app.getListener() ;
        // The saved index must lie within options and options must not be empty, or get throws.
        // The current key is written back straight away so that prefKey matches the restored
        // index.
        index = game.prefs.getInt(prefKey+"Index");
        game.prefs.putString(prefKey,options.get(index).key);
        background(new TextureRegionDrawable(game.atlas.findRegion("levelTable")));
        
        center();
        add(new Image(game.atlas.findRegion(opponentType))).height(30).colspan(3);

        row();
        add().height(8);
        row();

        Actor leftBtn = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("backItem")));
        add(leftBtn).padBottom(-5);

        Label opponentLabel = new Label(options.get(index).label,new Label.LabelStyle(game.tinyFont, Color.WHITE));
        opponentLabel.setAlignment(Align.center);
        add(opponentLabel).height(33 * 1).width(87);
        
        Actor rightBtn = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrowItem")));
        add(rightBtn).padBottom(-5);
        
        leftBtn.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.prefs.getBoolean("sound.enabled",true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // Wraps at the start: with three options, left from 0 goes to 2.
                if(index > 0)
                    index--;
                else
                    index = options.size() - 1 ;
                refresh(game,prefKey,options,opponentLabel);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
         
        rightBtn.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.prefs.getBoolean("sound.enabled",true))
                    game.assets.get("nextButton.wav", Sound.class).play();

                // Wraps at the end: with three options, right from 2 goes to 0.
                if(index < options.size() - 1)
                    index++;
                else
                    index = 0 ;
                refresh(game,prefKey,options,opponentLabel);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Declared after the constructor, but the constructor sets it from the prefs before any
     * listener can run.
     */
    private int index ;

    /**
     * Writes the index and the key together so the two preference entries stay in step, then
     * updates the shown label.
     */
    private void refresh(GameScreen game,String key,ArrayList<ItemOption> options,Label actor1)
    {
        game.prefs.putInt(key+"Index",index);
        game.prefs.putString(key,options.get(index).key);
        actor1.setText(options.get(index).label);
    }
}
