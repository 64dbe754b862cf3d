/*
 * Keeps one interstitial ad from the InMobi SDK ready for the current activity: onCreate loads
 * one, ShowFullAD shows it if loaded or starts a load if not, and dismissing a shown ad starts the
 * next load. The listener's callbacks keep m_b광고로드 in step with whether a loaded, unshown ad
 * exists.
 */
package com.vallenix.ads;

import android.app.Activity;
import android.util.Log;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

public class AdInmobi
{	
	private static AdInmobi m_instance = null;
	public static AdInmobi GetInstance(){ if(m_instance == null) m_instance = new AdInmobi(); return m_instance; }
	private AdInmobi() { }
	
	Activity m_Activity;
	/**
	 * True only between a successful load and the next show or failed load.
	 */
	public boolean m_b광고로드;
	IMInterstitial m_Inmobi;
	
	public void onCreate(Activity activity)
	{
		m_Activity = activity;
		// The ad keeps the activity it was built with, so a new activity gets a new one.
		m_Inmobi = null;
		m_b광고로드 = false;
		Load_Inmobi();
	}
	
	/**
	 * Init and creation happen once for each activity; a new load is skipped while m_b광고로드 is set.
	 */
	private void Load_Inmobi()
	{
		if(!m_b광고로드)
		{
			if(m_Inmobi==null)
			{
				InMobi.initialize(m_Activity, Ads.인모비_전면광고키);
			
				m_Inmobi = new IMInterstitial(m_Activity, Ads.인모비_전면광고키);
				m_Inmobi.setIMInterstitialListener(InmobiListener);
			}
			m_Inmobi.loadInterstitial();
		}
	}
	
	private IMInterstitialListener InmobiListener = new IMInterstitialListener()
	{
		@Override
		public void onInterstitialFailed(IMInterstitial ad, IMErrorCode errorCode)
		{
			// Clearing the flag lets the next ShowFullAD start a fresh load.
			m_b광고로드 = false;
			if(Ads.GetInstance().m_b로그)Log.d("palways", "인모비 광고 로드 실패");
		}

		@Override
		public void onInterstitialInteraction(IMInterstitial ad, Map<String, String> params)
		{

		}

		@Override
		public void onInterstitialLoaded(IMInterstitial ad)
		{
			m_b광고로드 = true;
			if(Ads.GetInstance().m_b로그)Log.d("palways", "인모비 광고 로드 성공");
		}
		
		@Override
		public void onDismissInterstitialScreen(IMInterstitial ad)
		{
			Load_Inmobi();
		}	

		@Override
		public void onLeaveApplication(IMInterstitial ad){}
		@Override
		public void onShowInterstitialScreen(IMInterstitial ad){}
	};
	
	public boolean ShowFullAD()
	{
		boolean bFind = false;
		
		if(!m_b광고로드)
		{
			Load_Inmobi();
		}
		else
		{
			// Cleared before show so a second call does not show the same ad; returns true only in
			// this branch.
			m_b광고로드 = false;
			m_Inmobi.show();
			bFind = true;
		}
		
		return bFind;
	}
	
}
