/*
 * Panel listing the four stored survival highscores under a "Highscore" title, in the same layout
 * as the arcade panel. updatedata copies the scores from preferences and they stay 0 until it is
 * called. Constructing it also loads a new font into UI.txt.
 */
package chain.reaction.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.dalrotix.chain.color.reaction.Start;

import com.dalrotix.chain.color.reaction.R;

public class InfoSurvival extends Group{
	
	String temp="";
 
	int imposible=0;
	int dificil=0;
	int normal=0;
	int facil=0;//puntuacion que se leera de las preferencias
	
	public static BitmapFont txt;//fuente de texto de la hoja
	Image fondo;
	
	public InfoSurvival(String txt,Texture fondo){
		this();
		this.fondo=new Image("fondo", fondo);
		addActor(this.fondo);
		width=this.fondo.width;
		height=this.fondo.height;
	}
	
	
	public InfoSurvival() {
		// Every construction replaces UI.txt with a freshly loaded font. Panels and screens that
		// read UI.txt afterwards get this font, while earlier ones keep the old object.
		UI.txt=new BitmapFont(Gdx.files.internal("imagenes/game/arial.fnt"), false);
		txt=UI.txt;
	}
	
	@Override
	public void draw(SpriteBatch sb, float alpha) {
		super.draw(sb, alpha);
		temp="Highscore";
		// Rows are centred on the panel and 35 units apart, starting 10 below the top.
		txt.draw(sb,temp,x+width/2-txt.getBounds(temp).width/2,y+height-10);
		temp=Start.s.getString(R.string.imposible)+": "+imposible;
		txt.draw(sb,temp,x+width/2-txt.getBounds(temp).width/2,y+height-45);
		temp=Start.s.getString(R.string.difcil)+": "+dificil;
		txt.draw(sb,temp,x+width/2-txt.getBounds(temp).width/2,y+height-80);
		temp=Start.s.getString(R.string.normal)+": "+normal;
		txt.draw(sb,temp,x+width/2-txt.getBounds(temp).width/2,y+height-115);
		temp=Start.s.getString(R.string.facil)+": "+facil;
		txt.draw(sb,temp,x+width/2-txt.getBounds(temp).width/2,y+height-150);
			
		
	}
	
	public void updatedata(){
		// Key suffix 1 fills imposible through suffix 4 for facil, defaulting to 0.
		imposible=Start.defaultPreferences.getInt("puntuacionmaxsurvival1", 0);
		dificil=Start.defaultPreferences.getInt("puntuacionmaxsurvival2", 0);
		normal=Start.defaultPreferences.getInt("puntuacionmaxsurvival3", 0);
		facil=Start.defaultPreferences.getInt("puntuacionmaxsurvival4", 0); //para las puntuaciones guardadas
	
	}


}
