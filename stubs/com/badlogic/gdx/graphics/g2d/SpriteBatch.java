/* Stand-in for libGDX's SpriteBatch: there is no renderer here, so it draws nothing. */
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch {
}
