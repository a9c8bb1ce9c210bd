// Stand-in for the obfuscated libGDX Stage type (root of the names that mean Stage): an InputProcessor with the stage calls.
package a2;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;

import view.GameViewport;

public interface h_2 extends InputProcessor {
	/** setViewport. */
	void l0(GameViewport viewport);

	/** addActor. */
	void N(Actor actor);

	/** act(). */
	void L();

	/** draw(). */
	void V();
}
