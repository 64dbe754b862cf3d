// Stand-in for the Cauly SDK interstitial: a request answers no fill on the main looper, unless a test set s_bFill; s_iShown counts shown ads.
package com.fsn.cauly;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class CaulyInterstitialAd
{
	public static boolean s_bFill = false;
	public static int s_iShown = 0;

	CaulyInterstitialAdListener m_Listener;
	boolean m_bLoaded;

	public void setAdInfo(CaulyAdInfo adInfo)
	{
	}

	public void setInterstialAdListener(CaulyInterstitialAdListener listener)
	{
		m_Listener = listener;
	}

	public void requestInterstitialAd(Activity activity)
	{
		final CaulyInterstitialAd ad = this;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				m_bLoaded = s_bFill;
				if( m_bLoaded ) m_Listener.onReceiveInterstitialAd(ad, true);
				else m_Listener.onFailedToReceiveInterstitialAd(ad, 200, "No filled AD");
			}
		});
	}

	public void show()
	{
		if( !m_bLoaded ) return;
		m_bLoaded = false;
		s_iShown++;
		final CaulyInterstitialAd ad = this;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				// Closes right after show here, whereas the real ad reports closing only when the
				// user dismisses it.
				m_Listener.onClosedInterstitialAd(ad);
			}
		});
	}
}
