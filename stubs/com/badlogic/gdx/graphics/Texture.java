/* Stand-in for libGDX's Texture: an image file's data; nothing is uploaded, as nothing is drawn. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class Texture {
	private TextureData data;

	public Texture(String internalPath) {
		this(Gdx.files.internal(internalPath));
	}

	public Texture(FileHandle file) {
		data = new TextureData(file);
	}

	public void load(TextureData data) {
		this.data = data;
	}

	public TextureData getTextureData() {
		return data;
	}

	public int getWidth() {
		return data.width;
	}

	public int getHeight() {
		return data.height;
	}

	public void dispose() {
	}
}
