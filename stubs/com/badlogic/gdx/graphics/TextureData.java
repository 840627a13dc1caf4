/* Stand-in for libGDX's TextureData: the image file of a texture and its size, read from the PNG header. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TextureData {
	final FileHandle file;
	final int width;
	final int height;

	public TextureData(FileHandle file) {
		this.file = file;
		try (InputStream in = file.read()) {
			DataInputStream data = new DataInputStream(in);
			// PNG: 8-byte signature, then the IHDR chunk's length and type, then width and height.
			byte[] head = new byte[16];
			data.readFully(head);
			if (head[1] != 'P' || head[2] != 'N' || head[3] != 'G')
				throw new IOException("not a PNG file");
			width = data.readInt();
			height = data.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture " + file.path(), e);
		}
	}

	public FileHandle getFileHandle() {
		return file;
	}
}
