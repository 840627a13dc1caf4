/*
 * Plays arcade games through the app until one ends, then checks the scores panel that follows
 * against the score server, which pide queries directly over HTTP. The checks cover the position
 * and percentage shown, the name dialog behind submit and share, and play going on when no server
 * answers. pierde brings every test to a game over. finalScreen also waits for ResumenPuntos.fs to
 * join rp's children, and responde fills in and closes the newest AlertDialog. Apart from the
 * Juego screen that pierde returns, the checks read static game state: Juego.puntuacion,
 * Juego.ultimasubida, Juego.terminada and the ResumenPuntos fields.
 */
package chain.reaction.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import chain.reaction.Jugador;

import com.dalrotix.chain.color.reaction.R;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Online scores after a game over, against the score server stand-in. */
public class PuntuacionesTest extends Jugador {
	@Test
	public void finalScreenShowsThePositionAndHoldsTheButtonsUntilClosed() throws Exception {
		pierde();
		Thread.sleep(1000);
		// The server's answer is in, but the panel changes only in a frame of the thread that draws.
		assertFalse(ResumenPuntos.rp.children.contains(ResumenPuntos.fs));
		assertTrue(Juego.restart.active);
		hastaQue(() -> ResumenPuntos.rp.children.contains(ResumenPuntos.fs));
		FinalScreen fs = ResumenPuntos.fs;
		// The server answers with the position and the percentage on two lines. fs.por must hold
		// the first five characters of the percentage, or all of it if shorter: for example 100f/3
		// prints as "33.333332" and is expected as "33.33".
		String[] dicho = pide("getpos.php?p=" + Juego.puntuacion + "&m=normal3").split("\n");
		assertEquals(dicho[0], fs.pos);
		assertEquals(dicho[1].substring(0, Math.min(5, dicho[1].length())), fs.por);
		Juego juego = (Juego) pantalla();
		// While fs is open, presses on restart, submit and submit-and-share must change nothing:
		// the same Juego stays on screen and no dialog opens.
		pulsa(Juego.restart);
		pulsa(ResumenPuntos.rp.submit);
		pulsa(ResumenPuntos.rp.submitandshare);
		espera(0.1);
		assertSame(juego, pantalla());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Closing fs takes it off the panel and frees restart, so the next press brings a new
		// Juego.
		pulsa(FinalScreen.salir);
		assertFalse(ResumenPuntos.rp.children.contains(fs));
		pulsa(Juego.restart);
		assertTrue(pantalla() instanceof Juego && pantalla() != juego);
	}

	@Test
	public void submitSendsTheNameOnceAndCancelSendsNothing() throws Exception {
		FinalScreen fs = finalScreen();
		pulsa(FinalScreen.submit);
		assertFalse(ResumenPuntos.rp.children.contains(fs));
		AlertDialog cancelado = responde("cancelado", DialogInterface.BUTTON_NEGATIVE);
		pulsa(ResumenPuntos.rp.submit);
		AlertDialog enviado = responde("ana", DialogInterface.BUTTON_POSITIVE);
		assertNotSame(cancelado, enviado);
		// ultimasubida holds, as text, the id that the submit answered, and view.php looks entries
		// up by that same id.
		int id = Integer.parseInt(Juego.ultimasubida);
		assertEquals("ana\n" + Juego.puntuacion + "\nnormal3", pide("view.php?id=" + id));
		// Ids count up from 1 in upload order, so the entry just before this one must not carry
		// the cancelled name. For id 1 there is no earlier entry, and the guard skips the lookup.
		assertFalse(id > 1 && pide("view.php?id=" + (id - 1)).startsWith("cancelado"));
		// A second submit must neither open another dialog, because the newest dialog is still the
		// one already answered, nor upload again, because no entry follows id.
		pulsa(ResumenPuntos.rp.submit);
		espera(0.1);
		assertSame(enviado, ShadowAlertDialog.getLatestAlertDialog());
		assertNull(pide("view.php?id=" + (id + 1)));
	}

