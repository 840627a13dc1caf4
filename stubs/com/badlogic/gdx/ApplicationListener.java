/* Stand-in for libGDX's ApplicationListener: the game that the backend creates and renders. */
package com.badlogic.gdx;

public interface ApplicationListener {
	public void create();
	public void render();
}
