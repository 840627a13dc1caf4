/* Stand-in for libGDX's InputProcessor: receives keys and touches in screen pixels, y down. */
package com.badlogic.gdx;

public interface InputProcessor {
	public boolean keyDown(int keycode);
	public boolean keyUp(int keycode);
	public boolean touchDown(int x, int y, int pointer, int button);
	public boolean touchUp(int x, int y, int pointer, int button);
	public boolean touchDragged(int x, int y, int pointer);
}
