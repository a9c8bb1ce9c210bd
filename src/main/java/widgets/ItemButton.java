package widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Text button on the atlas region "<style>Button" (style "large", "item" or "small"). While it is
 * disabled its text is grey and its listeners are not called.
 */
public class ItemButton extends MenuButton {
	private static final Color GREY = new Color(0.5f, 0.5f, 0.5f, 1);

	private final Label label;
	private final Color color;
	private boolean enabled = true;

	public ItemButton(String text, BitmapFont font, Color color, String style) {
		super(style + "Button");
		this.color = color;
		label = new Label(text, new Label.LabelStyle(font, color));
		add(label);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		label.getStyle().fontColor = enabled ? color : GREY;
	}

	@Override
	public boolean addListener(EventListener listener) {
		return super.addListener(event -> enabled && listener.handle(event));
	}
}
