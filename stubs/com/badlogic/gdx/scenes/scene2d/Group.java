/* Stand-in for libGDX's early scene2d Group: acts, draws and hands touches to its children. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Group extends Actor {
	/** Iterated over a copy, so children can be added while the group acts, from any thread. */
	public final List<Actor> children = new CopyOnWriteArrayList<Actor>();
	private final Actor[] focused = new Actor[20];

	public Group() {
	}

	public Group(String name) {
		super(name);
	}

	public void addActor(Actor actor) {
		if (actor.parent != null)
			actor.parent.removeActor(actor);
		actor.parent = this;
		children.add(actor);
	}

	void removeActor(Actor actor) {
		children.removeIf(child -> child == actor);
	}

	@Override
	public void act(float delta) {
		for (Actor child : children) {
			if (child.isMarkedToRemove())
				removeActor(child);
			else
				child.act(delta);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor child : children)
			if (child.visible)
				child.draw(batch, parentAlpha);
	}

	/** The top-most child's hit, in that child's coordinates. */
	@Override
	public Actor hit(float x, float y) {
		Actor[] list = children.toArray(new Actor[0]);
		for (int i = list.length - 1; i >= 0; i--) {
			Actor child = list[i];
			if (!child.touchable || child.isMarkedToRemove())
				continue;
			Actor hit = child.hit(x - child.x, y - child.y);
			if (hit != null)
				return hit;
		}
		return null;
	}

	/** Top-most first, to the first child that is hit and takes the touch. */
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		Actor[] list = children.toArray(new Actor[0]);
		for (int i = list.length - 1; i >= 0; i--) {
			Actor child = list[i];
			if (!child.touchable || child.isMarkedToRemove())
				continue;
			float cx = x - child.x, cy = y - child.y;
			if (child.hit(cx, cy) != null && child.touchDown(cx, cy, pointer))
				return true;
		}
		return false;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		Actor actor = focused[pointer];
		if (actor != null)
			actor.touchUp(x - offsetX(actor), y - offsetY(actor), pointer);
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {
		Actor actor = focused[pointer];
		if (actor != null)
			actor.touchDragged(x - offsetX(actor), y - offsetY(actor), pointer);
	}

	/** Sends this pointer's drags and release to actor (none for null), in every group above it. */
	public void focus(Actor actor, int pointer) {
		focused[pointer] = actor;
		if (parent != null)
			parent.focus(actor, pointer);
	}

	private float offsetX(Actor actor) {
		float offset = 0;
		for (Actor a = actor; a != null && a != this; a = a.parent)
			offset += a.x;
		return offset;
	}

	private float offsetY(Actor actor) {
		float offset = 0;
		for (Actor a = actor; a != null && a != this; a = a.parent)
			offset += a.y;
		return offset;
	}
}
