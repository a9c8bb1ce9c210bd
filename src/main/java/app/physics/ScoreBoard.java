package app.physics;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.f_2;
import com.badlogic.gdx.graphics.g2d.g_2;
import com.badlogic.gdx.graphics.g2d.h_2;
import com.badlogic.gdx.graphics.g2d.i_2;
import app.GameHolder;
import app.game.GameScreen;
import app.graphics.TextureBase;

/**
 * Two views: when visible, rows of five result pips per team with names; otherwise centered names,
 * scores and the time.
 */
public class ScoreBoard {

    public boolean visible;
    public boolean showBonus;

    private String timeText = "";
    private float textX, textY;
    private final b_2 font = new b_2();
    private final GameScreen game = (GameScreen) GameHolder.app.getListener();

    private final Vehicle leftPlayer;
    private final Vehicle rightPlayer;

    private final i_2 circleTexture;
    private final i_2 crossTexture;
    private final i_2 emptyTexture;

    public ArrayList<Integer> leftScores;
    public ArrayList<Integer> rightScores;

    private f_2[] flagSprites;

    /**
     * showLeft picks whose logo is shown. Flags are only looked up when the isLogosUnlocked
     * preference is true; otherwise flagSprites stays null and draw() skips them.
     */
    public ScoreBoard(Vehicle leftPlayer, Vehicle rightPlayer, boolean showLeft) {

        game.captionFont.t().f().setFilter(TextureBase.Filter.Linear, TextureBase.Filter.Linear);

        this.leftPlayer = leftPlayer;
        this.rightPlayer = rightPlayer;

        circleTexture = game.atlas.h("whiteCircle");
        crossTexture = game.atlas.h("whiteCross");
        emptyTexture = game.atlas.h("emptyCircle");

        leftScores = new ArrayList<>();
        rightScores = new ArrayList<>();

        h_2.a_2 flagTexture = null;

        if(game.prefs.getBoolean("isLogosUnlocked", false)) {
            // The chosen side's team must be non-null here.
            if(showLeft) flagTexture = game.atlas.h(leftPlayer.team.code + "Flag");
            else flagTexture = game.atlas.h(this.rightPlayer.team.code + "Flag");
        }

        if(flagTexture != null) {

            flagSprites = new f_2[4];

            for(int i = 0; i < flagSprites.length; i++) flagSprites[i] = new f_2(flagTexture);

            flagSprites[0].I(30f, 3f);
            // All four copies share one texture, so sprite [0]'s size places both right-hand
            // copies 30 px from the 440 px edge.
            flagSprites[1].I(440f - flagSprites[0].v() - 30f, 3f);

            // Copies [2] and [3] sit 3 px below the 782 px top, and both get the extra calls with
            // 180.
            flagSprites[2].I(30f, 782f - flagSprites[2].r() - 3f);
            flagSprites[2].G();
            flagSprites[2].y(180f);

            flagSprites[3].I(440f - flagSprites[0].v() - 30f, 782f - flagSprites[2].r() - 3f);
            flagSprites[3].G();
            flagSprites[3].y(180f);
        }
    }

    public void addTopKick(int team) {
        leftScores.add(team);
    }

    public void addBottomKick(int team) {
        rightScores.add(team);
    }

