package chain.reaction.game;

import android.content.SharedPreferences;

import chain.reaction.GameGlobals;

import com.dalrotix.chain.color.reaction.Start;

import java.util.LinkedList;
import java.util.List;

/**
 * Static registry of all achievements, with a queue that shows only one popup at a time.
 */
public class AchievementsManager
{

	static List<Achievement> logros = new LinkedList<Achievement>();

	public static List<String> achievements=new LinkedList<String>();

	public static List<Achievement> cola=new LinkedList<Achievement>();

	public static boolean mostrando=false;
	
	public static SharedPreferences data;
	
	public static SharedPreferences.Editor wdata;
	
	/**
	 * data must be set before calling. The lists are built again from data on each call.
	 */
	public static void init()
	{
		cola=new LinkedList<Achievement>();
		achievements.clear();
		logros.clear();
		
		achievements.add("First BOOM");
		achievements.add("Hole in ONE");
		achievements.add("so soft...");
		achievements.add("IT'S OVER NINE THOUSAAANDS");
		
		achievements.add("I got this");
		achievements.add("I know how to chain reaction");
		achievements.add("I'm a true expert");
		achievements.add("and no cheating was needed");
		
		achievements.add("I survived");
		achievements.add("I don't die so easy");
		achievements.add("I'm and expert survivor");
		achievements.add("I'm immortal and I know it");
		
		achievements.add("Last chance: succeded!");
		
		achievements.add("Mission complete");
		achievements.add("No mission can stop me");
		
		achievements.add("No less than gold, like a sir");

		for(String nombre : achievements)
			logros.add(new Achievement(nombre,data.getBoolean(nombre,false)));
	}
	
	/**
	 * Throws NullPointerException when no achievement has this name.
	 */
	public static boolean isLogrado(String n)
	{Achievement a=null;
	
		for(Achievement l:logros)
			if(l.nombre.equals(n))
			{
				a=l;
				break;
			}
		
		return a.logrado;
	}
	
	public static boolean isLogrado(Achievement n)
	{
		return n.logrado;
	}

	public static Achievement getLogro(String n)
	{Achievement a=null;
	
		for(Achievement l:logros)
			if(l.nombre.equals(n))
			{
				a=l;
				break;
			}
	
		return a;
	}
	
	/**
	 * logrado is set first, so repeated calls for the same name queue the popup only once. The
	 * state is persisted right away.
	 */
	public static void hecho(String n)
	{Achievement a=getLogro(n);
	
		if(a!=null)
			if(!a.logrado)
			{
				a.logrado=true;
	
				a.y=0;
	
				a.txt=UI.txt;
	
				a.fondo=UI.fondo;
	
				a.corregirX();
	
				cola.add(a);
	
				// When nothing is showing, it is displayed now. Otherwise actualTerminado pulls it
				// when the current popup expires.
				if(!mostrando)
				{
					muestraSiguiente();
					mostrando=true;
				}
				
				wdata.putBoolean(n,true);
				wdata.commit();
			}
	}
	
	public static void restartAchievements()
	{
		for(String l:achievements)
			wdata.putBoolean(l, false);
		
		for(Achievement a:logros)
		{
			a.logrado=false;
			a.markToRemove(false);
			a.timer=5;
		}
		
		wdata.commit();
	}
	
	/**
	 * Requires a non-empty cola. Shows the head of the queue and removes it.
	 */
	public static void muestraSiguiente(){Achievement.sound.play(GameGlobals.volumen);UI.interfaz.addActor(cola.get(0));cola.remove(0);}
	
	public static void actualTerminado()
	{
		if(cola.size()>0)
			muestraSiguiente();
		else
			mostrando=false;
	}
	
	/**
	 * Writes to Start.defaultPreferences, not to data/wdata, and commits once per achievement.
	 */
	public static void backupAchievementsState()
	{SharedPreferences datos=Start.defaultPreferences;
		for(Achievement a:logros)
			datos.edit().putBoolean(a.nombre,a.logrado).commit();
	}
}
