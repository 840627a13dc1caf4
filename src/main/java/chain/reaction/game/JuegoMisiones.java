/*
 * Plays one numbered mission on top of Juego. The constructor picks the Mision by index, and
 * iniciaNivel resets the board to that mission's balls and bombs, so a retry reuses the same
 * screen. Clearing every ball wins. When the bombs run out, the mission is still won if at most
 * bolasVictoria balls remain. A win stores the best score under "mision"+index, which
 * Mision.getdata reads for medals. The static jm lets Juego's restart dialog reach the current
 * mission.
 */
package chain.reaction.game;

import chain.reaction.GameGlobals;
import chain.reaction.ScreenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.dalrotix.chain.color.reaction.Start;

public class JuegoMisiones extends Juego {

	MisionCompletada mc;
	MisionFallida mf;

	int nivel = 0;

	Mision mision;

	public static JuegoMisiones jm;

	public static Sound sound;

	/**
	 * n must be a valid index into Mision.misiones, which inicializa fills on first use.
	 */
	public JuegoMisiones(int n) {
		super("");
		jm = this;
		nivel = n;
		if (!Mision.init)
			Mision.inicializa();
		mision = Mision.misiones.get(n);
	}

	@Override
	public void explosionEliminada() {
		if (enMenu) return;
		// Win and loss both set enMenu, so later explosions do not trigger the end again.
		if (bolas.size() == 0 && Juego.partida.explosiones.size() == 0) {
			timer.stop = true;
			victoria();
		} else if (UI.interfaz.bombas == 0
				&& Juego.partida.explosiones.size() == 0) {
			if (comprobarVictoria()) {
				victoria();
			} else {
				derrota();
			}
		}
	}

	/**
	 * For example, with bolasVictoria 1, one ball left still wins and two lose.
	 */
	public boolean comprobarVictoria() {
		boolean dev = false;
		if (bolas.size() <= mision.bolasVictoria) {
			dev = true;
		}

		return dev;
	}

	public void victoria() {
		timer.stop = true;
		interfaz.bombeando = false;
		enMenu = true;
		// Only a higher score overwrites the stored one. commit writes it immediately.
		if (puntuacion > Start.defaultPreferences.getInt("mision" + nivel, 0)) {
			Start.defaultPreferences.edit()
					.putInt("mision" + nivel, puntuacion).commit();
		}
		AchievementsManager.hecho("Mission complete");
		if(nivel==Mision.misiones.size()-1)AchievementsManager.hecho("No mission can stop me");
		// Read after the store above, so this mission's new score is already counted. data[0] is
		// the number of missions at gold.
		int[] data=Mision.getdata();
		if(data[0]==Mision.misiones.size())AchievementsManager.hecho("No less than gold, like a sir");
		
		mc = new MisionCompletada(this);
		juego.addActor(mc);
		sound.play(GameGlobals.volumen);
	}

	public void derrota() {
		timer.stop = true;
		interfaz.bombeando = false;
		enMenu = true;
		mf = new MisionFallida(this);
		juego.addActor(mf);
	}

	@Override
	public void iniciaNivel() {

		timer.stop = false;
		for (Bola b : bolas) {
			b.markToRemove(true);
		}
		bolas.clear();
		puntuacion = 0;
		enMenu = false;
		interfaz.bombeando = true;
		for (Explosion e : explosiones) {
			e.markToRemove(true);
		}
		explosiones.clear();
		maxBombas = mision.bombasIniciales;

		if (bomba == null)
			bomba = new Sprite(new Texture(
					Gdx.files.internal("imagenes/game/bomba.png")));
		// Built only once here, unlike Juego, which rebuilds it each level.
		if (bolagorda == null) {
			bolagorda = new Sprite(Bola.t);
			bolagorda.setScale(3);
			bolagorda.setColor(0.6f, 0f, 0f, 1f);
		}
		juego.addActor(new ImagenInicioNivel(bomba, String.valueOf(maxBombas),
				70, 50));
		// Shows how many balls must be destroyed. For example, 8 starting balls with 1 allowed to
		// remain shows 7.
		juego.addActor(new ImagenInicioNivel(bolagorda, String
				.valueOf(mision.bolasIniciales - mision.bolasVictoria), 440, 50));
		for (int i = 0; i < mision.bolasIniciales; i++) {
			añadeBola();
		}
		interfaz.bombas = maxBombas;
		interfaz.nivel = nivel;
		timer.reset();
		if (mc != null)
			mc.markToRemove(true);
		if (mf != null)
			mf.markToRemove(true);
	}

	@Override
	public boolean keyUp(int keyCode) {
		// 131 = Escape, 4 = Back
		if (keyCode == 131 || keyCode == 4)
			ScreenManager.getScreenManager().setCurrentScreen("elijeMision");
		return true;
	}

	@Override
	public void Load() {
		// super.Load already runs this class's iniciaNivel, which places the mission board. The
		// lines below then replace the mode tag and UI fields that super.Load set.
		super.Load();
		interfaz.bombas = maxBombas;
		interfaz.nivel = nivel;
		tipodepartida = "mision" + nivel;
		interfaz.mode = "Mission";
		if (sound == null)
			sound = Gdx.audio.newSound(Gdx.files.internal("sounds/coin.wav"));
	}

}
