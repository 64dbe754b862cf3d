/*
 * Drives the title scene through the shared test base. After a short idle, a touch must switch to
 * scene id 3 with m_b위닝딜 set and only m_l위닝딜게임수 advanced. The back key must start the home screen
 * and write the settings to set.pref, which TextPref_UTF8 then reads back.
 */
package com.renvevo.Scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.renvevo.Assist.S;
import com.vallenix.Framework.TextPref_UTF8;

import java.io.File;

import org.junit.Test;

public class TitleTest extends GameTestBase
{
	@Test
	public void touchOnTitleStartsTheGameSceneOnAWinningDeal()
	{
		// Cleared first so that the later assertTrue can only pass if the touch set it.
		S.G.m_b위닝딜 = false;
		long win = S.G.m_l위닝딜게임수, rnd = S.G.m_l랜덤딜게임수;
		idle(0.2f);
		tap(640, 360);
		idle(0.1f);
		assertEquals(3, sceneId());
		assertTrue(S.G.m_b위닝딜);
		assertEquals(win + 1, S.G.m_l위닝딜게임수);
		assertEquals(rnd, S.G.m_l랜덤딜게임수);
	}

	@Test
	public void backOnTitleSavesSetPrefAndGoesHome()
	{
		File f = activity.getFileStreamPath("._set.pref");
		f.delete();
		// Drains any activity already started, so the next call returns the one the back key
		// starts.
		shadowOf(activity).getNextStartedActivity();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idle(0.1f);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(f.exists());
		// Only the dot-prefixed file is written, yet TextPref_UTF8 still opens it under the plain
		// name below.
		assertFalse(activity.getFileStreamPath("set.pref").exists());
		TextPref_UTF8 pref = new TextPref_UTF8("set.pref");
		assertTrue(pref.Ready());
		assertEquals(S.G.m_l전체게임수, pref.ReadLong("m_l전체게임수", -1));
		assertFalse(pref.ReadBoolean("m_bFirstRun", true));
		pref.EndReady();
	}
}
