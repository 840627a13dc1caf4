// Stand-in for the madvertise ad view: only what Start calls. No ad server is reachable, so once
// attached to a window it reports a failed load, which makes Start show the AdMob banner instead.
package de.madvertise.android.sdk;

import android.content.Context;
import android.view.View;

public class MadvertiseView extends View {

	public interface MadvertiseViewCallbackListener {

		void onAdClicked();

		void onError(Exception exception);

		void onLoaded(boolean success, MadvertiseView view);

		void onIllegalHttpStatusCode(int statusCode, String message);

		void onApplicationPause();

		void onApplicationResume();
	}

	private MadvertiseViewCallbackListener listener;

	public MadvertiseView(Context context) {
		super(context);
	}

	public static void setAge(String age) {
	}

	public static void setGender(String gender) {
	}

	public void setMadvertiseViewCallbackListener(MadvertiseViewCallbackListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			listener.onLoaded(false, this);
		}
	}
}
