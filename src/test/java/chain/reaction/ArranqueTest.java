/*
 * Checks the state that Jugador's setup leaves behind. The current screen is the Menu, and its
 * button group holds both Jugar and Salir. The game view shares a parent layout with the visible
 * ad view, and the game view is 800 pixels wide.
 */
package chain.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dalrotix.chain.color.reaction.Start;

import org.junit.Test;

/** The README's start: Start runs until the main menu shows. */
public class ArranqueTest extends Jugador {
	@Test
	public void startShowsTheMainMenu() {
		Menu menu = (Menu) pantalla();
		assertSame(menu, ScreenManager.getScreenManager().getCurrentScreen());
		assertTrue(menu.botones.children.contains(menu.Jugar));
		assertTrue(menu.botones.children.contains(menu.Salir));
		// A shared parent means both views sit in one layout.
		assertSame(start.gameView.getParent(), Start.adView.getParent());
		assertEquals(View.VISIBLE, Start.adView.getVisibility());
		assertEquals(800, start.gameView.getWidth());
		System.out.println("main menu shows: " + ((ViewGroup) start.gameView.getParent()).getChildCount() + " views in the layout");
	}
}
