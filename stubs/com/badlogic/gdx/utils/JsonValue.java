// Stand-in for libGDX's JsonValue: wraps a Gson JsonElement.
package com.badlogic.gdx.utils;

import com.google.gson.JsonElement;

public class JsonValue {
	final JsonElement element;

	public JsonValue(JsonElement element) {
		this.element = element;
	}

	/** The named child of an object, or null. */
	public JsonValue get(String name) {
		JsonElement child = element.getAsJsonObject().get(name);
		return child == null ? null : new JsonValue(child);
	}
}
