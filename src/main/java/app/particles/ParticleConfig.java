/*
 * Abstract item view holding minimum and maximum particle counts, written and read through libGDX
 * Json under the keys minParticleCount and maxParticleCount.
 */
package app.particles;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import views.BaseItemView;

public abstract class ParticleConfig extends BaseItemView {
	public int minParticles;
	/**
	 * These starting values of 0 and 4 hold only until read replaces both counts.
	 */
	public int maxParticles = 4;

	@Override
	public void write(Json json) {
		json.writeValue("minParticleCount", minParticles);
		json.writeValue("maxParticleCount", maxParticles);
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
		minParticles = json.readValue("minParticleCount", int.class, jsonData);
		maxParticles = json.readValue("maxParticleCount", int.class, jsonData);
	}
}
