/*
 * Drives the main menu through taps and back presses, then reads the results from the menu's
 * fields, the Android shadows for sound, vibration, intents and dialogs, and the shared
 * preferences. Text checks replace the fonts of UI panels with Letras, which records every string
 * drawn. Preference screens are opened by taking the intent a button started and building that
 * activity, with the game's activity paused meanwhile.
 */
package chain.reaction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.ViewGroup;
import android.webkit.WebView;

import chain.reaction.game.*;

import com.badlogic.gdx.graphics.g2d.*;
import com.dalrotix.chain.color.reaction.R;
import com.dalrotix.chain.color.reaction.Start;

import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

/** The main menu played through Start: its buttons, back key, explosions, panels and the screens it opens. */
public class MenuTest extends Jugador {
	/** A font that keeps what is drawn with it, as "x,y text". */
	class Letras extends BitmapFont {
		/**
		 * Each entry is the integer draw position and then the text, for example "50,240 3".
		 */
		final List<String> vistas = new ArrayList<>();

		@Override
		public TextBounds draw(SpriteBatch b, CharSequence s, float x, float y) {
			vistas.add((int) x + "," + (int) y + " " + s);
			return super.draw(b, s, x, y);
		}

		/**
		 * Matches on the text after the position, so the place where it was drawn does not matter.
		 */
		boolean ve(String s) {
			return vistas.stream().anyMatch(v -> v.endsWith(" " + s));
		}

		/** The bombs the game's side panel shows now. */
		String bombas() {
			// Clearing first and waiting one short step leaves only what the next frames drew. The
			// last entry at 50,240 is the latest bomb count, and substring(7) strips the seven
			// characters of "50,240 ".
			vistas.clear();
			UI.txt = this;
			espera(0.05);
			return vistas.stream().filter(v -> v.startsWith("50,240 ")).reduce((a, b) -> b).get().substring(7);
		}
	}

	Menu menu() {
		return (Menu) pantalla();
	}

