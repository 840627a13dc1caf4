/*
 * Main menu screen made of two 800-wide pages inside one sliding group, botones. At x = 0 it shows
 * the play, options, achievements, exit, store, social and volume buttons. At x = -800 it shows
 * missions, arcade and survival with their info panels. Initialize rebuilds every actor but keeps
 * the previous slide offset. The mode buttons register a game screen with ScreenManager and switch
 * to it. Options and achievements open Android activities through Start.s. The back key slides
 * back to the first page or exits.
 */
package chain.reaction;

import android.content.Intent;
import android.net.Uri;

import chain.reaction.game.InfoArcade;
import chain.reaction.game.InfoMisiones;
import chain.reaction.game.InfoSurvival;
import chain.reaction.game.Juego;
import chain.reaction.game.JuegoSurvival;
import chain.reaction.game.SelectMisionScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.dalrotix.chain.color.reaction.Start;

public class Menu extends Screen {
	Group botones;
	Boton Jugar;
	Boton Misiones;
	Boton Opciones;
	Boton Salir;
	Boton GoFb;
	Boton Logros;
	Boton GoTwitter;
	Boton Arcade;
	Boton Survival;
	
	Image fondo1;
	
	Image fondo2;
	
	InfoSurvival info1;
	InfoArcade info2;
	InfoMisiones info3;
	Boton volumen;
	Boton Mandra;

	public static Texture titulo = null;
	
	@Override
	public void Initialize() {
		super.Initialize();
		
		// Lets keyUp handle back instead of the system closing the activity.
		Gdx.input.setCatchBackKey(true);
		
		// The title texture is static, and on later calls its data is reloaded into the same
		// Texture object from a temporary that is then disposed, so every holder of the static
		// reference keeps a live texture.
		if(titulo == null) titulo = new Texture(Gdx.files.internal("imagenes/game/titulo.png"));
		else {
			Texture nueva = new Texture(Gdx.files.internal("imagenes/game/titulo.png"));
			titulo.load(nueva.getTextureData());
			nueva.dispose();
		}
		
		// Carries the slide offset over the rebuild, so a menu left on the mode page (x = -800)
		// reopens there.
		float tempx = 0;
		if(botones !=null) tempx = botones.x;
		
		botones = new Group();
		
		botones.x = tempx;
		
		// The first background and title go straight on the stage, outside botones, so they do not
		// slide, and on the mode page fondo2 and the second title drawn later in botones cover
		// them.
		fondo1 = new Image("fondo",new TextureRegion(new Texture("imagenes/menu/fondo.png")));
		escena.addActor(fondo1);
		Image t = new Image("titulo1",titulo);
		t.y = 430;
		escena.addActor(t);
		
		Juego.enMenu = true;
		
		// Added between the backgrounds and botones, so explosions draw above the background and
		// under the buttons.
		escena.addActor(new Explosionador());
		
		escena.addActor(botones);
		
		setBalls();
		setButtons();
		
		// Must follow setButtons, which is where info1 to info3 are created.
		info1.updatedata();
		info2.updatedata();
		info3.updatedata();
	}
	
	private void setBalls() {
		
	}
	
