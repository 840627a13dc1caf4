// Stand-in for the madvertise usage tracker: reports nothing, as no server is reachable.
package de.madvertise.android.sdk;

import android.content.Context;

public class MadvertiseTracker {

	public static MadvertiseTracker getInstance(Context context) {
		return new MadvertiseTracker();
	}

	public void reportActive() {
	}

	public void reportInactive() {
	}
}
