/*
 * Keeps one shared instance that loads and shows a full-screen interstitial ad from one of three
 * networks, trying them in a configurable order. LoadFullAD resets the state and asks the network
 * whose order number equals the current step. That network's listener either marks its ad as
 * loaded or calls Load_Fail, which moves to the next step until the step passes the module count.
 * ShowFullAD shows whichever ad is loaded and then clears the loaded flags. When automatic loading
 * is on, onCreate and every close callback start a new load. The static keys and order numbers are
 * read when onCreate runs and when the ad objects are first built, so they should be set before
 * onCreate.
 */
package com.vallenix.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

/**
 * 전면광고모음.
 */
public class Ads {
    /**
     * The constructor is private, so GetInstance is the only way to get this object.
     */
    private  static Ads m_instance;

    /**
     * Each key is passed to its network when Load_Admob, Load_Inmobi or Load_Cauly first builds
     * that ad object.
     */
    public static String 애드몹_전면광고키;
    public static String 인모비_전면광고키;
    public static String 카울리_전면광고키;
    /**
     * Highest step tried; once m_i순번 passes it, the chain ends and the state resets.
     */
    public static int m_i광고모듈수 = 3;

    /**
     * When true, onCreate starts a load and each close callback loads the next ad.
     */
    public static boolean m_b광고자동로드 = false;

    //종료팝업전용 Inmobi전면광고 사용.
    public static boolean m_b종료팝업인모비 = false;

    //광고 모듈 순번 정의. 1번부터 모듈갯수만큼. 0이면 미사용
    public static int m_i애드몹순번 = 1;
    /**
     * With these defaults the chain tries AdMob at step 1, Cauly at step 2 and InMobi at step 3.
     */
    public static int m_i인모비순번 = 3;
    public static int m_i카울리순번 = 2;

    Activity m_Activity;
    public boolean m_b로그 = false;

    /**
     * Set by the listeners when their network reports a loaded ad and cleared by LoadInit;
     * ShowFullAD reads them to choose what to show.
     */
    boolean m_b애드몹_광고로드;
    boolean m_b인모비_광고로드;
    boolean m_b카울리_광고로드;

    /**
     * Current step of the fallback chain, starting at 1 and compared with the order numbers in
     * Load_Ad.
     */
    int m_i순번 = 1;

    //애드몹 전면광고.
    InterstitialAd m_Admob;
    /**
     * Built together with m_Admob and reused for every AdMob load.
     */
    AdRequest m_AdmobRequest;

    //인모비.
    IMInterstitial m_Inmobi;

    //카울리.
    CaulyInterstitialAd m_Cauly;

    private Ads(){}

    public static Ads GetInstance(){
        if( m_instance == null ){
            m_instance = new Ads();
        }

        return m_instance;
    }

    public void onCreate(Activity  activity){
        m_Activity = activity;
        // Ad objects keep the activity they were built with, so a new activity gets new ones.
        m_Admob = null;
        m_Inmobi = null;
        m_Cauly = null;
        // The flags and step belonged to the ad objects just dropped, so they are reset too.
        LoadInit();
        CustomEventCaulyInterstitial.CAULY_KEY = 카울리_전면광고키;
        // The exit-popup helper is set up only when this flag is on.
        if( m_b종료팝업인모비 ){
            AdInmobi.GetInstance().onCreate(activity);
        }

        if( m_b광고자동로드 ){
            LoadFullAD();
        }
    }

    //광고 사용 여부.
    public boolean isEnableAds(){
        // An order of zero or below disables a network; ads are off only when all three are off.
        return ( m_i애드몹순번 > 0 || m_i인모비순번 > 0 || m_i카울리순번 > 0 );
    }

    //로드된 광고가 준비됨.
    public boolean isLoadAds(){

        // True while any network holds a loaded ad that has not been shown yet.
        return ( m_b애드몹_광고로드 ||
                m_b인모비_광고로드 ||
                m_b카울리_광고로드 );
    }

