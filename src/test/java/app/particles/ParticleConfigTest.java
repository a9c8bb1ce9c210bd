/*
 * Round-trips a ParticleConfig through libGDX Json, checking the field names used in the text.
 */
package app.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.utils.Json;

public class ParticleConfigTest {
	/**
	 * Empty subclass used as the concrete type for Json.
	 */
	public static class Config extends ParticleConfig {
	}

	@Test
	public void writeThenReadRestoresBothCounts() {
		Config config = new Config();
		config.minParticles = 3;
		config.maxParticles = 9;
		String text = new Json().toJson(config);
		// The fields minParticles and maxParticles appear under the keys minParticleCount and
		// maxParticleCount.
		assertTrue(text, text.contains("\"minParticleCount\":3") && text.contains("\"maxParticleCount\":9"));

		Config back = new Json().fromJson(Config.class, text);
		assertEquals(3, back.minParticles);
		assertEquals(9, back.maxParticles);
	}
}
