/*
 * Drives the Ads singleton against the Admob, Cauly and Inmobi interstitials, whose static s_bFill
 * decides whether a request fills and whose s_iShown counts shows. Tests either play the game
 * through taps and idle, or call LoadFullAD and ShowFullAD directly. reset restores the fill
 * flags, the load flags, m_i순번 and the AdInmobi flag, so one test cannot leak into the next.
 */
package com.vallenix.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fsn.cauly.CaulyInterstitialAd;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.monetization.IMInterstitial;
import com.renvevo.Assist.S;
import com.renvevo.Popup.Popup_앱종료;
import com.renvevo.Scene.GameTestBase;
import com.vallenix.Framework.Popup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends GameTestBase
{
	Ads ads = Ads.GetInstance();

	@After
	public void reset()
	{
		InterstitialAd.s_bFill = IMInterstitial.s_bFill = CaulyInterstitialAd.s_bFill = false;
		ads.m_b애드몹_광고로드 = ads.m_b인모비_광고로드 = ads.m_b카울리_광고로드 = false;
		ads.m_i순번 = 1;
		AdInmobi.GetInstance().m_b광고로드 = false;
	}

	void menuChoice(float y)
	{
		tap(58, 662);
		idle(1);
		tap(343, 672);
		// y picks the menu choice; the 4.5 s idle lets the load or show and its posted callbacks
		// finish.
		tap(343, y);
		idle(4.5f);
	}

	@Test
	public void popupChoiceAfterTheCountdownShowsTheFilledAd()
	{
		CaulyInterstitialAd.s_bFill = true;
		int shown = CaulyInterstitialAd.s_iShown;
		S.G.m_i광고카운트 = 2;
		idle(1);
		tap(640, 360);
		idle(4);
		// m_i광고카운트 goes from 2 to 1 at the deal and to 0 at the first choice, where the ad is
		// loaded but not shown. The next choice shows it and puts the count back to 2.
		assertEquals(1, S.G.m_i광고카운트);
		assertFalse(ads.isLoadAds());
		menuChoice(511);
		assertEquals(0, S.G.m_i광고카운트);
		assertTrue(ads.m_b카울리_광고로드);
		assertEquals(shown, CaulyInterstitialAd.s_iShown);
		menuChoice(585);
		assertEquals(shown + 1, CaulyInterstitialAd.s_iShown);
		assertEquals(2, S.G.m_i광고카운트);
		assertFalse(ads.isLoadAds());
	}

	@Test
	public void loadChainTriesTheSlotsInOrderAndResetsWhenNothingFills()
	{
		ads.LoadFullAD();
		List<Integer> seen = new ArrayList<>(Arrays.asList(ads.m_i순번));
		// Runs main-looper tasks one at a time and records each change of m_i순번. With nothing
		// filling, the chain goes 1, 2, 3 and wraps to 1; 200 is only a bound.
		for (int i = 0; i < 200 && seen.size() < 4; i++)
		{
			shadowOf(Looper.getMainLooper()).runOneTask();
			if (ads.m_i순번 != seen.get(seen.size() - 1)) seen.add(ads.m_i순번);
		}
		assertEquals(Arrays.asList(1, 2, 3, 1), seen);
		assertFalse(ads.isLoadAds());

		int[] before = {InterstitialAd.s_iShown, CaulyInterstitialAd.s_iShown, IMInterstitial.s_iShown};
		for (int k = 0; k < 3; k++)
		{
			// Only network k fills, so two load rounds reach slot k + 1 (Admob 1, Cauly 2, Inmobi
			// 3). ShowFullAD then shows it, and j <= k allows one show for each network filled so
			// far in the loop.
			InterstitialAd.s_bFill = k == 0;
			CaulyInterstitialAd.s_bFill = k == 1;
			IMInterstitial.s_bFill = k == 2;
			ads.LoadFullAD();
			idle(0.1f);
			ads.LoadFullAD();
			idle(0.1f);
			assertEquals(k + 1, ads.m_i순번);
			ads.ShowFullAD();
			int[] now = {InterstitialAd.s_iShown, CaulyInterstitialAd.s_iShown, IMInterstitial.s_iShown};
			for (int j = 0; j < 3; j++) assertEquals(before[j] + (j <= k ? 1 : 0), now[j]);
			assertFalse(ads.isLoadAds());
		}
	}

	@Test
	public void aNewActivityGetsNewAdObjects()
	{
		ads.LoadFullAD();
		idle(0.1f);
		Object[] old = {ads.m_Admob, ads.m_Cauly, ads.m_Inmobi, AdInmobi.GetInstance().m_Inmobi};
		// onCreate with a fresh activity must rebuild every ad object, so none of the four stays
		// the same instance.
		ads.onCreate(Robolectric.setupActivity(Activity.class));
		ads.LoadFullAD();
		idle(0.1f);
		Object[] now = {ads.m_Admob, ads.m_Cauly, ads.m_Inmobi, AdInmobi.GetInstance().m_Inmobi};
		for (int i = 0; i < 4; i++)
		{
			assertNotNull(old[i]);
			assertNotNull(now[i]);
			assertNotSame(old[i], now[i]);
		}
	}

	void exitPopup()
	{
		Popup.Show(new Popup_앱종료(null));
		idle(0.6f);
		tap(398, 170);
		idle(0.6f);
	}

	@Test
	public void exitPopupShowsTheInmobiAdOnceLoaded()
	{
		AdInmobi inmobi = AdInmobi.GetInstance();
		assertFalse(inmobi.m_b광고로드);
		IMInterstitial.s_bFill = true;
		S.G.m_i종료카운트 = 1;
		int shown = IMInterstitial.s_iShown;
		idle(1);
		exitPopup();
		// With m_i종료카운트 at 1, the first exit only loads the Inmobi ad and closes the popup; the
		// second exit shows it.
		assertTrue(inmobi.m_b광고로드);
		assertEquals(shown, IMInterstitial.s_iShown);
		assertFalse(S.SceneManager.m_PopupManager.IsPopup());
		exitPopup();
		assertEquals(shown + 1, IMInterstitial.s_iShown);
		assertTrue(inmobi.m_b광고로드);
	}
}
