/*
 * Plays missions from the menu's mission list. Scores are stored as "mision" plus the mission
 * index, and most checks read the list's BotonMision images, the game's UI, the preferences and
 * AchievementsManager.data. gana and pierde tap and then wait for the MisionCompletada or
 * MisionFallida panel. junta and lejos move balls together or find a corner out of reach, so each
 * outcome does not depend on where the balls wander.
 */
package chain.reaction.game;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;

import chain.reaction.Jugador;
import chain.reaction.Menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dalrotix.chain.color.reaction.Start;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The mission list and each mission, won or failed, played from the menu. */
public class MisionesTest extends Jugador {
	/**
	 * Green channel of the completion star's tint for a gold, silver and bronze result.
	 */
	static final float ORO = 0.847f, PLATA = 0.588f, BRONCE = 0.486f;

	@Before
	public void limpia() {
		// Achievements persist in AchievementsManager.data, so each test starts without any.
		AchievementsManager.restartAchievements();
	}

	@Test
	public void listShowsStatesAndSwitchesPages() throws Exception {
		guarda(0, 5);
		guarda(1, 10);
		guarda(2, 1);
		abreMisiones();
		SelectMisionScreen sms = (SelectMisionScreen) pantalla();
		assertEquals(30, lista().children.size());
		// Scores 5, 10 and 1 give nivel4, nivel3 and nivel2. The first mission without a score
		// shows nivel1 and can be played; the one after it shows nivel0.
		int[] estado = {4, 3, 2, 1, 0}, puntos = {5, 10, 1, 0, 0};
		for (int i = 0; i < 5; i++) {
			assertEquals("imagenes/game/nivel" + estado[i] + ".png", imagen(boton(i)));
			assertEquals(puntos[i], boton(i).puntos);
		}
		// Buttons from index 15 on sit one page (800) further right.
		assertEquals(925, boton(15).x, 0);
		// Mission 4 shows nivel0, so tapping it leaves the list in place.
		pulsa(boton(4));
		assertSame(sms, pantalla());
		// 725,182 and 75,182 turn the page forward and back; each slide gets 1.2 s to finish.
		toca(725, 182);
		espera(1.2);
		assertEquals(-800, lista().x, 0);
		toca(75, 182);
		espera(1.2);
		assertEquals(0, lista().x, 0);
		// A 165-unit drag left does not turn the page, while the 300-unit drags below do.
		arrastra(615, 314, 450, 314);
		espera(1.2);
		assertEquals(0, lista().x, 0);
		arrastra(615, 314, 315, 314);
		espera(1.2);
		assertEquals(-800, lista().x, 0);
		arrastra(175, 314, 475, 314);
		espera(1.2);
		assertEquals(0, lista().x, 0);
		assertSame(sms, pantalla());
		atras();
		assertTrue(pantalla() instanceof Menu);
	}

	@Test
	public void wonMissionSavesTintsAndGoesOn() throws Exception {
		abreMisiones();
		// Mission 0 starts with one ball and one bomb, so bombing that ball wins.
		juega(0);
		assertEquals(1, Juego.bolas.size());
		assertEquals(1, UI.interfaz.bombas);
		MisionCompletada mc = gana(Juego.bolas.get(0).x, Juego.bolas.get(0).y);
		// A score of 5 is saved and tints the star gold.
		assertEquals(5, Start.defaultPreferences.getInt("mision0", 0));
		assertEquals(ORO, MisionCompletada.estrella.getColor().g, 0.001);
		assertTrue(logro("Mission complete"));
		assertFalse(logro("No mission can stop me"));
		assertFalse(logro("No less than gold, like a sir"));
		assertEquals(1, sonado("coin.wav"));
		// Repeating closes the panel and restarts mission 0 at score 0 with its one ball.
		pulsa(mc.repetir);
		assertNull(panel(MisionCompletada.class));
		assertEquals(0, Juego.puntuacion);
		assertEquals(1, Juego.bolas.size());
		mc = gana(Juego.bolas.get(0).x, Juego.bolas.get(0).y);
		// siguiente opens mission 1 with two balls and one bomb, all on the same JuegoMisiones.
		pulsa(mc.siguiente);
		assertEquals(1, JuegoMisiones.jm.nivel);
		assertSame(JuegoMisiones.jm, pantalla());
		assertEquals(2, Juego.bolas.size());
		assertEquals(1, UI.interfaz.bombas);
		// Both balls are gathered so one bomb clears them; the result is silver, with 10 saved.
		mc = gana(junta(2, 400, 200));
		assertEquals(10, Start.defaultPreferences.getInt("mision1", 0));
		assertEquals(PLATA, MisionCompletada.estrella.getColor().g, 0.001);
		pulsa(mc.salir);
		assertTrue(pantalla() instanceof SelectMisionScreen);
		assertEquals("imagenes/game/nivel4.png", imagen(boton(0)));
		assertEquals("imagenes/game/nivel3.png", imagen(boton(1)));
		assertEquals(10, boton(1).puntos);
		assertEquals("imagenes/game/nivel1.png", imagen(boton(2)));
	}

