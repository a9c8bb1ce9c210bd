// Stand-in for libGDX's AssetManager: queues loads, loads one asset per update() and hands it out by file name.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.backends.android.AndroidSound;
import com.badlogic.gdx.files.FileHandle;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
	private final Map<String, Class<?>> queued = new LinkedHashMap<>();
	private final Map<String, Object> loaded = new HashMap<>();

	public void load(String fileName, Class<?> type) {
		if (!loaded.containsKey(fileName)) queued.putIfAbsent(fileName, type);
	}

	/** Loads the next queued asset; true once none is left. */
	public boolean update() {
		Iterator<Map.Entry<String, Class<?>>> next = queued.entrySet().iterator();
		if (next.hasNext()) {
			Map.Entry<String, Class<?>> entry = next.next();
			loaded.put(entry.getKey(), create(entry.getKey(), entry.getValue()));
			next.remove();
		}
		return queued.isEmpty();
	}

	public boolean isFinished() {
		return queued.isEmpty();
	}

	public void finishLoading() {
		while (!update()) {
		}
	}

	/** The share of queued assets that are loaded. */
	public float getProgress() {
		int total = loaded.size() + queued.size();
		return total == 0 ? 1 : loaded.size() / (float) total;
	}

	/** The one object loaded under that name, as any class or interface it is an instance of. */
	public <T> T get(String fileName, Class<T> type) {
		Object asset = loaded.get(fileName);
		if (!type.isInstance(asset)) throw new RuntimeException("Asset not loaded: " + fileName + " (" + type.getName() + ")");
		return type.cast(asset);
	}

	public void dispose() {
		queued.clear();
		loaded.clear();
	}

	/** Sounds and music by interface; any other class through its constructor taking the FileHandle. */
	private Object create(String fileName, Class<?> type) {
		FileHandle file = Gdx.files.internal(fileName);
		if (!file.exists()) throw new RuntimeException("File not found: " + fileName);
		if (type.isAssignableFrom(AndroidMusic.class)) return new AndroidMusic();
		if (type.isAssignableFrom(AndroidSound.class)) return new AndroidSound();
		try {
			return type.getConstructor(FileHandle.class).newInstance(file);
		} catch (InvocationTargetException e) {
			throw new RuntimeException("Couldn't load " + fileName, e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("No loader for " + type.getName() + ": " + fileName, e);
		}
	}
}
