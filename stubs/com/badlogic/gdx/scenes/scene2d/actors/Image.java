/* Stand-in for libGDX's early scene2d Image: an actor the size of its texture; drawing draws nothing. */
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
	public final TextureRegion region;

	public Image(String name, Texture texture) {
		this(name, new TextureRegion(texture));
	}

	public Image(String name, TextureRegion region) {
		super(name);
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}
}
