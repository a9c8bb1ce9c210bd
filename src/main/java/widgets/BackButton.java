package widgets;

import app.game.GameScreen;

/**
 * Close "x" button of a window, drawn from the atlas region "closeButton".
 */
public class BackButton extends MenuButton {
	public BackButton(GameScreen game) {
		super(game, "closeButton");
	}
}
