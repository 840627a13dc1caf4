/*
 * Mission selection screen: 30 mission buttons on two pages of three rows of five, held in a group
 * that slides between offsets 0 and -800, with an arrow on each page to switch pages. Each
 * button's state comes from the points saved for its mission. Load builds the arrows. Initialize
 * rebuilds the buttons every time the screen is shown and restores the page according to which
 * arrow is visible.
 */
package chain.reaction.game;

import chain.reaction.Boton;
import chain.reaction.Menu;
import chain.reaction.Screen;
import chain.reaction.ScreenManager;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.dalrotix.chain.color.reaction.Start;

public class SelectMisionScreen extends Screen {

	GroupMisiones botones;
	Boton cambio;
	Boton cambio2;
	/**
	 * True when the previous mission has points, which unlocks the next one; it starts true so
	 * that mission 0 is open.
	 */
	boolean anterior=true;
	
	
	@Override
	public void Load() {
		super.Load();
		
		
		cambio=new Boton("cambio", new TextureRegion(new Texture("imagenes/game/flecha.png") ));
		cambio.x=675;
		cambio.y=132;
		cambio.clickListener=new Boton.ClickListener(){

            public void clicked(Boton boton)
            {
            	gotopantalla2();
            }
		};
		
		cambio2=new Boton("cambio2", new TextureRegion(new Texture("imagenes/game/flechai.png") ));
		cambio2.x=25;
		cambio2.y=132;
		cambio2.clickListener=new Boton.ClickListener(){

            public void clicked(Boton boton)
            {
            	gotopantalla1();
            }
		};
		cambio2.markToRemove(true);
		cambio2.dat=1;
		
		
		botones=new GroupMisiones();
		for (int i = 0; i < 30; i++) {
			addBoton(i);
			
		}
		

		
	}

	//dat=0 visible
	//dat=1 no visible
	
	public void gotopantalla1(){
		// Does nothing if page 1 is already showing.
		if(cambio2.dat!=1){
			botones.destino=0;
			cambio2.markToRemove(true);
			cambio2.dat=1;
			cambio.markToRemove(false);
			escena.addActor(cambio);
			cambio.dat=0;
		}
	}
	public void gotopantalla2(){
		if(cambio.dat!=1){
			botones.destino=-800;
			cambio.markToRemove(true);
			cambio.dat=1;
			cambio2.markToRemove(false);
			escena.addActor(cambio2);
			cambio2.dat=0;
		}
	}
	
	@Override
	public void Initialize() {
		super.Initialize();
		Image titulo=new Image("titulo3",Menu.titulo);
		titulo.y=430;
		escena.addActor(titulo);
		
		botones=new GroupMisiones();
		
		anterior=true;
		for (int i = 0; i < 30; i++) {
			addBoton(i);
		}
		escena.addActor(botones);
		
		
		
		if(cambio.dat==0){//pantalla 1
			escena.addActor(cambio);
			
			botones.destino=0;
		}else{//pantalla 2
			escena.addActor(cambio2);
			
			botones.destino=-800;
		}
		
		
		
	}
	
	
	
	void addBoton(int n){
		//boton: n , estrellas conseguidas , puntos actuales, interfaz
		int posy=132;
		Mision.inicializa();
		
		int testPuntos= Start.defaultPreferences.getInt("mision"+n, 0);
		
		// 4 gold, 3 silver, 2 played with points, 1 unlocked but unplayed, 0 locked; a mission
		// with 0 points that follows one with points gives 1.
		int estrellas=0; // estado: 0 1 2 3 4 
		if(testPuntos>=Mision.misiones.get(n).poro)estrellas=4;
		else if(testPuntos>=Mision.misiones.get(n).pplata)estrellas=3;
		else if(testPuntos>0)estrellas=2;
		else if(anterior)estrellas=1;
		
		
		
		
		BotonMision b=new BotonMision(n, estrellas,testPuntos,this);
		// Column n%5 in steps of 110 starting at 125, with rows at 264, 132 and 2; n=17 gives
		// column 2, so x is 345+800=1145, in the top row.
		b.x=(125+((n%5)*110));
		if(n<5)b.y=posy+132;
		else if(n<10)b.y=posy;
		else b.y=posy-130;

		// a partir de la 15 van en la segunda pantalla
		if(n>14){
			int x2=n-15;
			if(x2<5)b.y=posy+132;
			else if(x2<10)b.y=posy;
			else b.y=posy-130;
			b.x+=800;
		}
		botones.addActor(b);
		
		// Sets whether mission n+1 is unlocked, so the buttons must be added in order.
		if(testPuntos>0)anterior=true;
		else anterior=false;
		
		
	
	}
	
	public boolean keyUp(int keycode){
		// 131: escape, 4: back
		if (keycode == 131 || keycode == 4){
			ScreenManager.getScreenManager().setCurrentScreen("menu");
	
			}
		return true;
	}
}
