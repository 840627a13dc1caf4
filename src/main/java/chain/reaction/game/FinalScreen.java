/*
 * Shows the end-of-game overlay: a translucent grey layer over the whole screen, a background
 * panel with a centred "pos … top …%" line, and three buttons. Submit and share call
 * Start.s.enviarasubmit with false and true. All three buttons then run activarBotones and mark
 * the overlay for removal. Sprites, buttons and the latest instance are static, so each new
 * FinalScreen can dispose the previous one's textures before loading its own.
 */
package chain.reaction.game;

import chain.reaction.Boton;
import chain.reaction.GameGlobals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalrotix.chain.color.reaction.Start;

public class FinalScreen extends Group{
	static Boton submit;
	static Boton share;
	/**
	 * The button handlers remove whatever screen this points to, which is the most recently built
	 * one, not necessarily the enclosing instance.
	 */
	public static FinalScreen pantalla;
	static Boton salir;
	/**
	 * This is the same font object as UI.txt, so setScale here also changes it for every other
	 * user.
	 */
	static public BitmapFont txt;
	ResumenPuntos rp;
	public FinalScreen(ResumenPuntos res) {
		// The screen built before this one belongs to a game that is over: its textures are freed.
		if(pantalla!=null){
			fondo.getTexture().dispose();
			gris.getTexture().dispose();
			submit.image.getTexture().dispose();
			share.image.getTexture().dispose();
			salir.image.getTexture().dispose();
		}
		pantalla=this;
		fondo=new Sprite(new Texture(Gdx.files.internal("imagenes/game/finalscreenfondo.png")));
		gris=new Sprite(new Texture(Gdx.files.internal("imagenes/game/pixel.png")));
		gris.setColor(0.7f, 0.7f, 0.7f, 0.3f);
		// Scaled about its centre and placed at the screen's centre, the sprite spreads over the
		// screen.
		gris.setScale(GameGlobals.ScreenWidth,GameGlobals.ScreenHeight);
		gris.setPosition(GameGlobals.ScreenWidth/2, GameGlobals.ScreenHeight/2);
		this.rp=res;
		txt=UI.txt;
		// Each button loads its own Texture, and the next FinalScreen constructor frees it.
		submit=new Boton("submit",new TextureRegion(new Texture("imagenes/game/finalscreensubmit.png")));
		submit.x=20;
		submit.y=30;
		submit.clickListener=new Boton.ClickListener() {
			
			@Override
			public void clicked(Boton b) {
				// Passing false submits without sharing. The share button passes true.
				Start.s.enviarasubmit(false);
				activarBotones();
				pantalla.markToRemove(true);
			}
		};
		addActor(submit);
		
		share=new Boton("submitandshare",new TextureRegion(new Texture("imagenes/game/finalscreenshare.png")));
		share.x=215;
		share.y=30;
		share.clickListener=new Boton.ClickListener() {
			
			@Override
			public void clicked(Boton b) {
				Start.s.enviarasubmit(true);
				activarBotones();
				pantalla.markToRemove(true);
			}
		};
		addActor(share);
		
		salir=new Boton("salir",new TextureRegion(new Texture("imagenes/game/cerrar.png")));
		salir.x=475;
		salir.y=275;
		salir.clickListener=new Boton.ClickListener() {
			
			@Override
			public void clicked(Boton b) {
					// Closing only re-enables the buttons and removes the overlay, with no
					// submission.
					activarBotones();
					pantalla.markToRemove(true);
			}
		};
		addActor(salir);
	}
	/**
	 * Expects at least two lines: position, then a percentage cut to five characters. For example,
	 * "12\n3.14159" gives pos "12" and por "3.141", while a short line such as "7" stays whole
	 * because of Math.min.
	 */
	public void setData(String data){
		pos=data.split("\n")[0];
		por=data.split("\n")[1].substring(0, Math.min(data.split("\n")[1].length(), 5));
	}
	String pos;
	String por;
	/**
	 * Every button handler calls this before the overlay is removed.
	 */
	void activarBotones(){
		Juego.restart.active=true;
		rp.submit.active=true;
		rp.submitandshare.active=true;
	}
	static Sprite fondo;
	static Sprite gris;
	@Override
	public void draw(SpriteBatch sb, float alpha) {
		gris.draw(sb, alpha);
		// Only the panel follows the group's position; gris stays covering the screen.
		fondo.setPosition(x, y);
		fondo.draw(sb, alpha);
		txt.setScale(1);
		// Centred on the panel: x plus half the panel width minus half the text width, 275 above
		// y.
		txt.draw(sb,"pos: "+pos+" you are in the top "+por+"%", x+fondo.getWidth()/2-txt.getBounds("pos: "+pos+" you are in the top "+por+"%").width/2, y+275);
		txt.setScale(1);
		// Children are drawn last, so the buttons sit on top of the panel and text.
		super.draw(sb, alpha);
	}
}
