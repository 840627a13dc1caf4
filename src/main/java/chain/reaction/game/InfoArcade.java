/*
 * Panel listing the four stored arcade highscores under a "Highscore" title. updatedata copies
 * them from preferences into the fields, which stay 0 until it is called. draw first paints the
 * background child, then five centred text rows.
 */
package chain.reaction.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.dalrotix.chain.color.reaction.Start;

import com.dalrotix.chain.color.reaction.R;

public class InfoArcade extends Group{
	
	String temp;
 
	int imposible=0;
	int dificil=0;
	int normal=0;
	int facil=0; //puntuacion que se leera de las preferencias
	
	
	public static BitmapFont txt;
	Image fondo;
	
	/**
	 * The group's width and height are taken from the background image so draw can centre text on
	 * it.
	 */
	public InfoArcade(String txt,Texture fondo){
		this();
		this.fondo=new Image("fondo", fondo);
		addActor(this.fondo);
		width=this.fondo.width;
		height=this.fondo.height;
	}
	
	
	/**
	 * Takes whatever font UI.txt holds at construction; InfoSurvival's constructor is one place
	 * that assigns it.
	 */
	public InfoArcade() {
		txt=UI.txt;
	}
	
	@Override
	public void draw(SpriteBatch sb, float alpha) {
		super.draw(sb, alpha);
		temp="Highscore";
		// Each row is centred as x + width/2 − textWidth/2, with rows 35 units apart from the top:
		// 10, 45, 80, 115 and 150.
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
		// Key suffix 1 feeds imposible and 4 feeds facil; a missing key reads as 0.
		imposible=Start.defaultPreferences.getInt("puntuacionmaxnormal1", 0);
		dificil=Start.defaultPreferences.getInt("puntuacionmaxnormal2", 0);
		normal=Start.defaultPreferences.getInt("puntuacionmaxnormal3", 0);
		facil=Start.defaultPreferences.getInt("puntuacionmaxnormal4", 0);//leo las puntuaciones guardadas
	
	}
	

}
