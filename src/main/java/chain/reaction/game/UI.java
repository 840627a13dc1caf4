/*
 * Draws the 50-wide side panel at the left of a game: clock, bombs left, ball count, balls still
 * to clear beyond a mission's target, mode name, level and score, with ball, sight and bomb icons.
 * The font and icons are static and shared with the other panels. The constructor loads the font
 * once and reloads the bomb and sight textures, freeing the previous ones. touchUpProp turns a tap
 * on the playfield into a bomb explosion while bombs remain.
 */
package chain.reaction.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalrotix.chain.color.reaction.Start;

import com.dalrotix.chain.color.reaction.R;

public class UI extends Group {
	public static BitmapFont txt;
	static Sprite fondo;
	public static Sprite bola;
	public static Sprite mirilla;
	public static Sprite bomba;
	int bombas;
	Vector2 temp=new Vector2();
	
	/**
	 * auxiliar para no repetir llamadas getlevel...
	 */
	int nivel=0;
	
	public boolean bombeando=true;
	
	Juego juego;
	
	public static UI interfaz=null;
	public String mode="Arcade";
	
	public UI(Juego juego){
		Mision.inicializa();
		interfaz=this;
		this.juego=juego;
		height=480;
		width=50;
		fondo=new Sprite(new Texture(Gdx.files.internal("imagenes/game/pixel.png")));
		if(txt==null){
			txt=new BitmapFont(Gdx.files.internal("imagenes/game/arial.fnt"),false);
		}//si txt esta cargada no recargar y liar 
		
		if( bola==null){
			bola=new Sprite(Bola.t);
		}
		if(bomba==null){
			bomba=new Sprite(new Texture(Gdx.files.internal("imagenes/game/bomba.png")));
		}else{
			// The old texture is freed before the shared sprite is set to a freshly loaded one.
			bomba.getTexture().dispose();
			bomba.set(new Sprite(new Texture(Gdx.files.internal("imagenes/game/bomba.png"))));
		}
		if(mirilla==null){
			mirilla=new Sprite(new Texture(Gdx.files.internal("imagenes/game/mirilla.png")));
		}else{
			mirilla.getTexture().dispose();
			mirilla.set(new Sprite(new Texture(Gdx.files.internal("imagenes/game/mirilla.png"))));
		}
		bola.setScale(0.5f);	mirilla.setScale(1.2f);	bomba.setScale(1/6f);		
		bola.setPosition(-25, 125);	mirilla.setPosition(1, 95);	bomba.setPosition(-125, 80);
		
	}
	public boolean touchUpProp(float xx,float yy) {
		
		temp.x=xx;
		temp.y=yy;
		// Screen coordinates are converted to stage coordinates before the 100-unit check, so taps
		// near the panel do not drop bombs.
		Juego.partida.escena.toStageCoordinates((int)xx,(int)yy, temp);
		float x=temp.x;
		float y=temp.y;

			if(bombeando && x>100 && bombas>0){
				 Juego.juego.addActor(new Explosion(x, y, Juego.partida));
				 AchievementsManager.hecho("First BOOM");
				 // Using the last bomb also unlocks a second achievement.
				 if(bombas==1){
					 AchievementsManager.hecho("Last chance: succeded!");
				 }
				 bombas--;
			}
		
		
		// Always false, whether or not a bomb was dropped.
		return false;
	}
	
	
	public boolean touchDown(float x,float y, int p) {
		// Claims only touches inside the 50-wide panel.
		return x<50;
	}
	public void touchUp(float x,float y, int p){
		
	}
	public void touchDragged(float x,float y, int p) {
		
		
		
	}
	@Override
	public void draw(SpriteBatch sb, float alpha) {
		
		super.draw(sb,alpha);
		txt.setColor(1,1,1, 1);
		
		// Minutes and zero-padded seconds, centred on x 50; 1 minute 5 seconds prints as 1:05.
		txt.draw(sb, String.valueOf(Juego.timer.get60Minutes())+":"+(Juego.timer.get60Seconds()>9?"":"0")+Juego.timer.get60Seconds(), 50-txt.getBounds(String.valueOf(Juego.timer.get60Minutes())+":"+(Juego.timer.get60Seconds()>9?"":"0")+Juego.timer.get60Seconds()).width/2, 290);
		txt.draw(sb, String.valueOf(bombas), 50, 240);
		txt.draw(sb, String.valueOf(Juego.bolas.size()), 50, 185);
		// In mission games (a type starting with m), the level's bolasVictoria is subtracted,
		// never going below 0; 12 balls with a target of 10 shows 2.
		txt.draw(sb, String.valueOf(Math.max(Juego.bolas.size()-(juego.tipodepartida.startsWith("m")?Mision.misiones.get(nivel).bolasVictoria:0),0)), 50, 130);
		
		txt.draw(sb,mode, 50-txt.getBounds(mode).width/2,400);
		txt.draw(sb,Start.s.getString(R.string.level)+": "+String.valueOf(nivel),50-txt.getBounds(Start.s.getString(R.string.level)+": "+String.valueOf(nivel)).width/2,370);
		txt.draw(sb,String.valueOf(Juego.puntuacion),50-txt.getBounds(String.valueOf(Juego.puntuacion)).width/2,330);
		// The one ball sprite is drawn twice, at two heights.
		bola.setPosition(-25,125);
		bola.draw(sb,alpha);
		
		bola.setPosition(-25,70);
		bola.draw(sb,alpha);
		
		
		mirilla.draw(sb,alpha);
		bomba.draw(sb,alpha);
		
	}
	
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		
	}
	
	
}
