// Stand-in for the obfuscated libGDX Dialog: shown on a stage, hidden by leaving it.
package com.badlogic.gdx.scenes.scene2d.ui;

import a2.h_2;

public class b_2 extends Window {
	public b_2(String title, WindowStyle style) {
		super(title, style);
	}

	/** show(stage). */
	public void G1(h_2 stage) {
		stage.N(this);
	}

	/** hide(). */
	public void m() {
		b0();
	}
}
