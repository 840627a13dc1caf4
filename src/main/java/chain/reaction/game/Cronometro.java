/*
 * A stopwatch that adds each frame's delta while stop is false, with accessors that split the
 * elapsed time into hours, minutes and seconds.
 */
package chain.reaction.game;

import com.badlogic.gdx.scenes.scene2d.Group;

public class Cronometro extends Group
{
	float time;
	
	boolean stop=false;
	
	@Override
	public void act(float d)
	{
		if(!stop)
			time += d;
	}
	
	public void reset(){time=0;}
	
	public float getTime(){return time;}
	
	public int getSeconds(){return (int)time;}

	public int getMinutes(){return (int)(time/60);}
	
	public int get60Seconds(){return (int)(time%60);}
	
	public int get60Minutes(){return (int)(time/60%60);}
	
	public int getHours(){return (int)(time/3600);}
	
	public String getTime(String out)
	{
		// out is ignored. For example, 125.7 s gives "2:05": minutes wrap at 60 and seconds get a
		// leading zero.
		return get60Minutes()+":"+(get60Seconds()>9?"":"0")+get60Seconds();
	}
}
