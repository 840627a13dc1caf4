/*
 * An end-of-level panel. updateData must run first: it adds the time and bomb bonuses to
 * Juego.puntuacion and takes a snapshot of the totals that draw lists. act spins a star that marks
 * the time-bonus line for the first second, then the bomb line until 2 seconds if there are bombs,
 * and then parks it off-screen. The arrow calls nextLevel, which starts the next level, carries
 * the score forward as previousPoints and hides the panel so updateData can reuse it.
 */
package chain.reaction.game;

import chain.reaction.Boton;
import chain.reaction.GameGlobals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalrotix.chain.color.reaction.Start;

import com.dalrotix.chain.color.reaction.R;

public class FinDeNivel extends Group
{
	/**
	 * previousPoints is the score when the current level began, so levelPoints covers everything
	 * earned during the level.
	 */
	int segundos,minutos,segundostotal,currentPoints,levelPoints,previousPoints=0;
	float levelTime;
	/**
	 * Seconds since updateData; it drives the star sequence in act.
	 */
	float timer=0;
	
	boolean hasonado=false;
	
	public static Sound sound;
	
	Juego juego;
	public BitmapFont txt;
	
	public Sprite fondo;
	Sprite estrella;
	Boton siguiente;
	
	public FinDeNivel(Juego j)
	{super("findenivel");
	
		juego=j;
		
		txt=UI.txt;
		
		fondo=new Sprite(new Texture(Gdx.files.internal("imagenes/game/pixel.png")));

		estrella=new Sprite(new Texture(Gdx.files.internal("imagenes/game/estrella.png")));
		
		fondo.setColor(1,1,1,0.5f);
		fondo.setScale(500,300);
		// The texture is scaled about its origin, so adding half the scale puts the panel's corner
		// near (140, 60).
		fondo.setPosition(140+fondo.getScaleX()/2,60+fondo.getScaleY()/2);
		
		siguiente=new Boton("siguiente", new TextureRegion(new Texture("imagenes/game/flecha.png")));
		siguiente.x=650;
		siguiente.y=175;
		siguiente.clickListener=new Boton.ClickListener(){

			@Override
			public void clicked(Boton boton)
			{
				nextLevel();
			}};
		this.addActor(siguiente);
		
		if(sound==null)
			sound=Gdx.audio.newSound(Gdx.files.internal("sounds/coin.wav"));
	}
	
	@Override
	public void draw(SpriteBatch b, float a)
	{
		super.draw(b,a);

		fondo.draw(b, a);

		txt.setColor(1,1,1,1);

		estrella.draw(b);
		
		txt.draw(b,Start.s.getString(R.string.completed_in)+" "+minutos+":"+(segundos>9?"":"0")+segundos,150,350);
		// The time bonus is 150 minus the whole seconds taken, never below 0; 40 s gives +110.
		txt.draw(b,Start.s.getString(R.string.timescore)+": +"+Math.max(0, 150-segundostotal),150,300);
		txt.draw(b,Start.s.getString(R.string.bombscore)+": +"+juego.interfaz.bombas*50,150,250);
		txt.draw(b,Start.s.getString(R.string.previous_score)+": "+previousPoints,150,200);
		txt.draw(b,Start.s.getString(R.string.current_score)+": "+currentPoints,150,150);
		txt.draw(b,Start.s.getString(R.string.youmade) + " " + levelPoints + " " + Start.s.getString(R.string.points),150,100);
	}
	
	@Override
	public void act(float d)
	{
		super.act(d);
		timer+=d;
		estrella.rotate(720*d);
		if(timer>1)
		{
			// Past 2 seconds the star moves to (1000, 1000), off the panel.
			if(timer>2)
				estrella.setPosition(1000,1000);
			else
				if(juego.interfaz.bombas!=0)
				{
					estrella.setPosition(150+txt.getBounds(Start.s.getString(R.string.bombscore)+": +").width,215);
					// hasonado makes the bomb-bonus sound and vibration happen once per panel.
					if(!hasonado)
					{
	   					 sound.play(GameGlobals.volumen);
	   					 Start.vibra(100);
						hasonado=true;
					}}
				else
					estrella.setPosition(1000,1000);
		}
	}
	
	public void updateData()
	{
		markToRemove(false);
		
		// Bonus example: 40 s and 2 bombs add 110 + 100 + 100 = 310, counting the flat 100 that is
		// not listed.
		segundostotal=Juego.timer.getSeconds();

		Juego.puntuacion+=Math.max(0, 150-segundostotal);
		Juego.puntuacion+=juego.interfaz.bombas*50+100;

		currentPoints=Juego.puntuacion;

		levelPoints=currentPoints-previousPoints;

		levelTime=Juego.timer.getTime();

		segundos=Juego.timer.get60Seconds();
		minutos=Juego.timer.get60Minutes();
		
		// The panel is widened to fit the final summary line plus 20 units.
		fondo.setScale(txt.getBounds(Start.s.getString(R.string.youmade)+ " " + levelPoints + " " + Start.s.getString(R.string.points)).width+20,300);
		fondo.setPosition(140+fondo.getScaleX()/2,60+fondo.getScaleY()/2);
		
		juego.interfaz.bombeando=false;
		
		timer=0;
		
		if(Math.max(0, 150-segundostotal)>0)
		{
			estrella.setPosition(150+txt.getBounds(Start.s.getString(R.string.timescore)+": +").width,260);
			sound.play(GameGlobals.volumen);
			Start.vibra(100);
		}
		else
			timer=1;

		hasonado=false;
	}
	
	public void nextLevel()
	{
		juego.iniciaNivel();
		
		previousPoints=currentPoints;
		juego.interfaz.bombeando=true;
		
		// Pushes timer far past 2 so act keeps the star off-screen.
		timer+=20;
		
		// updateData clears this mark, so the same panel is shown again at the end of the next
		// level.
		markToRemove(true);
	}
}
