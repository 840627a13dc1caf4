/* Stand-in for libGDX's Application: the running app, as the game calls it. */
package com.badlogic.gdx;

public interface Application {
	public void exit();

	/** Runs the runnable on the thread that runs the frames. */
	public void postRunnable(Runnable runnable);
}
