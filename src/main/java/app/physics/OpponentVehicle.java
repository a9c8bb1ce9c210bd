package app.physics;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import app.game.GameScreen;
import v1.m_2;
import v1.n_2;

/**
 * Mirror of PlayerVehicle for touches above 391.
 */
public class OpponentVehicle extends Vehicle {
    private final n_2 touchPos = new n_2();
    private final z1.e_2 jointDef;
    private final m_2 dragTarget = new m_2();
    private int touchPointer;

    public OpponentVehicle(World world, float x, float y, Arena arena, String name) {
        super(world, x, y);
        this.assets = (GameScreen) y0.i_2.a.x();
        loadSprites(name);
        jointDef = new z1.e_2();
        jointDef.b = arena.divider;
        jointDef.c = body;
        jointDef.d = true;
        // There is no null fallback here, so team must be set by loadSprites or construction
        // fails.
        jointDef.f = body.f() * 5000F * team.strength;
        jointDef.g = 5;
        jointDef.h = .9f;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        assets.stage.unproject(touchPos.l(screenX, screenY, 0));
        if (touchPos.m > 391) {
            y1.e_2 callback = new y1.e_2() {
                @Override
                public boolean a(Fixture fixture) {
                    // Returning false ends the query at the first fixture containing the point,
                    // which may belong to any body.
                    if (!fixture.testPoint(touchPos.l / 32f, touchPos.m / 32f)) return true;
                    jointDef.c = fixture.getBody();
                    jointDef.e.d(touchPos.l / 32f, touchPos.m / 32f);
                    if (mouseJoint != null) world.destroyJoint(mouseJoint);
                    mouseJoint = (MouseJoint) world.createJoint(jointDef);
                    return false;
                }
            };
            // The 38-unit box follows the position stored by the last draw call; the pointer is
            // recorded even if no fixture is hit.
            if ((touchPos.l >= this.screenX - 38) && (touchPos.l <= this.screenX + 38) && (touchPos.m >= this.screenY - 38) && (touchPos.m <= this.screenY + 38)) {
                touchPointer = pointer;
                world.queryAABB(callback, touchPos.l / 32f, touchPos.m / 32f, touchPos.l / 32f, touchPos.m / 32f);
                return true;
            }
        }
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (touchPointer == pointer) {
            if (mouseJoint == null) return false;
            assets.stage.unproject(touchPos.l(screenX, screenY, 0));
            // Moves onto the other side keep the old target but still consume the event.
            if (touchPos.m > 391) mouseJoint.setTarget(dragTarget.d(touchPos.l / 32f, touchPos.m / 32f));
            return true;
        } else
            return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (touchPointer == pointer) {
            if (mouseJoint == null) return false;
            // Cleared so a later touchDown can attach a fresh joint.
            world.destroyJoint(mouseJoint);
            mouseJoint = null;
            return true;
        } else
            return false;
    }
}
