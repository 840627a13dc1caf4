/*
 * An Explosion at the given point, built with null for its game argument; it adds nothing of its
 * own.
 */
package chain.reaction.game;

public class subExplosion extends Explosion {

	
	public subExplosion(float xe, float ye) {
		super(xe, ye, null);
	}
}
