package app.collision;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import app.physics.AiPlayer;
import app.physics.ContactMarker;
import app.physics.Player;
import app.physics.Vehicle;
import com.badlogic.gdx.assets.AssetManager;

/**
 * Plays the ball's contact sounds: soccerKnee when it meets a player, crossbar when it meets a
 * ContactMarker cell of a net. Contacts are told apart by fixture user data.
 */
public class CollisionSounds implements ContactListener {

    private final AssetManager assets;
    private final GameScreen game = (GameScreen) Gdx.app.getListener();

    public CollisionSounds(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public void beginContact(Contact contact) {
        Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();
        // the body the ball touched, or null when the ball takes no part
        Object other = a instanceof Player ? b : b instanceof Player ? a : null;
        if (other instanceof AiPlayer) ((AiPlayer) other).resetTimer();
        if (!game.prefs.getBoolean("sound.enabled", true)) return;
        if (other instanceof Vehicle) assets.get("soccerKnee.mp3", Sound.class).play();
        else if (other instanceof ContactMarker) assets.get("crossbar.mp3", Sound.class).play();
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
