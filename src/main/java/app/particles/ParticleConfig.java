package app.particles;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.f_2;

import views.BaseItemView;

public abstract class ParticleConfig extends BaseItemView {
	public int minParticles;
	/**
	 * Stays 4 unless read overwrites it.
	 */
	public int maxParticles = 4;

	@Override
	public void write(Json json) {
		json.K("minParticleCount", minParticles);
		json.K("maxParticleCount", maxParticles);
	}

	/**
	 * Reads the same keys that write stores, so renaming one side breaks loading of saved data.
	 */
	@Override
	public void read(Json json, f_2 jsonData) {
		minParticles = json.p("minParticleCount", int.class, jsonData);
		maxParticles = json.p("maxParticleCount", int.class, jsonData);
	}
}