	int vibrado() {
		// Returns the milliseconds of the last vibration the shadow saw; it is 0 if nothing
		// vibrated since the reset.
		return (int) shadowOf((Vibrator) start.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	/** Taps ball after ball until the level is cleared (starting survival again if the bombs run out) or, with fin, until the game is over. */
	void juega(boolean fin) {
		// With fin the loop runs until the game ends; without it, the loop stops as soon as no
		// balls remain.
		while (fin ? !Juego.terminada : !Juego.bolas.isEmpty()) {
			// A finished game is left with back and restarted in survival. An empty field is
			// tapped at 700,225 to move on; otherwise the first ball's position is bombed.
			if (Juego.terminada) {
				atras();
				pulsa(menu().Survival);
			} else if (Juego.bolas.isEmpty())
				toca(700, 225);
			else
				toca(Juego.bolas.get(0).x, Juego.bolas.get(0).y);
			// Waiting for every explosion to end keeps each tap from landing on a chain that is
			// still running.
			hastaQue(() -> Juego.partida.explosiones.isEmpty());
		}
	}

	/** Taps b and builds the preference screen that it starts, as the game pauses. */
	PreferenceActivity abre(Boton b, Class<? extends PreferenceActivity> c) {
		pulsa(b);
		Intent i = shadowOf(start).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		// The new activity covers the game, so the controller pauses; the callers' later resume is
		// what makes the game read the changed settings.
		controller.pause();
		return Robolectric.buildActivity(c, i).setup().get();
	}

	@Test
	public void jugarAndBackMoveBetweenPagesAndBackOnTheFirstExits() {
		Menu m = menu();
		pulsa(m.Jugar);
		// -800 is the button group slid one full stage width left, onto the second page.
		assertEquals(-800, m.botones.x, 0);
		atras();
		assertEquals(0, m.botones.x, 0);
		// The first back only slides the page back; the second, on page one, finishes the
		// activity.
		assertFalse(start.isFinishing());
		atras();
		assertTrue(start.isFinishing());
	}

	@Test
	public void crossButtonExits() {
		pulsa(menu().Salir);
		assertTrue(start.isFinishing());
	}

	@Test
	public void touchAwayFromButtonsSetsOffAnExplosion() {
		Menu m = menu();
		// 100,300 touches no button, so the menu starts an explosion at the touch point.
		toca(100, 300);
		Explosionador x = (Explosionador) m.escena.getRoot().children.stream().filter(a -> a instanceof Explosionador).findAny().get();
		assertEquals(100, x.children.get(0).x, 1);
		assertEquals(300, x.children.get(0).y, 1);
		assertEquals(1, sonado("explosion.wav"));
		// Each explosion vibrates for 100 ms.
		assertEquals(100, vibrado());
		// Pressing a button must not start another explosion, so the sound count stays at 1.
		pulsa(m.Jugar);
		assertEquals(1, sonado("explosion.wav"));
	}

	@Test
	public void volumeCyclesWithItsIcon() {
		// Starting from 1, the icon cycles 1 → 0 → 0.5 → 1, and the expected values follow that
		// order.
		GameGlobals.volumen = 1;
		Menu m = menu();
		float[] v = {0, 0.5f, 1};
		for (int i = 0; i < 3; i++) {
			pulsa(m.volumen);
			assertEquals(v[i], GameGlobals.volumen, 0);
			assertEquals("imagenes/menu/volumen" + new int[] {0, 1, 2}[i] + ".png", m.volumen.image.getTexture().getTextureData().getFileHandle().path());
			toca(100, 300);
			// The newest playback's left volume must equal the volume just selected.
			List<ShadowSoundPool.Playback> p = shadowOf(start.soundPool).getPathPlaybacks(start.getCacheDir() + "/sounds/explosion.wav");
			assertEquals(v[i], p.get(p.size() - 1).leftVolume, 0);
		}
	}

	@Test
	public void panelsShowStoredRecordsAndNewOnes() {
		android.content.SharedPreferences.Editor e = Start.defaultPreferences.edit();
		// Stored records: normal1 is 1 so the new game beats it, other normal slots hold 10*i, and
		// survival slots hold 100*i.
		for (int i = 1; i <= 4; i++)
			e.putInt("puntuacionmaxnormal" + i, i == 1 ? 1 : 10 * i).putInt("puntuacionmaxsurvival" + i, 100 * i);
		int[] mision = {5, 14, 19, 110, 1, 119};
		for (int i = 0; i < mision.length; i++)
			e.putInt("mision" + i, mision[i]);
		// With one starting bomb the arcade game ends quickly, which is what produces a new score.
		e.putString("startingBombs", "1").commit();
		pulsa(menu().Jugar);
		pulsa(menu().Arcade);
		juega(true);
		atras();
		Letras a = new Letras(), s = new Letras(), mi = new Letras();
		InfoArcade.txt = a;
		InfoSurvival.txt = s;
		InfoMisiones.txt = mi;
		espera(0.05);
		String[] d = {start.getString(R.string.imposible), start.getString(R.string.difcil), start.getString(R.string.normal), start.getString(R.string.facil)};
		// The first difficulty's line shows the new score in place of the stored 1; that is why i
		// == 1 is skipped below.
		assertTrue(Juego.puntuacion > 1);
		assertTrue(a.ve(d[0] + ": " + Juego.puntuacion));
		for (int i = 1; i <= 4; i++) {
			assertTrue(i == 1 || a.ve(d[i - 1] + ": " + 10 * i));
			assertTrue(s.ve(d[i - 1] + ": " + 100 * i));
		}
		// The first four strings drawn by the missions panel, compared without their positions.
		assertEquals(Arrays.asList("2", "1", "3", "6/30"), mi.vistas.subList(0, 4).stream().map(v -> v.split(" ")[1]).toList());
	}

	@Test
	public void settingsTakeEffect() {
		Menu m = menu();
		PreferenceActivity p = abre(m.Opciones, SettingsActivity.class);
		// Five preferences must be present before four of them are changed.
		assertEquals(5, p.getPreferenceScreen().getPreferenceCount());
		((ListPreference) p.findPreference("startingBombs")).setValue("1");
		((ListPreference) p.findPreference("addBombs")).setValue("4");
		((ListPreference) p.findPreference("archivobola")).setValue("star.png");
		((CheckBoxPreference) p.findPreference("usevibration")).setChecked(false);
		// Resuming is the step that applies the changed values to the game.
		controller.resume();
		pulsa(m.Jugar);
		pulsa(m.Arcade);
		assertEquals("imagenes/game/star.png", Bola.t.getTextureData().getFileHandle().path());
		Letras l = new Letras();
		// startingBombs "1" gives one bomb, and tapping a ball spends it.
		assertEquals("1", l.bombas());
		toca(Juego.bolas.get(0).x, Juego.bolas.get(0).y);
		assertEquals("0", l.bombas());
		// usevibration is off, so the explosion does not vibrate.
		assertEquals(0, vibrado());
		atras();
		pulsa(menu().Survival);
		juega(false);
		// Once a survival level is cleared, the tap at 700,225 must raise the bombs by the
		// addBombs value of 4.
		int antes = Integer.parseInt(l.bombas());
		toca(700, 225);
		assertEquals(antes + 4, Integer.parseInt(l.bombas()));
	}

	/** Earns First BOOM with a bomb in arcade, then goes back to the menu's first page. */
	void ganaFirstBoom() {
		pulsa(menu().Jugar);
		pulsa(menu().Arcade);
		// Bombing the first ball earns First BOOM. The two back presses leave the game and then
		// return to page one.
		toca(Juego.bolas.get(0).x, Juego.bolas.get(0).y);
		atras();
		atras();
	}

	@Test
	public void logrosListsAchievementsWithThoseEarnedTicked() {
		ganaFirstBoom();
		PreferenceActivity p = abre(menu().Logros, AchievementsActivity.class);
		assertEquals(16, p.getPreferenceScreen().getPreferenceCount());
		for (int i = 0; i < 16; i++) {
			CheckBoxPreference c = (CheckBoxPreference) p.getPreferenceScreen().getPreference(i);
			// Each checkbox's tick must match what AchievementsManager reports for its key; the
			// key serves as the failure message.
			assertEquals(c.getKey(), AchievementsManager.isLogrado(c.getKey()), c.isChecked());
		}
		assertTrue(((CheckBoxPreference) p.findPreference("First BOOM")).isChecked());
	}

	@Test
	public void resetSettingClearsAchievementsOnResume() {
		ganaFirstBoom();
		((CheckBoxPreference) abre(menu().Opciones, SettingsActivity.class).findPreference("resetAchievements")).setChecked(true);
		controller.resume();
		assertFalse(((CheckBoxPreference) abre(menu().Opciones, SettingsActivity.class).findPreference("resetAchievements")).isChecked());
		controller.resume();
		assertFalse(((CheckBoxPreference) abre(menu().Logros, AchievementsActivity.class).findPreference("First BOOM")).isChecked());
	}

	@Test
	public void linksStartTheirPages() {
		Menu m = menu();
		Boton[] b = {m.Mandra, m.GoFb, m.GoTwitter};
		String[] url = {"market://search?q=pub:Example+Studio", "https://www.facebook.com/ExampleStudio", "https://twitter.com/ExampleStudio"};
		// Each link button must start an ACTION_VIEW intent carrying its own address, in the order
		// of b.
		for (int i = 0; i < 3; i++) {
			pulsa(b[i]);
			Intent it = shadowOf(start).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, it.getAction());
			assertEquals(url[i], it.getDataString());
		}
	}

	@Test
	public void appWallShowsOnlyWithANetwork() {
		ShadowConnectivityManager c = shadowOf((ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Type 0 is removed and type 1 is made connected, so a network is available.
		c.setNetworkInfo(0, null);
		c.setNetworkInfo(1, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
		menu().goAppWall();
		espera(0.05);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		ViewGroup ll = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf((WebView) ll.getChildAt(0)).getLastLoadedUrl().contains("show_app_wall"));
		d.dismiss();
		// With the network disconnected, showWall opens no dialog, so the latest one is still d.
		c.setNetworkInfo(1, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 1, 0, true, NetworkInfo.State.DISCONNECTED));
		start.showWall(true);
		espera(0.05);
		assertSame(d, ShadowDialog.getLatestDialog());
	}
}
