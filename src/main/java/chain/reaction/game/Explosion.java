/*
 * An expanding circle. It grows at 120 units per second up to width 200, then shrinks at 240 per
 * second until it is below 4 and removes itself. While it belongs to a Juego, each act marks every
 * overlapping ball to explode and passes on puntBase. Creating one plays a sound, vibrates and
 * adds it to j.explosiones. On removal it leaves that list and calls
 * Juego.partida.explosionEliminada.
 */
package chain.reaction.game;

import android.util.FloatMath;

import chain.reaction.GameGlobals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalrotix.chain.color.reaction.Start;

import java.util.List;

public class Explosion extends Group
{
	static Texture t1=null;
	
	static Texture t2=null;
	
	boolean creciendo = true;

	/**
	 * Growth rate in width units per second; it becomes -240 once the circle reaches its peak.
	 */
	int crecimiento = 120;
	
	Juego j=null;

	Sprite img,imgcentro;
	
	public static Sound sound;

	int puntBase=0;
	
	public Explosion(float x,float y,Juego juego)
	{
		if(t1==null)
			t1 = new Texture(Gdx.files.internal("imagenes/game/circulotrans.png"));
		if(t2==null)
			t2 = new Texture(Gdx.files.internal("imagenes/game/circulotrans2.png"));
			img = new Sprite(t1);
			imgcentro = new Sprite(t2);

			imgcentro.setColor(1,1,0,1);
			img.setColor(1,0,0,1);

			this.x=x;
			this.y=y;

			img.setPosition(x,y);

			// Starts almost at zero size, and the sprite scale follows width/100.
			width=1;
			height=1;

			img.setScale(0.01f);

			if (sound == null)
				sound = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion.wav"));
			sound.play(GameGlobals.volumen);

			j = juego;
			if (j != null)
				j.explosiones.add(this);
		
			Start.vibra(100);
	}
	
	public Explosion(float x, float y,Juego juego,int pBase)
	{this(x,y,juego);
		puntBase=pBase;
	}
	
	@Override
	public void draw(SpriteBatch b,float a)
	{super.draw(b, a);

		img.setPosition(x-50,y-50);
		img.draw(b);

		imgcentro.setPosition(img.getX(),img.getY());
		// The yellow centre is drawn at about half the outer scale, varied by 0.8 to 1.2 each
		// frame so it flickers.
		imgcentro.setScale(img.getScaleX()/2*(0.8f+(float)Math.random()*0.4f));
		imgcentro.draw(b);
	}
	
	@Override
	public void act(float d)
	{super.act(d);
		if(j!=null)
		{List<Bola> lista=Juego.bolas; 
			for(int i=0;i<lista.size();i++)
	        { Bola b=lista.get(i);
	            float distance = FloatMath.sqrt((b.x - x) * (b.x - x) + (b.y - y) * (b.y - y));

	            // Overlap test on the sum of the radii: a 50-wide ball against a 100-wide
	            // explosion explodes when the centres are under 75 apart.
	            if(distance<b.width/2+width/2)
	            {
	                b.explota=true;
	                b.puntBase=puntBase;
	            }
	        }
		}
    
        width+=crecimiento*d;
        height=width;
        
        img.setScale(width/100);

        // Reaching 200 after about 1.7 s clamps the width and reverses and doubles the rate, so
        // shrinking to 4 takes about 0.8 s.
        if(width>200)
        {
            width = 200;
            creciendo=false;
            crecimiento*=2;
            crecimiento*=-1;
        }
        else 
        	if(width<4&&!creciendo)
        	{
        		markToRemove(true);
        		if(j!=null)
        		{
        			j.explosiones.remove(this);
        			Juego.partida.explosionEliminada();
        		}
        	}
	}
}
