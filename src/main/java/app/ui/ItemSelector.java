/*
 * Builds a carousel widget that steps through a list of options with left and right arrow buttons,
 * shows each option's image and label, and saves the choice to preferences. The constructor
 * restores the saved index and lays out a header icon, the option image, and a row of button,
 * label and button. It hooks both buttons to move the shared index field with wrap-around. refresh
 * then writes the index and key back to preferences and updates the image and label in place.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;

public class ItemSelector extends Table {
    /**
     * Position in options of the option shown. The button handlers keep it in 0..options.size()-1.
     */
    private int index;

    public ItemSelector(String iconKey, ArrayList<ItemOption> options, String prefKey) {
        GameScreen game = (GameScreen) Gdx.app.getListener();
        // A missing preference reads as 0, so the first option is the default. A stored index that
        // is not a valid position in options makes the get on the next line throw.
        this.index = game.prefs.getInt(prefKey + "Index");
        // The current key is written at once, so prefKey holds a value even if the user never
        // clicks an arrow.
        game.prefs.putString(prefKey, options.get(this.index).key);

        this.background(new TextureRegionDrawable(game.atlas.findRegion("itemsConfigTable")));
        this.center();

        this.add(
                new Image(
                        game.atlas.findRegion(iconKey)
                )
        )
                .height(30f)
                .colspan(3);

        this.row();

        final Table container = new Table();
        this.add(container)
                .height(87f)
                .colspan(3);

        // The image region name is the option key plus Menu. For example, key ball looks up
        // ballMenu.
        final Image imageView = new Image(
                game.atlas.findRegion(options.get(this.index).key + "Menu")
        );
        container.add(imageView);

        this.row();

        final Actor btnLeft = new ImageButton(
                new TextureRegionDrawable(game.atlas.findRegion("backItem"))
        );
        this.add(btnLeft);

        final Label nameLabel = new Label(
                options.get(this.index).label,
                new Label.LabelStyle(game.tinyFont, Color.WHITE)
        );
        nameLabel.setAlignment(Align.center);
        this.add(nameLabel)
                .height(33f)
                .width(87f)
                .padTop(-4f);

        final Actor btnRight = new ImageButton(
                new TextureRegionDrawable(game.atlas.findRegion("arrowItem"))
        );
        this.add(btnRight);

        btnLeft.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("nextButton.wav", Sound.class).play();
                }
                // Stepping left from 0 wraps to the last option. With three options the index goes
                // 0, 2, 1, 0.
                if (ItemSelector.this.index > 0) {
                    ItemSelector.this.index--;
                } else {
                    ItemSelector.this.index = options.size() - 1;
                }
                ItemSelector.this.refresh(game, prefKey, options, imageView, nameLabel);
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btnRight.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("nextButton.wav", Sound.class).play();
                }
                // Stepping right past the last option wraps to 0. With three options the index
                // goes 0, 1, 2, 0.
                if (ItemSelector.this.index < options.size() - 1) {
                    ItemSelector.this.index++;
                } else {
                    ItemSelector.this.index = 0;
                }
                ItemSelector.this.refresh(game, prefKey, options, imageView, nameLabel);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Saves the index under prefKey + "Index", which the constructor reads back, and the key under
     * prefKey itself. It then swaps the image and label text without rebuilding the table.
     */
    private void refresh(GameScreen game, String prefKey, ArrayList<ItemOption> options, Image imageView, Label nameLabel) {
        game.prefs.putInt(prefKey + "Index", this.index);
        game.prefs.putString(prefKey, options.get(this.index).key);

        imageView.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(options.get(this.index).key + "Menu")));
        nameLabel.setText(options.get(this.index).label);
    }
}
