package views;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Base of views that store their own fields through Json: write puts them, read takes them back.
 */
public abstract class BaseItemView implements Json.Serializable {
	@Override
	public void write(Json json) {
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
	}
}
