/*
 * Builds the end-of-match panel: a score line with the AI team first and the player team last,
 * then a message for the coins earned. It also credits those coins to numberOfCoins in game.prefs,
 * so each construction adds the coins again.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import app.physics.Team;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MatchResult extends Table
{

    public int points = 0 ;
    public MatchResult(Team playerTeam , Team aiTeam , String opponentType)
    {
        GameScreen game = (GameScreen) Gdx.app.getListener() ;
        background(new TextureRegionDrawable(game.atlas.findRegion("resultTable")));

        Label resultLabel = new Label(aiTeam.name + "   " + aiTeam.score + " - " + playerTeam.score + "   " + playerTeam.name, new Label.LabelStyle(game.mediumFont,Color.WHITE));
        add(resultLabel).height(68 * 1);

        row();

        // Against an aiPlayer a win gives 2, a draw 1 and a loss 0, so a 2-1 win sets points to 2.
        // Any other opponent type gives 1 whatever the score.
        if(opponentType.equals("aiPlayer"))
        {
            if(playerTeam.score > aiTeam.score)
                points += 2 ;
            else if(playerTeam.score == aiTeam.score)
                points += 1 ;
        }
        else
            points += 1 ;

        String point ;
        switch (points)
        {
            case 1:
                point = "Congratulations! You got a coin." ;
                break;
            case 2:
                point = "Congratulations! You got two coin." ;
                break;
            case 3:
                point = "Congratulations! You got three coin." ;
                break;
            default:
                point = "Unfortunately! You didn't get any coins." ;
                break;
        }

        Label resultMessage = new Label(point,new Label.LabelStyle(game.labelFont,new Color(1, 1, 1, 1)));
        add(resultMessage).height(74 * 1);

        // Crediting happens in the constructor, so building the panel is what pays out.
        int coins = game.prefs.getInt("numberOfCoins");
        game.prefs.putInt("numberOfCoins",coins + points);
    }
}
