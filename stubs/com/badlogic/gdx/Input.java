/* Stand-in for libGDX's Input: where touches and keys go, and whether the back key is caught. */
package com.badlogic.gdx;

public interface Input {
	public void setCatchBackKey(boolean catchBack);
	public void setInputProcessor(InputProcessor processor);
}
