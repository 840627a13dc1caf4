/*
 * An achievement banner that floats upward for five seconds. It then tells AchievementsManager it
 * has finished and marks itself for removal. The name given at construction is both the key that
 * equals compares and the input to getTraduccion, which looks up the localized text through
 * Start.s. Each frame, draw sizes a translucent red backdrop from the font's measured text width,
 * and corregirX uses the same measurement to centre the banner on x = 400. The sound and backdrop
 * texture are static, so only the first instance loads them.
 */
package chain.reaction.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalrotix.chain.color.reaction.Start;

import com.dalrotix.chain.color.reaction.R;

public class Achievement extends Group
{
	public int puntos=500;
	
	/**
	 * Seconds left before the banner ends; restartAchievements sets it back to 5 so the banner can
	 * be shown again.
	 */
	float timer=5.0f;

	public String nombre;
	
	public String nombre_traducido;
	
	public BitmapFont txt;
	
	public Sprite fondo;
	
	public boolean logrado=false;
	
	public static Sound sound;
	
	static Texture pixel;
	
	/**
	 * The sound and the background texture are loaded once and shared by all instances.
	 */
	public Achievement(String nombrelogro,boolean logrado){super(nombrelogro);
	
		// Uses the parameter rather than nombre, so it is safe before nombre is assigned on the
		// next line.
		nombre_traducido=getTraduccion(nombrelogro);
	
		nombre=nombrelogro;
		
		txt=UI.txt;
		
		if(sound==null)
			sound=Gdx.audio.newSound(Gdx.files.internal("sounds/achievement.wav"));
		
		if(pixel==null)
			pixel=new Texture(Gdx.files.internal("imagenes/game/pixel.png"));
		fondo=new Sprite(pixel);
		
		this.logrado=logrado;
	}


	public Achievement(String nombrelogro){this(nombrelogro,false);}
	
	/**
	 * Names must match exactly, including case and punctuation; any other name leaves dev at its
	 * starting value.
	 */
	public String getTraduccion(String nombre)
	{String dev="";
	
		if(nombre.equals("First BOOM"))
			dev=Start.s.getString(R.string.logroFirstBOOM);
		else
			if(nombre.equals("Hole in ONE"))
				dev=Start.s.getString(R.string.logroHoleinONE);
			else
				if(nombre.equals("so soft..."))
					dev=Start.s.getString(R.string.logrososoft);
				else
					if(nombre.equals("IT'S OVER NINE THOUSAAANDS"))
						dev=Start.s.getString(R.string.logroITSOVERNINETHOUSAAANDS);
					else
						if(nombre.equals("I got this"))
							dev=Start.s.getString(R.string.logroIgotthis);
						else
							if(nombre.equals("I know how to chain reaction"))
								dev=Start.s.getString(R.string.logroIknowhowtochainreaction);
							else
								if(nombre.equals("I'm a true expert"))
									dev=Start.s.getString(R.string.logroImatrueexpert);
								else
									if(nombre.equals("and no cheating was needed"))
										dev=Start.s.getString(R.string.logroandnocheatingwasneeded);
									else
										if(nombre.equals("I survived"))
											dev=Start.s.getString(R.string.logroIsurvived);
										else
											if(nombre.equals("I don't die so easy"))
												dev=Start.s.getString(R.string.logroIdontdiesoeasy);
											else
												if(nombre.equals("I'm and expert survivor"))
													dev=Start.s.getString(R.string.logroImandexpertsurvivor);
												else
													if(nombre.equals("I'm immortal and I know it"))
														dev=Start.s.getString(R.string.logroImimmortalandIknowit);
													else
														if(nombre.equals("Last chance: succeded!"))
															dev=Start.s.getString(R.string.logroLastchance_succeded);
														else
															if(nombre.equals("Mission complete"))
																dev=Start.s.getString(R.string.logroMissioncomplete);
															else
																if(nombre.equals("No mission can stop me"))
																	dev=Start.s.getString(R.string.logroNomissioncanstopme);
																else
																	if(nombre.equals("No less than gold, like a sir"))
																		dev=Start.s.getString(R.string.logroNolessthangoldlikeasir);
	
		return dev;
	}

	public void act(float d)
	{
		super.act(d);
		
		// Rises 10 units per second, so about 50 units over its 5-second life.
		y+=10*d;
		
		timer-=d;
		
		// actualTerminado runs before removal so the manager can put the next queued banner on
		// screen at once.
		if(timer<=0)
		{
			AchievementsManager.actualTerminado();
			markToRemove(true);
		}
	}
	
	@Override
	public void draw(SpriteBatch b, float a)
	{
		super.draw(b, a);
		
		// The sprite is a stretched pixel texture, so its scale works as a size: text width plus
		// 10 units wide and 30 units tall.
		fondo.setScale(txt.getBounds("Achievement unlocked: " + nombre_traducido).width+10,30);
		// Scaling happens about the sprite's origin, so the half-width term shifts the box back
		// and it starts just left of x.
		fondo.setPosition(x+(txt.getBounds("Achievement unlocked: " + nombre_traducido).width+10)/2-5,y-15);
		fondo.setColor(1,0,0,0.3f);
		fondo.draw(b);
		
		txt.setColor(1,1,1,1);

		txt.draw(b,"Achievement unlocked: " + nombre_traducido, x, y);
	}
	
	/**
	 * Two banners are equal when their untranslated names match, whatever their state or position.
	 */
	public boolean equals(Object o)
	{boolean dev=false;
	
		if(o instanceof Achievement)
			if(((Achievement)o).nombre.equals(this.nombre))
				dev=true;
	
		return dev;
	}
	
	public void corregirX()
	{
		// For example, a text width of 300 gives x = 250, so the text runs from 250 to 550,
		// centred on 400.
		x=400-txt.getBounds("Achievement unlocked: " + nombre_traducido).width/2;
	}
}
