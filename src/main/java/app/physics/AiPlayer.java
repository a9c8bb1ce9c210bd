package app.physics;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import app.game.GameScreen;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * Steers its body with a mouse joint anchored to the arena divider. Here 6.875 is the field
 * center, 440/32 / 2.
 */
public class AiPlayer extends Vehicle {

    public boolean boosted;
    public boolean aggressive;

    private boolean inRange;
    public String difficulty;

    /**
     * These defaults stay in effect until configure(). configure() must run before update(),
     * because mouseJoint is only created there.
     */
    private float moveForce, damping, easyGain = 1f, chaseGain = 1f, retargetDelay = 500;
    private float timeStep, deltaX, deltaY, reactionRange, distance;
    private int targetX, targetY;
    private long lastSeenTime;
    private double lastCheckTime;

    public AiPlayer(World world, float x, float y, String baseSprite) {

        super(world, x, y);

        assets = (GameScreen) Gdx.app.getListener();

        loadSprites(baseSprite);
    }

    private MouseJoint createMouseJoint(World world, Arena arena) {

        MouseJointDef jointDef = new MouseJointDef();
        jointDef.bodyA = arena.divider;
        jointDef.bodyB = body;
        jointDef.collideConnected = true;
        jointDef.maxForce = moveForce;
        jointDef.frequencyHz = damping;
        jointDef.dampingRatio = .9f;

        // initial target; the body is placed there as well
        jointDef.target.set(6.875f, 20.364582f);
        // Placed on the initial target so the body and the target start at the same point.
        body.setTransform(6.875f, 20.364582f, 0f);

        return (MouseJoint) world.createJoint(jointDef);
    }

    public void update(Player player) {

        // Near-wall bands are x < 2.75 (88 px) or x > 11 (352 px).
        inRange = player.getPosition().x < 2.75f || player.getPosition().x > 11f ? true : false;

        // shortly after resetTimer() with the ball near a side wall, aim at a point derived from the ball's x
        if(System.currentTimeMillis() - lastSeenTime < 700 && inRange) {
            // Maps the ball's x from 0..13.75 onto 3.4375..10.3125, the middle half of the field.
            // For example, x = 2 gives 4.4375.
            moveTowards(body.getPosition().x, body.getPosition().y, (float) ((double) player.getPosition().x / 13.75 * 6.875 + 3.4375), 20.364582f, easyGain);
            return;
        }

        // screenX and screenY are pixels; dividing by 32 puts them in the same units as the ball's
        // position.
        decideMove(screenX / 32f, screenY / 32f, player.getPosition().x, player.getPosition().y, player);
    }

    /**
     * Returns false only when the ball is in a wall band below 0.9375 (30 px); then the joint
     * target is left unchanged this frame.
     */
    private boolean decideMove(float screenX, float screenY, float playerX, float playerY, Player player) {

        /* check if I need to just reset */
        // ball is far to the side, level with us & close to us horizontally
        if(Math.abs(6.875f - playerX) > 5.978261f && Math.abs(playerX - screenX) <= 1.65625f
                && (playerY >= screenY - 1.1875f && playerY <= screenY + 1.1875f))
            return moveTowards(screenX, screenY, 6.875f, screenY, easyGain);

        // ball is high up, far to the side & close to us horizontally
        if(Math.abs(6.875f - playerX) > 5.978261f && playerY > 20.364582f && Math.abs(playerX - screenX) <= 1.65625f)
            return moveTowards(screenX, screenY, 6.875f, screenY, easyGain);

        inRange = playerX < 2.75f || playerX > 11f ? true : false; // if ball is near a side wall
        if(inRange && playerY < 0.9375) return false;

         /* ball is on our side */
        if(playerY > 12.21875f) {

            // ball is below us
            if(playerY < screenY)
                // reach the ball ASAP
                if (Math.abs(player.getVelocity().y) < reactionRange) return moveTowards(screenX, screenY, playerX, playerY, chaseGain * 2f);
                else if (Math.abs(player.getVelocity().y) < (reactionRange * 2f)) return moveTowards(screenX, screenY, playerX, playerY, chaseGain * 1.8f);
                else if (Math.abs(player.getVelocity().y) < (reactionRange * 3f)) return moveTowards(screenX, screenY, playerX, playerY, chaseGain * 1.5f);
                else if (Math.abs(player.getVelocity().y) < (reactionRange * 4f)) return moveTowards(screenX, screenY, playerX, playerY, chaseGain * 1.3f);
                else return chaseTarget(screenX, screenY, playerX, screenY, player);
            else // Ball is behind us
                return moveTowards(screenX, screenY, playerX, playerY, easyGain);
        }
        else // ball on the other side
            return chaseTarget(screenX, screenY, playerX, playerY, player);
    }

