// Stand-in for libGDX's Preferences (Android backend): wraps SharedPreferences; puts are kept until flush().
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
	private final SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public Preferences(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	private SharedPreferences.Editor edit() {
		if (editor == null) editor = prefs.edit();
		return editor;
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public int getInteger(String key) {
		return prefs.getInt(key, 0);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putInteger(String key, int value) {
		edit().putInt(key, value);
	}

	public void putBoolean(String key, boolean value) {
		edit().putBoolean(key, value);
	}

	public void putString(String key, String value) {
		edit().putString(key, value);
	}

	public void flush() {
		if (editor != null) {
			editor.apply();
			editor = null;
		}
	}
}
