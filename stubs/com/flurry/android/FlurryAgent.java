// Stand-in for the Flurry analytics agent: every call does nothing, as no server is reachable.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

	private FlurryAgent() {
	}

	public static void setLogEnabled(boolean enabled) {
	}

	public static void setLogLevel(int level) {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
