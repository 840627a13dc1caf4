/* Stand-in for libGDX's FileHandle: a file among the Android app's assets. */
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final AssetManager assets;
	private final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public String path() {
		return path;
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			// A plain RuntimeException, where libGDX throws GdxRuntimeException.
			throw new RuntimeException("Couldn't read file " + path, e);
		}
	}
}
