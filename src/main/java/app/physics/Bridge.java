/*
 * Builds a net of 7 × 25 small circular Box2D bodies linked by distance joints. It draws the net
 * as one textured triangle-strip mesh whose vertices follow the bodies every frame. The
 * constructor loads the textures and calls buildBodies. buildBodies creates the grid, fills the
 * four empty corner slots, mirrors the grid vertically when hasTowers is set, and ties it to two
 * static posts. drawNet reads every slot through fillVertices, so no slot may stay null. draw
 * paints a separate bar sprite.
 */
package app.physics;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

import app.game.GameScreen;
import app.physics.joints.JointFactory;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.GL20;

import java.util.ArrayList;
import java.util.List;

public class Bridge {
    private final float cellSize = 8;
    private final float originX;
    private final float originY;
    private final Texture texture;
    private final Sprite sprite;
    private final Body[][] bodies;
    private final Array<Joint> joints;
    private Mesh mesh;
    private float[] vertexData;
    private final boolean hasTowers;
    private final float baseX = 0;
    private final float baseY = 0;
    private final float baseZ = 0;
    private short collisionGroup;
    private boolean firstRow;
    private float jointLength = 1;
    private final Vector2 centerOfMass = new Vector2();
    public ArrayList<Joint> extraJoints = new ArrayList<>();

    /**
     * Gdx.app.getListener() must be a GameScreen whose assets hold the texture; an empty name
     * falls back to net1.png.
     */
    public Bridge(World world, float originX, float originY, boolean hasTowers, String name) {
        this.originX = originX;
        this.originY = originY;
        this.hasTowers = hasTowers;
        GameScreen game = (GameScreen) Gdx.app.getListener();
        texture = game.assets.get((name.equals("") ? "net1" : name) + ".png", Texture.class);
        if (texture != null) texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        sprite = new Sprite(game.atlas.findRegion("barre"));
        sprite.flip(false, hasTowers);
        bodies = new Body[7][25];
        joints = new Array<>();
        // Four floats (x, y, u, v) per slot, stored row by row at (i * 25 + j) * 4, which matches
        // the indices from createIndices.
        vertexData = new float[7 * 25 * 4];
        buildBodies(world);
    }

    public void draw(SpriteBatch batch) {
        if (hasTowers) {
            // In tower mode the 180 px bar sits at originY + 40; otherwise it sits 5 px below the
            // origin.
            batch.draw(sprite, originX + 5, originY + 56-(16), 180, sprite.getHeight());
        } else
            batch.draw(sprite, originX + 5, originY -5, 180, sprite.getHeight());
    }

    public void drawNet(ShaderProgram shader) {
        vertexData = fillVertices(vertexData);
        // The mesh is built once on the first draw; later frames only upload fresh vertices.
        if (mesh == null) mesh = createMesh();
        mesh.setVertices(vertexData);
        if (texture != null) texture.bind();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glEnable(GL20.GL_TEXTURE_2D);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        drawMesh(mesh, shader);
        Gdx.gl.glDisable(GL20.GL_TEXTURE_2D);
    }

