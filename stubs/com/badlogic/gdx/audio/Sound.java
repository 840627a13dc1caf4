/* Stand-in for libGDX's Sound: a sound loaded into an Android SoundPool, played at a volume. */
package com.badlogic.gdx.audio;

import android.media.SoundPool;

public class Sound {
	private final SoundPool pool;
	private final int id;

	public Sound(SoundPool pool, int id) {
		this.pool = pool;
		this.id = id;
	}

	public void play(float volume) {
		pool.play(id, volume, volume, 1, 0, 1);
	}
}
