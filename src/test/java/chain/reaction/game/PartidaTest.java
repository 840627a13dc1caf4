/*
 * Plays arcade and survival games from the menu and checks the results through Juego's static
 * state, UI.interfaz, the saved records and the Android shadows. Ball positions are set directly:
 * junta stops and gathers every ball, so a tap on the pile clears the level and a tap away from it
 * only spends a bomb. limpia, pierde and reinicia each wait on the game's own state before the
 * checks go on.
 */
package chain.reaction.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.view.View;

import chain.reaction.AchievementsActivity;
import chain.reaction.Jugador;
import chain.reaction.Menu;

import com.dalrotix.chain.color.reaction.Start;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVibrator;

/** Arcade and survival games played from the menu: bombs, chains, levels, game over, achievements. */
public class PartidaTest extends Jugador {
	private Juego abre(String modo) {
		pulsaMenu("Jugar", modo);
		return Juego.partida;
	}

	private static SharedPreferences p() {
		return Start.defaultPreferences;
	}

	/** Stops every ball and puts it at x, y. */
	private static void junta(float x, float y) {
		for (Bola b : Juego.bolas) {
			// vel = 0 stops the balls, so they stay where they are put until the tap.
			b.vel = 0;
			b.x = x;
			b.y = y;
		}
	}

	private void acaba() {
		// A chain has ended once no explosion remains.
		hastaQue(() -> Juego.partida.explosiones.isEmpty());
	}

	/** One bomb on the gathered balls ends the level. */
	private void limpia() {
		junta(400, 200);
		toca(400, 200);
		hastaQue(() -> Juego.juego.children.contains(Juego.findenivel));
	}

	/** Bombs away from the gathered balls until the game is over. */
	private void pierde() {
		junta(700, 380);
		// 200,380 is 500 away from the pile at 700,380, so each tap spends a bomb without scoring.
		while (Juego.partida.interfaz.bombas > 0)
			toca(200, 380);
		hastaQue(() -> Juego.terminada);
	}

	/** Closes the score's position panel and taps restart. */
	private Juego reinicia() {
		// The position panel has to be closed before the restart button can be reached.
		hastaQue(() -> Juego.resumen.children.contains(FinalScreen.pantalla));
		pulsa(FinalScreen.salir);
		pulsa(Juego.restart);
		return Juego.partida;
	}

	@Test
	public void aBombSetsOffAChainThatScoresMoreEachLink() {
		Juego j = abre("Arcade");
		assertEquals(20, Juego.bolas.size());
		assertEquals(3, j.interfaz.bombas);
		Bola a = Juego.bolas.get(0), b = Juego.bolas.get(1), c = Juego.bolas.get(2);
		float x = a.x, y = a.y;
		espera(0.2);
		// The balls move on their own within 0.2 s.
		assertTrue(a.x != x || a.y != y);
		junta(700, 380);
		// Three balls 110 apart make a chain, and the other 17 are parked far away.
		a.x = 300; b.x = 410; c.x = 520;
		a.y = b.y = c.y = 200;
		// A tap at x=50 spends no bomb and starts no explosion.
		toca(50, 200);
		assertEquals(3, j.interfaz.bombas);
		assertTrue(j.explosiones.isEmpty());
		// A bomb at 190,200 is 110 from the first ball and starts the chain.
		toca(190, 200);
		assertEquals(2, j.interfaz.bombas);
		Explosion bomba = j.explosiones.get(0);
		Set<Integer> puntos = new TreeSet<>();
		float[] max = {0};
		// Each frame records the bomb's widest size and every point label until the chain ends.
		hastaQue(() -> {
			max[0] = Math.max(max[0], bomba.width);
			for (Object o : UI.interfaz.children)
				if (o instanceof PuntosLabel)
					puntos.add(((PuntosLabel) o).puntos);
			return j.explosiones.isEmpty();
		});
		assertEquals(200, max[0], 0);
		assertFalse(Juego.juego.children.contains(bomba));
		// Each link scores 5 more than the one before: 5+10+15 = 30, leaving 20-3 = 17 balls.
		assertEquals("[5, 10, 15]", puntos.toString());
		assertEquals(30, Juego.puntuacion);
		assertEquals(17, Juego.bolas.size());
		toca(200, 400);
		toca(400, 400);
		toca(300, 300);
		assertEquals(0, j.interfaz.bombas);
		// The third tap, with no bombs left, adds no explosion.
		assertEquals(2, j.explosiones.size());
	}