    public void draw(g_2 batch) {

        if(visible) {

            /* Draw current team's score */
            game.captionFont.g( game.batch, rightPlayer.team.name, 10f, 588f);

            // Five pips, 29 px apart going down from y 535. Entries past the fifth are not drawn
            // in this row.
            for(int i = 0; i < 5; i++) {

                batch.o(emptyTexture.f(), 70f, 535f - i * 29f, emptyTexture.c() / 2, emptyTexture.b() / 2,
                        emptyTexture.c(), emptyTexture.b(), 1.0f, 1.0f, 90f, emptyTexture.d(), emptyTexture.e(), emptyTexture.c(),
                        emptyTexture.b(), false, false);

                if(!rightScores.isEmpty() && i < rightScores.size()) {

                    // 0 draws a cross and any other value a circle. Slots past the list size stay
                    // empty.
                    if(rightScores.get(i) == 0) {
                        batch.o(crossTexture.f(), 70f, 535f - i * 29f, crossTexture.c() / 2, crossTexture.b() / 2,
                                crossTexture.c(), crossTexture.b(), 1.0f, 1.0f, 90f, crossTexture.d(), crossTexture.e(), crossTexture.c(),
                                crossTexture.b(), false, false);
                    }
                    else {
                        batch.o(circleTexture.f(), 70f, 535f - i * 29f, circleTexture.c() / 2, circleTexture.b() / 2,
                                circleTexture.c(), circleTexture.b(), 1.0f, 1.0f, 90f, circleTexture.d(), circleTexture.e(), circleTexture.c(),
                                circleTexture.b(), false, false);
                    }
                }
            }

            if(showBonus) {

                batch.o(emptyTexture.f(), 100f, 535f, emptyTexture.c() / 2, emptyTexture.b() / 2,
                        emptyTexture.c(), emptyTexture.b(), 1.0f, 1.0f, 90f, emptyTexture.d(), emptyTexture.e(), emptyTexture.c(),
                        emptyTexture.b(), false, false);

                // The bonus pip shows the sixth entry only when there are exactly six; seven or
                // more leave it empty.
                if(rightScores.size() == 6) {

                    if(rightScores.get(rightScores.size() - 1) == 0) {

                        batch.o(crossTexture.f(), 100f, 535f, crossTexture.c() / 2, crossTexture.b() / 2,
                                crossTexture.c(), crossTexture.b(), 1.0f, 1.0f, 90f, crossTexture.d(), crossTexture.e(), crossTexture.c(),
                                crossTexture.b(), false, false);
                    }
                    else {

                        batch.o(circleTexture.f(), 100f, 535f, circleTexture.c() / 2, circleTexture.b() / 2,
                                circleTexture.c(), circleTexture.b(), 1.0f, 1.0f, 90f, circleTexture.d(), circleTexture.e(), circleTexture.c(),
                                circleTexture.b(), false, false);
                    }
                }
            }

            /* Draw opposing team's score */
            game.captionFont.g( game.batch, leftPlayer.team.name, 10f, 204f);

            // Same layout as the right team, starting at y 341.
            for(int i = 0; i < 5; i++) {

                batch.o(emptyTexture.f(), 70f, 341f - i * 29f, emptyTexture.c() / 2, emptyTexture.b() / 2,
                        emptyTexture.c(), emptyTexture.b(), 1.0f, 1.0f, 90f, emptyTexture.d(), emptyTexture.e(), emptyTexture.c(),
                        emptyTexture.b(), false, false);

                if(!leftScores.isEmpty() && i < leftScores.size()) {

                    if(leftScores.get(i) == 0) {
                        batch.o(crossTexture.f(), 70f, 341f - i * 29f, crossTexture.c() / 2, crossTexture.b() / 2,
                                crossTexture.c(), crossTexture.b(), 1.0f, 1.0f, 90f, crossTexture.d(), crossTexture.e(), crossTexture.c(),
                                crossTexture.b(), false, false);
                    }
                    else {
                        batch.o(circleTexture.f(), 70f, 341f - i * 29f, circleTexture.c() / 2, circleTexture.b() / 2,
                                circleTexture.c(), circleTexture.b(), 1.0f, 1.0f, 90f, circleTexture.d(), circleTexture.e(), circleTexture.c(),
                                circleTexture.b(), false, false);
                    }
                }
            }

            if(showBonus) {

                batch.o(emptyTexture.f(), 100f, 341f, emptyTexture.c() / 2, emptyTexture.b() / 2,
                        emptyTexture.c(), emptyTexture.b(), 1.0f, 1.0f, 90f, emptyTexture.d(), emptyTexture.e(), emptyTexture.c(),
                        emptyTexture.b(), false, false);

                if(leftScores.size() == 6) {

                    if(leftScores.get(leftScores.size() - 1) == 0) {

                        batch.o(crossTexture.f(), 100f, 341f, crossTexture.c() / 2, crossTexture.b() / 2,
                                crossTexture.c(), crossTexture.b(), 1.0f, 1.0f, 90f, crossTexture.d(), crossTexture.e(), crossTexture.c(),
                                crossTexture.b(), false, false);
                    }
                    else {

                        batch.o(circleTexture.f(), 100f, 341f, circleTexture.c() / 2, circleTexture.b() / 2,
                                circleTexture.c(), circleTexture.b(), 1.0f, 1.0f, 90f, circleTexture.d(), circleTexture.e(), circleTexture.c(),
                                circleTexture.b(), false, false);
                    }
                }
            }

        }
        else {

            // A null team skips only the text update; the draw below still runs.
            if(rightPlayer.team != null) font.g(game.captionFont, rightPlayer.team.name);
            // Centers the name on x = 220, half the 440 px width.
            textX = 220f - font.width / 2f;
            textY = font.height / 2f + 504.51614f;
            game.captionFont.h(batch, font, textX, textY);

            if(leftPlayer.team != null) font.g(game.captionFont, leftPlayer.team.name);
            textX = 220f - font.width / 2f;
            textY = font.height / 2f + 279.2857f;
            game.captionFont.h(batch, font, textX, textY);

            if(rightPlayer.team != null) font.g(game.captionFont, String.valueOf(rightPlayer.team.score));
            // Centers the score in a 22 px box starting at 209.52382, so its middle is about
            // 220.5.
            textX = (22f - font.width) / 2f + 209.52382f;
            textY = font.height / 2f + 422.7027f;
            game.captionFont.h(batch, font, textX, textY);

            if(leftPlayer.team != null) font.g(game.captionFont, String.valueOf(leftPlayer.team.score));
            textX = (22f - font.width) / 2f + 209.52382f;
            textY = font.height / 2f + 363.72092f;
            game.captionFont.h(batch, font, textX, textY);

            game.captionFont.g( batch, timeText, 20f, 422.7027f);
        }

        if(flagSprites != null) {
            // Flags are drawn in both views, with 0.3 as the second argument.
            for (int i = 0; i < flagSprites.length; i++) flagSprites[i].p(game.batch, .3f);
        }
    }

    public void setTime(int time) {

        timeText = "Time : ";
        // Pads single digits, so 7 becomes "Time : 07" and 125 becomes "Time : 125".
        if(time < 10)
            timeText += Integer.toString(0);

        timeText += Integer.toString(time);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
