package com.vallenix.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * Lets AdMob mediation serve Cauly interstitials by passing Cauly callbacks on to the mediation
 * listener.
 */
public class CustomEventCaulyInterstitial implements CaulyInterstitialAdListener, CustomEventInterstitial {
    /**
     * Ads.onCreate overwrites this with 카울리_전면광고키. Requests made before that use this default.
     */
    public static String CAULY_KEY = "CAULY_APP_CODE";

    private CustomEventInterstitialListener interstitialListener;
    private CaulyInterstitialAd adInterstitial = null;

    @Override
    public void onDestroy() {
        adInterstitial = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        interstitialListener = listener;

        // Each request builds a new Cauly ad and drops the previous one.
        CaulyAdInfo adInfo = new CaulyAdInfoBuilder(CAULY_KEY).build();
        adInterstitial = new CaulyInterstitialAd();
        adInterstitial.setAdInfo(adInfo);
        adInterstitial.setInterstialAdListener(this);
        // The context must be an Activity, or this cast throws ClassCastException.
        adInterstitial.requestInterstitialAd((Activity) context);

        Log.d("palways", "카울리 광고 요청");
    }

    @Override
    public void showInterstitial() {
        // Does nothing if no ad was requested or after onDestroy.
        if( adInterstitial != null ){
            adInterstitial.show();
            if (interstitialListener != null) {
                // Opening is reported right after show() returns, not from a Cauly callback.
                interstitialListener.onAdOpened();
            }

            Log.d("palways","카울리 광고 보기");
        }
    }

    /**
     * 전면 광고가 정상적으로 로드하여 보여질 수 있는 상태가 되었을 때 호출된다.
     * @param ad 광고 핸들러
     * @param isChargeableAd 과금광고 유무값
     */
    @Override
    public void onReceiveInterstitialAd(CaulyInterstitialAd ad, boolean isChargeableAd){
        if( interstitialListener != null ){
            interstitialListener.onAdLoaded();
        }

        Log.d("palways","카울리 광고 요청 성공");
    }

    /**
     * 전면 광고 요청에 실패했을 때 호출된다.
     * @param ad 광고 핸들러
     * @param errorCode 에러 코드
     * @param errorMsg 에러 메시지
     */
    @Override
    public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd ad, int errorCode, String errorMsg){
        if( interstitialListener != null ){
            // Every Cauly failure is reported as no fill. The Cauly code and message are dropped.
            interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
        Log.d("palways","카울리 광고 요청 실패");
    }

    /**
     * 전면 광고창이 닫혀졌을 때 호출된다.
     * @param ad 광고 핸들러
     */
    @Override
    public void onClosedInterstitialAd(CaulyInterstitialAd ad){
        if( interstitialListener != null ){
            interstitialListener.onAdClosed();
        }
    }

    /**
     * 전면 광고를 클릭해서 다른 화면으로 넘어갈 때 호출된다.
     * @param ad 광고 핸들러
     */
    @Override
    public void onLeaveInterstitialAd(CaulyInterstitialAd ad){
    }
}
