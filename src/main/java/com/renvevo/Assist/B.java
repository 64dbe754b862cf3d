/*
 * The store flags are compile-time constants, so branches on them are fixed per build. AdsSet
 * writes the three interstitial keys, the module count and each module's order into Ads, and the
 * two frequency values into S.G. Those values take effect only once AdsSet has run.
 */
package com.renvevo.Assist;

import com.vallenix.ads.Ads;

/**
 * Store flags and ad settings of this build (the Google Play one).
 */
public final class B
{
	public static final boolean 티스토어 = false;
	public static final boolean 구글 = true;
	public static final boolean 올레 = false;
	public static final boolean 엘지유플러스 = false;
	public static final boolean 네이버 = false;

	public static void AdsSet()
	{
		Ads.애드몹_전면광고키 = "admob-unit";
		Ads.카울리_전면광고키 = "cauly-code";
		Ads.인모비_전면광고키 = "inmobi-id";
		// Three modules, so the order values 1 to 3 each name one of them.
		Ads.m_i광고모듈수 = 3;
		Ads.m_i애드몹순번 = 1;
		Ads.m_i카울리순번 = 2;
		Ads.m_i인모비순번 = 3;

		S.G.m_i광고노출빈도 = 3;
		S.G.m_i종료노출빈도 = 1;
	}

	/**
	 * Popup_결과 appends this link to the share message.
	 */
	public static String fn_마켓단축주소()
	{
		return "https://play.google.com/store/apps/details?id=kr.lornelio.game_csolitaire";
	}
}
