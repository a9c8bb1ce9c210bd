package app.physics.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;

/**
 * Makes the distance joints that hold Bridge's net together.
 */
public class JointFactory {

    /**
     * Joins a and b at the given anchors, in each body's local metres. length comes in the same
     * units as Bridge's grid (pixels) and is divided by 32, the world's pixels per metre.
     */
    public static Joint createDistanceJoint(World world, Body a, Body b, Vector2 anchorA, Vector2 anchorB, float length) {
        DistanceJointDef def = new DistanceJointDef();
        def.bodyA = a;
        def.bodyB = b;
        def.localAnchorA.set(anchorA.x, anchorA.y);
        def.localAnchorB.set(anchorB.x, anchorB.y);
        def.length = length / 32f;
        return world.createJoint(def);
    }
}
