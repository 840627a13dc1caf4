/*
 * Builds the end-of-game summary: a translucent backdrop, the previous and current score and level
 * with new records in red, and two submit buttons. updateData must run before the figures mean
 * anything. It reads the level and score, updates the stored maxima and the accumulated score for
 * the game type, and may unlock an achievement. It then looks up the score's position on a
 * background thread and, if one comes back, attaches a FinalScreen on the render thread and turns
 * off the other buttons.
 */
package chain.reaction.game;

import chain.reaction.Boton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalrotix.chain.color.reaction.Start;

import com.dalrotix.chain.color.reaction.R;

public class ResumenPuntos extends Group {
	public BitmapFont txt;
	public Sprite fondo;
	public Boton submit;
	public Boton submitandshare;
	Juego juego;

	int nivel=0;
	int nivelMax=0;
	int puntuacion=0;
	int puntuacionMax=0;
	boolean nivelsuperado=false;
	boolean puntuacionsuperada=false;
	/**
	 * Suffix for the preference keys, so records are kept separately for each game type.
	 */
	String tipodepartida="";
	
	
	
	public static ResumenPuntos rp;
	public static FinalScreen fs;
	
	public ResumenPuntos(Juego juego){
		super("resumen");
		this.juego=juego;
		rp=this;
		txt=UI.txt;
		fondo=new Sprite(new Texture(Gdx.files.internal("imagenes/game/pixel.png")));
		
		
	
		submit=new Boton("submit", new TextureRegion(new Texture("imagenes/game/submit.png")));
		submit.x=150;
		submit.y=280;
		submit.clickListener=new Boton.ClickListener(){
			@Override
			public void clicked(Boton b){
				Start.s.enviarasubmit(false);
			}
		};
		addActor(submit);
		
		submitandshare=new Boton("submitandshare", new TextureRegion(new Texture("imagenes/game/submitandshare.png")));
		submitandshare.x=350;
		submitandshare.y=280;
		submitandshare.clickListener=new Boton.ClickListener(){
			@Override
			public void clicked(Boton b){
				Start.s.enviarasubmit(true);
			}
		};
		addActor(submitandshare);
	}
	
	@Override
	public void draw(SpriteBatch sb, float alpha) {
		fondo.setColor(0, 0, 0, 0.5f);
		// The texture is one pixel, so the scale is the size in units: the widest line plus 20
		// across, and 200 high.
		fondo.setScale(txt.getBounds(Start.s.getString(R.string.previous_high_score)+": "+puntuacionMax).width+20, 200);
		// A Sprite scales around its origin, the middle of the single pixel, so adding half the
		// scale moves the lower-left corner to about (140, 60).
		fondo.setPosition(140+fondo.getScaleX()/2,60+fondo.getScaleY()/2);
		fondo.draw(sb, alpha);
		
		
		txt.setColor(1, 1, 1, 1);
		txt.draw(sb, Start.s.getString(R.string.previous_high_score)+": "+puntuacionMax, 150, 250);
		if(puntuacionsuperada){
			txt.setColor(1, 0, 0, 1);
		}
		txt.draw(sb, Start.s.getString(R.string.current_score)+": "+puntuacion, 150, 200);
		txt.setColor(1, 1, 1, 1);
		txt.draw(sb, Start.s.getString(R.string.previous_max_level)+": "+nivelMax, 150, 150);
		if(nivelsuperado){
			txt.setColor(1, 0, 0, 1);
		}
		txt.draw(sb, Start.s.getString(R.string.current_level)+": "+nivel, 150, 100);
		txt.setColor(1, 1, 1, 1);
		
		

		super.draw(sb, alpha);
	}

	public void act(float delta) {
		
		
		
		
		super.act(delta);
	}

	
	public void updateData(){		
	
		nivel=juego.interfaz.nivel;
		tipodepartida=juego.tipodepartida;
		
		nivelMax=Start.defaultPreferences.getInt("nivelmax"+tipodepartida, 0);
		// Only a strictly higher level is stored; once set, the flag stays set for this summary.
		if(nivel>nivelMax){
			Start.defaultPreferences.edit().putInt("nivelmax"+tipodepartida, nivel).commit();
			nivelsuperado=true;
		}
		
		puntuacion=Juego.puntuacion;
		
		puntuacionMax=Start.defaultPreferences.getInt("puntuacionmax"+tipodepartida, 0);
		if(puntuacion>puntuacionMax){
			Start.defaultPreferences.edit().putInt("puntuacionmax"+tipodepartida, puntuacion).commit();
			puntuacionsuperada=true;
		}

		// Adds this game's score to the running total for the type; 8800 stored plus 400 gives
		// 9200, which passes the 9000 mark checked next.
		Start.defaultPreferences.edit().putInt("puntuacionacumulada"+tipodepartida, Start.defaultPreferences.getInt("puntuacionacumulada"+tipodepartida, 0)+puntuacion).commit();
		
		if(Start.defaultPreferences.getInt("puntuacionacumulada"+tipodepartida, 0)>9000){
			AchievementsManager.hecho("IT'S OVER NINE THOUSAAANDS");
		}
		
		fs=new FinalScreen(rp);
		
		//comprobar pos y mostrar tabla pos
		Thread t=new Thread(){
			public void run(){
				// Runs off the render thread; an empty result means there is no position to show.
				final String pos=Juego.partida.getpos(Juego.puntuacion,Juego.partida.tipodepartida);
	    		if(!pos.equals("")){
	    			// The panel is changed on the thread that draws it.
	    			Gdx.app.postRunnable(new Runnable(){
	    				public void run(){
	    					fs.setData(pos);
	    					fs.x=150;
	    					fs.y=50;
	    					// Restart and both submit buttons are turned off while the position
	    					// table is up.
	    					Juego.restart.active=false;
	    					submit.active=false;
	    					submitandshare.active=false;
	    					rp.addActor(fs);
	    				}
	    			});
	    		}
	    		
				
			}
		};
		t.start();
		
		
		
				
	}
	
	
	
}
