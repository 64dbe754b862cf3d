// Stand-in for the cocos2d Java port (org.cocos2d): effects through SoundPool; nothing here starts music, so the music calls have nothing to act on.
package org.cocos2d.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundEngine
{
	private static final SoundEngine instance = new SoundEngine();

	private SoundPool pool;
	private final HashMap<Integer, Integer> effects = new HashMap<Integer, Integer>();

	public static SoundEngine sharedEngine()
	{
		return instance;
	}

	public void playEffect(Context ctx, int resId)
	{
		if (pool == null)
			pool = new SoundPool.Builder().setMaxStreams(8).build();
		if (!effects.containsKey(resId))
			effects.put(resId, pool.load(ctx, resId, 1));
		pool.play(effects.get(resId), 1, 1, 1, 0, 1);
	}

	public void pauseSound()
	{
	}

	public void resumeSound()
	{
	}

	public void realesAllSounds()
	{
	}

	public void realesAllEffects()
	{
		if (pool != null)
			pool.release();
		pool = null;
		effects.clear();
	}
}
