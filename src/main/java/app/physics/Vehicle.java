/*
 * Base of the touch-dragged circular vehicles. The constructor creates a dynamic Box2D circle from
 * a pixel position divided by 32. A subclass then sets assets and calls loadSprites to read its
 * team from stored preferences. draw paints the sprites and saves the body's pixel center in
 * screenX and screenY for the subclasses' hit tests. Most other methods pass values straight to
 * the body.
 */
package app.physics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.math.Vector2;

import app.game.GameScreen;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class Vehicle {
    /**
     * The active drag joint, created and destroyed by the subclasses' touch handlers; null when
     * nothing is being dragged.
     */
    public MouseJoint mouseJoint;
    protected Body body;
    protected World world;
    protected float density = 1, restitution = 5, friction = .2f;
    protected TextureRegion teamSprite, shadowSprite;
    public Team team;
    protected GameScreen assets;
    public String playMode;
    /**
     * Body center in pixels as of the last draw; 0 until draw first runs.
     */
    protected float screenX;
    protected float screenY;
    private final float scale = 1;

    protected Vehicle(World world, float x, float y) {
        this.world = world;
        body = createBody(world, x, y);
    }

    private Body createBody(World world, float x, float y) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(x / 32f, y / 32f);
        Body body = world.createBody(bodyDef);
        Shape box = new CircleShape();
        // A 38 px radius, about 1.19 Box2D units, the same half-size as the subclasses' ±38 touch
        // box.
        box.setRadius(38 / 32f);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = box;
        // The fields cross here: the fixture gets restitution 1 from density and density 5 from
        // restitution.
        fixtureDef.restitution = density;
        fixtureDef.density = restitution;
        fixtureDef.friction = friction;
        fixtureDef.filter.categoryBits = 2;
        // Category 2 with mask 61 (32 + 16 + 8 + 4 + 1) collides with categories 1, 4, 8, 16 and
        // 32 but not 2, so vehicles pass through each other.
        fixtureDef.filter.maskBits = 61;
        body.createFixture(fixtureDef).setUserData(this);
        body.setFixedRotation(true);
        body.setLinearDamping(1);
        box.dispose();
        return body;
    }

    public Vector2 getPosition() {
        return body.getPosition();
    }

    public Vector2 getVelocity() {
        return body.getLinearVelocity();
    }

    protected void loadSprites(String name) {
        // assets must be set first. In Tour mode the keys carry the tour number, so tour 2 reads
        // teamSelected2 or team2Selected2.
        playMode = this.assets.prefs.getString("playMode");
        if (playMode.equals("Tour")) {
            int tour = this.assets.prefs.getInt("Tour");
            if (this instanceof PlayerVehicle)
                this.team = this.assets.prefs.getObject("teamSelected" + tour);
            else
                this.team = this.assets.prefs.getObject("team2Selected" + tour);
        } else {
            if (this instanceof PlayerVehicle)
                this.team = this.assets.prefs.getObject("teamSelected");
            else
                this.team = this.assets.prefs.getObject("team2Selected");
        }
        // With no team no sprites are loaded, and draw then skips both.
        if (team != null) {
            teamSprite = assets.atlas.findRegion(team.code);
            shadowSprite = assets.atlas.findRegion("shadowPlayer" + name);
        }
    }

    public void draw(SpriteBatch batch) {
        screenX = body.getPosition().x * 32;
        screenY = body.getPosition().y * 32;
        // The shadow's 84 px square starts at the same left edge and 4 px lower; the 76 px team
        // sprite is centred on the body.
        if (shadowSprite != null && shadowSprite != null)
            batch.draw(shadowSprite, screenX - (76 / 2) * scale, screenY - (76 / 2) * scale - 4, 84, 84);
        if (this.teamSprite != null)
            batch.draw(teamSprite, screenX - (76 / 2) * scale, screenY - (76 / 2) * scale, ((76 / 2) * scale) * 2, ((76 / 2) * scale) * 2);
    }

    public void setAngularVelocity(float value) {
        body.setAngularVelocity(value);
    }

    /**
     * Sets linear damping, the same as setLinearDamping.
     */
    public void setRotation(float value) {
        body.setLinearDamping(value);
    }

    /**
     * Sets linear velocity from pixel values: (64, 0) becomes (2, 0) in Box2D units per second.
     */
    public void setPosition(float x, float y) {
        body.setLinearVelocity(x / 32f, y / 32f);
    }

    public void setLinearVelocity(Vector2 velocity) {
        body.setLinearVelocity(velocity);
    }

    public void setVelocity(float x, float y) {
        body.setLinearVelocity(x, y);
    }

    public void setLinearDamping(float damping) {
        body.setLinearDamping(damping);
    }

    public void setAngularDamping(float damping) {
        body.setAngularDamping(damping);
    }

    public void applyImpulse(Vector2 impulse) {
        body.applyLinearImpulse(impulse, getPosition(), true);
    }

    public void setFriction(float friction) {
        body.getFixtureList().get(0).setFriction(friction);
    }

    public void setDensity(float density) {
        body.getFixtureList().get(0).setDensity(density);
    }

    public void setTransform(float x, float y, float angle) {
        body.setTransform(x, y, angle);
    }
}
