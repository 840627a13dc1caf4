// Stand-in for the AdMob ad request: it only keeps what Start sets on it.
package com.google.ads;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

import java.util.Set;

public class AdRequest {

	private Set<String> testDevices;
	private AdMobAdapterExtras networkExtras;

	public AdRequest() {
	}

	public void setTestDevices(Set<String> testDevices) {
		this.testDevices = testDevices;
	}

	public void setNetworkExtras(AdMobAdapterExtras networkExtras) {
		this.networkExtras = networkExtras;
	}
}
