package chain.reaction;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A screen of the game: its actors stand on escena, which takes the screen's touches. Load runs
 * once, before the first Initialize; Initialize runs each time the screen becomes current.
 */
public abstract class Screen implements InputProcessor {
	public Stage escena;
	boolean cargada = false;

	public void Load() {
	}

	public void Initialize() {
		escena = new Stage(GameGlobals.ScreenWidth, GameGlobals.ScreenHeight, false);
	}

	public void Update() {
		escena.act(Gdx.graphics.getDeltaTime());
	}

	public void Draw(SpriteBatch sb) {
		escena.draw();
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		return escena.touchDown(x, y, pointer, button);
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		return escena.touchUp(x, y, pointer, button);
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return escena.touchDragged(x, y, pointer);
	}
}
