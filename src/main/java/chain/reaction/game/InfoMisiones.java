/*
 * Panel showing mission results: four medal sprites in a column, each followed by a number from
 * the array Mision.getdata returns. The last row shows data[3] over the total count of
 * Mision.misiones. updatedata must run before the first draw, because data is null until then.
 */
package chain.reaction.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

public class InfoMisiones extends Group{

	public static BitmapFont txt;
	Image fondo;
	
	public InfoMisiones(String txt,Texture fondo){
		this();
		this.fondo=new Image("fondo", fondo);
		// Only the background image is stretched vertically by 1.3.
		this.fondo.scaleY=1.3f;
		addActor(this.fondo);
		width=this.fondo.width;
		height=this.fondo.height;
	}
	
		public InfoMisiones() {
		txt=UI.txt;
		// Four textures, nivel4 down to nivel1, each drawn at half scale.
		oro=new Sprite(new Texture("imagenes/game/nivel4.png"));
		plata=new Sprite(new Texture("imagenes/game/nivel3.png"));
		bronce=new Sprite(new Texture("imagenes/game/nivel2.png"));
		copa=new Sprite(new Texture("imagenes/game/nivel1.png"));
		oro.setScale(0.5f);
		plata.setScale(0.5f);
		bronce.setScale(0.5f);
		copa.setScale(0.5f);
	}
	
		Sprite oro;
		Sprite plata;
		Sprite bronce;
		Sprite copa;
		
		int[] data;
		 
		@Override
		public void draw(SpriteBatch sb, float alpha) {
			super.draw(sb, alpha);
			
			// Sprites step down the panel at offsets of +40, −20, −80 and −135 from the top minus
			// sprite height.
			oro.setPosition(x+20,y+height-oro.getHeight()+40);
			plata.setPosition(x+20,y+height-plata.getHeight()-20);
			bronce.setPosition(x+20,y+height-bronce.getHeight()-80);
			copa.setPosition(x+20,y+height-bronce.getHeight()-135);
			oro.draw(sb,alpha);
			plata.draw(sb,alpha);
			bronce.draw(sb,alpha);
			copa.draw(sb,alpha);
			
			// Numbers sit 100 units right of the sprite column, at offsets matching their sprite
			// rows.
			txt.draw(sb, data[0]+"", x+20+100, y+height-oro.getHeight()+15+62+25);
			txt.draw(sb, data[1]+"", x+20+100, y+height-oro.getHeight()-45+62+25);
			txt.draw(sb, data[2]+"", x+20+100, y+height-oro.getHeight()-105+62+25);
			txt.draw(sb, data[3]+"/"+Mision.misiones.size(), x+20+100, y+height-oro.getHeight()-105+60-25);
				

			
			
		}
		
		/**
		 * Mision.inicializa runs before getdata on every refresh.
		 */
		public void updatedata(){
			Mision.inicializa();
			data=Mision.getdata();
		}
		

}
