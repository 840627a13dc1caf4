/*
 * A ball that moves in a straight line and bounces off the walls, clamped to the playfield, while
 * it spins. When an Explosion sets explota, the ball spawns its own explosion carrying a higher
 * point value, leaves Juego.bolas, adds to Juego.puntuacion and shows a floating points label.
 * This is how a chain reaction spreads.
 */
package chain.reaction.game;

import chain.reaction.GameGlobals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalrotix.chain.color.reaction.Start;

public class Bola extends Group
{
	Sprite img;
	
	Vector2 direccion;
	
	float vel;
	
	boolean explota = false;
	
	int topMargin=75;
	
	float rotation=0;
	
	int puntBase=0;
	
	/**
	 * Shared by all balls; the image file is read from the "archivobola" preference only when the
	 * first ball is made.
	 */
	public static Texture t=null;
	
	public Bola()
	{ 
		if(t==null)
			t=new Texture(Gdx.files.internal("imagenes/game/" + Start.defaultPreferences.getString("archivobola", "star.png")));//coge de los preferences el color y la forma de la bola
		img=new Sprite(t);
		
		// Normalized to length 1, so vel alone sets the speed, between 70 and 130 units per
		// second.
		direccion=new Vector2((float)Math.random()-0.5f,(float)Math.random()-0.5f); 
		direccion=direccion.nor();

		x=150;
		y=150;
		
		img.setScale(0.5f);
		
		// At scale 0.5 this gives a 50-unit box, which Explosion uses as the ball's diameter.
		width=img.getScaleX()*100;
		height=img.getScaleY()*100;
		
	
		img.setPosition(x,y);
		int c=(int)(Math.random()*3);
		// One random channel is zeroed and the other two fall between 0.5 and 1, so each ball is a
		// vivid two-channel colour.
		img.setColor(c==0?0:(float)Math.random()/2+0.5f,c==1?0:(float)Math.random()/2+0.5f,c==2?0:(float)Math.random()/2+0.5f, 1);
		
		vel=70+(float)Math.random()*60;

		img.rotate((float) Math.random() * 360 - 180);
		rotation=(float) Math.random() * 360 - 180;
	}
	
	@Override
	public void draw(SpriteBatch b,float a)
	{
		super.draw(b, a);

		img.setPosition(x-50,y-50);
		img.draw(b);
	}
	
	@Override
	public void act(float a)
	{
		super.act(a);
		
		x+=vel*direccion.x*a;
		y+=vel*direccion.y*a;

		// The playfield's left edge is x = 100, not 0; on a hit the ball is clamped back inside
		// and the matching direction component is flipped.
		if(x-width/2<100)
		{
			x=width/2+100;
			direccion.x*=-1;
		}
		else
			if(x+width/2>GameGlobals.ScreenWidth)
			{
				x=GameGlobals.ScreenWidth-width/2;
				direccion.x*=-1;
			}
		
		if(y-height/2<0)
		{
			y=height/2;
			direccion.y*=-1;
		}
		else
			if(y+height/2>GameGlobals.ScreenHeight-topMargin)
			{
				y=GameGlobals.ScreenHeight-topMargin-height/2;
				direccion.y*=-1;
			}

		if(explota)
		{
			// The guard spawns the explosion only on the first act after explota is set.
			if(!this.isMarkedToRemove())
				Juego.juego.addActor(new Explosion(x,y,Juego.partida,puntBase+5));
			markToRemove(true);
			Juego.bolas.remove(this);
			// Points grow along the chain: an explosion with puntBase 10 gives this ball 15, and
			// its own explosion carries 15, so the next ball gets 20.
			Juego.puntuacion+=puntBase+5;
			
			UI.interfaz.addActor(new PuntosLabel(x-18,y+10,puntBase+5));
		}
		
		// rotation is in degrees per second, a random value from -180 to 180.
		img.rotate(rotation*a);
	}
}