    private void buildBodies(World world) {
        for (int i = 0; i < bodies.length; i++) {
            for (int j = 0; j < bodies[i].length; j++) {
                boolean isTopLeftCorner = (i == 0 && j == 0);
                boolean isTopRightCorner = (i == 0 && j == (bodies[i].length - 1));
                boolean isBottomLeftCorner = (i == bodies.length - 1 && j == 0);
                boolean isBottomRightCorner = (i == bodies.length - 1 && j == (bodies[i].length - 1));
                firstRow = i == 0;
                // Category 32 goes to the bottom row and both side columns, 16 to row 0 columns 1
                // and 23, and 0 everywhere else. Box2D only collides fixtures whose category and
                // mask bits overlap, so category 0 collides with nothing.
                if (i == bodies.length - 1 || j == 0 || j == bodies[i].length - 1)
                    collisionGroup = (short) 32;
                else {
                    if ((i == 0 && j == 1) || (i == 0 && j == bodies[i].length - 2))
                        collisionGroup = (short) 16;
                    else
                        collisionGroup = 0;
                }
                if (!isTopLeftCorner && !isBottomLeftCorner && !isTopRightCorner && !isBottomRightCorner) {
                    // Row 0 is static because firstRow is passed as fixed; every other body is
                    // dynamic. The corners get no body, so their neighbours skip the joint toward
                    // them.
                    bodies[i][j] = createBody(world, originX + j * cellSize, originY + i * cellSize, 0.5F, firstRow, true, collisionGroup, 0F, 0F, 0F);

                    // Links are one cell (8 px) in the interior and 3.2 px on the last row and on
                    // columns 0, 1, 23 and 24. That is shorter than the 8 px spacing, so those
                    // edges pull together. Both joints of a body use its length.
                    if (i != bodies.length - 1 && j != bodies[i].length - 2 && j != bodies[i].length - 1 && j != 1 && j != 0)
                        jointLength = 1f;
                    else
                        jointLength = .4f;
                    // Linking only upward and leftward joins each neighbouring pair once.
                    if (i > 0 && bodies[i - 1][j] != null) {
                        Joint joint = JointFactory.createDistanceJoint(world, bodies[i][j], bodies[i - 1][j], new Vector2(0, 0), new Vector2(0, 0), cellSize * jointLength);
                        joints.add(joint);
                    }
                    if (j > 0 && bodies[i][j - 1] != null) {
                        Joint joint = JointFactory.createDistanceJoint(world, bodies[i][j], bodies[i][j - 1], new Vector2(0, 0), new Vector2(0, 0), cellSize * jointLength);
                        joints.add(joint);
                    }
                }
            }
        }
        // The empty corner slots reuse the bodies next to them
        bodies[0][0] = bodies[0][1];
        // Unlike the other three, the top-right slot takes the body below it rather than the one
        // beside it.
        bodies[0][bodies[0].length - 1] = bodies[1][bodies[0].length - 1];
        bodies[bodies.length - 1][0] = bodies[bodies.length - 1][1];
        bodies[bodies.length - 1][bodies[0].length - 1] = bodies[bodies.length - 1][bodies[0].length - 2];
        // Slot [i][j] moves to where [6 − i][j] was built. Aliased corners move with the bodies they
        // share.
        if (hasTowers) {
            // All 175 slots are filled now, so this loop and fillVertices need no null checks. A
            // body held by two slots is moved twice and keeps the place of the later slot in
            // row-major order.
            for (int i = 0; i < bodies.length; i++) {
                for (int j = 0; j < bodies[i].length; j++) {
                    bodies[i][j].setTransform((originX + j * cellSize) / 32, (originY + (bodies.length - 1 - i) * cellSize) / 32, 0);
                }
            }
            // Posts are static 5 px circles two cells past each end; collisionGroup still holds 32
            // from the last grid slot. Here the posts sit two cells below originY and link one
            // cell long to slots [5][1], [5][2] and [5][23], [5][22].
            Body top = createBody(world, originX + (-2 * cellSize), originY + (-2 * cellSize), 5, true, true, collisionGroup, 0F, 0F, 0F);
            extraJoints.add(JointFactory.createDistanceJoint(world, bodies[bodies.length - 2][1], top, new Vector2(0, 0), new Vector2(0, 0), cellSize));
            extraJoints.add(JointFactory.createDistanceJoint(world, bodies[bodies.length - 2][2], top, new Vector2(0, 0), new Vector2(0, 0), cellSize));

            top = createBody(world, originX + ((bodies[0].length + 2) * cellSize), originY + (-2 * cellSize), 5, true, true, collisionGroup, 0F, 0F, 0F);
            extraJoints.add(JointFactory.createDistanceJoint(world, bodies[bodies.length - 2][bodies[0].length - 2], top, new Vector2(0, 0), new Vector2(0, 0), cellSize));
            extraJoints.add(JointFactory.createDistanceJoint(world, bodies[bodies.length - 2][bodies[0].length - 3], top, new Vector2(0, 0), new Vector2(0, 0), cellSize));
        } else {
            // Without towers the posts sit at originY + 72, two cells above the top row, and link
            // to [5][2], [5][3] and [5][23], [5][22].
            Body top = createBody(world, originX + (-2 * cellSize), originY + ((bodies.length + 2) * cellSize), 5, true, true, collisionGroup, 0F, 0F, 0F);
            extraJoints.add(JointFactory.createDistanceJoint(world, bodies[bodies.length - 2][2], top, new Vector2(0, 0), new Vector2(0, 0), cellSize));
            extraJoints.add(JointFactory.createDistanceJoint(world, bodies[bodies.length - 2][3], top, new Vector2(0, 0), new Vector2(0, 0), cellSize));

            top = createBody(world, originX + (((bodies[0].length + 2) * cellSize)), originY + ((bodies.length + 2) * cellSize), 5, true, true, collisionGroup, 0F, 0F, 0F);
            extraJoints.add(JointFactory.createDistanceJoint(world, bodies[bodies.length - 2][bodies[0].length - 2], top, new Vector2(0, 0), new Vector2(0, 0), cellSize));
            extraJoints.add(JointFactory.createDistanceJoint(world, bodies[bodies.length - 2][bodies[0].length - 3], top, new Vector2(0, 0), new Vector2(0, 0), cellSize));
        }
    }

