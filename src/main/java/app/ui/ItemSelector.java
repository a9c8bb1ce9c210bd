package app.ui;

import app.GameHolder;
import app.game.GameScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import images.ImageWidget;
import drawables.DrawableWrapper;
import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Carousel over options. Preferences keep both the position, under prefKey + "Index", and the
 * chosen key, under prefKey.
 */
public class ItemSelector extends Table {
    private int index;

    public ItemSelector(String iconKey, ArrayList<ItemOption> options, String prefKey) {
        GameScreen game = (GameScreen) GameHolder.app.get();
        // The stored index is used without a range check. Options must be non-empty, and the
        // stored value must be a valid index into it.
        this.index = game.prefs.getInt(prefKey + "Index");
        // Writes the key back at once so prefKey matches the option on display.
        game.prefs.putString(prefKey, options.get(this.index).key);

        this.t1(new DrawableWrapper(game.atlas.h("itemsConfigTable")));
        this.Y0();

        this.U0(
                new ImageWidget(
                        game.atlas.h(iconKey)
                )
        )
                .k(30f)
                .d(3);

        this.s1();

        final Table container = new Table();
        this.U0(container)
                .k(87f)
                .d(3);

        // The image name is the option key plus "Menu"; key "x" uses region "xMenu".
        final ImageWidget imageView = new ImageWidget(
                game.atlas.h(options.get(this.index).key + "Menu")
        );
        container.U0(imageView);

        this.s1();

        final Actor btnLeft = new ImageButton(
                new DrawableWrapper(game.atlas.h("backItem"))
        );
        this.U0(btnLeft);

        final Label nameLabel = new Label(
                options.get(this.index).label,
                new Label.LabelStyle(game.tinyFont, Color.WHITE)
        );
        nameLabel.B0(1);
        this.U0(nameLabel)
                .k(33f)
                .z(87f)
                .p(-4f);

        final Actor btnRight = new ImageButton(
                new DrawableWrapper(game.atlas.h("arrowItem"))
        );
        this.U0(btnRight);

        btnLeft.q(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.t("nextButton.wav", Sound.class).d();
                }
                // Left wraps from the first option to the last. With three options, index 0
                // becomes 2.
                if (ItemSelector.this.index > 0) {
                    ItemSelector.this.index--;
                } else {
                    ItemSelector.this.index = options.size() - 1;
                }
                ItemSelector.this.refresh(game, prefKey, options, imageView, nameLabel);
                return super.i(event, x, y, pointer, button);
            }
        });

        btnRight.q(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.t("nextButton.wav", Sound.class).d();
                }
                // Right wraps from the last option back to 0. With three options, index 2 becomes
                // 0.
                if (ItemSelector.this.index < options.size() - 1) {
                    ItemSelector.this.index++;
                } else {
                    ItemSelector.this.index = 0;
                }
                ItemSelector.this.refresh(game, prefKey, options, imageView, nameLabel);
                return super.i(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Saves the index and key before updating the image and label, so the preferences and the
     * display stay in step after every click.
     */
    private void refresh(GameScreen game, String prefKey, ArrayList<ItemOption> options, ImageWidget imageView, Label nameLabel) {
        game.prefs.putInt(prefKey + "Index", this.index);
        game.prefs.putString(prefKey, options.get(this.index).key);

        imageView.y0(new DrawableWrapper(game.atlas.h(options.get(this.index).key + "Menu")));
        nameLabel.H0(options.get(this.index).label);
    }
}
