// Stand-in for the madvertise usage tracker: reports nothing, as no server is reachable.
package de.madvertise.android.sdk;

import android.content.Context;

public class MadvertiseTracker {

	private static MadvertiseTracker instance;

	private MadvertiseTracker() {
	}

	public static synchronized MadvertiseTracker getInstance(Context context) {
		if (instance == null) {
			instance = new MadvertiseTracker();
		}
		return instance;
	}

	public void reportActive() {
	}

	public void reportInactive() {
	}
}
