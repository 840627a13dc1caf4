/*
 * Holds the fixed mission table. Each entry gives starting balls, balls allowed to remain, bombs,
 * and silver and gold score thresholds. inicializa fills the static list once, also loading UI.txt
 * if missing, and getdata counts medals from stored best scores.
 */
package chain.reaction.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.dalrotix.chain.color.reaction.Start;

import java.util.ArrayList;
import java.util.List;

public class Mision {
	
	//Se genera una lista de misiones estatica con las misiones ya preparadas
	
	public int bolasIniciales;
	/**
	 * The most balls that may remain for a mission to count as won.
	 */
	public int bolasVictoria;
	public int bombasIniciales;
	/**
	 * Silver and gold score thresholds. A stored score below silver but above zero counts as
	 * bronze.
	 */
	public int pplata;
	public int poro;
	
	public static List<Mision> misiones = new ArrayList<Mision>();
	
	public static boolean init = false;
	
	/**
	 * Private, so every mission comes from addMision.
	 */
	private Mision(int bInicial, int bVictoria, int bombas, int plata, int oro) {
		bolasIniciales = bInicial;
		bolasVictoria = bVictoria;
		bombasIniciales = bombas;
		pplata = plata;
		poro = oro;
	}
	
	
	public static void inicializa() {
		if (UI.txt == null)
			UI.txt = new BitmapFont(Gdx.files.internal("imagenes/game/arial.fnt"), false);
		// The guard stops repeated calls from duplicating entries. A mission's index is its
		// insertion order, and scores are stored under "mision"+index, so reordering these calls
		// moves stored scores to other missions.
		if (!init) {
			addMision(1,0,1,4,5);
			addMision(2,0,1,10,15);
			addMision(4,0,2,20,25);
			
			addMision(8,1,3,75,110);
			addMision(16,1,3,115,130);
			addMision(15,3,3,120,150);
			
			addMision(10,2,3,70,100);
			addMision(15,2,3,130,165);
			addMision(10,1,3,70,100);
			
			addMision(7,1,3,40,60);
			addMision(15,1,3,150,185);
			addMision(10,1,3,75,100);
			
			addMision(15,2,2,115,140);
			addMision(10,1,2,70,100);
			addMision(15,1,2,220,250);
			
			addMision(10,2,2,150,185);
			addMision(12,1,2,75,100);
			addMision(15,2,2,115,140);
			addMision(10,1,2,70,100);
			
			addMision(15,1,2,220,250);
			addMision(18,2,1,150,185);
			addMision(15,2,1,75,100);
			
			addMision(12,2,1,115,140);
			addMision(9,2,1,70,100);
			addMision(8,2,1,220,250);
			
			addMision(18,1,1,70,100);
			addMision(15,1,1,150,185);
			addMision(12,1,1,75,100);
			addMision(9,1,1,115,140);
			addMision(8,0,1,220,250);
			
			init = true;
		}
	}
	
	private static void addMision(int i, int v, int b, int p, int o) {
		misiones.add(new Mision(i, v, b, p, o));
	}
	
	
	/**
	 * Puts each mission in at most one medal bucket: gold at or above poro, silver at or above
	 * pplata, otherwise bronze if above zero. Index 3 counts all three. For example, a score of 4
	 * on the first mission (silver 4, gold 5) counts as silver. A mission with no stored score
	 * counts nowhere.
	 */
	public static int[] getdata(){//[PORO,PLATA,BRONCE,totalcompletadas]
		int[] dev = {0,0,0,0};
		for (int i = 0; i < misiones.size(); i++) {
			int p=Start.defaultPreferences.getInt("mision" + i, 0);
			if(p>=misiones.get(i).poro){
				dev[0]++;
				dev[3]++;
			}else if(p>=misiones.get(i).pplata){
				dev[1]++;
				dev[3]++;
			}else if(p>0){
				dev[2]++;
				dev[3]++;
			}
		}
		return dev;
	}
	
	
	
}
