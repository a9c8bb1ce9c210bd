// Stand-in for libGDX's Input: holds the input processor and the catch-back flag, vibrates with the Android Vibrator.
package com.badlogic.gdx;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class Input {
	private final Context context;
	private InputProcessor processor;
	private boolean catchBack;

	public Input(Context context) {
		this.context = context;
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	/** setInputProcessor. */
	public void e(InputProcessor processor) {
		setInputProcessor(processor);
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}

	/** setCatchBackKey. */
	public void a(boolean catchBack) {
		this.catchBack = catchBack;
	}

	/** isCatchBackKey. */
	public boolean f() {
		return catchBack;
	}

	/** vibrate(milliseconds). */
	public void g(int milliseconds) {
		context.getSystemService(Vibrator.class).vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
	}
}
