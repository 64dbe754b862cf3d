// Stand-in for the cocos2d Java port (org.cocos2d): scene stack, frame loop on the main Looper, coordinate conversion.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.actions.CCScheduler;
import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector
{
	private static CCDirector instance;

	private View view;
	/**
	 * Fixed until setScreenSize is called; cocos2d-android takes winSize from the attached view's
	 * surface.
	 */
	private float width = 1280, height = 720;
	private double interval = 1 / 60.0;
	private final ArrayList<CCScene> scenes = new ArrayList<CCScene>();
	private boolean paused, looping;
	private Handler handler;
	private final Runnable frame = new Runnable()
	{
		public void run()
		{
			if (!paused)
				CCScheduler.tick((float) interval);
			if (looping)
				handler.postDelayed(this, (long) (interval * 1000));
		}
	};

	public static CCDirector sharedDirector()
	{
		if (instance == null)
			instance = new CCDirector();
		return instance;
	}

	public void attachInView(View v)
	{
		view = v;
	}

	public Activity getActivity()
	{
		return (Activity) view.getContext();
	}

	public void setScreenSize(float w, float h)
	{
		width = w;
		height = h;
	}

	public CGSize winSize()
	{
		return CGSize.make(width, height);
	}

	/**
	 * Ignored here; cocos2d-android sets the device orientation from it.
	 */
	public void setLandscape(boolean on)
	{
	}

	/**
	 * Ignored here; cocos2d-android draws a frame-rate counter when it is on.
	 */
	public void setDisplayFPS(boolean on)
	{
	}

	public void setAnimationInterval(double seconds)
	{
		interval = seconds;
	}

	public CCScene getRunningScene()
	{
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void runWithScene(CCScene scene)
	{
		pushScene(scene);
		if (!looping)
		{
			looping = true;
			handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(frame, (long) (interval * 1000));
		}
	}

	public void pushScene(CCScene scene)
	{
		CCScene old = getRunningScene();
		if (old != null)
			old.onExit();
		scenes.add(scene);
		scene.onEnter();
	}

	public void popScene()
	{
		if (scenes.size() == 1)
		{
			end();
			return;
		}
		CCScene old = scenes.remove(scenes.size() - 1);
		old.onExit();
		old.cleanup();
		getRunningScene().onEnter();
	}

	public void pause()
	{
		paused = true;
	}

	public void resume()
	{
		paused = false;
	}

	public void end()
	{
		looping = false;
		if (handler != null)
			handler.removeCallbacks(frame);
		CCScene s = getRunningScene();
		if (s != null)
		{
			s.onExit();
			s.cleanup();
		}
		scenes.clear();
		CCScheduler.updates.clear();
		CCScheduler.actions.clear();
		CCTextureCache.purgeSharedTextureCache();
		instance = null;
	}

	public CGPoint convertToGL(CGPoint p)
	{
		float w = view.getWidth(), h = view.getHeight();
		if (w == 0 || h == 0)
			return CGPoint.ccp(p.x, height - p.y);
		return CGPoint.ccp(p.x * width / w, height - p.y * height / h);
	}

	public CGPoint convertToUI(CGPoint p)
	{
		return CGPoint.ccp(p.x, height - p.y);
	}
}