	private void setButtons() {
		// Every actor placed at x 800 or more belongs to the second page and appears only once
		// botones.x is -800.
		fondo2 = new Image("fondo",new TextureRegion(new Texture("imagenes/menu/fondo2.png")));
		fondo2.x = 800;
		botones.addActor(fondo2);
		
		Image t = new Image("titulo2",titulo);
		t.x = 800;
		t.y = 430;
		botones.addActor(t);
		
		Jugar = new Boton("Jugar", new TextureRegion(new Texture("imagenes/menu/jugar.png")));
		Jugar.x = 220;
		Jugar.y = 165;
		botones.addActor(Jugar);
		Jugar.clickListener = new Boton.ClickListener() {
		    public void clicked (Boton mb) {
		    	Menu.this.Jugar();   	
		}
		};
		
		//INFO SURVIVAL
		
		Texture temp = new Texture("imagenes/menu/info.png");
		// The single info texture is shared by all three panels.
		info1 = new InfoSurvival("image",temp);
		
		Survival = new Boton("Survival", new TextureRegion(new Texture("imagenes/menu/survival.png")));
		Survival.x = 1334;
		// Centres the panel under the button horizontally, for example a 200-wide button at 1334
		// with a 160-wide panel gives x = 1334 + 20 = 1354.
		info1.x = Survival.x + (Survival.width - info1.width)/2f;	
		Survival.y = 280;
		info1.y = Survival.y-190;
		
		botones.addActor(Survival);
		botones.addActor(info1);
		
		Survival.clickListener = new Boton.ClickListener() {
		    public void clicked (Boton mb) {
		    	Menu.this.Survival();
		}
		};
		
		//INFO ARCADE
		
		info2 = new InfoArcade("image",temp);
		
		Arcade = new Boton("Arcade", new TextureRegion(new Texture("imagenes/menu/arcade.png")));
		Arcade.x = 1076;
		info2.x = Arcade.x + (Arcade.width - info1.width)/2f;	
		Arcade.y = 280;
		info2.y = Arcade.y-190;
		
		botones.addActor(Arcade);
		botones.addActor(info2);
		
		Arcade.clickListener = new Boton.ClickListener() {
		    public void clicked (Boton mb) {
		    	Menu.this.Arcade();
		}
		};
		
		//INFO MISIONES
		
		info3 = new InfoMisiones("image",temp);
		
		Misiones = new Boton("Misiones", new TextureRegion(new Texture("imagenes/menu/missions.png")));
		Misiones.x = 817;
		info3.x = Misiones.x + (Misiones.width - info1.width)/2f;	
		Misiones.y = 280;
		info3.y = Misiones.y-info3.height-20;
		
		botones.addActor(Misiones);
		botones.addActor(info3);
		
		Misiones.clickListener = new Boton.ClickListener() {
		    public void clicked (Boton mb) {
		    	Menu.this.Misiones();
		}
		};
		
		Opciones = new Boton("Opciones", new TextureRegion(new Texture("imagenes/menu/opciones.png")));
		Opciones.x = 510;
		Opciones.y = 270;
		botones.addActor(Opciones);
		
		Opciones.clickListener = new Boton.ClickListener() {
		    public void clicked (Boton mb) {
		    	Menu.this.Opciones();
		}
		};
		
		Logros  = new Boton("Logros", new TextureRegion(new Texture("imagenes/menu/achievements.png")));
		Logros.x = 510;
		Logros.y = 130;
		botones.addActor(Logros);
		
		Logros.clickListener = new Boton.ClickListener() {
		    public void clicked (Boton mb) {
		    	Menu.this.Logros();
		}
		};
		
		Salir = new Boton("Salir", new TextureRegion(new Texture("imagenes/menu/cruz.png")));
		Salir.x = 700;
		Salir.y = 50;
		botones.addActor(Salir);
		
		Salir.clickListener = new Boton.ClickListener() {
		    public void clicked (Boton mb) {
		    	Menu.this.Salir();
		}
		};
		
		Mandra = new Boton("Mandra", new TextureRegion(new Texture("imagenes/menu/mandra.png")));
		Mandra.x = 200;
		Mandra.y = 50;
		botones.addActor(Mandra);
		
		Mandra.clickListener = new Boton.ClickListener() {
		    public void clicked (Boton mb) {
		    	Menu.this.Mandra();
		}
		};
		
		GoFb = new Boton("GoFb", new TextureRegion(new Texture("imagenes/menu/fb.png")));
		GoFb.x = 350;
		GoFb.y = 50;
		botones.addActor(GoFb);
		
		GoFb.clickListener = new Boton.ClickListener() {
		    public void clicked (Boton mb) {
		    	Menu.this.GoFb();
		}
		};
		
		GoTwitter = new Boton("GoTwitter", new TextureRegion(new Texture("imagenes/menu/twitter.png")));
		GoTwitter.x = 500;
		GoTwitter.y = 50;
		botones.addActor(GoTwitter);
		
		GoTwitter.clickListener = new Boton.ClickListener() {
		    public void clicked (Boton mb) {
		    	Menu.this.GoTwitter();
		}
		};
		
		volumen = new Boton("volumen", new TextureRegion(new Texture("imagenes/menu/volumen2.png")));
		volumen.x = 740;
		volumen.y = 420;
		
		// Picks the icon from the current volume: 0 gives volumen0, exactly 1 gives volumen2, and
		// any other value gives volumen1. The hit box keeps the size taken from volumen2.png in
		// the constructor.
		float v = GameGlobals.volumen;
		if(v==0)  volumen.image = new Sprite(new Texture(Gdx.files.internal("imagenes/menu/volumen0.png")));
		else if(v==1) volumen.image = new Sprite(new Texture(Gdx.files.internal("imagenes/menu/volumen2.png")));
		else volumen.image = new Sprite(new Texture(Gdx.files.internal("imagenes/menu/volumen1.png")));
		
		botones.addActor(volumen);
		volumen.clickListener = new Boton.ClickListener() {
		    public void clicked (Boton mb) {
		    	Menu.this.cambiarVolumen();
		}
		};					
	}
	