    private void LoadInit(){
        m_b애드몹_광고로드 = false;
        m_b인모비_광고로드 = false;
        m_b카울리_광고로드 = false;
        m_i순번 = 1;
    }

    public void LoadFullAD(){
        if( m_b로그 ) Log.d("palways","광고 로드 요청");

        if( !isEnableAds() ){
            if( m_b로그 ) Log.d("palways","광고 노출 안함으로 세팅");
            return;
        }

        // Keeps a ready ad until it is shown instead of replacing it.
        if( isLoadAds() ){
            if( m_b로그 ) Log.d("palways","로드된 광고가 있음");
            return;
        }

        LoadInit();
        Load_Ad();
    }

    /**
     * Each network's failure callback calls this to try the next order number.
     */
    private void Load_Fail(){
        ++m_i순번;
        Load_Ad();
    }

    private void Load_Ad(){
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example with the defaults: step 1 fails in AdMob, step 2 fails in Cauly, step 3
                // fails in InMobi, then step 4 is greater than 3, so the state resets and loading
                // stops.
                if( m_i순번 > m_i광고모듈수 ){
                    if( m_b로그 ) Log.d("palways","모든 광고 로드 요청 실패");
                    LoadInit();
                    return;
                }

                if( m_i순번 == m_i애드몹순번 ){
                    if( m_b로그 ) Log.d("palways",m_i순번+"번 광고 애드몹 로드 요청");
                    Load_Admob();
                } else if( m_i순번 == m_i인모비순번 ){
                    if( m_b로그 ) Log.d("palways",m_i순번+"번 광고 인모비 로드 요청");
                    Load_Inmobi();
                } else if( m_i순번 == m_i카울리순번 ){
                    if( m_b로그 ) Log.d("palways",m_i순번+"번 광고 카울리 로드 요청");
                    Load_Cauly();
                } else {
                    if( m_b로그 ) Log.d("palways",m_i순번+"번 광고 로드 요청 실패");
                    if( m_i순번 > m_i광고모듈수 ){
                        if( m_b로그 ) Log.d("palways","모든 광고 로드 요청 실패");
                        LoadInit();
                        return;
                    }

                    Load_Fail();
                }
            }
        });
    }

    public void ShowFullAD(){
        if( !isEnableAds() ){
            if( m_b로그 ) Log.d("palways","광고 노출 안함으로 세팅");
            return;
        }

        if( !isLoadAds() ){
            if( m_b로그 ) Log.d("palways","로드된 광고가 없음. 광고 보기 실패!");
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // run on the UI thread
                if( m_b애드몹_광고로드 ){
                    if( m_b로그 ) Log.d("palways","애드몹 광고 보기");
                    m_Admob.show();
                } else if( m_b인모비_광고로드 ){
                    if( m_b로그 ) Log.d("palways","인모비 광고 보기");
                    m_Inmobi.show();
                } else if( m_b카울리_광고로드 ){
                    if( m_b로그 ) Log.d("palways","카울리 광고 보기");
                    m_Cauly.show();
                } else {
                    if( m_b로그 ) Log.d("palways","광고 보기 실패");
                    if( m_b광고자동로드 ){
                        LoadFullAD();
                    }
                }

                // Clears every flag after showing, so isLoadAds stays false until the next load
                // succeeds.
                LoadInit();
            }
        });
    }

    //전면 광고 보기 - 종료팝업용
    public void ShowExitFullAD(){
        // When the flag is off, this method shows nothing.
        if( m_b종료팝업인모비 ){
            AdInmobi.GetInstance().ShowFullAD();
        }
    }

    /**
     * The ad object and its request are built once for each activity and reused for its later
     * loads.
     */
    private void Load_Admob(){
        if( m_Admob == null ){
            m_AdmobRequest = new AdRequest.Builder().build();
            m_Admob = new InterstitialAd(m_Activity);
            m_Admob.setAdUnitId(애드몹_전면광고키);
            m_Admob.setAdListener(AdmobListener);
        }

        m_Admob.loadAd(m_AdmobRequest);
    }

    private void Load_Inmobi(){
        if( m_Inmobi == null ){
            // The SDK is initialised only on the first InMobi load for each activity.
            InMobi.initialize(m_Activity, 인모비_전면광고키);
            m_Inmobi = new IMInterstitial(m_Activity, 인모비_전면광고키);
            m_Inmobi.setIMInterstitialListener(InmobiListener);
        }

        m_Inmobi.loadInterstitial();
    }

    private void Load_Cauly(){
        if( m_Cauly == null ){
            CaulyAdInfo adInfo = new CaulyAdInfoBuilder(카울리_전면광고키).build();
            m_Cauly = new CaulyInterstitialAd();
            m_Cauly.setAdInfo(adInfo);
            m_Cauly.setInterstialAdListener(CaulyListener);
        }

        // Cauly takes the activity on each request, while the other two networks received it at
        // construction.
        m_Cauly.requestInterstitialAd(m_Activity);
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on the device's horizontal dpi.
     *
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return An int value to represent px equivalent to dp
     */
    public int dpToPx(int dp){
        DisplayMetrics displayMetrics = m_Activity.getResources().getDisplayMetrics();
        // Example: with xdpi 320, 320 / 160 = 2, so 10 dp becomes 20 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Shared by m_Admob across loads. A failure moves the chain forward and a success sets the
     * AdMob flag.
     */
    private AdListener AdmobListener = new AdListener(){

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // After the ad is closed, the next ad is loaded only in automatic mode.
            if( m_b광고자동로드 ){
                LoadFullAD();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);

            if( m_b로그 ) Log.d("palways","애드몹 광고 로드 실패 - "+errorCode);
            Load_Fail();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();

            m_b애드몹_광고로드 = true;
            if( m_b로그 ) Log.d("palways","애드몹 광고 로드 성공");
        }
    };

    /**
     * Counterpart of AdmobListener for InMobi, with the same rules for failure, load and dismiss.
     */
    private IMInterstitialListener InmobiListener = new IMInterstitialListener() {

        @Override
        public void onInterstitialInteraction(IMInterstitial ad, Map<String, String> params) {
        }

        @Override
        public void onInterstitialFailed(IMInterstitial ad, IMErrorCode error) {

            if( m_b로그 ) Log.d("palways","인모비 광고 로드 실패 - "+error.toString());
            Load_Fail();
        }

        @Override
        public void onDismissInterstitialScreen(IMInterstitial ad) {
            if( m_b광고자동로드 ){
                LoadFullAD();
            }
        }

        @Override
        public void onInterstitialLoaded(IMInterstitial ad) {
            m_b인모비_광고로드 = true;
            if( m_b로그 ) Log.d("palways","인모비 광고 로드 성공");
        }

        @Override
        public void onLeaveApplication(IMInterstitial ad) {
        }

        @Override
        public void onShowInterstitialScreen(IMInterstitial ad) {
        }
    };

    /**
     * Cauly counterpart; the chargeable-ad flag is ignored.
     */
    private CaulyInterstitialAdListener CaulyListener = new CaulyInterstitialAdListener() {

        @Override
        public void onReceiveInterstitialAd(CaulyInterstitialAd ad, boolean isChargeableAd) {
            m_b카울리_광고로드 = true;
            if( m_b로그 ) Log.d("palways","카울리 광고 로드 성공");
        }

        @Override
        public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd ad, int errcode, String errmsg) {
            if( m_b로그 ) Log.d("palways","카울리 광고 로드 실패 - "+errmsg);
            Load_Fail();
        }

        @Override
        public void onClosedInterstitialAd(CaulyInterstitialAd ad) {
            if( m_b광고자동로드 ){
                LoadFullAD();
            }
        }

        @Override
        public void onLeaveInterstitialAd(CaulyInterstitialAd ad) {
        }
    };
}
