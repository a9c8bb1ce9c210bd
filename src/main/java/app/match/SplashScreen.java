/*
 * Shows the splash logo centred on a dark background and, after three seconds of accumulated
 * render time, starts a fade to a newly built main menu. The fade keeps rendering this screen
 * while it darkens, so phase ensures the switch is requested once.
 */
package app.match;

import com.badlogic.gdx.utils.ScreenUtils;

import com.badlogic.gdx.Screen;
import app.game.GameScreen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SplashScreen implements Screen {

    private final GameScreen game;
    private final TextureRegion logo;

    private float elapsed = 0;
    private int phase;

    public SplashScreen(GameScreen game) {
        this.game = game;
        logo = game.atlas.findRegion("splash");
    }

    public void update(float delta) {
        elapsed += delta;

        // After three seconds switch to the main menu, only once
        if (elapsed >= 3) {
            if (phase == 0) {
                phase = 1;
            } else { return; }

            game.setScreen(new FadeTransitionScreen
                    (this, new MainMenuScreen(game)));
        }
    }

    @Override
    public void resize(int width, int height) {
        game.viewport.update(width, height);
    }

    @Override
    public void render(float delta) {
        update(delta);

        ScreenUtils.clear(0.1215686f, 0.1215686f, 0.1411764f, 1);

        game.batch.begin();
        // Centres the region in a 440 by 782 area using integer division; for example, a 200-wide
        // region gets x = 120.
        game.batch.draw(logo, (440 - logo.getRegionWidth()) / 2, (782 - logo.getRegionHeight()) / 2);
        game.batch.end();
    }

    @Override
    public void hide() { }

    @Override
    public void show() { }

    @Override
    public void pause() { }

    @Override
    public void resume() { }
}