	@Test
	public void clearingTheFieldEndsTheLevelWithItsBonus() {
		Juego j = abre("Arcade");
		FinDeNivel f = Juego.findenivel;
		// Each level starts with two fewer balls: 20, 18, down to 8.
		for (int n = 20; n >= 8; n -= 2) {
			assertEquals(n, Juego.bolas.size());
			assertEquals(3, j.interfaz.bombas);
			// Waiting 151 s on the second level makes its time bonus 0.
			if (n == 18)
				espera(151);
			int antes = Juego.puntuacion;
			limpia();
			int tiempo = n == 18 ? 0 : 150 - f.segundostotal;
			assertTrue(n == 18 || f.segundostotal < 5);
			// The bonus is 5 per ball, plus 150 minus the seconds taken, plus 2 * 50 with two of
			// the three bombs unspent, plus 100. At n=20 after 2 s that gives 100+148+100+100 =
			// 448.
			assertEquals(antes + n * 5 + tiempo + 2 * 50 + 100, Juego.puntuacion);
			assertEquals(Juego.puntuacion, f.currentPoints);
			assertEquals(Juego.puntuacion - antes, f.levelPoints);
			pulsa(f.siguiente);
		}
		// After seven levels the next one has 20 balls again and 2 bombs.
		assertEquals(20, Juego.bolas.size());
		assertEquals(2, j.interfaz.bombas);
		assertEquals(8, j.interfaz.nivel);
	}

	@Test
	public void runningOutOfBombsEndsTheGameAgainstItsRecords() {
		// Stored records: score 3, level 5, accumulated 100.
		p().edit().putInt("puntuacionmaxnormal3", 3).putInt("nivelmaxnormal3", 5).putInt("puntuacionacumuladanormal3", 100).commit();
		Juego j = abre("Arcade");
		junta(700, 380);
		Juego.bolas.get(0).x = 300;
		Juego.bolas.get(0).y = 200;
		toca(300, 200);
		pierde();
		ResumenPuntos r = Juego.resumen;
		assertTrue(Juego.juego.children.contains(r));
		// The one ball scored 5, which beats the stored 3 but not level 5; the accumulated total
		// becomes 100+5 = 105.
		assertEquals(5, r.puntuacion);
		assertEquals(3, r.puntuacionMax);
		assertTrue(r.puntuacionsuperada);
		assertEquals(1, r.nivel);
		assertEquals(5, r.nivelMax);
		assertFalse(r.nivelsuperado);
		assertEquals(5, p().getInt("puntuacionmaxnormal3", 0));
		assertEquals(5, p().getInt("nivelmaxnormal3", 0));
		assertEquals(105, p().getInt("puntuacionacumuladanormal3", 0));
		Juego n = reinicia();
		assertNotSame(j, n);
		assertSame(n, pantalla());
		assertFalse(n instanceof JuegoSurvival);
		assertEquals(3, n.interfaz.bombas);
		assertEquals(20, Juego.bolas.size());
		assertEquals(0, Juego.puntuacion);
	}

	@Test
	public void survivalAddsBombsEachLevelAndKeepsItsRecords() {
		// With addBombs "1", survival starts with 4 bombs and gains one each level.
		p().edit().putString("addBombs", "1").commit();
		Juego j = abre("Survival");
		assertTrue(j instanceof JuegoSurvival);
		assertEquals(4, j.interfaz.bombas);
		assertEquals(20, Juego.bolas.size());
		limpia();
		pulsa(Juego.findenivel.siguiente);
		// One bomb was spent and one added, so the count stays at 4.
		assertEquals(4, j.interfaz.bombas);
		assertTrue(Juego.bolas.size() >= 19);
		pierde();
		// The game ended on level 2, and the score record equals the final score.
		assertEquals(2, p().getInt("nivelmaxsurvival1", 0));
		assertEquals(Juego.puntuacion, p().getInt("puntuacionmaxsurvival1", -1));
		assertTrue(Juego.puntuacion > 0);
		assertTrue(reinicia() instanceof JuegoSurvival);
	}

