/*
 * An image with a large centred caption that holds full opacity for one second, fades over the
 * next second, then marks itself for removal.
 */
package chain.reaction.game;

import chain.reaction.Imagen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ImagenInicioNivel extends Imagen{

	public static BitmapFont txt;
	float timer=0;
	String c="";
	public ImagenInicioNivel(Sprite s,String c,float x,float y){
		super(s);
		this.c=c;
		this.x=x;
		this.y=y;
		if (ImagenInicioNivel.txt==null)ImagenInicioNivel.txt=new BitmapFont(Gdx.files.internal
				("imagenes/game/arialsmed.fnt"), false);
		
	}
	
	@Override
	public void act(float delta) {
		// After one second alpha = 2 − timer; for example timer 1.5 gives 0.5. From 2 seconds on
		// it is clamped to 0 and removed.
		timer+=delta;
		if(timer>1){
			alpha=2-timer;
		}
		if(alpha<0){alpha=0;}
		if(alpha==0)markToRemove(true);
		super.act(delta);
	}
	
	@Override
	public void draw(SpriteBatch sb, float alpha) {
		txt.setColor(1f, 1f, 1f, this.alpha);
		txt.setScale(3);
		float f=alpha*this.alpha;
		// Shifts by (scale − 1)·50 per axis; for example scale 1.2 moves it 10 units.
		img.setPosition(x+(img.getScaleX()-1)*50, y+(img.getScaleY()-1)*50);
		img.draw(sb,f);
		txt.draw(sb, c, x+150-txt.getBounds(c).width/2, y+225);
		
	}
}
