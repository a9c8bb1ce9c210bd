package widgets;

/**
 * Image button of the main menu and the match dialogs, drawn from the atlas region of the given name.
 */
public class MenuButton2 extends MenuButton {
	public MenuButton2(String regionName) {
		super(regionName);
	}
}
