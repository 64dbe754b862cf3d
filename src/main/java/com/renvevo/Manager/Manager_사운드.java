/*
 * Wraps the framework Sound player with fixed raw resources. Effects play through
 * Sound.PlayEffect. The popup and button setters only store ids in AceHelper, and background music
 * control delegates to Sound.
 */
package com.renvevo.Manager;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Sound;

import kr.lornelio.game_csolitaire.R;

public final class Manager_사운드
{
	/**
	 * This only stores the resource id in AceHelper; nothing is played here.
	 */
	public static void SetPopupResID()							//팝업 사운드
	{
		//팝업 오픈시 사운드가 필요한 경우에만 설정한다.
		AceHelper.m_iPopupSoundResID = R.raw.button1;
	}

	public static void SetButtonResID()							//버튼 사운드
	{
		//버튼 클릭시 사운드가 필요한 경우에만 설정한다.
		AceHelper.m_iButtonSoundResID = R.raw.button2;
	}

	public static void PreLoadSound()
	{
	}

	//배경음악 재생 여부를 얻는다.
	public static boolean isPlayBgm()
	{
		// The answer comes straight from Sound.
		return Sound.isPlayBgm();
	}

	public static void fn_배경음악시작()
	{
	}

	public static void fn_배경음악중지()
	{
		// Only stopping goes through Sound; fn_배경음악시작 has no body.
		Sound.StopBgm();
	}

	public static void fn_버튼사운드()
	{
		// Plays button1, the resource that SetPopupResID assigns, not button2.
		Sound.PlayEffect(R.raw.button1);
	}

	public static void fn_카드움직임()
	{
		// Called by the card-move effects when a move starts.
		Sound.PlayEffect(R.raw.card_move);
	}

	public static void fn_카드뒤집기()
	{
		Sound.PlayEffect(R.raw.card_flip);
	}

	public static void fn_파운데이션()
	{
	}

	public static void fn_결과팝업()
	{
		Sound.PlayEffect(R.raw.result);
	}
}
