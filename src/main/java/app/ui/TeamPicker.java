package app.ui;

import app.GameHolder;
import app.game.GameScreen;
import app.match.MenuScreen;
import app.physics.Team;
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
 * Scrollable list of team cells. Touching a cell selects that team and stores it under prefKey.
 */
public class TeamPicker extends c_2
{
    private final c_2 list ;
    private final Label nameLabel ;
    private Team selectedTeam ;
    public MenuScreen teamInfo ;
    public boolean locked ;

    public TeamPicker(String opponentType , Team[] teams , String prefKey)
    {
        GameScreen game = (GameScreen) GameHolder.app.getGame() ;
        t1(new DrawableWrapper(game.atlas.findRegion("teamsTable")));

        U0(new ImageWidget(game.atlas.findRegion(opponentType))).k(30);
        s1();

        list = new c_2();

        ScrollPane scrollPane = new ScrollPane(list);
        scrollPane.q1(false,true);
        // Must run before nameLabel is built, because it sets selectedTeam, which the label reads.
        // teams needs at least one entry.
        populateTeams(teams,game,prefKey);
        U0(scrollPane).k(80 * 1);

        s1();

        nameLabel = new Label(selectedTeam.name.toUpperCase(Locale.ROOT), new Label.LabelStyle(game.tinyFont, Color.WHITE));
        U0(nameLabel).k(28);
    }

    private void populateTeams(Team[] teams,GameScreen game,String prefKey)
    {
        list.r1();
        // The first team is selected and stored on every build, whatever was stored before.
        selectedTeam = teams[0] ;
        locked = teams[0].locked ;
        game.prefs.putObject(prefKey,selectedTeam);
        c_2 cells[] = new c_2[teams.length] ;

        for(int i = 0 ; i < cells.length ; i++)
        {
            cells[i] = new c_2() ;
            // This String is an atlas-name suffix, separate from the boolean field locked. A
            // locked team uses key + "Locked".
            String locked = teams[i].locked ? "Locked" : "" ;
            cells[i].X0(new DrawableWrapper(game.atlas.findRegion(teams[i].code + locked)));
            ImageButton selectionButton = new ImageButton(new DrawableWrapper(game.atlas.findRegion("noSelectTeam")));

            cells[i].U0(selectionButton).z(81);
            final int index = i ;
            cells[i].q(new TouchListener(){
                @Override
                public boolean handle(ChangeEvent event) {

                    // Only touch-down events change the selection.
                    if(event.toString().equals("touchDown"))
                    {
                        selectedTeam = teams[index] ;
                        if(teamInfo != null)
                            teamInfo.adRewarded = TeamPicker.this.locked = teams[index].locked ;
                        game.prefs.putObject(prefKey, selectedTeam);
                        if(nameLabel != null)
                            nameLabel.H0(selectedTeam.name.toUpperCase(Locale.ROOT));
                        // The touched cell gets the "select" marker and every other cell gets
                        // "noSelectTeam", so only one marker shows.
                        cells[index].r1();
                        cells[index].U0(new ImageButton(new DrawableWrapper(game.atlas.findRegion("select"))));

                        for(int i = 0 ; i < cells.length ; i++)
                            if(i != index)
                            {
                                cells[i].r1();
                                cells[i].U0(new ImageButton(new DrawableWrapper(game.atlas.findRegion("noSelectTeam"))));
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
