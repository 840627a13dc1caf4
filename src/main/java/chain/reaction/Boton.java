/*
 * A scene2d button that draws a single sprite and fires its ClickListener on release. A press is
 * claimed in touchDown only inside the actor's bounds. The parent then focuses the button for that
 * pointer. touchUp clears the press, drops focus for the same pointer and calls the listener only
 * if the button is active and the finger is still inside.
 */
package chain.reaction;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Boton extends Group {
	public Sprite image; // The image to be rendered
	boolean pressed;
	public boolean active = true;
	public int dat = 0;
	public interface ClickListener {
	    void clicked (Boton button);
	}
	public ClickListener clickListener;
	
	/**
	 * Holds -1 until the first press, then the id of the pointer that pressed the button.
	 */
	protected int pointer = -1;
	
	public Boton(String name, TextureRegion img) {
		this(name, new Sprite(img));
	}
	
	public Boton(String name, Sprite img) {
		super(name);
		touchable  = true;
		visible = true;
		image = img;
		width = img.getWidth();
		height = img.getHeight();
	}

	@Override
	public void draw(SpriteBatch sb, float parentAlpha) {
		// Shifts the sprite by half of size times (scale - 1) on each axis, for example width 100
		// at scale 1.5 moves x by 25, and 1 moves it by nothing.
		image.setPosition(x + width*(image.getScaleX() -1)/2, y + height*(image.getScaleY() -1)/2);
		image.draw(sb);
	}
	
	/**
	 * Width and height are multiplied and so compound over calls, while the sprite scale is set to
	 * the given value.
	 */
	public void setScaleXY (float scale) {
		this.width *=  scale;
		this.height *=  scale;
		image.setScale(scale);
	}
	
	@Override
	public void touchUp (float x, float y, int pointer) {
		// Ignored unless a press was claimed, so a release that started elsewhere never clicks.
		if(pressed) {
			if(pointer == this.pointer) {
				parent.focus(null, pointer);
			}
		pressed = false;
        if (clickListener != null && active) {
        	if(hit(x,y)!=null)
        		clickListener.clicked(this);
        }
        dragged = false;
		}
	}
	
	@Override
	public Actor hit (float x, float y) {
		// Local coordinates, and a point exactly on the 0 or width/height edge counts as outside.
		boolean hit = (x > 0 && y > 0 && x < width && y < height);
		return !hit ? null : this;
	}
	
	public boolean dragged = false;
	@Override
	public boolean touchDown (float x, float y, int pointer) {
		boolean result = false;
		// While pressed, another finger cannot take the button, and the first pointer keeps it
		// until it lifts.
		if(!pressed) {
        	result = (x > 0 && y > 0 && x < width && y < height);
        	pressed = result;
        	if(pressed) { 
        		parent.focus(this, pointer);
        		this.pointer = pointer;
        	}
		}
		return result;
	}
	
	@Override
	public void touchDragged (float x, float y, int pointer) {
		dragged = true;
	}
}
