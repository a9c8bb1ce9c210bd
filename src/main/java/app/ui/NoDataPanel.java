/*
 * Fixed placeholder table that shows a centred NO DATA label on the itemSavedTable background in a
 * 330 by 45 cell. It takes the GameScreen as an argument instead of reading it from the
 * application listener.
 */
package app.ui;

import app.game.GameScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class NoDataPanel extends Table {
    public NoDataPanel(GameScreen context) {
        this.background(new TextureRegionDrawable(context.atlas.findRegion("itemSavedTable")));
        Label noDataLabel = new Label(
                "---- NO DATA ----",
                new Label.LabelStyle(context.tinyFont, Color.WHITE)
        );
        noDataLabel.setAlignment(Align.center);
        this.add(noDataLabel)
                .width(330f)
                .height(45f);
    }
}
