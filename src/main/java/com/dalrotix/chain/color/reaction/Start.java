/*
 * Hosts the libGDX game and lays a banner ad over its top edge inside one RelativeLayout,
 * switching between an AdMob banner and a Madvertise banner depending on which one loads. Game
 * code reaches the UI through Handlers: showAds, showWall and enviarasubmit only post message
 * codes, and the handlers then change ad visibility or build the app-wall and score dialogs.
 * onCreate fills the static fields s, vib, defaultPreferences, adView and r that the static
 * helpers rely on, so it must run before any of them is used.
 */
package com.dalrotix.chain.color.reaction;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import chain.reaction.Game;
import chain.reaction.game.AchievementsManager;
import chain.reaction.game.Juego;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

import de.madvertise.android.sdk.MadvertiseTracker;
import de.madvertise.android.sdk.MadvertiseView;
import de.madvertise.android.sdk.MadvertiseView.MadvertiseViewCallbackListener;

import java.util.HashSet;
import java.util.Set;

public class Start extends AndroidApplication implements AdsActivityControl  {
	
	/**
	 * Builds the score dialog with the activity in s as its context, so onCreate must have run.
	 * msg.what picks sharing: COMPARTIR sets Juego.compartir true, NOCOMPARTIR sets it false, and
	 * any other value leaves it unchanged.
	 */
	protected static Handler submitscore= new Handler(){

		public void handleMessage(Message msg) {
			// Evitamos que el usuario envie la puntuacion mas de una vez
			if (!Juego.partida.subido)	{
				
				switch (msg.what) {
					case NOCOMPARTIR:
						Juego.compartir = false;
						break;
					case COMPARTIR:	
						Juego.compartir = true;
						break;
						default:
							break;
						
				}
			
				AlertDialog.Builder alert= new AlertDialog.Builder(s);
				
				alert.setTitle(s.getString(R.string.submit_score));
				alert.setMessage(s.getString(R.string.enter_username));
				
				final EditText input = new EditText(s);
				alert.setView(input);
				
				// Creamos un Listener para el boton de OK
				alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				  public void onClick(DialogInterface dialog, int whichButton) {
				  String value = input.getText().toString();				  
				  // Submits the typed name with Juego.puntuacion as text and keeps the result in
				  // ultimasubida. That result is what gets shared when a COMPARTIR message started
				  // the dialog.
				  Juego.ultimasubida	=	Juego.partida.submit(value, String.valueOf(Juego.puntuacion));
				  if (Juego.compartir)
					  Juego.share(Juego.ultimasubida);
				  }
				});

				// Creamos un Listener para el boton de Cancel				
				alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					  // Cancel only closes the dialog; nothing is submitted and subido is not
					  // touched.
					  public void onClick(DialogInterface dialog, int whichButton) {
					    
					  }
					});
				
				alert.show();
			}
			
		};
		
	};
		
	/**
	 * SHOW_ADS opens the wall dialog with this activity as its context. HIDE_ADS falls to default
	 * and does nothing, so showWall(false) has no visible effect.
	 */
	protected Handler manejador = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ADS:
				
				AppWall.showWallDialog(manejadorContexto());
				
			break;

			default:
				break;
			
		}
			
			
		};
			
		
	};
			
	public void showWall(boolean show)
	{
		manejador.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}
	/**
	 * Returns the activity itself; inside the anonymous Handler above, this would name the
	 * Handler, not a Context.
	 */
	private Context manejadorContexto() {
		
		return this;
	}

	/**
	 * The ad pair and the share pair both reuse 0 and 1; they do not clash because each pair goes
	 * to its own handler.
	 */
	public static final int HIDE_ADS = 0;
	public static final int SHOW_ADS = 1;
	public static final int NOCOMPARTIR = 0;
	public static final int COMPARTIR = 1;
    /**
     * Read again from the usevibration preference on every onResume, defaulting to true.
     */
    public static boolean vibrar = true;
	/**
	 * Passed as the boolean option of initializeForView when the game view is created.
	 */
	private static final boolean D = true;
	public View gameView;
	public static Start s;
	private static Vibrator vib;
	public static SharedPreferences defaultPreferences;
    public static AdView adView;

    /**
     * Shown by the dialog handler, which calls show on it directly, so it must be assigned before
     * a message is posted there.
     */
    public static AlertDialog.Builder d;
    
    /**
     * Built once in onCreate and reused by every SHOW_ADS load.
     */
    static AdRequest r;
    public static Handler dialog= new Handler(){

		public void handleMessage(Message msg) {
			
			d.show();
			
		};
		
	};
	
    private MadvertiseView mMadView;
    private MadvertiseTracker mTracker;

	public void onCreate(Bundle savedInstanceState)	{
	
			super.onCreate(savedInstanceState);
		
			MadvertiseView.setAge("18-50");
			MadvertiseView.setGender("M");
		
			s = this;
		// Otras vistas
	        RelativeLayout layout = new RelativeLayout(this);			
		
	        // requestWindowFeature has to come before setContentView, which runs near the end of
	        // this method.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//esto es
	        //para conseguir generar la pantalla completa	        
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        
	        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   //para mantener la luz encendida
			
			gameView = initializeForView(new Game(this), D);
			// Achievements are kept in their own preferences file, with one editor created here
			// and shared through AchievementsManager.
			AchievementsManager.data = getSharedPreferences("Achievements", 0);
			AchievementsManager.wdata = AchievementsManager.data.edit();
			// This is the name PreferenceManager uses by default for this package, so settings
			// saved there, such as usevibration and resetAchievements, are read here.
			defaultPreferences = getSharedPreferences("com.dalrotix.chain.color.reaction_preferences", 0);
			
			
		      // Create the adView
		      adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		      
		      mMadView = new MadvertiseView(this);
		  	mMadView.setMadvertiseViewCallbackListener(new MadvertiseViewCallbackListener() {

			public void onAdClicked() {
			}

			public void onError(Exception exception) {
			}

			// Both banners share one slot. A loaded Madvertise ad hides the AdMob view and takes
			// its place; a failed one hides itself and shows AdMob instead.
			public void onLoaded(boolean success, MadvertiseView mad) {

				if (success) {
					Log.d(this.getClass().getSimpleName(), "MadAd Recibido");
					System.out.println("MadAd Recibido");
					if (adView.getVisibility() == View.VISIBLE) {
						adView.setVisibility(View.GONE);
					}
					mMadView.setVisibility(View.VISIBLE);
				} else {
					Log.d(this.getClass().getSimpleName(), "MadAd No Recibido");
					System.out.println("MadAd NO Recibido");
					mMadView.setVisibility(View.GONE);
					adView.setVisibility(View.VISIBLE);
				}
			}

			public void onIllegalHttpStatusCode(int statusCode, String message) {

			}

			public void onApplicationPause() {

			}

			public void onApplicationResume() {

			}

	  	});
		  	
		  	mTracker = MadvertiseTracker.getInstance(this);

			        // Initiate a generic request to load it with an ad
			        r = new AdRequest();
			        Set<String> test = new HashSet<String>();
			        // An empty set marks no device as a test device.
			        r.setTestDevices(test);
			       // AdmobEXtra contiene varios parametros para la llamada al Ad
			       AdMobAdapterExtras extras = new AdMobAdapterExtras()
			        .addExtra("color_bg", "000000")
			        .addExtra("color_text", "FFFFFF")
			        .addExtra("color_url", "FFFFFF");
			        
			        // And add that extra information to the ad request object.
			        r.setNetworkExtras(extras);
			        // The AdMob view stays hidden while the layout is assembled, is made visible
			        // afterwards, and is shown again when the posted SHOW_ADS message is handled.
			        adView.setVisibility(View.GONE);
			        //Aqui se indica el tipo de vista
			        layout.addView(gameView);
			        RelativeLayout.LayoutParams adParams =  new RelativeLayout.LayoutParams(
			        	RelativeLayout.LayoutParams.WRAP_CONTENT,
			        	RelativeLayout.LayoutParams.WRAP_CONTENT);

					// Both banners use these same params, so they overlap at the top centre, above
					// the game view that was added first.
					adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			        // Add the adView to it
			        layout.addView(adView,adParams);
			        layout.addView(mMadView, adParams);
			        setContentView(layout);
			        
			        // Start loading the ad in the background.
			        adView.setVisibility(View.VISIBLE);
			        // Posts SHOW_ADS instead of loading directly, so the first load goes through
			        // the handler like every later refresh.
			        showAds(true);
			        
					// vibra uses vib directly, so it must not be called before this line runs.
					vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

			                 
	

	}

	/**
	 * Only posts a code; the view changes happen in handler, on the thread that created this
	 * activity, so game code may call this from its own thread.
	 */
	public void showAds(boolean show)
	{
	handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}
	
	/**
	 * Reloads the banner through s, which stays null until onCreate has run.
	 */
	public static void refreshAd() {
		
		s.showAds(true);
		
		}
	
	/**
	 * SHOW_ADS enables and shows the AdMob banner and loads it with the shared request r; HIDE_ADS
	 * hides it first and then disables it. Every SHOW_ADS fetches a new ad, so each refreshAd call
	 * makes a new request.
	 */
	protected Handler handler = new Handler(){

		public void handleMessage(Message msg) {
			
			switch (msg.what) {
				case SHOW_ADS:
					adView.setEnabled(true);
					adView.setVisibility(View.VISIBLE);
					adView.loadAd(r);
					break;
				case HIDE_ADS:
					adView.setVisibility(View.GONE);
					adView.setEnabled(false);
					break;
					default:
						break;
				
			};
			
			
		};
		
		
	};
	
	/**
	 * Posts COMPARTIR for true and NOCOMPARTIR for false; submitscore turns that code into
	 * Juego.compartir before it shows the name dialog.
	 */
	public void enviarasubmit(boolean compartir){
		
		submitscore.sendEmptyMessage(compartir ? COMPARTIR : NOCOMPARTIR);
		
				
	};


	public void onResume() {
		
		super.onResume();
		vibrar = defaultPreferences.getBoolean("usevibration", true);
		
		// A one-shot flag: when it is set, achievements are restarted and the flag is committed
		// back to false, so the next resume does not repeat the reset.
		if (defaultPreferences.getBoolean("resetAchievements", false))
			{
				AchievementsManager.restartAchievements();
				defaultPreferences.edit().putBoolean("resetAchievements", false).commit();
			}
	               
		// reportActive here and reportInactive in onPause mark each foreground period for the
		// tracker.
		mTracker.reportActive();
	}
	
	public void onPause() {
		
		super.onPause();
		
		mTracker.reportInactive();
		
	}

	public void onSaveInstanceState(Bundle b){
		
		super.onSaveInstanceState(b);
		
	}
	
	public void onRestoreInstanceState(Bundle b){
		
		super.onRestoreInstanceState(b);
	}
	
	@Override
	protected void onStart() 
	{

		super.onStart();
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.VERBOSE);
		// The session starts here and ends in onStop, so each visible period counts as one
		// session.
		FlurryAgent.onStartSession( this, "YOUR_FLURRY_API_KEY" );
    }

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession( this );
		
	}

	/**
	 * Vibrates for dur milliseconds when vibration is enabled; when vibrar is false the call does
	 * nothing.
	 */
	public static void vibra(long dur){
		
		if(vibrar)
			vib.vibrate(dur);
	}
	
	
	

}
