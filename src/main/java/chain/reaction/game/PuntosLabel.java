/*
 * Floating score label: draws its number rising at 20 units per second, fades out over two
 * seconds, then marks itself for removal.
 */
package chain.reaction.game;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class PuntosLabel extends Group {
	public static BitmapFont txt;
	
	float timer=0;
	int puntos;
	
	public PuntosLabel(float x2, float y2, int puntos2) {
		x=x2;
		y=y2;
		puntos=puntos2;
		if(txt==null)
			txt=UI.txt;
	}

	@Override
	public void draw(SpriteBatch sb, float alpha) {
		// Alpha falls from 1 at the start to 0.5 at one second and 0 at two; the colour stays set
		// on the font it shares with UI.
		txt.setColor(0.8f, 0.8f, 0.8f, (2-timer)/2);
		txt.draw(sb,String.valueOf(puntos), x, y);
	}

	@Override
	public void act(float delta) {
		timer+=delta;
		y+=20*delta;
		if(timer>2){
			markToRemove(true);
		}
	}
}