    public float getLineY() {
        return originY / 32;
    }

    /**
     * sensor sets fixedRotation, and length, width and mass are stored as restitution, density and
     * friction. Only fixtures in category 16 get a ContactMarker as user data.
     */
    protected Body createBody(World world, float x, float y, float radius, boolean fixed, boolean sensor, short collisionGroup, float length, float width, float mass) {
        BodyDef bodyDef = new BodyDef();
        if (fixed) bodyDef.type = BodyDef.BodyType.StaticBody;
        else bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(x / 32, y / 32);
        bodyDef.fixedRotation = sensor;
        Body body = world.createBody(bodyDef);
        Shape part = new CircleShape();
        part.setRadius(radius / 32);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.friction = mass;
        fixtureDef.restitution = length;
        fixtureDef.density = width;
        fixtureDef.shape = part;
        fixtureDef.filter.categoryBits = collisionGroup;
        if (collisionGroup == 16) {
            body.createFixture(fixtureDef).setUserData(new ContactMarker());
        } else {
            body.createFixture(fixtureDef);
        }
        part.dispose();
        return body;
    }

    private Mesh createMesh() {
        short[] indices = createIndices();
        // The two attributes of two floats each match the four floats per vertex written by
        // fillVertices; isStatic is false because the vertices change every frame.
        Mesh mesh = new Mesh(false, vertexData.length, indices.length,
                new VertexAttribute(Usage.Position, 2, "a_position"),
                new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoord"));
        mesh.setIndices(indices);
        return mesh;
    }

    protected void drawMesh(Mesh mesh, ShaderProgram shader) {
        mesh.render(shader, GL20.GL_TRIANGLE_STRIP);
    }

    /**
     * Stitches the six row strips into one triangle strip. Each row pair adds 25 (upper, lower)
     * index pairs. Between rows, the last index of one strip and the first of the next are
     * repeated, forming zero-area triangles: …, 24, 49, 49, 25, 25, 50, …. That makes 6 × 50 + 10
     * = 310 indices, all below 175.
     */
    protected short[] createIndices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < (7 - 1); i++) {
            if (i > 0) indices.add(i * 25);
            for (int j = 0; j < 25; j++) {
                indices.add(i * 25 + j);
                indices.add((i + 1) * 25 + j);
            }
            if (i < (7 - 2)) indices.add((i + 1) * 25 + (25 - 1));
        }
        short[] temp = new short[indices.size()];
        for (int i = 0; i < indices.size(); i++)
            temp[i] = (short) (indices.get(i) + 0);
        return temp;
    }

    protected float[] fillVertices(float[] vertices) { // 175 = rows * cols
        // The first pass averages all 175 slot positions, counting the four shared corner bodies
        // twice.
        centerOfMass.setZero();
        for (int i = 0; i < 7; i++)
            for (int j = 0; j < 25; j++) {
                Body body = this.bodies[i][j];
                Vector2 velocity = body.getPosition();
                centerOfMass.add(velocity.x, velocity.y);
            }
        centerOfMass.set(centerOfMass.x / (7 * 25), centerOfMass.y / (7 * 25));
        Vector2 vec;
        int index = 0;
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 25; j++) {
                // getLocalPoint gives the center relative to the body, so center minus it is the
                // body's world position while its angle is 0. u runs from 0 to 1 across the
                // columns, and v runs from 1 at row 0 to 0 at row 6; slot [3][12] gets (0.5, 0.5).
                vec = this.bodies[i][j].getLocalPoint(centerOfMass);
                vertices[index++] = centerOfMass.x - vec.x;
                vertices[index++] = centerOfMass.y - vec.y;
                vertices[index++] = j / ((25 - 1) * 1f);
                vertices[index++] = 1 - i / ((7 - 1) * 1f);
            }
        }
        return vertices;
    }
}
