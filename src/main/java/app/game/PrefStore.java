/*
 * Key-based persistence contract for the game: ints, strings, dates, booleans read with a default,
 * and Team values stored singly, as arrays or as matrices.
 */
package app.game;

import java.util.Date;

import app.physics.Team;

public interface PrefStore {
	void putObjectArray(String key, Team[] value);
	String getString(String key);
	Team[][] getMatrix(String key);
	void putInt(String key, int value);
	int getInt(String key);
	boolean getBoolean(String key, boolean defValue);
	Date getDate(String key);
	void putObject(String key, Team value);
	void putBoolean(String key, boolean value);
	void putString(String key, String value);
	Team getObject(String key);
	void putMatrix(String key, Team[][] value);
	void putDate(String key, Date value);
}
