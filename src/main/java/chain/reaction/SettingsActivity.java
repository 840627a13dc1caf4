/*
 * Shows the game settings as a full-screen, title-less preference screen built from the
 * preferences XML resource and keeps the display on while it is open. It does not fix the
 * orientation and does nothing on resume.
 */
package chain.reaction;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Window;
import android.view.WindowManager;

import com.dalrotix.chain.color.reaction.R;

    public class SettingsActivity extends PreferenceActivity {
        @Override
    	public void onCreate(final Bundle savedInstanceState) {
        	// The window must be configured before super.onCreate, since a feature request after
        	// the content is set throws.
        	super.requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        	super.onCreate(savedInstanceState);  
        	
        	this.addPreferencesFromResource(R.xml.preferences);
        	
         }
    }