	/**
	 * Cycles 1 -> 0 -> 0.5 -> 1, and any other value goes to 0.5. The old icon's texture is
	 * disposed before its replacement is created.
	 */
	public void cambiarVolumen() {
		float v = GameGlobals.volumen;
		volumen.image.getTexture().dispose();
		if(v==1){
			v = 0;
			volumen.image = new Sprite(new Texture(Gdx.files.internal("imagenes/menu/volumen0.png")));
		}
		else if(v==0.5f){
			v = 1;
			volumen.image = new Sprite(new Texture(Gdx.files.internal("imagenes/menu/volumen2.png")));
		}
		else{
			v = 0.5f;
			volumen.image = new Sprite(new Texture(Gdx.files.internal("imagenes/menu/volumen1.png")));
		}
		
		GameGlobals.volumen = v;
		
	}
	
	public void goAppWall() {
		Start.s.showWall(true);
	}
	
	/**
	 * Opens the store search through an ACTION_VIEW intent started from the Start activity, as do
	 * the two social links below.
	 */
	public void Mandra() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio"));
		Start.s.startActivity(browserIntent);
	}

	public void GoFb() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleStudio"));
		Start.s.startActivity(browserIntent);
	}
	
	public void GoTwitter() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleStudio"));
		Start.s.startActivity(browserIntent);
	}
	
	/**
	 * Slides between the two pages: from 0 to -800, and from any other offset back to 0.
	 */
	private void Jugar(){
		if(botones.x==0) botones.x = -800;
		else botones.x = 0;
	}
	
	private void Arcade() {
		// Arcade and survival both register their new screen under the same key "juego" before
		// switching to it.
		ScreenManager.getScreenManager().addScreen("juego", new Juego(""));
		ScreenManager.getScreenManager().setCurrentScreen("juego");
	}
	
	private void Survival() {
		ScreenManager.getScreenManager().addScreen("juego", new JuegoSurvival());
		ScreenManager.getScreenManager().setCurrentScreen("juego");
	}
	
	private void Misiones() {
		ScreenManager.getScreenManager().addScreen("elijeMision", new SelectMisionScreen());
		ScreenManager.getScreenManager().setCurrentScreen("elijeMision");
	}
	
	private void Opciones() {
		// Request code 0, the same as the achievements screen, so the two results cannot be told
		// apart by code.
		Intent myIntent = new Intent(Start.s.gameView.getContext(), SettingsActivity.class);
		
		Start.s.startActivityForResult(myIntent, 0);
	}
	
	private void Logros() {
		Intent myIntent = new Intent(Start.s.gameView.getContext(), AchievementsActivity.class);
		
		Start.s.startActivityForResult(myIntent, 0);
	}
	
	private void Salir() {
		Game.salir();
	}
	
	/**
	 * Consumes every key by returning true. For 131 or back, the first page exits and the second
	 * slides back to the first.
	 */
	@Override
	public boolean keyUp(int keycode) {
		// 4 is the back key
		if (keycode == 131 || keycode == 4) {
			if(botones.x==0) Salir();
			else botones.x = 0;
		}
		return true;
	}



	@Override
	public void Update() {
		super.Update();
	}
	
	

	@Override
	public void Draw(SpriteBatch sb) {
		super.Draw(sb);
	}
}
