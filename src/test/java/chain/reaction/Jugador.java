package chain.reaction;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import chain.reaction.game.Achievement;
import chain.reaction.game.Explosion;
import chain.reaction.game.FinDeNivel;
import chain.reaction.game.JuegoMisiones;

import com.dalrotix.chain.color.reaction.Start;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import scores.ScoreServer;

/**
 * Plays the game as a person does: starts Start until its menu shows, then taps, drags and presses
 * back on it while time passes on the main looper. The score server stand-in runs behind the JVM's
 * HTTP proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Jugador {
	protected static ScoreServer servidor;
	protected ActivityController<Start> controller;
	protected Start start;

	@BeforeClass
	public static void arrancaServidor() throws Exception {
		if (servidor == null) {
			servidor = ScoreServer.start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(servidor.port()));
		}
	}

	@Before
	public void arranca() {
		// Sounds are kept in statics: load them again into this activity's sound pool.
		Explosion.sound = null;
		Achievement.sound = null;
		FinDeNivel.sound = null;
		JuegoMisiones.sound = null;
		Screen anterior = pantalla();
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		hastaQue(() -> pantalla() != anterior && pantalla() instanceof Menu);
	}

	@After
	public void termina() {
		controller.pause().stop().destroy();
	}

	protected static Screen pantalla() {
		return ScreenManager.getScreenManager().getCurrentScreen();
	}

	/** Runs frames for the given seconds of game time. */
	protected void espera(double segundos) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (segundos * 1000)));
	}

	/** Runs frames until the condition holds, giving the game's threads real time too. */
	protected void hastaQue(BooleanSupplier condicion) {
		for (int i = 0; i < 1000 && !condicion.getAsBoolean(); i++) {
			espera(0.016);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		if (!condicion.getAsBoolean())
			throw new AssertionError("the game never got there");
	}

	/** A tap at x, y of the 800x480 stage (y up). */
	protected void toca(float x, float y) {
		arrastra(x, y, x, y);
	}

	/** A finger put down at x1, y1 and lifted at x2, y2, in stage units. */
	protected void arrastra(float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		dedo(MotionEvent.ACTION_DOWN, t, x1, y1);
		if (x1 != x2 || y1 != y2)
			dedo(MotionEvent.ACTION_MOVE, t, x2, y2);
		dedo(MotionEvent.ACTION_UP, t, x2, y2);
		espera(0.05);
	}

	private void dedo(int accion, long t, float x, float y) {
		float w = start.gameView.getWidth() / 800f, h = start.gameView.getHeight() / 480f;
		MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), accion, x * w, (480 - y) * h, 0);
		start.gameView.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Presses and releases a button at the middle of it. */
	protected void pulsa(Boton b) {
		float x = b.x + b.width / 2, y = b.y + b.height / 2;
		for (com.badlogic.gdx.scenes.scene2d.Group g = b.parent; g != null; g = g.parent) {
			x += g.x;
			y += g.y;
		}
		toca(x, y);
	}

	/** Taps the menu's buttons named as Menu's fields: pulsaMenu("Jugar", "Arcade") opens arcade. */
	protected void pulsaMenu(String... campos) {
		for (String campo : campos) {
			try {
				pulsa((Boton) Menu.class.getDeclaredField(campo).get(pantalla()));
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected void atras() {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		espera(0.05);
	}

	/** How many times the sound in sounds/nombre has played since the activity started. */
	protected int sonado(String nombre) {
		return shadowOf(start.soundPool).getPathPlaybacks(new File(start.getCacheDir(), "sounds/" + nombre).getPath()).size();
	}
}
