/*
 * Stand-in for libGDX's Android backend: an Activity that runs the game's frames on the main
 * looper while it is resumed and hands the game view's touches and the back key to the game.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AndroidApplication extends Activity implements Application, Graphics, Input, Files, Audio {
	public SoundPool soundPool;
	private ApplicationListener listener;
	private View view;
	private InputProcessor processor;
	private boolean catchBack = false;
	private boolean created = false;
	private long lastFrame;
	private float delta;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			delta = (now - lastFrame) / 1000f;
			lastFrame = now;
			if (!created) {
				created = true;
				listener.create();
			} else
				listener.render();
			// Frames run on the main looper every 16 ms, not on a GL thread as in libGDX's Android
			// backend, so frames and Android callbacks share one thread here.
			handler.postDelayed(this, 16);
		}
	};

	/**
	 * useGL2 is ignored, and a plain View is returned instead of libGDX's GL surface, so nothing
	 * is drawn.
	 */
	public View initializeForView(ApplicationListener listener, boolean useGL2) {
		this.listener = listener;
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
		Gdx.audio = this;
		soundPool = new SoundPool.Builder().setMaxStreams(8).build();
		view = new View(this);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				touch(event);
				return true;
			}
		});
		return view;
	}

	private void touch(MotionEvent event) {
		if (processor == null)
			return;
		int index = event.getActionIndex();
		int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			processor.touchDown(x, y, pointer, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++)
				processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			processor.touchUp(x, y, pointer, 0);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		lastFrame = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only stops the frames; unlike libGDX, the game gets no pause call.
		handler.removeCallbacks(frame);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && catchBack) {
			if (processor != null)
				processor.keyDown(keyCode);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && catchBack) {
			if (processor != null)
				processor.keyUp(keyCode);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	public void exit() {
		finish();
	}

	public void postRunnable(Runnable runnable) {
		handler.post(runnable);
	}

	public float getDeltaTime() {
		return delta;
	}

	public int getWidth() {
		return view.getWidth();
	}

	public int getHeight() {
		return view.getHeight();
	}

	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public FileHandle internal(String path) {
		return new FileHandle(getAssets(), path);
	}

	/** SoundPool plays files, so the asset is copied to the cache first. */
	public Sound newSound(FileHandle file) {
		File copy = new File(getCacheDir(), file.path());
		try (InputStream in = file.read()) {
			copy.getParentFile().mkdirs();
			java.nio.file.Files.copy(in, copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound " + file.path(), e);
		}
		return new Sound(soundPool, soundPool.load(copy.getPath(), 1));
	}
}