	/** Bombs out with no more balls than allowed wins; the last mission; gold on all; no lower score saved. */
	@Test
	public void winsByBombsOutAndLastMissionAchievements() throws Exception {
		// Storing each mission's poro value marks every mission gold before play.
		for (int i = 0; i < 30; i++)
			guarda(i, Mision.misiones.get(i).poro);
		abreMisiones();
		juega(3);
		assertEquals(8, Juego.bolas.size());
		assertEquals(3, UI.interfaz.bombas);
		Bola sola = Juego.bolas.get(7);
		// Waits until a corner lies far enough from ball 7 that the explosions there cannot reach
		// it.
		hastaQue(() -> lejos(sola) != null);
		float[] p = lejos(sola);
		junta(7, p[0], p[1]);
		// The first tap clears the seven gathered balls and the second spends another bomb. gana's
		// tap spends the last one, winning with only ball 7 left.
		toca(p[0], p[1]);
		toca(p[0], p[1]);
		gana(p[0], p[1]);
		assertEquals(1, Juego.bolas.size());
		assertEquals(BRONCE, MisionCompletada.estrella.getColor().g, 0.001);
		// The bronze score is lower than the stored value, so mision3 keeps it.
		assertEquals(110, Start.defaultPreferences.getInt("mision3", 0));
		assertFalse(logro("No mission can stop me"));
		assertTrue(logro("No less than gold, like a sir"));
		atras();
		// Mission 29 is on the second page.
		toca(725, 182);
		espera(1.2);
		juega(29);
		MisionCompletada mc = gana(junta(8, 400, 200));
		assertEquals(BRONCE, MisionCompletada.estrella.getColor().g, 0.001);
		assertTrue(logro("No mission can stop me"));
		// siguiente after the last mission returns to the Menu.
		pulsa(mc.siguiente);
		assertTrue(pantalla() instanceof Menu);
	}

	@Test
	public void failedMissionRepeatsOrExits() throws Exception {
		abreMisiones();
		juega(0);
		MisionFallida mf = pierde();
		assertNull(panel(MisionCompletada.class));
		// A failure saves nothing, and mission 1 stays locked (nivel0).
		assertEquals(0, Start.defaultPreferences.getInt("mision0", 0));
		assertFalse(logro("Mission complete"));
		pulsa(mf.repetir);
		assertNull(panel(MisionFallida.class));
		assertEquals(1, UI.interfaz.bombas);
		assertEquals(1, Juego.bolas.size());
		pulsa(pierde().salir);
		assertTrue(pantalla() instanceof SelectMisionScreen);
		assertEquals("imagenes/game/nivel1.png", imagen(boton(0)));
		assertEquals("imagenes/game/nivel0.png", imagen(boton(1)));
	}

