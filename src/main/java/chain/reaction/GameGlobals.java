/*
 * Static state shared across screens: volume, which Menu cycles between 1, 0.5 and 0, an 800x480
 * layout size and a default font.
 */
package chain.reaction;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class GameGlobals {
	
	public static float volumen = 1.0f;
	public static int ScreenWidth = 800;
	public static int ScreenHeight = 480;
	public static BitmapFont font = new BitmapFont();
}
