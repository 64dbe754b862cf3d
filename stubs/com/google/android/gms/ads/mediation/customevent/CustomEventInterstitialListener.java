// Stand-in for the Google Mobile Ads SDK: the listener a custom-event interstitial reports to.
package com.google.android.gms.ads.mediation.customevent;

/**
 * Lacks the SDK listener's onAdClicked and onAdLeftApplication callbacks.
 */
public interface CustomEventInterstitialListener
{
	void onAdLoaded();

	void onAdFailedToLoad(int errorCode);

	void onAdOpened();

	void onAdClosed();
}
