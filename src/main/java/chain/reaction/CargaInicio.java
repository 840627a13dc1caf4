/*
 * Background loader that registers the menu screen and then posts the rest to the rendering
 * thread. There it initialises achievements and loads the ball texture named by the "archivobola"
 * preference, with "careto.png" as the default. terminado turns true only once the posted work has
 * run, not when this thread ends.
 */
package chain.reaction;

import chain.reaction.game.AchievementsManager;
import chain.reaction.game.Bola;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.dalrotix.chain.color.reaction.Start;

public class CargaInicio extends Thread {
	public boolean terminado = false;
	@Override
	public void run() {
		ScreenManager  sm = ScreenManager.getScreenManager();
        sm.addScreen("menu", new Menu());
        
		// Textures are made on the thread that draws, so the rest runs there.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				AchievementsManager.init();
				
				// A texture already set on Bola is kept, so the preference is only read the first
				// time.
				if(Bola.t ==null) Bola.t = new Texture(Gdx.files.internal("imagenes/game/"+Start.defaultPreferences.getString("archivobola", "careto.png")));                   							
				terminado = true;
			}
		});
	}
}
