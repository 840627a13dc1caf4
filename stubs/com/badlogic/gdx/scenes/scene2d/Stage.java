/* Stand-in for libGDX's early scene2d Stage: a root group in stage units, y up, fed with screen pixels, y down. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Stage {
	final float width;
	final float height;
	final Group root = new Group("root");
	final SpriteBatch batch = new SpriteBatch();
	private final Vector2 point = new Vector2();

	/**
	 * stretch is ignored: touches map each axis straight onto width and height, as libGDX's Stage
	 * does only when stretch is true.
	 */
	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
	}

	public Group getRoot() {
		return root;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		root.draw(batch, 1);
	}

	public void toStageCoordinates(int x, int y, Vector2 out) {
		out.x = x * width / Gdx.graphics.getWidth();
		out.y = (Gdx.graphics.getHeight() - y) * height / Gdx.graphics.getHeight();
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		toStageCoordinates(x, y, point);
		return root.touchDown(point.x, point.y, pointer);
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		toStageCoordinates(x, y, point);
		root.touchUp(point.x, point.y, pointer);
		return true;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		toStageCoordinates(x, y, point);
		root.touchDragged(point.x, point.y, pointer);
		return true;
	}
}
