/*
 * Lets a touch above y = 391 drag a vehicle through a Box2D mouse joint. touchDown starts the drag
 * when the touch lands within 38 px of the vehicle's last drawn center and on a fixture.
 * touchDragged moves the target for that same pointer, and touchUp destroys the joint. All three
 * share the inherited mouseJoint field.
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

public class OpponentVehicle extends Vehicle {
    private final Vector3 touchPos = new Vector3();
    private final MouseJointDef jointDef;
    private final Vector2 dragTarget = new Vector2();
    private int touchPointer;

    public OpponentVehicle(World world, float x, float y, Arena arena, String name) {
        super(world, x, y);
        this.assets = (GameScreen) Gdx.app.getListener();
        // loadSprites sets team, which maxForce reads, so it must run first; strength 4 gives a
        // limit of mass × 20000.
        loadSprites(name);
        jointDef = new MouseJointDef();
        jointDef.bodyA = arena.divider;
        jointDef.bodyB = body;
        // collideConnected lets the dragged body still collide with the divider. A frequency of 5
        // Hz with damping 0.9 pulls firmly with little overshoot.
        jointDef.collideConnected = true;
        jointDef.maxForce = body.getMass() * 5000F * team.strength;
        jointDef.frequencyHz = 5;
        jointDef.dampingRatio = .9f;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        assets.viewport.unproject(touchPos.set(screenX, screenY, 0));
        if (touchPos.y > 391) {
            QueryCallback callback = new QueryCallback() {
                @Override
                public boolean reportFixture(Fixture fixture) {
                    // The query reports fixtures by their bounds only; testPoint keeps those under
                    // the exact point, and returning true continues the search.
                    if (!fixture.testPoint(touchPos.x / 32f, touchPos.y / 32f)) return true;
                    jointDef.bodyB = fixture.getBody();
                    jointDef.target.set(touchPos.x / 32f, touchPos.y / 32f);
                    if (mouseJoint != null) world.destroyJoint(mouseJoint);
                    mouseJoint = (MouseJoint) world.createJoint(jointDef);
                    return false;
                }
            };
            if ((touchPos.x >= this.screenX - 38) && (touchPos.x <= this.screenX + 38) && (touchPos.y >= this.screenY - 38) && (touchPos.y <= this.screenY + 38)) {
                // The pointer is kept and the event consumed even if no fixture is hit; drag and
                // release then return false while mouseJoint is null.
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
            // Below the line the target stays where it was, yet the event still counts as handled.
            if (touchPos.y > 391) mouseJoint.setTarget(dragTarget.set(touchPos.x / 32f, touchPos.y / 32f));
            return true;
        } else
            return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (touchPointer == pointer) {
            if (mouseJoint == null) return false;
            world.destroyJoint(mouseJoint);
            mouseJoint = null;
            return true;
        } else
            return false;
    }
}
