/*
 * Gives each scene test a freshly launched activity. Time moves only when idle advances the main
 * looper, so deals, animations and popups get only as far as a test idles. Touches go to the first
 * child of the content view in design coordinates, scaled to the view's real size.
 */
package com.renvevo.Scene;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renvevo.Assist.S;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import kr.lornelio.game_csolitaire.AppStartActivity;

/** Starts the app from its launcher intent on a 1280x720 screen and drives it by touches and the clock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class GameTestBase
{
	protected ActivityController<AppStartActivity> controller;
	protected AppStartActivity activity;

	@Before
	public void launch()
	{
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("kr.lornelio.game_csolitaire");
		// setup() runs create, start and resume, as a real launch would.
		controller = Robolectric.buildActivity(AppStartActivity.class, intent).setup();
		activity = controller.get();
		// A short idle lets posted start-up work run before the test body begins.
		idle(0.1f);
	}

	@After
	public void close()
	{
		// SaveLoadTest also calls this mid-test before a second launch, and launch then replaces
		// the controller, so this always shuts the activity that is live.
		controller.pause().stop().destroy();
	}

	protected void idle(float seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Sends one touch event at a screen point given in design UI coordinates (origin top-left). */
	protected void send(int action, float x, float y)
	{
		View v = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Example: a 2560-wide view gives sx 2, so x 640 becomes 1280; before layout the size is 0
		// and the scale falls back to 1.
		float sx = v.getWidth() == 0 ? 1 : v.getWidth() / 1280f, sy = v.getHeight() == 0 ? 1 : v.getHeight() / 720f;
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, and meta state 0 means no modifier keys.
		MotionEvent e = MotionEvent.obtain(t, t, action, x * sx, y * sy, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	protected void tap(float x, float y)
	{
		send(MotionEvent.ACTION_DOWN, x, y);
		send(MotionEvent.ACTION_UP, x, y);
	}

	protected void drag(float x1, float y1, float x2, float y2)
	{
		send(MotionEvent.ACTION_DOWN, x1, y1);
		// Two move events, the midpoint and then the end, come before the release, so move
		// handling runs before the drop.
		send(MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
		send(MotionEvent.ACTION_MOVE, x2, y2);
		send(MotionEvent.ACTION_UP, x2, y2);
	}

	protected int sceneId()
	{
		return S.SceneManager.GetSceneID();
	}

	protected CCDirector director()
	{
		return CCDirector.sharedDirector();
	}
}
