// Stand-in for libGDX's Json: hands on to Gson; a Json.Serializable writes and reads its own fields.
package com.badlogic.gdx.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Json {
	public interface Serializable {
		void write(Json json);

		void read(Json json, f_2 jsonData);
	}

	private final Gson gson = new Gson();
	private JsonObject current;

	/** fromJson. */
	public <T> T f(Class<T> type, String json) {
		f_2 value = new f_2(JsonParser.parseString(json));
		if (!Serializable.class.isAssignableFrom(type)) return gson.fromJson(value.element, type);
		try {
			T object = type.getDeclaredConstructor().newInstance();
			((Serializable) object).read(this, value);
			return object;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Couldn't create " + type.getName(), e);
		}
	}

	/** toJson. */
	public String x(Object object) {
		return y(object, null);
	}

	/** toJson(object, knownType). */
	public String y(Object object, Class<?> knownType) {
		if (!(object instanceof Serializable)) return gson.toJson(object);
		current = new JsonObject();
		((Serializable) object).write(this);
		return current.toString();
	}

	/** writeValue(name, value), inside Serializable.write. */
	public void K(String name, Object value) {
		current.add(name, gson.toJsonTree(value));
	}

	/** readValue(name, type, jsonData): null if jsonData lacks the name. */
	public <T> T p(String name, Class<T> type, f_2 jsonData) {
		f_2 child = jsonData.get(name);
		return child == null ? null : gson.fromJson(child.element, type);
	}
}
