package app.ui;

import app.GameHolder;
import app.game.GameScreen;
import app.match.MenuScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;
import drawables.DrawableWrapper;
import images.ImageWidget;
import scene2d.ChangeEvent;
import scene2d.TouchListener;

import java.util.Locale;

/**
 * Scrollable list of tours. Touching one stores its name under the fixed key "tourSelected" and
 * swaps the logo.
 */
public class TourPicker extends c_2 {
    private final c_2 list;
    private final Label nameLabel;
    private String selectedTour;
    public boolean locked;
    public MenuScreen teamInfo;

    public TourPicker(String label, TourOption[] tours, ImageWidget logo) {
        GameScreen game = (GameScreen) GameHolder.app.getGame();
        t1(new DrawableWrapper(game.atlas.findRegion("teamsTable")));

        U0(new ImageWidget(game.atlas.findRegion(label))).k(30);
        s1();

        list = new c_2();

        ScrollPane scrollPane = new ScrollPane(list);
        scrollPane.q1(false, true);
        // Must run before nameLabel is built, because it sets selectedTour. tours must be
        // non-empty.
        populateTours(tours, game, logo);
        U0(scrollPane).k(80 * 1);

        s1();

        // Underscores become spaces and the text is upper-cased with Locale.ROOT; for example,
        // "Uefa_Champions_League" becomes "UEFA CHAMPIONS LEAGUE".
        nameLabel = new Label(selectedTour.replace('_',' ').toUpperCase(Locale.ROOT), new Label.LabelStyle(game.tinyFont, Color.WHITE));
        U0(nameLabel).k(28);
    }

    private void populateTours(TourOption[] tours,GameScreen game,ImageWidget logo) {
        list.r1();
        // The first tour is selected and stored on every build. The logo changes only when a tour
        // is touched.
        selectedTour = tours[0].name;
        locked = tours[0].locked;
        game.prefs.putString("tourSelected", selectedTour);
        c_2[] cells = new c_2[tours.length];

        for (int i = 0; i < cells.length; i++) {

            String locked = tours[i].locked ? "Locked" : "";
            cells[i] = new c_2();
            // Locked tours use the region name + "Icon" + "Locked".
            cells[i].X0(new DrawableWrapper(game.atlas.findRegion(tours[i].name + "Icon" + locked)));
            ImageButton selectionButton = new ImageButton(new DrawableWrapper(game.atlas.findRegion("noSelect")));

            cells[i].U0(selectionButton);
            final int index = i;
            cells[i].q(new TouchListener() {
                @Override
                public boolean handle(ChangeEvent event) {

                    if (event.toString().equals("touchDown")) {
                        selectedTour = tours[index].name;
                        if(teamInfo != null)
                            teamInfo.adRewarded = TourPicker.this.locked = tours[index].locked ;
                        game.prefs.putString("tourSelected", selectedTour);
                        // The logo region is the tour name plus "Logo".
                        logo.setDrawable(new DrawableWrapper(game.atlas.findRegion(selectedTour+"Logo")));
                        
                        if (nameLabel != null)
                        {
                            String nameLabelText = selectedTour.replace('_',' ').toUpperCase(Locale.ROOT);
                            // On the "Apple" platform this one tour gets a different display name.
                            // This applies only on touch, not to the initial label.
                            nameLabelText = game.ads.getPlatform().equals("Apple") && selectedTour.equals("Uefa_Champions_League") ?
                                    "EUROPEAN CHAMPIONS LEAGUE" : nameLabelText ;
                            nameLabel.H0(nameLabelText);
                        }
                        // After a touch, only the touched cell carries the "select" marker.
                        cells[index].r1();
                        cells[index].U0(new ImageButton(new DrawableWrapper(game.atlas.findRegion("select"))));

                        for (int i = 0; i < cells.length; i++)
                            if (i != index) {
                                cells[i].r1();
                                cells[i].U0(new ImageButton(new DrawableWrapper(game.atlas.findRegion("noSelect"))));
                            }
                    }

                    return false;
                }
            });

            list.U0(cells[i]);
        }

        cells[0].r1();
        cells[0].U0(new ImageButton(new DrawableWrapper(game.atlas.findRegion("select"))));
    }
}
