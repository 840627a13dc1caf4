/*
 * Shows an app-wall web page in a dialog, but only when the device has a connection. The single
 * static method checks two network entries from the connectivity service. If either is connected,
 * it builds a dialog holding a vertical layout with a JavaScript-enabled WebView that loads
 * WALL_URL.
 */
package com.dalrotix.chain.color.reaction;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class AppWall {

	private final static String WALL_URL ="http://ad.leadboltads.net/show_app_wall?section_id=YOUR_LEADBOLT_SECTION_ID";
	private final static String APP_TITLE = "Other Cool Apps";
	
	public static void showWallDialog(Context mContext)
	{
		boolean conected;
		//Comprobamos si hay conexion
		ConnectivityManager administradorConexiones = (ConnectivityManager)
		mContext.getSystemService(Context.CONNECTIVITY_SERVICE);        
		// Los dispositivos sin red movil o sin wifi devuelven null
		NetworkInfo movil = administradorConexiones.getNetworkInfo(0);
		NetworkInfo wifi = administradorConexiones.getNetworkInfo(1);
		// Connected means either entry is non-null and in state CONNECTED. With both offline the
		// method returns without showing anything or giving feedback.
		conected =((movil != null && movil.getState() == NetworkInfo.State.CONNECTED) ||
		(wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED));
		
		if (conected)
		{
			
			// The dialog is built on the given context, so mContext has to be an Activity; an
			// application context cannot show a Dialog.
			Dialog dialogo = new Dialog(mContext);
			
			dialogo.setTitle(APP_TITLE);
			
			LinearLayout ll = new LinearLayout(mContext);
		    ll.setOrientation(LinearLayout.VERTICAL);	  
		
			WebView webView = new WebView(mContext);	
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webView.loadUrl(WALL_URL);	
			 
			ll.addView(webView);
			
			dialogo.setContentView(ll);
			
			
			dialogo.show();
			
		}
		
	}
	
	
}
