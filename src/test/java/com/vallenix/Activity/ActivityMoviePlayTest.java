/*
 * Builds ActivityMoviePlay directly with Robolectric, configured through the static
 * AceHelper.MOVIE_* fields that are set before setup. The tests check how the player ends, both on
 * the back key and when the movie cannot be read. Those statics outlive each test, so reset clears
 * them afterwards.
 */
package com.vallenix.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.AppManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kr.lornelio.game_csolitaire.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityMoviePlayTest
{
	@After
	public void reset()
	{
		AceHelper.MOVIE_RESID = 0;
		AceHelper.MOVIE_FILENAME = null;
		AppManager.SetContext(null);
		AceHelper.MOVIE_FINISH_LISTENER = null;
	}

	@Test
	public void backFinishesThePlayerAndCallsTheFinishListenerOnce()
	{
		int[] n = {0};
		AceHelper.MOVIE_FILETYPE = ActivityMoviePlay.TYPE_RAW;
		AceHelper.MOVIE_RESID = R.raw.button1;
		AceHelper.MOVIE_FINISH_LISTENER = () -> n[0]++;
		ActivityController<ActivityMoviePlay> c = Robolectric.buildActivity(ActivityMoviePlay.class,
			new Intent(RuntimeEnvironment.getApplication(), ActivityMoviePlay.class)).setup();
		assertFalse(c.get().isFinishing());
		c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(c.get().isFinishing());
		// The listener fires once, at finish; the later pause, stop and destroy must not call it
		// again, and the field is left null.
		assertEquals(1, n[0]);
		c.pause().stop().destroy();
		assertEquals(1, n[0]);
		assertNull(AceHelper.MOVIE_FINISH_LISTENER);
	}

	@Test
	public void anEncryptedMovieThatCannotBeReadHidesTheLoadingDialogAndEndsThePlayer() throws Exception
	{
		AceHelper.MOVIE_FILETYPE = ActivityMoviePlay.TYPE_ASSETENCRYPT;
		AceHelper.MOVIE_FILENAME = "missing.mp4";
		ActivityMoviePlay a = Robolectric.buildActivity(ActivityMoviePlay.class,
			new Intent(RuntimeEnvironment.getApplication(), ActivityMoviePlay.class)).setup().get();
		AppManager.SetContext(a);
		// Passing a null holder starts the load, which must show a loading dialog first.
		a.surfaceCreated(null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Up to 100 waits of 50 ms, 5 s in all, for isFinishing to turn true; the main looper is
		// then drained so that work posted to it, such as closing the dialog, runs before the
		// checks.
		for (int i = 0; i < 100 && !a.isFinishing(); i++) Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
