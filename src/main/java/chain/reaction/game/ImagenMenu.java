/*
 * Draws a tinted sprite that drifts around its x,y along a cosine/sine path driven by elapsed
 * time.
 */
package chain.reaction.game;

import android.util.FloatMath;

import chain.reaction.Imagen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ImagenMenu extends Imagen{

	
	public float movX=0;
	public float movY=0;
	public float velX=3;//velocidad
	public float velY=3;
	public Color c=new Color(1, 1, 1, 0);
	float timer=0;
	
	public ImagenMenu(Sprite s) {
		super(s);
	}

	@Override
	public void act(float delta) {
		timer+=delta;
		super.act(delta);
	}
	
	@Override
	public void draw(SpriteBatch sb, float alpha) {
		float f=alpha*this.alpha;
		img.setColor(c);
		// With the default movX and movY of 0 it stays still. Equal speeds and amplitudes trace a
		// circle of radius movX.
		img.setPosition(
		x+FloatMath.cos(timer*velX)*movX,y+FloatMath.sin(timer*velY)*movY);
		img.draw(sb,f);
	}
}
