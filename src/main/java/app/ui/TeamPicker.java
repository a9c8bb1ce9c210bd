/*
 * A horizontally scrolling strip of team cells under a title image, with the chosen team's name in
 * upper case below. Building it always selects the first team, stores it under prefKey in
 * game.prefs and marks its cell. Touching a cell makes that team current, stores it, updates the
 * label and swaps the marker images so that only the touched cell shows the select region.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import app.match.MenuScreen;
import app.physics.Team;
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

public class TeamPicker extends Table
{
    private final Table list ;
    private final Label nameLabel ;
    private Team selectedTeam ;
    /**
     * When this is set, each selection also copies the team's locked flag into its adRewarded
     * field.
     */
    public MenuScreen teamInfo ;
    /**
     * Set from the first team at build time; on later touches it is updated only while teamInfo is
     * set.
     */
    public boolean locked ;

    public TeamPicker(String opponentType , Team[] teams , String prefKey)
    {
        GameScreen game = (GameScreen) Gdx.app.getListener() ;
        background(new TextureRegionDrawable(game.atlas.findRegion("teamsTable")));

        add(new Image(game.atlas.findRegion(opponentType))).height(30);
        row();

        list = new Table();

        ScrollPane scrollPane = new ScrollPane(list);
        scrollPane.setScrollingDisabled(false,true);
        // Must run before the name label is made, because it sets selectedTeam; the array must
        // hold at least one team.
        populateTeams(teams,game,prefKey);
        add(scrollPane).height(80 * 1);

        row();

        nameLabel = new Label(selectedTeam.name.toUpperCase(Locale.ROOT), new Label.LabelStyle(game.tinyFont, Color.WHITE));
        add(nameLabel).height(28);
    }

    private void populateTeams(Team[] teams,GameScreen game,String prefKey)
    {
        list.clearChildren();
        selectedTeam = teams[0] ;
        locked = teams[0].locked ;
        game.prefs.putObject(prefKey,selectedTeam);
        Table cells[] = new Table[teams.length] ;

        for(int i = 0 ; i < cells.length ; i++)
        {
            cells[i] = new Table() ;
            String locked = teams[i].locked ? "Locked" : "" ;
            // Cell art is looked up by the team code, with "Locked" appended for locked teams.
            cells[i].setBackground(new TextureRegionDrawable(game.atlas.findRegion(teams[i].code + locked)));
            ImageButton selectionButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("noSelectTeam")));

            cells[i].add(selectionButton).width(81);
            final int index = i ;
            cells[i].addListener(new EventListener(){
                @Override
                public boolean handle(Event event) {

                    // Reacts only to events whose text form is "touchDown"; returning false leaves
                    // the event unhandled.
                    if(event.toString().equals("touchDown"))
                    {
                        selectedTeam = teams[index] ;
                        if(teamInfo != null)
                            teamInfo.adRewarded = TeamPicker.this.locked = teams[index].locked ;
                        game.prefs.putObject(prefKey, selectedTeam);
                        if(nameLabel != null)
                            nameLabel.setText(selectedTeam.name.toUpperCase(Locale.ROOT));
                        // Rebuilds every cell's button rather than tracking the previous one, so
                        // exactly one cell holds the select image.
                        cells[index].clearChildren();
                        cells[index].add(new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("select"))));

                        for(int i = 0 ; i < cells.length ; i++)
                            if(i != index)
                            {
                                cells[i].clearChildren();
                                cells[i].add(new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("noSelectTeam"))));
                            }
                    }

                    return false;
                }
            });

            list.add(cells[i]);
        }

        // Marks the first team, matching the default chosen above.
        cells[0].clearChildren();
        cells[0].add(new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("select"))));
    }
    
}
