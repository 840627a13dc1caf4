/* Stand-in for libGDX's BitmapFont: measures text with the TrueType file that it opens; drawing draws nothing. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.InputStream;

public class BitmapFont {
	static final float SIZE = 20;
	static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

	public static class TextBounds {
		public float width;
		public float height;
	}

	private final Font font;
	private Font scaled;
	private final Color color = new Color(1, 1, 1, 1);

	public BitmapFont() {
		font = new Font(Font.SANS_SERIF, Font.PLAIN, (int) SIZE);
		scaled = font;
	}

	public BitmapFont(FileHandle file, boolean flip) {
		try (InputStream in = file.read()) {
			font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(SIZE);
		} catch (Exception e) {
			throw new RuntimeException("Couldn't load font " + file.path(), e);
		}
		scaled = font;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public void setScale(float scale) {
		scaled = font.deriveFont(SIZE * scale);
	}

	/**
	 * A new TextBounds each call, where libGDX reuses one instance; height is the AWT string
	 * height, not libGDX's cap height.
	 */
	public TextBounds getBounds(CharSequence text) {
		Rectangle2D r = scaled.getStringBounds(text.toString(), CONTEXT);
		TextBounds bounds = new TextBounds();
		bounds.width = (float) r.getWidth();
		bounds.height = (float) r.getHeight();
		return bounds;
	}

	public TextBounds draw(SpriteBatch batch, CharSequence text, float x, float y) {
		return getBounds(text);
	}
}
