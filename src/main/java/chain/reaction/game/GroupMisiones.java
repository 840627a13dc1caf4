package chain.reaction.game;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GroupMisiones extends Group{

	boolean lado=false;
	public float destino=0f;
	boolean presionado=false;
	/**
	 * Toggles the target between 0 and -800, one screen width to the left.
	 */
	public void cambiolado(){
		lado=!lado;
		destino=lado?-800:0;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// While presionado is set, x is left untouched and the group does not move.
		if(!presionado){
			if(Math.abs(destino-x)<3){x=destino;}//si estoy cerca del destino me pongo en él
			else{
				// Moves 800 units per second toward the target. The clamps below stop it
				// overshooting in a long frame.
				x+=delta*800*Math.signum(destino-x); //si no dejo de hacer lo que estaba haciendo voy al destino
				if(destino==0)if(x>destino)x=destino;else;
				else if(x<destino)x=destino;//compruebo que no se me fuga el escenario
			}
		}
	}
}
