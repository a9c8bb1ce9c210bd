// Stand-in for libGDX's Texture: its size comes from the PNG header of the file; nothing is uploaded or drawn.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
	public enum TextureFilter {
		Nearest, Linear
	}

	private final int width;
	private final int height;

	public Texture(FileHandle file) {
		try (DataInputStream in = new DataInputStream(file.read())) {
			byte[] head = new byte[16];
			in.readFully(head);
			if (head[1] != 'P' || head[2] != 'N' || head[3] != 'G' || head[12] != 'I' || head[13] != 'H') {
				throw new RuntimeException("Not a PNG file: " + file.path());
			}
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read texture: " + file.path(), e);
		}
	}

	/** A texture made in memory (a font page). */
	public Texture(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	/** Nothing to bind here. */
	public void bind() {
	}
}
