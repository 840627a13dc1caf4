/*
 * Creates the sprite batch and starts the CargaInicio loader in create, then has render poll the
 * loader's terminado flag. The first frame that sees the flag set makes "menu" current through the
 * shared ScreenManager. From then on, every frame updates and then draws whichever screen is
 * current.
 */
package chain.reaction;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dalrotix.chain.color.reaction.Start;

/**
 * Loads the game with CargaInicio, then shows the menu and runs the current screen each frame.
 */
public class Game implements ApplicationListener {
	Start actividad;
	CargaInicio carga;
	SpriteBatch sb;
	boolean enMarcha = false;

	public Game(Start actividad) {
		this.actividad = actividad;
	}

	public void create() {
		sb = new SpriteBatch();
		carga = new CargaInicio();
		carga.start();
	}

	public void render() {
		// enMarcha makes the switch to the menu happen once; frames before loading ends return
		// without drawing.
		if (!enMarcha) {
			if (!carga.terminado) return;
			ScreenManager.getScreenManager().setCurrentScreen("menu");
			enMarcha = true;
		}
		Screen actual = ScreenManager.getScreenManager().getCurrentScreen();
		actual.Update();
		actual.Draw(sb);
	}

	public static void salir() {
		Gdx.app.exit();
	}
}
