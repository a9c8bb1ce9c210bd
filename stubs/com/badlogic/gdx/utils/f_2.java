// Stand-in for libGDX's JsonValue: wraps a Gson JsonElement.
package com.badlogic.gdx.utils;

import com.google.gson.JsonElement;

public class f_2 {
	final JsonElement element;

	public f_2(JsonElement element) {
		this.element = element;
	}

	/** The named child of an object, or null. */
	public f_2 get(String name) {
		JsonElement child = element.getAsJsonObject().get(name);
		return child == null ? null : new f_2(child);
	}
}
