/* Stand-in for libGDX's Sprite: a texture with position, scale, rotation and colour; drawing draws nothing. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class Sprite {
	private Texture texture;
	private float x, y, width, height, rotation;
	private float scaleX = 1, scaleY = 1;
	private final Color color = new Color(1, 1, 1, 1);

	public Sprite(Texture texture) {
		this(new TextureRegion(texture));
	}

	public Sprite(TextureRegion region) {
		texture = region.texture;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public void set(Sprite sprite) {
		texture = sprite.texture;
		x = sprite.x;
		y = sprite.y;
		width = sprite.width;
		height = sprite.height;
		rotation = sprite.rotation;
		scaleX = sprite.scaleX;
		scaleY = sprite.scaleY;
		setColor(sprite.color);
	}

	public Texture getTexture() {
		return texture;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void rotate(float degrees) {
		rotation += degrees;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public void setColor(Color c) {
		color.set(c.r, c.g, c.b, c.a);
	}

	/**
	 * Gives the sprite's own Color, so changing it changes later results; in libGDX a change to
	 * the returned Color doesn't reach the sprite until setColor is called.
	 */
	public Color getColor() {
		return color;
	}

	public void draw(SpriteBatch batch) {
	}

	public void draw(SpriteBatch batch, float alpha) {
	}
}
