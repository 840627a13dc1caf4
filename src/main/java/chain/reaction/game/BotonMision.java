/*
 * A mission-select button whose image, nivel<estado>.png, is chosen by estado; estado 0 leaves it
 * disabled. A click on an enabled button registers a new JuegoMisiones for level n as the "juego"
 * screen and switches to it. Points above zero are drawn over the image. Touch handling tells the
 * SelectMisionScreen that a button is pressed, and a drag that ends more than 200 units left or
 * right turns the page.
 */
package chain.reaction.game;

import chain.reaction.Boton;
import chain.reaction.ScreenManager;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BotonMision extends Boton
{boolean enabled=false;float accX=0;
	public BotonMision(int n,int estado,int puntos,final SelectMisionScreen pantalla)
	{
		super("BMision"+n,new TextureRegion(new Texture("imagenes/game/nivel"+estado+".png")));
		sms=pantalla;

		// Any non-zero estado enables the button.
		if(estado!=0)enabled=true;
		nivel=n;
		x=700;
		y=50;
		
		this.clickListener=new Boton.ClickListener(){

			@Override
			public void clicked(Boton boton)
			{
				if(BotonMision.this.enabled)
				{
					ScreenManager.getScreenManager().addScreen("juego", new JuegoMisiones(BotonMision.this.nivel));
					ScreenManager.getScreenManager().setCurrentScreen("juego");
				}
			}};
		this.puntos=puntos;
		txt=UI.txt;
	}
	
	public static BitmapFont txt;
	
	@Override
	public void draw(SpriteBatch b, float a)
	{super.draw(b, a);if(puntos>0)txt.draw(b,""+puntos,x+image.getWidth()/2-txt.getBounds(""+puntos).width/2,y+image.getHeight()/2-10);}
	
	SelectMisionScreen sms;int nivel;float offsetX=0;int puntos;
	
	@Override
	public boolean touchDown(float x, float y, int pointer)
	{offsetX=x;
		// Set on press and cleared on release so the selection screen knows a button holds the
		// touch.
		sms.botones.presionado=true;
		return super.touchDown(x, y, pointer);
	}
	@Override
	public void touchUp(float x, float y, int pointer)
	{sms.botones.presionado=false;
		if(dragged)
			{
				// A drag ending past -200 goes to page 2; one ending past 200 goes to page 1;
				// anything in between does nothing.
				if(x<-200)
				{
					sms.gotopantalla2();
				}
				else
					if(x>200)
					{
						sms.gotopantalla1();
					}
			}
		super.touchUp(x, y, pointer);
	}
	
	@Override
	public void touchDragged(float x, float y, int pointer)
	{
		super.touchDragged(x, y, pointer);
	}
}
