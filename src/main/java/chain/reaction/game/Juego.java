/*
 * Runs the normal mode of a chain-reaction game. Each level scatters Bola actors in the juego
 * group and the player spends bombs. After an explosion ends, explosionEliminada decides whether
 * the level is cleared or the run is over. Load builds the UI, panels and timer and starts the
 * first level, and Initialize then puts them on the scene, so Load must run first. Much state is
 * static (bolas, puntuacion, partida, juego, timer) and shared with subclasses and other game
 * classes, so each new game resets it. Scores go to a server as query parameters, together with an
 * MD5 check value built from user, points and mode.
 */
package chain.reaction.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import chain.reaction.Boton;
import chain.reaction.Menu;
import chain.reaction.Screen;
import chain.reaction.ScreenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.dalrotix.chain.color.reaction.Start;

import com.dalrotix.chain.color.reaction.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class Juego extends Screen {

	/**
	 * Bombs granted per level. Load overwrites it from preferences, and iniciaNivel lowers it as
	 * levels advance.
	 */
	int maxBombas = 4;
	/**
	 * Levels played since the last bomb reduction. A level gets 20 - 2*level balls.
	 */
	int level = 0;
	public static Sprite bomba;
	public static Sprite bolagorda;
	
	/**
	 * Live balls. explosionEliminada reads the size of this list to detect a cleared board.
	 */
	public static List<Bola> bolas = new ArrayList<Bola>();
	public List<Explosion> explosiones=new ArrayList<Explosion>();
	public static int puntuacion = 0;
	public static boolean terminada = false;
	/**
	 * While true, explosionEliminada skips all end-of-level checks. Initialize clears it.
	 */
	public static boolean enMenu = true;
	/**
	 * The most recently constructed game. Static code reads level, explosiones and tipodepartida
	 * through it.
	 */
	public static Juego partida = null;
	UI interfaz ;
	public static Group juego;
	static Boton restart;
	public static String ultimasubida="";
	public static boolean compartir=false;
	/**
	 * Mode tag sent with scores and hashed into the check value. A value starting with "s" makes
	 * restarts build a JuegoSurvival.
	 */
	public String tipodepartida="normal";
	static ResumenPuntos resumen; 
	static FinDeNivel findenivel;
	public static Cronometro timer;
	/**
	 * Set once a submit gets a reply other than "0" or empty. Later submits return "0" without a
	 * request.
	 */
	public boolean subido=false;
	public Image info;
	/**
	 * Set by the restart dialog so that Update, running on the game loop, swaps the screen.
	 */
	public boolean auxrest = false;
	Boton reiniciar;
	/**
	 * Registers itself as partida, empties both lists and loads the ball image named by the
	 * "archivobola" preference. If Bola.t already exists, the new pixels are loaded into that same
	 * Texture object, so every existing reference to Bola.t stays valid; the temporary texture is
	 * then disposed.
	 */
	public Juego(String mapa) {
		Start.refreshAd();
		partida = this;
		explosiones=new ArrayList<Explosion>();
		bolas = new ArrayList<Bola>();
		if(Bola.t!=null){
			Bola.t.dispose();
			Texture nueva=new Texture(Gdx.files.internal("imagenes/game/" + Start.defaultPreferences.getString("archivobola", "careto.png")));
			Bola.t.load(nueva.getTextureData());
			nueva.dispose();
		}else
			Bola.t=new Texture(Gdx.files.internal("imagenes/game/"+ Start.defaultPreferences.getString("archivobola", "careto.png")));
	    
		reiniciar=new Boton("reiniciar",new TextureRegion(new Texture("imagenes/game/reiniciar.png")));
		reiniciar.x=10;
		reiniciar.y=15;
		reiniciar.clickListener=new Boton.ClickListener(){
			@Override
			public void clicked(Boton b){
				reiniciar();
				// The button stays disabled while the dialog is open. Both dialog buttons share a
				// listener that enables it again.
				reiniciar.active=false;
			}
		};
	}
	/**
	 * Builds a yes/no confirmation dialog and stores it in Start.d, then sends an empty message to
	 * Start.dialog; the dialog is not shown from here.
	 */
	public void reiniciar(){
		
		AlertDialog.Builder builder1 = new AlertDialog.Builder(Start.s);
		DialogInterface.OnClickListener respuesta;
        Start.d = builder1.setMessage(Start.s.getString(R.string.seguro))
               .setPositiveButton(Start.s.getString(R.string.yes), respuesta = new DialogInterface.OnClickListener() {
                   @Override
					public void onClick(DialogInterface dialog, int which ) {
                	   reiniciar.active=true;
                       switch (which){
                       case DialogInterface.BUTTON_POSITIVE:
                   		// In mission mode the current mission restarts in place. Otherwise auxrest
                   		// defers the screen swap to the next Update.
                   		if(UI.interfaz.mode=="Mission"){
   							
   						  JuegoMisiones.jm.iniciaNivel();
   						}else{
   							
   							auxrest=true;
   						}
                           break;

                       case DialogInterface.BUTTON_NEGATIVE:
                           break;
                       }
                   }
               })
               .setNegativeButton(Start.s.getString(R.string.no), respuesta);
		Start.dialog.sendEmptyMessage(0);
		
				
	}
	@Override
	public void Update(){
		super.Update();
		if(auxrest){
			
			// The new screen is registered under the same "juego" key and made current, replacing
			// this one.
			if(partida.tipodepartida.startsWith("s")){
				ScreenManager.getScreenManager().addScreen("juego",new JuegoSurvival());
			}else{
				ScreenManager.getScreenManager().addScreen("juego",new Juego(""));
			}
			ScreenManager.getScreenManager().setCurrentScreen("juego");
		}
	}
	@Override
	public void Load() {
		super.Load();
		juego=new Group();
		interfaz =new UI(this);
		resumen = new ResumenPuntos(this);
		findenivel= new FinDeNivel(this);
		
		// The preference is stored as a string, default "3", and parsed here.
		maxBombas = Integer.valueOf(Start.defaultPreferences.getString("startingBombs", "3"));
		
		// For example, a startingBombs value of "3" gives "normal3", so the mode tag carries the
		// bomb setting.
		tipodepartida="normal"+maxBombas;
		terminada=false;
		puntuacion=0;
		// The timer must exist before iniciaNivel, which calls timer.reset.
		timer=new Cronometro();
		iniciaNivel();
		restart =new Boton("restart",new TextureRegion(new Texture("imagenes/game/restart.png")));
		restart.x=650;
		restart.y=50;
		restart.clickListener=new Boton.ClickListener(){
			@Override
			public void clicked(Boton b){
				if(tipodepartida.startsWith("s")){
					ScreenManager.getScreenManager().addScreen("juego",new JuegoSurvival());
				}else{
					ScreenManager.getScreenManager().addScreen("juego",new Juego(""));
				}
				ScreenManager.getScreenManager().setCurrentScreen("juego");
			}
		};
		// The sound is loaded once and kept in a static field across games.
		if(Explosion.sound==null) {Explosion.sound = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion.wav"));}
	    info=new Image("info",new Texture("imagenes/game/info.png"));
	    info.x = 0;
	    info.y = 0;
	}
	
	@Override
	public void Initialize(){
		super.Initialize();
		ImagenInicioNivel.txt=new BitmapFont(Gdx.files.internal("imagenes/game/arialsmed.fnt"), false);
		Explosion.t1=new Texture(Gdx.files.internal("imagenes/game/circulotrans.png"));
		Explosion.t2=new Texture(Gdx.files.internal("imagenes/game/circulotrans2.png"));
		 
		// Actors are added in draw order, so the UI and timer are drawn over the balls in juego.
		Image t=new Image("titulo4",Menu.titulo);
		t.y=430;
		escena.addActor(t); 
		escena.addActor(info);
		escena.addActor(juego);
		escena.addActor(interfaz);
		escena.addActor(timer);
		juego.addActor(reiniciar);
		
		enMenu = false;
		// Repeats the constructor's texture reload, so a changed ball preference takes effect.
		if(Bola.t!=null){
			Bola.t.dispose();
			Texture nueva=new Texture(Gdx.files.internal("imagenes/game/" + Start.defaultPreferences.getString("archivobola", "careto.png")));
			Bola.t.load(nueva.getTextureData());
			nueva.dispose();
		}else
			Bola.t=new Texture(Gdx.files.internal("imagenes/game/"+ Start.defaultPreferences.getString("archivobola", "careto.png")));
	}
	
	/**
	 * Starts a level. It grants achievements for the score carried over, places the balls, refills
	 * the bombs and advances the counters.
	 */
	public void iniciaNivel() {
		timer.stop=false;
		// The bombs left from the previous level equal maxBombas-1, meaning that level was cleared
		// with a single bomb.
		if(interfaz.bombas==maxBombas-1){
			AchievementsManager.hecho("Hole in ONE");
			}
		if(puntuacion>1000){
			AchievementsManager.hecho("I got this");
			if(puntuacion>5000){
				AchievementsManager.hecho("I know how to chain reaction");
				if(puntuacion>10000){
					AchievementsManager.hecho("I'm a true expert");
					if(puntuacion>50000){
						AchievementsManager.hecho("and no cheating was needed");
					}
				}
			}
		}
		// For example, with maxBombas 3 the limit is 14. When level reaches 7, maxBombas drops to
		// 2 and level returns to 0, so the next level has 20 balls again.
		if(level*2 >= 20 - maxBombas*2) {
			maxBombas--;
			level = 0;
		}
		
		if(bomba==null)
			bomba = new Sprite(new Texture(Gdx.files.internal("imagenes/game/bomba.png")));
		// Rebuilt each level from the current Bola.t, drawn at three times scale and tinted dark
		// red.
		bolagorda = new Sprite(Bola.t);
		bolagorda.setScale(3);
		bolagorda.setColor(0.6f, 0f, 0f, 1f);
		// Start-of-level banners showing the bomb count and the ball count.
		juego.addActor(new ImagenInicioNivel(bomba, String.valueOf(maxBombas), 70, 50));
		juego.addActor(new ImagenInicioNivel(bolagorda, String.valueOf(20 - level*2), 440, 50));
		for(int i=0 ; i < 20 - level*2 ; i++) {
			añadeBola();
		}
		interfaz.bombas = maxBombas;
		interfaz.nivel++;
		// The counter rises only after use, so the first level has 20 balls.
		level++;
		timer.reset();
	}

	/**
	 * Places a ball at a random point with x in [110, 750) and y in [10, 430). The ball goes into
	 * bolas for counting and into juego for drawing.
	 */
	public void añadeBola() {
		Bola b = new Bola();
		b.x = 110 + (float)Math.random()*640;
		b.y = 10 + (float)Math.random()*420;
		bolas.add(b);
		juego.addActor(b);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer,int buton) {
		// The UI sees the release point before the base screen handles it.
		interfaz.touchUpProp(x,y);
		return super.touchUp(x, y, pointer, buton);
	}

	@Override
	public boolean keyDown(int keyCode) {
		
		// Reports every key as handled.
		return true;
	}
	
	@Override
	public boolean keyUp(int keyCode) {
		// 131 = Escape, 4 = Back
		if (keyCode == 131 || keyCode == 4) ScreenManager.getScreenManager().setCurrentScreen("menu");
		return true;
	}

	/**
	 * Once no explosions remain, a cleared board shows findenivel. Otherwise, if no bombs are
	 * left, it shows the score summary and the restart button and marks the run finished.
	 */
	public void explosionEliminada() {
		if(!enMenu){
			if(bolas.size()-1==20-partida.level){
				AchievementsManager.hecho("so soft...");
			}
			if(bolas.size()==0 && partida.explosiones.size() == 0){
				findenivel.updateData();
				
				// The timer stops before the panel appears, freezing the level time.
				timer.stop=true;
				juego.addActor(findenivel);
			}else if(UI.interfaz.bombas == 0 && partida.explosiones.size() == 0) {
				
				resumen.updateData();
				timer.stop=true;
				juego.addActor(resumen);
				juego.addActor(restart);
				terminada = true;
			}
		}
	}
	/**
	 * Builds a text with the score, a score-page link containing code and the store link. It then
	 * opens the Android chooser with an ACTION_SEND plain-text intent.
	 */
	public static void share(String code){
		String texto = Start.s.getString(R.string.just_made)+" "+puntuacion+" "+Start.s.getString(R.string.on)+" "+Start.s.getString(R.string.app_name)+" http://scores.example/view.php?id="+code+" https://play.google.com/store/apps/details?id="+"APP_PACKAGE_ID"+" #ExampleGames";
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, texto);
		Start.s.startActivity(Intent.createChooser(sendIntent, Start.s.getString(R.string.share_score)));
	}
	/**
	 * Returns "0" if a score was already uploaded or the encoding throws. Otherwise it returns the
	 * server reply, which is empty if the request failed.
	 */
	public String submit(String user,String points){
		if(subido)return "0";
		String url = "submit.php";
		String dev="0";
		// MD5 of user, a fixed salt, points, mode and user again.
		String security=encode(user,points,tipodepartida);
		try {
			//Codificamos las variables para evitar problemas con los símbolos raros
			String eu =  URLEncoder.encode(user, "UTF-8");
			String ep = URLEncoder.encode(points, "UTF-8");
			String es = URLEncoder.encode(security, "UTF-8");
			String em = URLEncoder.encode(tipodepartida, "UTF-8");
					 // Parameters u, p, s and m carry user, points, check value and mode.
					 dev = peticion(url+"?u="+eu+"&p="+ep+"&s="+es+"&m="+em);
		if(!dev.equals("0")&&!dev.equals(""))subido = true;}catch(Exception e){e.printStackTrace();}
	      return dev;
	}
	/**
	 * Sends a GET to the base address plus datos and joins the reply lines without separators. On
	 * any exception it returns whatever was read, possibly "".
	 */
	public String peticion(String datos){
		String server = "http://scores.example/";
		String dev="";
		try {
			URL url = new URL(server+datos);
			URLConnection yc = url.openConnection();
			BufferedReader in = new BufferedReader(
					new InputStreamReader(
							yc.getInputStream()));
			String inputLine;
			
			while ((inputLine = in.readLine()) != null) 
			dev+=inputLine;
			in.close();
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		 return dev;
	}
	/**
	 * Like peticion, but it keeps line breaks between lines and drops the last one. For example,
	 * the lines "3" and "10" give "3\n10". An empty reply makes the substring throw, which is
	 * caught, so the result is "".
	 */
	public String getpos(int puntos,String modo){
		String server = "http://scores.example/getpos.php?p="+puntos+"&m="+modo;
		String dev="";
		try {
			URL url = new URL(server);
			URLConnection yc = url.openConnection();
			BufferedReader in = new BufferedReader(
					new InputStreamReader(
							yc.getInputStream()));
			String inputLine;
			
			while ((inputLine = in.readLine()) != null) 
			dev+=inputLine+"\n";
			dev=dev.substring(0,(dev.length()-1));
			in.close();
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		 return dev;
	}
	public String encode(String usuario,String puntos,String modo){
		return md5(usuario+"SCORE_SALT"+puntos+modo+usuario);
	}

	/**
	 * Lowercase hex digits indexed by nibble value.
	 */
	private static final char HEXADECIMAL[] = {'0', '1', '2', '3', '4', '5', '6',
        '7', '8', '9','a', 'b', 'c', 'd', 'e' ,'f'};
	
	/**
	 * Hashes the string's bytes in the platform default charset and writes each digest byte as two
	 * hex characters, high nibble first. For example, byte 0xA3 (-93) gives 0xA0>>4 = 10 → 'a' and
	 * 3 → '3', so "a3". The 16-byte digest becomes 32 characters. Returns null if MD5 is
	 * unavailable.
	 */
	public String md5(final String stringToHash) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			final byte [] bytes = md.digest(stringToHash.getBytes());
			final StringBuilder sb = new StringBuilder(2*bytes.length);
			for (int i = 0; i < bytes.length; i++) {
				int low = (bytes[i] & 0x0f);
				int high = (bytes[i] & 0xf0) >> 4;
				sb.append(HEXADECIMAL[high]);
				sb.append(HEXADECIMAL[low]);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}
}
