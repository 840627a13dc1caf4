/*
 * Full-screen group whose hit test spawns an Explosion as its own child at the touched point and
 * never claims the touch.
 */
package chain.reaction;

import chain.reaction.game.Explosion;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Explosionador extends Group{
	
	public Explosionador() {
		super();
		touchable  = true;
		visible = true;
		x = 0;
		y = 0;
		width = GameGlobals.ScreenWidth;
		height = GameGlobals.ScreenHeight;
		
	}
	
	@Override
	public void touchUp (float x, float y, int pointer) {

		
	}
	
	@Override
	public Actor hit (float x, float y) {
		
		addActor(new Explosion(x,y, null));
		
		// Returning null leaves the touch unclaimed, so the explosion is purely a side effect of
		// hit-testing.
		return null ;
	}
}
