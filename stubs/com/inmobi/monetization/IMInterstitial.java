// Stand-in for the InMobi SDK interstitial: a load answers no fill on the main looper, unless a test set s_bFill; s_iShown counts shown ads.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IMInterstitial
{
	public static boolean s_bFill = false;
	public static int s_iShown = 0;

	IMInterstitialListener m_Listener;
	boolean m_bLoaded;

	public IMInterstitial(Activity activity, String appId)
	{
	}

	public void setIMInterstitialListener(IMInterstitialListener listener)
	{
		m_Listener = listener;
	}

	public void loadInterstitial()
	{
		final IMInterstitial ad = this;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				m_bLoaded = s_bFill;
				if( m_bLoaded ) m_Listener.onInterstitialLoaded(ad);
				else m_Listener.onInterstitialFailed(ad, IMErrorCode.NO_FILL);
			}
		});
	}

	public void show()
	{
		if( !m_bLoaded ) return;
		m_bLoaded = false;
		s_iShown++;
		final IMInterstitial ad = this;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				// The dismissal follows at once here, while the InMobi SDK reports it only when
				// the user closes the ad.
				m_Listener.onShowInterstitialScreen(ad);
				m_Listener.onDismissInterstitialScreen(ad);
			}
		});
	}
}
