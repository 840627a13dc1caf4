// Stand-in for the AdMob ad request: no ad server is reachable, so nothing it is given is sent.
package com.google.ads;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

import java.util.Set;

public class AdRequest {

	public void setTestDevices(Set<String> testDevices) {
	}

	public void setNetworkExtras(AdMobAdapterExtras networkExtras) {
	}
}
