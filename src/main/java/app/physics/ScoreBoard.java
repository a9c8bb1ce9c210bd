/*
 * Draws the match overlay in one of two modes, chosen by visible. When visible, each team gets its
 * name and a row of five kick slots, plus an optional sixth bonus slot; each slot is an empty
 * circle overlaid with a cross for a recorded 0 and a circle for any other value. addBottomKick
 * feeds the upper row at y 535 and addTopKick the lower row at y 341. When hidden, it centres both
 * team names and scores and shows the time string from setTime. Team flags, loaded only when a
 * preference unlocks them, are drawn at the four corners in both modes.
 */
package app.physics;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.Gdx;
import app.game.GameScreen;

public class ScoreBoard {

    public boolean visible;
    /**
     * Adds a sixth slot to each row, marked only once that row holds exactly six results.
     */
    public boolean showBonus;

    /**
     * Empty until setTime is first called, and drawn only in the hidden mode.
     */
    private String timeText = "";
    private float textX, textY;
    /**
     * Reused layout that measures each string so its width and height can centre it.
     */
    private final GlyphLayout font = new GlyphLayout();
    private final GameScreen game = (GameScreen) Gdx.app.getListener();

    private final Vehicle leftPlayer;
    private final Vehicle rightPlayer;

    private final TextureRegion circleTexture;
    private final TextureRegion crossTexture;
    private final TextureRegion emptyTexture;

    /**
     * Each entry fills the next slot in order; 0 draws a cross and any other value a circle.
     */
    public ArrayList<Integer> leftScores;
    public ArrayList<Integer> rightScores;

    /**
     * Stays null unless logos are unlocked and the atlas holds a matching flag region.
     */
    private Sprite[] flagSprites;

    public ScoreBoard(Vehicle leftPlayer, Vehicle rightPlayer, boolean showLeft) {

        game.captionFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        this.leftPlayer = leftPlayer;
        this.rightPlayer = rightPlayer;

        circleTexture = game.atlas.findRegion("whiteCircle");
        crossTexture = game.atlas.findRegion("whiteCross");
        emptyTexture = game.atlas.findRegion("emptyCircle");

        leftScores = new ArrayList<>();
        rightScores = new ArrayList<>();

        TextureAtlas.AtlasRegion flagTexture = null;

        // Reads the chosen side's team.code, so that team must be set here; findRegion returns
        // null for an unknown name, which leaves flagSprites null.
        if(game.prefs.getBoolean("isLogosUnlocked", false)) {
            if(showLeft) flagTexture = game.atlas.findRegion(leftPlayer.team.code + "Flag");
            else flagTexture = game.atlas.findRegion(this.rightPlayer.team.code + "Flag");
        }

        if(flagTexture != null) {

            // All four are copies of one region, so the width from [0] and the height from [2] fit
            // every copy. Two sit at the bottom corners 3 px up, and two are rotated 180° about
            // their centres, 3 px below the top edge at 782 on the 440-px-wide screen.
            flagSprites = new Sprite[4];

            for(int i = 0; i < flagSprites.length; i++) flagSprites[i] = new Sprite(flagTexture);

            flagSprites[0].setPosition(30f, 3f);
            flagSprites[1].setPosition(440f - flagSprites[0].getWidth() - 30f, 3f);

            flagSprites[2].setPosition(30f, 782f - flagSprites[2].getHeight() - 3f);
            flagSprites[2].setOriginCenter();
            flagSprites[2].setRotation(180f);

            flagSprites[3].setPosition(440f - flagSprites[0].getWidth() - 30f, 782f - flagSprites[2].getHeight() - 3f);
            flagSprites[3].setOriginCenter();
            flagSprites[3].setRotation(180f);
        }
    }

    /**
     * Appends to leftScores, which the lower row shows.
     */
    public void addTopKick(int team) {
        leftScores.add(team);
    }

    /**
     * Appends to rightScores, which the upper row shows.
     */
    public void addBottomKick(int team) {
        rightScores.add(team);
    }

