/*
 * Shows the panel that follows a failed mission: the background, a failure title and two buttons.
 * The repeat button removes the panel and restarts the level through the game. The exit button
 * opens the mission selection screen. The static mf holds the newest panel so that the next
 * constructor can free its textures.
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

public class MisionFallida extends Group {

	/**
	 * Newest panel; the repeat handler also reads it to remove the panel.
	 */
	public static MisionFallida mf;
	
	
	JuegoMisiones partida;
	Sprite fondo;
	Boton repetir;
	Boton salir;
	public static BitmapFont txt;
	
	public MisionFallida(JuegoMisiones juego) {
		// The panel built before this one is no longer shown: its textures are freed.
		if(mf!=null){
			mf.fondo.getTexture().dispose();
			mf.repetir.image.getTexture().dispose();
			mf.salir.image.getTexture().dispose();
		}
		mf=this;

		partida=juego;
		fondo=new Sprite(new Texture(Gdx.files.internal("imagenes/game/finalscreenfondo.png")));
		// The font comes from UI, so a UI must have loaded it before this panel draws.
		txt=UI.txt;
		
		x=150;
		y=50;
		

		repetir=new Boton("repetir",new TextureRegion(new Texture("imagenes/game/repetir.png")));
		// Both buttons sit 30 units above the panel's bottom, with repeat to the right of exit.
		repetir.x=300;
		repetir.y=20+10;
		repetir.clickListener=new Boton.ClickListener(){

            public void clicked(Boton boton)
            {
            	mf.markToRemove(true);
            	partida.iniciaNivel();
            }
		};
		addActor(repetir);
		
		salir=new Boton("salir",new TextureRegion(new Texture("imagenes/game/cruz140.png")));
		salir.x=50;
		salir.y=20+10;
		salir.clickListener=new Boton.ClickListener(){

            public void clicked(Boton boton)
            {
            	ScreenManager.getScreenManager().setCurrentScreen("elijeMision"); //pantalla misiones
            }
		};
		addActor(salir);
		
		
	}

	@Override
	public void draw(SpriteBatch sb, float alpha) {
		fondo.setPosition(x, y);
		fondo.draw(sb, alpha);

		
		txt.setScale(1);
		// The title is centred on x+250 and placed 265 units up, as on the completion panel.
		txt.draw(sb, Start.s.getString(R.string.misionfallida), x+500/2-txt.getBounds(Start.s.getString(R.string.misionfallida)).width/2, y+265);
		txt.setScale(1);
		
		super.draw(sb, alpha);
		
	}

}
