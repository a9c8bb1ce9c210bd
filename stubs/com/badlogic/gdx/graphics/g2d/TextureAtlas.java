// Stand-in for libGDX's TextureAtlas: reads the .atlas text (page images, region names, xy/size/bounds).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.LinkedHashMap;
import java.util.Map;

public class TextureAtlas {
	/** A named region of an atlas page. */
	public static class AtlasRegion extends TextureRegion {
		public final String name;

		public AtlasRegion(Texture page, String name) {
			super(page, 0, 0, 0, 0);
			this.name = name;
		}
	}

	private final Map<String, AtlasRegion> regions = new LinkedHashMap<>();

	public TextureAtlas(FileHandle packFile) {
		Texture page = null;
		AtlasRegion region = null;
		for (String raw : packFile.readString().split("\n")) {
			String line = raw.trim();
			int colon = line.indexOf(':');
			if (line.isEmpty()) {
				page = null;
				region = null;
			} else if (page == null) {
				page = new Texture(packFile.parent().child(line));
			} else if (colon < 0) {
				region = new AtlasRegion(page, line);
				regions.putIfAbsent(line, region);
			} else if (region != null && line.matches("(xy|size|bounds)\\s*:.*")) {
				// xy: x, y / size: w, h / bounds: x, y, w, h
				int[] r = {region.regionX, region.regionY, region.regionWidth, region.regionHeight};
				String[] v = line.substring(colon + 1).split(",");
				for (int n = 0; n < v.length && n < 4; n++) {
					r[(line.startsWith("size") ? 2 : 0) + n] = Integer.parseInt(v[n].trim());
				}
				region.regionX = r[0];
				region.regionY = r[1];
				region.regionWidth = r[2];
				region.regionHeight = r[3];
			}
		}
	}

	/** The first region of that name, or null when the atlas has none. */
	public AtlasRegion findRegion(String name) {
		return regions.get(name);
	}

}
