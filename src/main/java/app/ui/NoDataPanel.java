package app.ui;

import app.game.GameScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import drawables.DrawableWrapper;

/**
 * Fixed "NO DATA" placeholder on the itemSavedTable background. It takes no data and attaches no
 * listeners.
 */
public class NoDataPanel extends Table {
    public NoDataPanel(GameScreen context) {
        this.t1(new DrawableWrapper(context.atlas.h("itemSavedTable")));
        Label noDataLabel = new Label(
                "---- NO DATA ----",
                new Label.LabelStyle(context.tinyFont, Color.WHITE)
        );
        noDataLabel.B0(1);
        this.U0(noDataLabel)
                .z(330f)
                .k(45f);
    }
}
