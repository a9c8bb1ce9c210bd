/*
 * Table pairing a text label with a MenuButton whose image tracks the checked flag; touches
 * anywhere on the row flip it and notify the listeners registered through addChangeListener.
 */
package widgets;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.EventListener;

/**
 * Labelled on/off switch (atlas regions "toggleOn" and "toggleOff"). A click flips it and then
 * calls the change listeners; setChecked calls none.
 */
public class ToggleOption extends Table {
	private final List<EventListener> listeners = new ArrayList<>();
	private final MenuButton toggle;
	private boolean checked;

	public ToggleOption(GameScreen game, String text) {
		add(new Label(text, new Label.LabelStyle(game.hudFont, Color.WHITE)));
		// Starts on the off image to match checked, which defaults to false.
		add(toggle = new MenuButton(game, "toggleOff"));
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Flips first so change listeners calling isChecked already see the new state.
				setChecked(!checked);
				for (EventListener listener : listeners) listener.handle(event);
				// Returning true keeps the touch on this listener, so it also gets the later touch
				// events.
				return true;
			}
		});
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		toggle.setImage(checked ? "toggleOn" : "toggleOff");
	}

	public boolean isChecked() {
		return checked;
	}

	public void addChangeListener(EventListener listener) {
		listeners.add(listener);
	}
}
