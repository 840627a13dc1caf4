/*
 * Survival mode keeps the board between levels. Each new level adds balls to those still left and
 * adds bombs to the remaining count.
 */
package chain.reaction.game;

import com.dalrotix.chain.color.reaction.Start;

public class JuegoSurvival extends Juego {
	
	public JuegoSurvival() {
		super("");
		
	}
	
	@Override
	public void iniciaNivel() {
		// Nothing is cleared, so surviving balls carry into the next level.
		timer.stop=false;
		
		
		if(puntuacion>1000){
			AchievementsManager.hecho("I survived");
			if(puntuacion>5000){
				AchievementsManager.hecho("I don't die so easy");
				if(puntuacion>10000){
					AchievementsManager.hecho("I'm and expert survivor");
					if(puntuacion>50000){
						AchievementsManager.hecho("I'm immortal and I know it");
					}
				}
			}
		}
		// The random draw is 0 to 11, so a level adds 9 to 20 balls. For example, at level 5 with
		// a draw of 8, min gives 5 and 15 balls are added.
		int nuevas=20 - Math.min(level, (int) (Math.random()*12));
		for(int i=0 ; i<nuevas ; i++)
			añadeBola();
		// Adds to the bombs left instead of replacing them.
		interfaz.bombas += maxBombas;
		interfaz.nivel++;
		level++;
		timer.reset();
	}
	
	@Override
	public void Load(){
		super.Load();
		// super.Load's first level added the startingBombs count. Here the count is reset to 4,
		// and maxBombas becomes the per-level addition.
		interfaz.bombas = 4;
		interfaz.mode="Survival";
		
		maxBombas = Integer.valueOf(Start.defaultPreferences.getString("addBombs", "2"));
		
		// For example, an addBombs value of "2" gives "survival2". The leading "s" makes restarts
		// build a JuegoSurvival.
		tipodepartida = "survival" + maxBombas;
	}
	
}
