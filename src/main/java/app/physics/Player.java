package app.physics;

import com.badlogic.gdx.graphics.g2d.g_2;
import com.badlogic.gdx.graphics.g2d.i_2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.a_2;
import app.GameHolder;
import app.box2d.FixtureConfig;
import app.game.GameScreen;
import app.graphics.TextureBase;
import app.util.Random2;
import com.badlogic.gdx.math.Vector2;

/**
 * Body coordinates are in meters at 32 pixels per meter; draw multiplies by 32 to get pixels.
 */
public class Player {

    float timeScale;

    private final i_2 sprite;
    private final i_2 shadowSprite;

    private final Body body;

    public Player(World world, String spriteName, float x, float y, String baseSprite) {

        GameScreen gameScreen = (GameScreen) GameHolder.app.getListener();

        sprite = gameScreen.atlas.h(spriteName);
        shadowSprite = gameScreen.atlas.h("shadowPlayer" + baseSprite);
        body = createBody(world, x, y);

        // Starts with one of two vertical values, (0, -2) or (0, 2), picked by a random draw.
        if(Random2.between(0,1) ==  0) body.o(0f,-2f);
        else  body.o(0f,2f);
    }

    private Body createBody(World world, float x, float y) {

        a_2 def = new a_2();

        def.type = a_2.a_3.DynamicBody;

        // 32 pixels per meter
        def.position.set(x / 32f, y / 32f);

        Body body = world.i(def);
        Shape shape = new CircleShape();

        // A radius of 15/32 m is 15 px, matching the 30x30 px sprite drawn in draw().
        shape.g(15f/32f);
        FixtureConfig f = new FixtureConfig();
        f.shape = shape;
        f.density = 1f;
        f.restitution = 5f;
        f.friction = 0.2f;
        f.filter.categoryBits = 4;
        // The mask 3|16|32 = 51 leaves out 8, the category Arena gives the divider, so under Box2D
        // filtering this body does not collide with it.
        f.filter.maskBits = 3 | 16 | 32;

        body.a(f).f(this);
        body.k(true);
        body.n(1f);
        body.i(1f);
        shape.a();
        return body;
    }

    public Vector2 getVelocity() {
        return body.d();
    }

    public Vector2 getPosition() {
        return body.g();
    }

    public void draw(g_2 batch) {

        // Caps are applied before the position is read for drawing.
        clampVelocity();

        float realX = body.g().x * 32f;
        float realY = body.g().y * 32f;

        // Drawn first so it sits under the sprite: 35x35 px against 30 px, and 2 px lower.
        if(shadowSprite != null)
            batch.s(shadowSprite, realX - 15f, realY - 15f - 2, 35f, 35f);

        sprite.f().setFilter(TextureBase.Filter.Linear, TextureBase.Filter.Linear);
        // angle converted from radians to degrees
        batch.o(sprite.f(), realX - 15f, realY - 15f, 15f, 15f, 30f, 30f, 1f,
                1f, body.b() * 57.295776f, sprite.d(), sprite.e(), 30, 30, false, false);
    }

    public void setAngularVelocity(float v) {
        body.j(v);
    }

    public void setVelocity(float x, float y) {
        body.o(x, y);
    }

    public void setTransform(float x, float y, float angle) {
        body.q(x, y, angle);
    }

    public void clampVelocity() {

        // timeScale is 1 at 60 fps or faster. Otherwise it is delta * 60, e.g. 30 fps gives 2, so
        // the caps become 100 and 50.
        if((1f / GameHolder.graphics.getDelta()) > 60f) timeScale = 1f;
        else timeScale = GameHolder.graphics.getDelta() * 60;

        // Only positive components are capped; negative ones pass unchanged.
        if(body.d().y > 50f * timeScale)
            body.o(body.d().x, 50f * timeScale);

        if(body.d().x > 25f * timeScale)
            body.o(25f * timeScale, body.d().y);

        // body width is 30 pixels, so half-width of 15 pixels => 15/32 meters. Push it away from the left wall to avoid sticking
        if(body.g().x - (15f / 32f) <= (3f / 32f) && body.d().x == 0f)
            body.o(2f, body.d().y);

        // body width is 30 pixels, so half-width of 15 pixels => 15/32 meters. Push it away from the right wall to avoid sticking
        if(body.g().x + (15f / 32f) >= (437f / 32f) && body.d().x == 0f)
            body.o(-2f, body.d().y);

    }
}
