/* Stand-in for libGDX's Application: the running app, as the game calls it. */
package com.badlogic.gdx;

public interface Application {
	public void exit();
}