	@Test
	public void restartAsksFirstAndBackReturnsToTheMenu() {
		Juego j = abre("Survival");
		pulsa(j.reiniciar);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button keeps the same game running.
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		espera(0.1);
		assertSame(j, pantalla());
		toca(400, 300);
		assertEquals(3, j.interfaz.bombas);
		pulsa(j.reiniciar);
		// Each restart press opens a new dialog.
		assertNotSame(d, ShadowAlertDialog.getLatestAlertDialog());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		espera(0.1);
		Juego n = (Juego) pantalla();
		assertNotSame(j, n);
		assertTrue(n instanceof JuegoSurvival);
		assertEquals(4, n.interfaz.bombas);
		atras();
		assertTrue(pantalla() instanceof Menu);
	}

	private static boolean logro(String n) {
		return AchievementsManager.data.getBoolean(n, false);
	}

	@Test
	public void achievementsShowOneAtATimeAndStayTicked() {
		// An accumulated score of 9000 sets up the achievements that depend on the total.
		p().edit().putInt("puntuacionacumuladanormal3", 9000).commit();
		abre("Arcade");
		int s = sonado("achievement.wav");
		junta(700, 380);
		toca(200, 380);
		// First BOOM plays the sound at once. so soft..., earned when the chain ends, plays
		// nothing yet because one achievement shows at a time.
		assertEquals(s + 1, sonado("achievement.wav"));
		assertTrue(logro("First BOOM"));
		acaba();
		assertTrue(logro("so soft..."));
		assertEquals(s + 1, sonado("achievement.wav"));
		limpia();
		pulsa(Juego.findenivel.siguiente);
		limpia();
		// Setting the score to 50001 earns the achievement tied to a high score.
		Juego.puntuacion = 50001;
		pulsa(Juego.findenivel.siguiente);
		pierde();
		// The 50-second wait lets the queued achievements show one after another.
		espera(50);
		assertEquals(s + 9, sonado("achievement.wav"));
		atras();
		atras();
		abre("Survival");
		limpia();
		Juego.puntuacion = 50001;
		pulsa(Juego.findenivel.siguiente);
		espera(21);
		assertEquals(s + 13, sonado("achievement.wav"));
		atras();
		atras();
		pulsaMenu("Logros");
		Intent i = shadowOf(start).getNextStartedActivity();
		AchievementsActivity a = Robolectric.buildActivity(AchievementsActivity.class, i).setup().get();
		// Every achievement whose name does not start with "No" or "Mission" must now be ticked.
		for (String n : AchievementsManager.achievements)
			assertEquals(n, !n.startsWith("No") && !n.startsWith("Mission"), ((CheckBoxPreference) a.findPreference(n)).isChecked());
	}

	@Test
	public void explosionsVibrateUnlessOffAndEachGameRefreshesTheAd() {
		// Opening a game makes the hidden ad visible again.
		Start.adView.setVisibility(View.GONE);
		Juego j = abre("Arcade");
		assertEquals(View.VISIBLE, Start.adView.getVisibility());
		ShadowVibrator v = shadowOf((Vibrator) start.getSystemService(Start.VIBRATOR_SERVICE));
		junta(360, 200);
		ShadowVibrator.reset();
		// The bomb at 300,200 is 60 from the pile and vibrates for 100 ms.
		toca(300, 200);
		assertEquals(100, v.getMilliseconds());
		ShadowVibrator.reset();
		espera(1);
		assertTrue(Juego.bolas.isEmpty());
		// The chain clears every ball and vibrates for 100 ms again.
		assertEquals(100, v.getMilliseconds());
		p().edit().putBoolean("usevibration", false).commit();
		// Pausing and resuming makes the game read usevibration as off.
		controller.pause().resume();
		ShadowVibrator.reset();
		toca(500, 300);
		assertEquals(22, j.explosiones.size());
		// With vibration off, no milliseconds are recorded.
		assertEquals(0, v.getMilliseconds());
	}
}
