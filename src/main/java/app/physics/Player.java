/*
 * Wraps the dynamic circular Box2D body that AiPlayer treats as the ball, a 15-pixel-radius bullet
 * body that starts with a random vertical push. Callers read and set its motion through thin
 * wrappers around the body. Each draw first limits the velocity through clampVelocity, then
 * renders a shadow and the rotated sprite at the body's position converted from metres to pixels.
 */
package app.physics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import app.game.GameScreen;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Player {

    /**
     * Frame-time factor set in clampVelocity: 1 at 60 fps or faster, otherwise deltaTime × 60, so
     * 30 fps gives 2 and doubles the speed caps.
     */
    float timeScale;

    private final TextureRegion sprite;
    private final TextureRegion shadowSprite;

    private final Body body;

    public Player(World world, String spriteName, float x, float y, String baseSprite) {

        GameScreen gameScreen = (GameScreen) Gdx.app.getListener();

        sprite = gameScreen.atlas.findRegion(spriteName);
        shadowSprite = gameScreen.atlas.findRegion("shadowPlayer" + baseSprite);
        body = createBody(world, x, y);

        // Starts moving down or up at 2 m/s, each with equal odds.
        if(MathUtils.random(0,1) ==  0) body.setLinearVelocity(0f,-2f);
        else  body.setLinearVelocity(0f,2f);
    }

    private Body createBody(World world, float x, float y) {

        BodyDef def = new BodyDef();

        def.type = BodyType.DynamicBody;

        // 32 pixels per meter
        def.position.set(x / 32f, y / 32f);

        Body body = world.createBody(def);
        Shape shape = new CircleShape();

        shape.setRadius(15f/32f);
        FixtureDef f = new FixtureDef();
        f.shape = shape;
        f.density = 1f;
        // A restitution above 1 makes each bounce leave faster than it arrived; clampVelocity
        // keeps that growth in check.
        f.restitution = 5f;
        f.friction = 0.2f;
        f.filter.categoryBits = 4;
        // Collides with categories 1, 2, 16 and 32, so the arena walls and posts (category 1) stop
        // it but the divider (category 8) does not.
        f.filter.maskBits = 3 | 16 | 32;

        body.createFixture(f).setUserData(this);
        // Continuous collision keeps the fast ball from tunnelling through the thin chain walls.
        body.setBullet(true);
        body.setLinearDamping(1f);
        body.setAngularDamping(1f);
        shape.dispose();
        return body;
    }

    public Vector2 getVelocity() {
        return body.getLinearVelocity();
    }

    public Vector2 getPosition() {
        return body.getPosition();
    }

    public void draw(SpriteBatch batch) {

        // Clamping runs once per rendered frame, so the caps follow the frame rate rather than the
        // physics step.
        clampVelocity();

        float realX = body.getPosition().x * 32f;
        float realY = body.getPosition().y * 32f;

        // A missing shadow region is skipped; otherwise the shadow is drawn 35 px square and 2 px
        // lower than the sprite.
        if(shadowSprite != null)
            batch.draw(shadowSprite, realX - 15f, realY - 15f - 2, 35f, 35f);

        sprite.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // angle converted from radians to degrees
        batch.draw(sprite.getTexture(), realX - 15f, realY - 15f, 15f, 15f, 30f, 30f, 1f,
                1f, body.getAngle() * 57.295776f, sprite.getRegionX(), sprite.getRegionY(), 30, 30, false, false);
    }

    public void setAngularVelocity(float v) {
        body.setAngularVelocity(v);
    }

    public void setVelocity(float x, float y) {
        body.setLinearVelocity(x, y);
    }

    public void setTransform(float x, float y, float angle) {
        body.setTransform(x, y, angle);
    }

    /**
     * Caps an upward y speed at 50 × timeScale and a rightward x speed at 25 × timeScale. It then
     * nudges a body that has zero x velocity against a side wall: a centre at or left of 18/32 =
     * 0.5625 m gets 2 m/s to the right, and one at or right of 422/32 = 13.1875 m gets 2 m/s to
     * the left.
     */
    public void clampVelocity() {

        if((1f / Gdx.graphics.getDeltaTime()) > 60f) timeScale = 1f;
        else timeScale = Gdx.graphics.getDeltaTime() * 60;

        // Example: at 30 fps timeScale is 2, so an upward speed of 120 m/s becomes 100.
        if(body.getLinearVelocity().y > 50f * timeScale)
            body.setLinearVelocity(body.getLinearVelocity().x, 50f * timeScale);

        if(body.getLinearVelocity().x > 25f * timeScale)
            body.setLinearVelocity(25f * timeScale, body.getLinearVelocity().y);

        // body width is 30 pixels, so half-width of 15 pixels => 15/32 meters. Push it away from the left wall to avoid sticking
        if(body.getPosition().x - (15f / 32f) <= (3f / 32f) && body.getLinearVelocity().x == 0f)
            body.setLinearVelocity(2f, body.getLinearVelocity().y);

        // body width is 30 pixels, so half-width of 15 pixels => 15/32 meters. Push it away from the right wall to avoid sticking
        if(body.getPosition().x + (15f / 32f) >= (437f / 32f) && body.getLinearVelocity().x == 0f)
            body.setLinearVelocity(-2f, body.getLinearVelocity().y);

    }
}
