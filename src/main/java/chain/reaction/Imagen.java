/*
 * Group that draws one sprite at its own position. The sprite's opacity is alpha, clamped to 0..1,
 * multiplied by the parent alpha, and the children are then drawn with that same faded alpha.
 */
package chain.reaction;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Imagen extends Group {
	public float alpha = 1f;
	public Sprite img;
	public Imagen(Sprite s) {
		img = s;
	}
	@Override
	public void draw(SpriteBatch sb, float parentAlpha) {
		// The clamp writes back to the field, so 1.3 becomes a stored 1.
		if (alpha >1){
			alpha=1;
		}
		else if (alpha <0){
			alpha=0;
		}
		
		parentAlpha*= alpha;
		
		img.setPosition(x, y);
		img.draw(sb,parentAlpha);
		super.draw(sb, parentAlpha);
	}
}
