/*
 * Handles touches below y = 391 the way OpponentVehicle handles those above it. A press within 38
 * px of the vehicle's last drawn center that hits a fixture attaches a Box2D mouse joint to that
 * fixture's body. Dragging moves the joint's target, and release destroys it, all through the
 * inherited mouseJoint field.
 */
package app.physics;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.QueryCallback;

import app.game.GameScreen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Gdx;

public class PlayerVehicle extends Vehicle {
    private final Vector3 touchPos = new Vector3();
    private final MouseJointDef jointDef;
    private final Vector2 dragTarget = new Vector2();
    private int touchPointer;

    public PlayerVehicle(World world, float x, float y, Arena arena, String name) {
        super(world, x, y);
        this.assets = (GameScreen) Gdx.app.getListener();
        // loadSprites must run before the force limit below, since it assigns team.
        loadSprites(name);
        jointDef = new MouseJointDef();
        jointDef.bodyA = arena.divider;
        jointDef.bodyB = body;
        jointDef.collideConnected = true;
        // With no team, strength 3 is used, giving body.getMass() × 15000.
        if (this.team != null)
            jointDef.maxForce = body.getMass() * 5000f * team.strength;
        else
            jointDef.maxForce = body.getMass() * 5000f * 3;
        // A frequency of 5 Hz with damping 0.9 makes the body follow the finger firmly without
        // much bounce.
        jointDef.frequencyHz = 5;
        jointDef.dampingRatio = 0.9f; // bajo = rebote
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // unproject maps screen pixels to world pixels, the space of the 391 line and the ±38 box;
        // Box2D calls use those values divided by 32.
        assets.viewport.unproject(touchPos.set(screenX, screenY, 0));
        if (touchPos.y < 391) {
            QueryCallback callback = new QueryCallback() {
                @Override
                public boolean reportFixture(Fixture fixture) {
                    // Skips fixtures whose bounds contain the point but whose shape does not;
                    // returning false ends the query after the first hit.
                    if (!fixture.testPoint(touchPos.x / 32f, touchPos.y / 32f)) return true;
                    jointDef.bodyB = fixture.getBody();
                    jointDef.target.set(touchPos.x / 32f, touchPos.y / 32f);
                    // A second finger takes over: the joint of the first is let go.
                    if (mouseJoint != null) world.destroyJoint(mouseJoint);
                    mouseJoint = (MouseJoint) world.createJoint(jointDef);
                    return false;
                }
            };
            if ((touchPos.x >= this.screenX - 38) && (touchPos.x <= this.screenX + 38) && (touchPos.y >= this.screenY - 38) && (touchPos.y <= this.screenY + 38)) {
                // Inside the box the touch is claimed even when no fixture lies under it.
                touchPointer = pointer;
                world.queryAABB(callback, touchPos.x / 32f, touchPos.y / 32f, touchPos.x / 32f, touchPos.y / 32f);
                return true;
            }
        }
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (touchPointer == pointer) {
            if (mouseJoint == null) return false;
            assets.viewport.unproject(touchPos.set(screenX, screenY, 0));
            // Crossing above the line freezes the target, while the event still counts as handled.
            if (touchPos.y < 391) mouseJoint.setTarget(dragTarget.set(touchPos.x / 32f, touchPos.y / 32f));
            return true;
        } else return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (touchPointer == pointer) {
            // Only the pointer recorded at touchDown can release the joint.
            if (mouseJoint == null) return false;
            world.destroyJoint(mouseJoint);
            mouseJoint = null;
            return true;
        } else return false;
    }
}
