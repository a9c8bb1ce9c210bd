package app.ui;

import app.GameHolder;
import app.game.GameScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import drawables.DrawableWrapper;
import scene2d.ChangeEvent;
import scene2d.TouchListener;

/**
 * Scrollable single-choice list. The selected option is written to preferences under prefKey each
 * time it changes.
 */
public class OptionListPanel extends Table {
    private String selectedOption;
    private final Table listContainer;

    public OptionListPanel(final String[] options, final String prefKey) {
        final GameScreen game = (GameScreen) GameHolder.app.get();
        this.t1(new DrawableWrapper(game.atlas.h("drawsTable")));

        this.listContainer = new Table();
        final ScrollPane scrollPane = new ScrollPane(this.listContainer);
        scrollPane.q1(true, true);
        this.populateOptions(options, game, prefKey);

        this.U0(scrollPane)
                .k(80f);
    }

    /**
     * Options must hold at least one entry. options[0] becomes the selection and is saved at once,
     * replacing any stored value for prefKey.
     */
    private void populateOptions(final String[] options, final GameScreen game, final String prefKey) {
        this.listContainer.r1();
        this.selectedOption = options[0];
        game.prefs.putString(prefKey, this.selectedOption);

        // Kept in an array so each row's listener can rebuild every row.
        final Table[] items = new Table[options.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new Table();
            items[i].U0(
                    new Label(
                            options[i],
                            new Label.LabelStyle(game.tinyFont, Color.WHITE)
                    )
            )
                    .z(180f)
                    .k(40f);
            items[i].U0(
                    new ImageButton(
                            new DrawableWrapper(game.atlas.h("noSelectList"))
                    )
            );

            final int index = i;
            final Table[] layout = items;
            items[i].q(new TouchListener() {
                @Override
                public boolean a(ChangeEvent event) {
                    // Only touchDown changes the selection; any other event leaves rows and
                    // preferences untouched.
                    if (event.toString().equals("touchDown")) {
                        OptionListPanel.this.selectedOption = options[index];
                        game.prefs.putString(prefKey, OptionListPanel.this.selectedOption);

                        // The touched row is rebuilt with the selectList image, and every other
                        // row is rebuilt with noSelectList, so exactly one row shows as selected.
                        layout[index].r1();
                        layout[index].U0(
                                new Label(
                                        options[index],
                                        new Label.LabelStyle(game.tinyFont, Color.WHITE)
                                )
                        )
                                .z(180f)
                                .k(40f);
                        layout[index].U0(
                                new ImageButton(
                                        new DrawableWrapper(game.atlas.h("selectList"))
                                )
                        );

                        for (int i = 0; i < layout.length; i++) {
                            if (i != index) {
                                layout[i].r1();
                                layout[i].U0(
                                        new Label(
                                                options[i],
                                                new Label.LabelStyle(game.tinyFont, Color.WHITE)
                                        )
                                )
                                        .z(180f)
                                        .k(40f);
                                layout[i].U0(
                                        new ImageButton(
                                                new DrawableWrapper(game.atlas.h("noSelectList"))
                                        )
                                );
                            }
                        }
                    }
                    return false;
                }
            });

            this.listContainer.U0(items[i]);
            this.listContainer.s1();
        }

        // Row 0 is rebuilt with selectList to match the saved initial choice. This must come after
        // the loop, which builds every row with noSelectList.
        items[0].r1();
        items[0].U0(
                new Label(
                        options[0],
                        new Label.LabelStyle(game.tinyFont, Color.WHITE)
                )
        )
                .z(180f)
                .k(40f);
        items[0].U0(
                new ImageButton(
                        new DrawableWrapper(game.atlas.h("selectList"))
                )
        );
    }
}
