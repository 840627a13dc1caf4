/*
 * Shows the achievements list as a full-screen, title-less, landscape preference screen that keeps
 * the display on, built from the achievements XML resource. It calls
 * AchievementsManager.backupAchievementsState before the list is loaded and again on every resume.
 */
package chain.reaction;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Window;
import android.view.WindowManager;

import chain.reaction.game.AchievementsManager;

import com.dalrotix.chain.color.reaction.R;

public class AchievementsActivity extends PreferenceActivity {
    @Override
	public void onCreate(final Bundle savedInstanceState) {
    	// These window requests come before super.onCreate, because a feature request made after
    	// the content view is set throws.
    	super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // Runs before the preferences are inflated, so whatever this call stores is in place when
        // the list is first read.
        AchievementsManager.backupAchievementsState();
    	
    	super.onCreate(savedInstanceState);  
    	
    	this.addPreferencesFromResource(R.xml.achievements);
    	
     }
    
    @Override
	public void onResume() {  
    	super.onResume();
    	//Actualizamos los achievements
    	AchievementsManager.backupAchievementsState();
    	
     }
}
