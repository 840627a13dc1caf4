// Stand-in for the AdMob network extras: no ad server is reachable, so the extras go nowhere.
package com.google.ads.mediation.admob;

public class AdMobAdapterExtras {

	public AdMobAdapterExtras addExtra(String key, Object value) {
		return this;
	}
}
