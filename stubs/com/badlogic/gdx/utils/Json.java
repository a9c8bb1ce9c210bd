// Stand-in for libGDX's Json: hands on to Gson; a Json.Serializable writes and reads its own fields.
package com.badlogic.gdx.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Json {
	public interface Serializable {
		void write(Json json);

		void read(Json json, JsonValue jsonData);
	}

	private final Gson gson = new Gson();
	private JsonObject current;

	public <T> T fromJson(Class<T> type, String json) {
		JsonValue value = new JsonValue(JsonParser.parseString(json));
		if (!Serializable.class.isAssignableFrom(type)) return gson.fromJson(value.element, type);
		try {
			T object = type.getDeclaredConstructor().newInstance();
			((Serializable) object).read(this, value);
			return object;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Couldn't create " + type.getName(), e);
		}
	}

	public String toJson(Object object) {
		return toJson(object, null);
	}

	/**
	 * Ignores knownType; libGDX's Json uses it to decide whether to write a class tag.
	 */
	public String toJson(Object object, Class<?> knownType) {
		if (!(object instanceof Serializable)) return gson.toJson(object);
		current = new JsonObject();
		((Serializable) object).write(this);
		return current.toString();
	}

	/** Inside Serializable.write. */
	public void writeValue(String name, Object value) {
		// A nested Serializable value goes through Gson, not its own write; libGDX calls write for
		// it.
		current.add(name, gson.toJsonTree(value));
	}

	/** Null if jsonData lacks the name. */
	public <T> T readValue(String name, Class<T> type, JsonValue jsonData) {
		JsonValue child = jsonData.get(name);
		return child == null ? null : gson.fromJson(child.element, type);
	}
}