	@Test
	public void submitAndShareStartsTheChooserWithTheStoredId() throws Exception {
		FinalScreen fs = finalScreen();
		pulsa(FinalScreen.share);
		assertFalse(ResumenPuntos.rp.children.contains(fs));
		responde("bea", DialogInterface.BUTTON_POSITIVE);
		String id = Juego.ultimasubida;
		assertEquals("bea\n" + Juego.puntuacion + "\nnormal3", pide("view.php?id=" + id));
		Intent chooser = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envio.getAction());
		String texto = envio.getStringExtra(Intent.EXTRA_TEXT);
		// The spaces around the score and after the id stop near misses from passing: score 12
		// would otherwise match a text holding 123, and id 4 a link ending in 45.
		assertTrue(texto, texto.contains(" " + Juego.puntuacion + " ") && texto.contains(start.getString(R.string.app_name))
				&& texto.contains("/view.php?id=" + id + " "));
	}

	@Test
	public void withoutTheServerTheSummaryShowsAndTheGameGoesOn() throws Exception {
		String puerto = System.getProperty("http.proxyPort");
		// Binding port 0 takes a free port, and closing the socket at once leaves nothing
		// listening there, so requests sent through that proxy port find no server.
		try (ServerSocket cerrado = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(cerrado.getLocalPort()));
		}
		try {
			Juego juego = pierde();
			assertTrue(Juego.juego.children.contains(ResumenPuntos.rp));
			Thread.sleep(1000);
			espera(0.5);
			// No position came back, so fs must still be missing from rp's children, yet restart
			// must still start a new Juego.
			assertFalse(ResumenPuntos.rp.children.contains(ResumenPuntos.fs));
			pulsa(Juego.restart);
			assertTrue(pantalla() instanceof Juego && pantalla() != juego);
		} finally {
			// Runs even when an assertion fails, so later tests in the same JVM get the original
			// proxy port back.
			System.setProperty("http.proxyPort", puerto);
		}
	}

	/** Starts an arcade game and spends its bombs on the top edge, away from the balls. */
	private Juego pierde() throws Exception {
		pulsaMenu("Jugar", "Arcade");
		Juego juego = (Juego) pantalla();
		while (!Juego.terminada) {
			float mejor = 110, lejos = 0;
			// Scans x from 110 to 780 in steps of 10 along y 479 and keeps the x whose nearest
			// ball is farthest away. With no balls, every x scores 1000, and 110 wins as the first
			// to beat 0.
			for (float x = 110; x < 790; x += 10) {
				float cerca = 1000;
				for (Bola b : Juego.bolas)
					cerca = Math.min(cerca, (float) Math.hypot(b.x - x, b.y - 479));
				if (cerca > lejos) {
					lejos = cerca;
					mejor = x;
				}
			}
			// Every bomb left is dropped at that one point; the count is read from interfaz.bombas
			// once, before the loop.
			for (int i = juego.interfaz.bombas; i > 0; i--)
				toca(mejor, 479);
			// A round ends when the game is over, or when both the balls and the explosions are
			// gone, which means a level was cleared.
			hastaQue(() -> Juego.terminada || Juego.bolas.isEmpty() && juego.explosiones.isEmpty());
			if (!Juego.terminada) // a chain cleared the field: on to the next level
				pulsa(Juego.findenivel.siguiente);
		}
		return juego;
	}

	private FinalScreen finalScreen() throws Exception {
		pierde();
		hastaQue(() -> ResumenPuntos.rp.children.contains(ResumenPuntos.fs));
		return ResumenPuntos.fs;
	}

	/** Types the name into the name dialog that shows and presses the button. */
	private AlertDialog responde(String nombre, int boton) {
		espera(0.05);
		// getLatestAlertDialog gives the most recently created dialog, so the pause first lets the
		// game's dialog appear. isShowing then rules out picking up one that is already closed.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		((EditText) shadowOf(d).getView()).setText(nombre);
		d.getButton(boton).performClick();
		espera(0.05);
		return d;
	}

	/** The stand-in's answer through the proxy setting, or null where it has none. */
	private static String pide(String ruta) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://scores.example/" + ruta).openConnection();
		// Any status other than 200 gives null, for example the 404 answered for an id with no
		// entry, which the submit test uses to show that nothing followed.
		if (c.getResponseCode() != 200)
			return null;
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
