// Stand-in for libGDX's AndroidApplication: an Activity that wires Gdx, passes touches and BACK to the input processor and drives frames on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.GL20;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;

public class AndroidApplication extends Activity implements Application {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private ApplicationListener listener;
	private boolean created;
	private int width, height;

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		View view = new View(this);
		Gdx.app = this;
		Gdx.files = new Files(getAssets());
		Gdx.input = new Input(this);
		Gdx.graphics = new Graphics(view);
		Gdx.gl = new GL20();
		Gdx.net = new Net(this);
		view.setOnTouchListener((v, event) -> touch(event));
		view.setOnKeyListener((v, keyCode, event) -> key(keyCode, event));
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		return view;
	}

	private boolean touch(MotionEvent event) {
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor == null) return true;
		int index = event.getActionIndex();
		int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
		switch (event.getActionMasked()) {
			// Touches reach the processor at once on the UI thread in this stub, whereas libGDX's
			// Android backend queues them and hands them on before the next render.
			case MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> processor.touchDown(x, y, pointer, 0);
			case MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> processor.touchUp(x, y, pointer, 0);
			case MotionEvent.ACTION_MOVE -> {
				for (int i = 0; i < event.getPointerCount(); i++) processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
			}
		}
		return true;
	}

	private boolean key(int keyCode, KeyEvent event) {
		// Only BACK, and only while it is caught, goes to the processor in this stub, while
		// libGDX's backend passes other keys on too.
		if (keyCode != KeyEvent.KEYCODE_BACK || !Gdx.input.isCatchBackKey()) return false;
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor != null && event.getAction() == KeyEvent.ACTION_DOWN) processor.keyDown(keyCode);
		if (processor != null && event.getAction() == KeyEvent.ACTION_UP) processor.keyUp(keyCode);
		return true;
	}

	/** create() once, resize() when the view size changes, then render() about every 16 ms while resumed. */
	private void frame() {
		if (!created) {
			created = true;
			listener.create();
		}
		if (Gdx.graphics.getWidth() != width || Gdx.graphics.getHeight() != height) {
			width = Gdx.graphics.getWidth();
			height = Gdx.graphics.getHeight();
			listener.resize(width, height);
		}
		Gdx.graphics.update();
		listener.render();
		// Frames run on the main looper every 16 ms in this stub, not on a GL render thread as in
		// libGDX.
		handler.postDelayed(frame, 16);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null) return;
		if (created) listener.resume();
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		if (created) listener.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (created) listener.dispose();
		super.onDestroy();
	}

	public ApplicationListener getListener() {
		return listener;
	}

	public Preferences getPreferences(String name) {
		return new Preferences(getSharedPreferences(name, MODE_PRIVATE));
	}

}
