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

	public InputProcessor getInputProcessor() {
		return processor;
	}

	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	public boolean isCatchBackKey() {
		return catchBack;
	}

	public void vibrate(int milliseconds) {
		context.getSystemService(Vibrator.class).vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
	}
}
