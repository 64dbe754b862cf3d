// Stand-in for the Google Mobile Ads SDK interstitial: a load answers no fill on the main looper, unless a test set s_bFill; s_iShown counts shown ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	public static boolean s_bFill = false;
	public static int s_iShown = 0;

	AdListener m_Listener;
	boolean m_bLoaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		m_Listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				m_bLoaded = s_bFill;
				if( m_bLoaded ) m_Listener.onAdLoaded();
				else m_Listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		});
	}

	public void show()
	{
		if( !m_bLoaded ) return;
		m_bLoaded = false;
		s_iShown++;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				// Both fire at once here; the SDK sends onAdClosed only when the user dismisses
				// the ad.
				m_Listener.onAdOpened();
				m_Listener.onAdClosed();
			}
		});
	}
}
