/*
 * Builds the static Box2D geometry of a 13.75 by 24.4375 metre field (440 by 782 pixels at 32
 * pixels per metre). Each side wall is an open three-segment chain with a round post at its two
 * outer corners. A divider chain crosses the middle at y 12.21875, and flat chains close the
 * bottom and top edges. Each helper call creates one static body and frees its shape once the
 * fixture is attached. Only the divider body is kept, because AiPlayer passes it as bodyA of its
 * mouse joint.
 */
package app.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.math.Vector2;

public class Arena {

    private final float friction = 0.3f;
    private final float restitution = 0.0f;
    private final float drag = 0f;

    /**
     * The middle chain; AiPlayer uses it as the first body of its mouse joint.
     */
    public Body divider;
    public String levelName;

    public Arena(World world, String levelName) {

        this.levelName = levelName;

        Vector2[] vertices = new Vector2[4];

        vertices[0] = new Vector2(3.90625f, 22.6875f);
        vertices[1] = new Vector2(0f, 22.6875f);
        vertices[2] = new Vector2(0f, 1.75f);
        vertices[3] = new Vector2(3.90625f, 1.75f);

        // Runs from the top corner in to x 0, down the wall and back out, leaving the side that
        // faces the field centre open.
        createChain(world, vertices, (short) 1, 0f);
        // circle radius is 15 pixels
        createPost(world, vertices[1].x * 32f, vertices[1].y * 32f, 15f);
        // Metre vertices are scaled back to pixels because createPost divides by 32, so each post
        // sits exactly on a chain end.
        createPost(world, vertices[2].x * 32f, vertices[2].y * 32f, 15f);

        vertices[0] = new Vector2(9.53125f, 1.75f);
        vertices[1] = new Vector2(13.75f, 1.75f);
        vertices[2] = new Vector2(13.75f, 22.6875f);
        vertices[3] = new Vector2(9.53125f, 22.6875f);

        createChain(world, vertices, (short) 1, 0f);
        // circle radius is 15 pixels
        createPost(world, vertices[1].x * 32f, vertices[1].y * 32f, 15f);
        createPost(world, vertices[2].x * 32f, vertices[2].y * 32f, 15f);

        vertices = new Vector2[2];
        // divider line across the middle of the field
        vertices[0] = new Vector2(0f, 12.21875f);
        vertices[1] = new Vector2(440f / 32f, 12.21875f);

        // Category 8: Player's mask holds bits 1, 2, 16 and 32 but not 8, so the ball passes
        // through this line.
        divider = createChain(world, vertices, (short) 8, 0f);

        vertices = new Vector2[2];

        vertices[0] = new Vector2(0f, 0f / 32f);
        vertices[1] = new Vector2(440f / 32f, 0f / 32f);

        createChain(world, vertices, (short) 1, 0f);

        // 782 / 32 = 24.4375 m, the field's top edge.
        vertices[0] = new Vector2(0f, 782f / 32f);
        vertices[1] = new Vector2(440f / 32f, 782f / 32f);

        createChain(world, vertices, (short) 1, 0f);

    }

    private Body createChain(World world, Vector2[] vertices, short category, float density) {

        BodyDef def = new BodyDef();
        def.type = BodyType.StaticBody;
        Body body = world.createBody(def);
        ChainShape cs = new ChainShape();

        cs.createChain(vertices);

        FixtureDef f = new FixtureDef();
        f.friction = friction;
        f.restitution = restitution;
        f.density = density;
        f.filter.categoryBits = category;
        f.shape = cs;

        body.createFixture(f);
        // The fixture holds its own copy of the shape, so the native ChainShape can be released
        // here.
        cs.dispose();

        return body;
    }

    /**
     * Takes its position and radius in pixels and converts both to metres, so a 15-pixel radius
     * becomes 0.46875 m.
     */
    public Body createPost(World world, float x, float y, final float RADIUS) {

        BodyDef def = new BodyDef();
        def.type = BodyType.StaticBody;

        def.position.set(x / 32f, y / 32f);
        def.fixedRotation = true;

        Body body = world.createBody(def);
        Shape shape = new CircleShape();

        shape.setRadius(RADIUS / 32f);
        FixtureDef f = new FixtureDef();

        f.restitution = 0f;
        f.density = 0f;
        f.friction = friction;
        f.filter.categoryBits = 1;

        f.shape = shape;
        body.createFixture(f);
        shape.dispose();

        return body;
    }

}
