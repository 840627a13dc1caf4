// Stand-in for the AdMob banner view: only what Start calls. No ad server is reachable, so it never shows an ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		// No ad server is reachable: nothing to load.
	}
}
