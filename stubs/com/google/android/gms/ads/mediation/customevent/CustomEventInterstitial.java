// Stand-in for the Google Mobile Ads SDK: a mediation custom-event interstitial.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;

public interface CustomEventInterstitial
{
	void onDestroy();

	void onPause();

	void onResume();

	void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle customEventExtras);

	void showInterstitial();
}
