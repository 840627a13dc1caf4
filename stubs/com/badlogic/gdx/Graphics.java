/* Stand-in for libGDX's Graphics: the frame's delta and the view's size in pixels. */
package com.badlogic.gdx;

public interface Graphics {
	public float getDeltaTime();
	public int getWidth();
	public int getHeight();
}