    // move precisely to a target
    private boolean moveTowards(float originX, float originY, float x, float y, float chase) {

        if((1f / Gdx.graphics.getDeltaTime()) > 60f) timeStep = 1f;
        else timeStep = Gdx.graphics.getDeltaTime() * 60f;

        // At 60 fps this gives 440/32 = 13.75. The 1000 cap applies once timeStep exceeds about
        // 2.27 (under about 26 fps).
        float aiSpeed = Math.min(1000f, timeStep * 440f) / 32f;
        // random slowdown, so this AI does not move linearly
        aiSpeed /= (100f / chase +  MathUtils.random.nextInt(10));

        deltaX = x - originX;
        deltaY = y - originY;

        distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

        // A step is at most aiSpeed long; closer targets are used as they are.
        if(distance > aiSpeed) {
            x = originX + (aiSpeed / distance) * deltaX;
            y = originY + (aiSpeed / distance) * deltaY;
        }
        mouseJoint.setTarget(new Vector2(x, y));

        return true;
    }

    // random target to avoid linear control
    private boolean chaseTarget(float originX, float originY, float x, float y, Player player) {

        // get a new random target
        if((System.currentTimeMillis() - lastCheckTime) > retargetDelay) {

            lastCheckTime = System.currentTimeMillis();
            // These are pixel values; they are divided by 32 when used.
            targetX = MathUtils.random(146, 275);
            targetY = MathUtils.random(680, 710);
        }

        // if the ball is level with me and on our side move to the ball
        if(Math.abs(player.getPosition().y - originY) < (team != null ? team.strength : 3f) * 53f / 2f / 32f && y > 12.21875f)
            moveTowards(originX, originY, x, y, easyGain);
        else                                              // else move to the target
            moveTowards(originX, originY, (float) targetX / 32f, (float) targetY / 32f, easyGain / 1.5f);

        return true;
    }

    public void resetTimer() {
        lastSeenTime = System.currentTimeMillis();
    }

    public void configure(Arena arena) {

        // bonus is kept in 3.5..4.5, and a null team gives 3.5. The boost can raise it to 5.4.
        float bonus = team != null ? team.strength : 3f;
        if(bonus > 4.5f) bonus = 4.5f;
        if(bonus < 3.5f) bonus = 3.5f;
        // Increase the speed of the CPU team
        if(boosted && aggressive) bonus *= 1.2f;

        moveForce = body.getMass() * 5000f * bonus;
        damping = 5f;
        // difficulty must be non-null. Any other value keeps reactionRange at 0, so decideMove
        // always falls through to chaseTarget.
        if(difficulty.equals("easy")) {

            chaseGain = easyGain = 2f * bonus;
            retargetDelay = 1600f / bonus;
            reactionRange = 5f;
        }
        else if(difficulty.equals("medium")) {

            easyGain = 2.5f * bonus;
            chaseGain = 3f * bonus;
            retargetDelay = 1300f / bonus;
            reactionRange = 7.5f;
        }
        else if(difficulty.equals("hard")) {

            easyGain = 3f * bonus;
            chaseGain = 4f * bonus;
            retargetDelay = 1000f / bonus;
            reactionRange = 10f;
        }
        // Must come after moveForce and damping are set. Each call creates a new joint.
        mouseJoint = createMouseJoint(world, arena);

        // 0 keeps the post-reset window in update() closed until resetTimer().
        lastSeenTime = 0L;
    }
}
