/*
 * Cross-fades between two screens through black. Each frame it draws the outgoing screen under a
 * full-window black rectangle whose alpha climbs by 0.1. Once alpha reaches 1 it draws the
 * incoming screen while alpha falls, and at 0 it makes that screen current through the
 * application's Game.
 */
package app.match;

import com.badlogic.gdx.utils.ScreenUtils;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.Game;
import app.game.GameScreen;

public class FadeTransitionScreen implements Screen {

    private final Screen from;
    private final Screen to;
    private final ShapeRenderer shapes;
    private boolean fadingIn = true;
    private float alpha;

    public FadeTransitionScreen(Screen from, Screen to) {
        this.from = from;
        this.to = to;
        shapes = new ShapeRenderer();
    }

    @Override
    public void resize(int width, int height) {
        ((GameScreen) Gdx.app.getListener()).viewport.update(width, height);
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(0, 0, 0, 1);

        if (fadingIn) {
            from.render(Gdx.graphics.getDeltaTime());
        } else {
            to.render(Gdx.graphics.getDeltaTime());
        }

        // Without blending, the overlay rectangle would be drawn opaque black at any alpha.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapes.setColor(0, 0, 0, alpha);
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        shapes.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        shapes.end();

        Gdx.gl.glDisable(GL20.GL_BLEND);

        // Fade to black over the old screen, then back out over the new one
        if (alpha >= 1) {
            fadingIn = false;
        } else if (alpha <= 0) {
            // Alpha is also 0 on the very first frame, so this check keeps that frame from
            // switching at once.
            if (!fadingIn) {
                ((Game) Gdx.app.getListener()).setScreen(to);
            }
        }

        // The step is per frame and not scaled by delta, so the fade's length depends on frame
        // rate.
        alpha += fadingIn ? 0.1f : -0.1f;
    }

    @Override
    public void hide() {
        // Game.setScreen calls hide on the outgoing screen, so the renderer is released once the
        // switch happens.
        shapes.dispose();
    }

    @Override
    public void show() { }

    @Override
    public void pause() { }

    @Override
    public void resume() { }
}
