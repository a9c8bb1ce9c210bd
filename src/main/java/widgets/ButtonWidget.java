package widgets;

/**
 * Paging arrow button, drawn from the atlas region of the given name.
 */
public class ButtonWidget extends MenuButton {
	public ButtonWidget(String regionName) {
		super(regionName);
	}
}