	@Test
	public void restartAsksThenRestartsAndBackGoesToList() {
		abreMisiones();
		juega(0);
		Bola vieja = Juego.bolas.get(0);
		hastaQue(() -> lejos(vieja) != null);
		float[] p = lejos(vieja);
		toca(p[0], p[1]);
		// The only bomb is spent far from the ball, so the mission is lost unless it restarts.
		assertEquals(0, UI.interfaz.bombas);
		pulsa(Juego.partida.reiniciar);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		// The ball stays the same until the dialog is confirmed.
		assertSame(vieja, Juego.bolas.get(0));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		espera(0.05);
		assertEquals(1, UI.interfaz.bombas);
		assertEquals(1, Juego.bolas.size());
		assertNotSame(vieja, Juego.bolas.get(0));
		// Three seconds after the restart no failure panel appears, so the spent bomb is not
		// counted against the new attempt.
		espera(3);
		assertNull(panel(MisionFallida.class));
		atras();
		assertTrue(pantalla() instanceof SelectMisionScreen);
	}

	void guarda(int n, int puntos) {
		Start.defaultPreferences.edit().putInt("mision" + n, puntos).commit();
	}

	/** Jugar, then Misiones on the menu's second page; the list slides into place. */
	void abreMisiones() {
		pulsaMenu("Jugar", "Misiones");
		hastaQue(() -> pantalla() instanceof SelectMisionScreen);
		// After the screen changes, the list still needs 1.2 s to slide into place.
		espera(1.2);
	}

	GroupMisiones lista() {
		return ((SelectMisionScreen) pantalla()).botones;
	}

	BotonMision boton(int n) {
		return (BotonMision) lista().children.get(n);
	}

	void juega(int n) {
		pulsa(boton(n));
		assertTrue(pantalla() instanceof JuegoMisiones);
		// Tapping the button must open JuegoMisiones on that same mission index.
		assertEquals(n, JuegoMisiones.jm.nivel);
	}

	/** Taps x, y and waits for the mission to be won. */
	MisionCompletada gana(float... p) {
		toca(p[0], p[1]);
		// Waits, however long the chain takes, until the success panel is among the game's actors.
		hastaQue(() -> panel(MisionCompletada.class) != null);
		return (MisionCompletada) panel(MisionCompletada.class);
	}

	/** Spends the only bomb far from the ball and waits for the failure. */
	MisionFallida pierde() {
		Bola b = Juego.bolas.get(0);
		hastaQue(() -> lejos(b) != null);
		float[] p = lejos(b);
		toca(p[0], p[1]);
		hastaQue(() -> panel(MisionFallida.class) != null);
		return (MisionFallida) panel(MisionFallida.class);
	}

	/** Gathers the first n balls at x, y, as a lucky throw would leave them. */
	float[] junta(int n, float x, float y) {
		// Only the positions change; the remaining balls stay where they are.
		for (int i = 0; i < n; i++) {
			Juego.bolas.get(i).x = x;
			Juego.bolas.get(i).y = y;
		}
		return new float[] {x, y};
	}

	/** A corner of the field that no ring there can reach this ball from before it fades. */
	static float[] lejos(Bola b) {
		// The first corner more than 480 from the ball wins. For a ball at 700,300, 130,30 is
		// about 631 away and is chosen; a ball at 400,200 is at most about 394 from any corner,
		// which gives null, so callers wait for it to move.
		for (float[] c : new float[][] {{130, 30}, {770, 30}, {130, 375}, {770, 375}})
			if (Math.hypot(c[0] - b.x, c[1] - b.y) > 480)
				return c;
		return null;
	}

	static Actor panel(Class<?> c) {
		// Actors marked to remove count as gone, so a panel that is closing does not match.
		for (Actor a : Juego.juego.children)
			if (c.isInstance(a) && !a.isMarkedToRemove())
				return a;
		return null;
	}

	static boolean logro(String nombre) {
		return AchievementsManager.data.getBoolean(nombre, false);
	}

	static String imagen(BotonMision b) {
		return b.image.getTexture().getTextureData().getFileHandle().path();
	}
}
