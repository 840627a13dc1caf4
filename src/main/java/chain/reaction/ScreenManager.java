/*
 * Keeps a single shared map from names to Screen objects. setCurrentScreen looks up the name, runs
 * Load only the first time that screen is chosen (tracked by its cargada flag), runs Initialize
 * every time, and then routes Gdx input to it.
 */
package chain.reaction;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's screens by name, and the one that is current.
 */
public class ScreenManager {
	private static final ScreenManager sm = new ScreenManager();
	private final Map<String, Screen> pantallas = new HashMap<String, Screen>();
	private Screen actual;

	public static ScreenManager getScreenManager() {
		return sm;
	}

	public void addScreen(String nombre, Screen pantalla) {
		pantallas.put(nombre, pantalla);
	}

	public void setCurrentScreen(String nombre) {
		Screen pantalla = pantallas.get(nombre);
		// An unregistered name gives null here, and this line then throws NullPointerException.
		if (!pantalla.cargada) {
			pantalla.Load();
			pantalla.cargada = true;
		}
		pantalla.Initialize();
		actual = pantalla;
		Gdx.input.setInputProcessor(pantalla);
	}

	public Screen getCurrentScreen() {
		return actual;
	}
}
