// Stand-in for libGDX scene2d Dialog: shown on a stage, hidden by leaving it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class Dialog extends Window {
	public Dialog(String title, WindowStyle style) {
		super(title, style);
	}

	public void show(Stage stage) {
		stage.addActor(this);
	}

	public void hide() {
		remove();
	}
}
