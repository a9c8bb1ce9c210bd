/*
 * A horizontally scrolling strip of tour icons with the selected tour name below; the chosen name
 * is written to game.prefs under "tourSelected". Building it always picks the first tour. Touching
 * an icon makes that tour current, stores it, swaps the supplied logo image to the tour's logo
 * region, rewrites the name label and moves the select marker so that only the touched icon
 * carries it.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import app.match.MenuScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

import java.util.Locale;

public class TourPicker extends Table {
    private final Table list;
    private final Label nameLabel;
    /**
     * Holds the tour name as given, underscores included, because the atlas lookups and the stored
     * preference use that form.
     */
    private String selectedTour;
    public boolean locked;
    /**
     * When this is set, each selection copies the tour's locked flag into its adRewarded field and
     * into locked.
     */
    public MenuScreen teamInfo;

    public TourPicker(String label, TourOption[] tours, Image logo) {
        GameScreen game = (GameScreen) Gdx.app.getListener();
        background(new TextureRegionDrawable(game.atlas.findRegion("teamsTable")));

        add(new Image(game.atlas.findRegion(label))).height(30);
        row();

        list = new Table();

        ScrollPane scrollPane = new ScrollPane(list);
        scrollPane.setScrollingDisabled(false, true);
        // Runs before the label is built because it sets selectedTour; tours must hold at least
        // one entry.
        populateTours(tours, game, logo);
        add(scrollPane).height(80 * 1);

        row();

        // The shown name swaps underscores for spaces and is upper-cased, so Uefa_Champions_League
        // becomes UEFA CHAMPIONS LEAGUE.
        nameLabel = new Label(selectedTour.replace('_',' ').toUpperCase(Locale.ROOT), new Label.LabelStyle(game.tinyFont, Color.WHITE));
        add(nameLabel).height(28);
    }

    private void populateTours(TourOption[] tours,GameScreen game,Image logo) {
        list.clearChildren();
        selectedTour = tours[0].name;
        locked = tours[0].locked;
        game.prefs.putString("tourSelected", selectedTour);
        Table[] cells = new Table[tours.length];

        for (int i = 0; i < cells.length; i++) {

            String locked = tours[i].locked ? "Locked" : "";
            cells[i] = new Table();
            // The region name is the tour name plus "Icon", plus "Locked" when the tour is locked;
            // for example, a locked Uefa_Champions_League gives Uefa_Champions_LeagueIconLocked.
            cells[i].setBackground(new TextureRegionDrawable(game.atlas.findRegion(tours[i].name + "Icon" + locked)));
            ImageButton selectionButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));

            cells[i].add(selectionButton);
            final int index = i;
            cells[i].addListener(new EventListener() {
                @Override
                public boolean handle(Event event) {

                    // Only events whose text form is "touchDown" act; returning false leaves the
                    // event unhandled.
                    if (event.toString().equals("touchDown")) {
                        selectedTour = tours[index].name;
                        if(teamInfo != null)
                            teamInfo.adRewarded = TourPicker.this.locked = tours[index].locked ;
                        game.prefs.putString("tourSelected", selectedTour);
                        // The logo region name is the tour name plus "Logo".
                        logo.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(selectedTour+"Logo")));
                        
                        if (nameLabel != null)
                        {
                            String nameLabelText = selectedTour.replace('_',' ').toUpperCase(Locale.ROOT);
                            // When game.ads reports the platform "Apple", the
                            // Uefa_Champions_League name is shown as EUROPEAN CHAMPIONS LEAGUE.
                            nameLabelText = game.ads.getPlatform().equals("Apple") && selectedTour.equals("Uefa_Champions_League") ?
                                    "EUROPEAN CHAMPIONS LEAGUE" : nameLabelText ;
                            nameLabel.setText(nameLabelText);
                        }
                        cells[index].clearChildren();
                        cells[index].add(new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("select"))));

                        for (int i = 0; i < cells.length; i++)
                            if (i != index) {
                                cells[i].clearChildren();
                                cells[i].add(new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("noSelect"))));
                            }
                    }

                    return false;
                }
            });

            list.add(cells[i]);
        }

        // Marks the first tour, matching the default set above.
        cells[0].clearChildren();
        cells[0].add(new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("select"))));
    }
}