    /**
     * Only the hidden mode checks each team for null before reading it, so both teams must be set
     * while visible is true.
     */
    public void draw(SpriteBatch batch) {

        if(visible) {

            /* Draw current team's score */
            game.captionFont.draw( game.batch, rightPlayer.team.name, 10f, 588f);

            // Slots step 29 px down from y 535 (535, 506, 477, 448, 419); results past the fifth
            // never appear in this row.
            for(int i = 0; i < 5; i++) {

                // Every marker is drawn at its region's size and rotated 90° about its centre, and
                // a cross or circle is drawn over this empty circle at the same spot.
                batch.draw(emptyTexture.getTexture(), 70f, 535f - i * 29f, emptyTexture.getRegionWidth() / 2, emptyTexture.getRegionHeight() / 2,
                        emptyTexture.getRegionWidth(), emptyTexture.getRegionHeight(), 1.0f, 1.0f, 90f, emptyTexture.getRegionX(), emptyTexture.getRegionY(), emptyTexture.getRegionWidth(),
                        emptyTexture.getRegionHeight(), false, false);

                if(!rightScores.isEmpty() && i < rightScores.size()) {

                    // get returns an Integer; comparing it with the int 0 unboxes it, so the
                    // values are compared rather than the references.
                    if(rightScores.get(i) == 0) {
                        batch.draw(crossTexture.getTexture(), 70f, 535f - i * 29f, crossTexture.getRegionWidth() / 2, crossTexture.getRegionHeight() / 2,
                                crossTexture.getRegionWidth(), crossTexture.getRegionHeight(), 1.0f, 1.0f, 90f, crossTexture.getRegionX(), crossTexture.getRegionY(), crossTexture.getRegionWidth(),
                                crossTexture.getRegionHeight(), false, false);
                    }
                    else {
                        batch.draw(circleTexture.getTexture(), 70f, 535f - i * 29f, circleTexture.getRegionWidth() / 2, circleTexture.getRegionHeight() / 2,
                                circleTexture.getRegionWidth(), circleTexture.getRegionHeight(), 1.0f, 1.0f, 90f, circleTexture.getRegionX(), circleTexture.getRegionY(), circleTexture.getRegionWidth(),
                                circleTexture.getRegionHeight(), false, false);
                    }
                }
            }

            if(showBonus) {

                // The bonus slot sits 30 px right of the first slot, level with it.
                batch.draw(emptyTexture.getTexture(), 100f, 535f, emptyTexture.getRegionWidth() / 2, emptyTexture.getRegionHeight() / 2,
                        emptyTexture.getRegionWidth(), emptyTexture.getRegionHeight(), 1.0f, 1.0f, 90f, emptyTexture.getRegionX(), emptyTexture.getRegionY(), emptyTexture.getRegionWidth(),
                        emptyTexture.getRegionHeight(), false, false);

                // Only a list of exactly six entries marks this slot, and it reads the sixth
                // entry.
                if(rightScores.size() == 6) {

                    if(rightScores.get(rightScores.size() - 1) == 0) {

                        batch.draw(crossTexture.getTexture(), 100f, 535f, crossTexture.getRegionWidth() / 2, crossTexture.getRegionHeight() / 2,
                                crossTexture.getRegionWidth(), crossTexture.getRegionHeight(), 1.0f, 1.0f, 90f, crossTexture.getRegionX(), crossTexture.getRegionY(), crossTexture.getRegionWidth(),
                                crossTexture.getRegionHeight(), false, false);
                    }
                    else {

                        batch.draw(circleTexture.getTexture(), 100f, 535f, circleTexture.getRegionWidth() / 2, circleTexture.getRegionHeight() / 2,
                                circleTexture.getRegionWidth(), circleTexture.getRegionHeight(), 1.0f, 1.0f, 90f, circleTexture.getRegionX(), circleTexture.getRegionY(), circleTexture.getRegionWidth(),
                                circleTexture.getRegionHeight(), false, false);
                    }
                }
            }

            /* Draw opposing team's score */
            game.captionFont.draw( game.batch, leftPlayer.team.name, 10f, 204f);

            for(int i = 0; i < 5; i++) {

                // Lower row slots sit at 341, 312, 283, 254 and 225.
                batch.draw(emptyTexture.getTexture(), 70f, 341f - i * 29f, emptyTexture.getRegionWidth() / 2, emptyTexture.getRegionHeight() / 2,
                        emptyTexture.getRegionWidth(), emptyTexture.getRegionHeight(), 1.0f, 1.0f, 90f, emptyTexture.getRegionX(), emptyTexture.getRegionY(), emptyTexture.getRegionWidth(),
                        emptyTexture.getRegionHeight(), false, false);

                if(!leftScores.isEmpty() && i < leftScores.size()) {

                    if(leftScores.get(i) == 0) {
                        batch.draw(crossTexture.getTexture(), 70f, 341f - i * 29f, crossTexture.getRegionWidth() / 2, crossTexture.getRegionHeight() / 2,
                                crossTexture.getRegionWidth(), crossTexture.getRegionHeight(), 1.0f, 1.0f, 90f, crossTexture.getRegionX(), crossTexture.getRegionY(), crossTexture.getRegionWidth(),
                                crossTexture.getRegionHeight(), false, false);
                    }
                    else {
                        batch.draw(circleTexture.getTexture(), 70f, 341f - i * 29f, circleTexture.getRegionWidth() / 2, circleTexture.getRegionHeight() / 2,
                                circleTexture.getRegionWidth(), circleTexture.getRegionHeight(), 1.0f, 1.0f, 90f, circleTexture.getRegionX(), circleTexture.getRegionY(), circleTexture.getRegionWidth(),
                                circleTexture.getRegionHeight(), false, false);
                    }
                }
            }

            if(showBonus) {

                batch.draw(emptyTexture.getTexture(), 100f, 341f, emptyTexture.getRegionWidth() / 2, emptyTexture.getRegionHeight() / 2,
                        emptyTexture.getRegionWidth(), emptyTexture.getRegionHeight(), 1.0f, 1.0f, 90f, emptyTexture.getRegionX(), emptyTexture.getRegionY(), emptyTexture.getRegionWidth(),
                        emptyTexture.getRegionHeight(), false, false);

                // Same rule as the upper row: exactly six entries, and the sixth one is shown.
                if(leftScores.size() == 6) {

                    if(leftScores.get(leftScores.size() - 1) == 0) {

                        batch.draw(crossTexture.getTexture(), 100f, 341f, crossTexture.getRegionWidth() / 2, crossTexture.getRegionHeight() / 2,
                                crossTexture.getRegionWidth(), crossTexture.getRegionHeight(), 1.0f, 1.0f, 90f, crossTexture.getRegionX(), crossTexture.getRegionY(), crossTexture.getRegionWidth(),
                                crossTexture.getRegionHeight(), false, false);
                    }
                    else {

                        batch.draw(circleTexture.getTexture(), 100f, 341f, circleTexture.getRegionWidth() / 2, circleTexture.getRegionHeight() / 2,
                                circleTexture.getRegionWidth(), circleTexture.getRegionHeight(), 1.0f, 1.0f, 90f, circleTexture.getRegionX(), circleTexture.getRegionY(), circleTexture.getRegionWidth(),
                                circleTexture.getRegionHeight(), false, false);
                    }
                }
            }

        }
        else {

            if(rightPlayer.team != null) font.setText(game.captionFont, rightPlayer.team.name);
            // Centred on x 220, half the 440-px width: a 100-px-wide name starts at 170.
            textX = 220f - font.width / 2f;
            // BitmapFont draws downward from y, so adding half the height puts the text's middle
            // near 504.5.
            textY = font.height / 2f + 504.51614f;
            game.captionFont.draw(batch, font, textX, textY);

            if(leftPlayer.team != null) font.setText(game.captionFont, leftPlayer.team.name);
            textX = 220f - font.width / 2f;
            textY = font.height / 2f + 279.2857f;
            game.captionFont.draw(batch, font, textX, textY);

            if(rightPlayer.team != null) font.setText(game.captionFont, String.valueOf(rightPlayer.team.score));
            // Centred in a 22-px box starting at 209.52382: a 10-px-wide score gives (22 - 10) / 2
            // + 209.52 = 215.52.
            textX = (22f - font.width) / 2f + 209.52382f;
            textY = font.height / 2f + 422.7027f;
            game.captionFont.draw(batch, font, textX, textY);

            if(leftPlayer.team != null) font.setText(game.captionFont, String.valueOf(leftPlayer.team.score));
            textX = (22f - font.width) / 2f + 209.52382f;
            textY = font.height / 2f + 363.72092f;
            game.captionFont.draw(batch, font, textX, textY);

            // The time string shares the upper score's y and sits near the left edge.
            game.captionFont.draw( batch, timeText, 20f, 422.7027f);
        }

        if(flagSprites != null) {
            // Alpha .3 draws the flags translucent over whichever mode was drawn.
            for (int i = 0; i < flagSprites.length; i++) flagSprites[i].draw(game.batch, .3f);
        }
    }

    /**
     * Pads single digits: 7 gives "Time : 07" and 12 gives "Time : 12".
     */
    public void setTime(int time) {

        timeText = "Time : ";
        if(time < 10)
            timeText += Integer.toString(0);

        timeText += Integer.toString(time);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
