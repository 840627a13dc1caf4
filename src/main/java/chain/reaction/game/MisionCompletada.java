/*
 * Shows the panel that follows a cleared mission: a background, a star coloured by how the score
 * compares with the mission's gold and silver thresholds, a pulsing copy of that star, and three
 * buttons. The next button builds a JuegoMisiones for the following mission, or goes to the menu
 * after the last one. The repeat button restarts the current level through the game, and the exit
 * button opens the mission selection screen. The static mc always points at the newest panel, so
 * both the click handlers and the next constructor reach it.
 */
package chain.reaction.game;

import chain.reaction.Boton;
import chain.reaction.ScreenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalrotix.chain.color.reaction.Start;

import com.dalrotix.chain.color.reaction.R;

public class MisionCompletada extends Group {

	/**
	 * Shared by every panel and created only once; each constructor just recolours it.
	 */
	public static Sprite estrella;
	public static MisionCompletada mc;
	
	/**
	 * Seconds since the panel started acting; draw uses it to drive the pulse.
	 */
	float timer=0;
	float auxt=0;
	
	JuegoMisiones partida;
	Sprite fondo;
	Boton siguiente;
	Boton repetir;
	Boton salir;
	public static BitmapFont txt;
	
	public MisionCompletada(JuegoMisiones juego) {
		// The panel built before this one is no longer shown: its own textures are freed.
		if(mc!=null){
			mc.fondo.getTexture().dispose();
			mc.siguiente.image.getTexture().dispose();
			mc.repetir.image.getTexture().dispose();
			mc.salir.image.getTexture().dispose();
		}
		mc=this;
		if(estrella==null)
			estrella=new Sprite(new Texture(Gdx.files.internal("imagenes/game/starb.png")));
		partida=juego;
		fondo=new Sprite(new Texture(Gdx.files.internal("imagenes/game/finalscreenfondo.png")));
		txt=UI.txt;
		
		// The panel is placed at (150, 50), and the buttons and text are laid out relative to this
		// panel.
		x=150;
		y=50;
		
		siguiente= new Boton("siguiente", new TextureRegion(new Texture("imagenes/game/continuar.png")));
		siguiente.x=400-128+17;
		siguiente.y=20+10;
		siguiente.clickListener=new Boton.ClickListener(){

            public void clicked(Boton boton)
            {
            	mc.markToRemove(true);
            	// After the last mission there is no next one, so the player goes to "menu"
            	// instead of a new JuegoMisiones.
            	if(partida.nivel+1>=Mision.misiones.size()){
            		ScreenManager.getScreenManager().setCurrentScreen("menu");
            		return;
            	}
            	ScreenManager.getScreenManager().addScreen("juego", new JuegoMisiones(partida.nivel+1));
            	ScreenManager.getScreenManager().setCurrentScreen("juego");
            	
            }
		};

		addActor(siguiente);
		
		repetir=new Boton("repetir",new TextureRegion(new Texture("imagenes/game/repetir.png")));
		repetir.x=151;
		repetir.y=20+10;
		repetir.clickListener=new Boton.ClickListener(){

            public void clicked(Boton boton)
            {
            	mc.markToRemove(true);
            	partida.iniciaNivel();
            }
		};
		addActor(repetir);
		
		salir=new Boton("salir",new TextureRegion(new Texture("imagenes/game/cruz140.png")));
		salir.x=10;
		salir.y=20+10;
		salir.clickListener=new Boton.ClickListener(){

            public void clicked(Boton boton)
            {
            	ScreenManager.getScreenManager().setCurrentScreen("elijeMision"); //pantalla misiones
            }
		};
		addActor(salir);
		
		
		
		
		
		// Gold when the score reaches poro, silver when it reaches pplata, bronze otherwise; with
		// thresholds 500 and 300, a score of 400 gives silver.
		if(Juego.puntuacion>=Mision.misiones.get(partida.nivel).poro)
			estrella.setColor(1, 0.847f, 0, 1);
		else if(Juego.puntuacion>=Mision.misiones.get(partida.nivel).pplata)
			estrella.setColor(0.588f, 0.588f, 0.588f, 1);
		else
			estrella.setColor(0.8f, 0.486f, 0.133f, 1);
		
	}

	@Override
	public void draw(SpriteBatch sb, float alpha) {
		fondo.setPosition(x, y);
		fondo.draw(sb, alpha);
		// Centred horizontally on x+250 and vertically 255 units above the panel's bottom.
		estrella.setPosition(x+500/2-estrella.getWidth()/2,y+255-estrella.getHeight()/2);
		
		// The pulse repeats every three seconds. For auxt in [1,2) an enlarged star fades out; at
		// auxt 1.5 it is drawn at scale 1.5 with alpha 0.5. Below 1 only the scale is set, and
		// from 2 to 3 nothing extra is drawn.
		auxt=timer%3;
		if(auxt<2){
			estrella.setScale(auxt);
			if(auxt>1)
				estrella.draw(sb, 1-(auxt-1));
			
		}
		// Reset so the steady star is drawn at normal size, whatever the pulse left behind.
		estrella.setScale(1);
		estrella.draw(sb, alpha);
		
		txt.setScale(1);
		// The title is centred on x+250, the middle of a 500-wide panel, and sits 265 units above
		// its bottom.
		txt.draw(sb, Start.s.getString(R.string.misioncompletada), x+500/2-txt.getBounds(Start.s.getString(R.string.misioncompletada)).width/2, y+265);
		txt.setScale(1);
		
		super.draw(sb, alpha);
		
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		timer+=delta;
		
		
	}
}
