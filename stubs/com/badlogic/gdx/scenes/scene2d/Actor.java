/* Stand-in for libGDX's early scene2d Actor: public position and size, acting, drawing and touches. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Actor {
	public final String name;
	public Group parent;
	public float x, y, width, height;
	public float scaleX = 1, scaleY = 1;
	public boolean touchable = true;
	public boolean visible = true;
	private boolean toRemove = false;

	public Actor() {
		this(null);
	}

	public Actor(String name) {
		this.name = name;
	}

	public void act(float delta) {
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	/** Answers the actor under x, y in this actor's coordinates, or null. */
	public Actor hit(float x, float y) {
		return null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void touchDragged(float x, float y, int pointer) {
	}

	/** A marked actor leaves its group when the group next acts. */
	public void markToRemove(boolean remove) {
		toRemove = remove;
	}

	public boolean isMarkedToRemove() {
		return toRemove;
	}
}
