/*
 * Builds a single-choice list inside a scroll pane. Each option is a row holding its label and a
 * marker image, and the row touched last shows selectList while the other rows show noSelectList.
 * The chosen string is saved under prefKey in preferences. populateOptions builds the rows, resets
 * the choice to the first option and saves it. Each row's listener redraws every row on touch
 * down, which keeps exactly one marker selected after each touch.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public class OptionListPanel extends Table {
    private String selectedOption;
    /**
     * One row per option. It is cleared at the start of populateOptions, so a rebuild does not
     * append to old rows.
     */
    private final Table listContainer;

    public OptionListPanel(final String[] options, final String prefKey) {
        final GameScreen game = (GameScreen) Gdx.app.getListener();
        this.background(new TextureRegionDrawable(game.atlas.findRegion("drawsTable")));

        this.listContainer = new Table();
        final ScrollPane scrollPane = new ScrollPane(this.listContainer);
        scrollPane.setScrollingDisabled(true, true);
        this.populateOptions(options, game, prefKey);

        this.add(scrollPane)
                .height(80f);
    }

    /**
     * Clears the old rows, makes options[0] the selection, and writes it under prefKey,
     * overwriting any value stored earlier.
     */
    private void populateOptions(final String[] options, final GameScreen game, final String prefKey) {
        this.listContainer.clearChildren();
        // options must have at least one entry: index 0 is read here and items[0] is restyled at
        // the end, so an empty array throws.
        this.selectedOption = options[0];
        game.prefs.putString(prefKey, this.selectedOption);

        final Table[] items = new Table[options.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new Table();
            items[i].add(
                    new Label(
                            options[i],
                            new Label.LabelStyle(game.tinyFont, Color.WHITE)
                    )
            )
                    .width(180f)
                    .height(40f);
            items[i].add(
                    new ImageButton(
                            new TextureRegionDrawable(game.atlas.findRegion("noSelectList"))
                    )
            );

            // Effectively final copies of the loop index and the row array for the anonymous
            // listener. layout is the same array as items, not a copy.
            final int index = i;
            final Table[] layout = items;
            items[i].addListener(new EventListener() {
                @Override
                public boolean handle(Event event) {
                    // InputEvent's toString gives its type name, so only touch-down events pass
                    // this test. Returning false leaves the event unmarked as handled.
                    if (event.toString().equals("touchDown")) {
                        OptionListPanel.this.selectedOption = options[index];
                        game.prefs.putString(prefKey, OptionListPanel.this.selectedOption);

                        // Rows are rebuilt rather than having their image swapped. The touched row
                        // gets selectList and every other row is rebuilt with noSelectList. For
                        // example, touching row 2 of 4 leaves rows 0, 1 and 3 with noSelectList.
                        layout[index].clearChildren();
                        layout[index].add(
                                new Label(
                                        options[index],
                                        new Label.LabelStyle(game.tinyFont, Color.WHITE)
                                )
                        )
                                .width(180f)
                                .height(40f);
                        layout[index].add(
                                new ImageButton(
                                        new TextureRegionDrawable(game.atlas.findRegion("selectList"))
                                )
                        );

                        for (int i = 0; i < layout.length; i++) {
                            if (i != index) {
                                layout[i].clearChildren();
                                layout[i].add(
                                        new Label(
                                                options[i],
                                                new Label.LabelStyle(game.tinyFont, Color.WHITE)
                                        )
                                )
                                        .width(180f)
                                        .height(40f);
                                layout[i].add(
                                        new ImageButton(
                                                new TextureRegionDrawable(game.atlas.findRegion("noSelectList"))
                                        )
                                );
                            }
                        }
                    }
                    return false;
                }
            });

            this.listContainer.add(items[i]);
            this.listContainer.row();
        }

        // The loop built every row unselected, so the first row is rebuilt with selectList to
        // match selectedOption.
        items[0].clearChildren();
        items[0].add(
                new Label(
                        options[0],
                        new Label.LabelStyle(game.tinyFont, Color.WHITE)
                )
        )
                .width(180f)
                .height(40f);
        items[0].add(
                new ImageButton(
                        new TextureRegionDrawable(game.atlas.findRegion("selectList"))
                )
        );
    }
}
