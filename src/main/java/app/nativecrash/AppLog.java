package app.nativecrash;

import android.util.Log;

/**
 * Process-wide logger writing to android.util.Log under one tag.
 */
public final class AppLog {
	private static final String TAG = "AppLog";
	private static final AppLog INSTANCE = new AppLog();

	private AppLog() {
	}

	public static AppLog getInstance() {
		return INSTANCE;
	}

	/** Same instance as getInstance(). */
	public static AppLog getLogger() {
		return getInstance();
	}

	public void debug(String msg) {
		Log.d(TAG, msg);
	}

	public void verbose(String msg) {
		Log.v(TAG, msg);
	}

	public void info(String msg) {
		Log.i(TAG, msg);
	}
}
