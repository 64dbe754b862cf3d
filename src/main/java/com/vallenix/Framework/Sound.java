/*
 * Effects play only while AceHelper.m_bSound is on, checked on each call. Background music is
 * tracked by two flags that are never both true: PauseBgm moves playing to paused, ResumeBgm moves
 * paused back to playing, and StopBgm clears both after releasing all sounds.
 */
package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.AppManager;

import org.cocos2d.sound.SoundEngine;

public class Sound
{
	/**
	 * Set elsewhere; while it is true, ResumeBgm leaves the music paused.
	 */
	public static boolean	m_bLostAudioFocus	= false;
	static boolean			m_bPlayBgm			= false;	// 배경음악 재생중
	static boolean			m_bPauseBgm			= false;	// 배경음악 일시정지중
	
	public static void PlayEffect( int resid )
	{
		if( AceHelper.m_bSound )
			SoundEngine.sharedEngine().playEffect( AppManager.GetMainContext(), resid );
	}
	
	public static void PauseBgm()
	{
		if( m_bPlayBgm )
		{
			SoundEngine.sharedEngine().pauseSound();
			m_bPlayBgm = false;
			m_bPauseBgm = true;
		}
	}
	
	// 배경음악이 켜져 있고 오디오 포커스를 잃지 않았을 때만 재개한다.
	public static void ResumeBgm()
	{
		if( m_bPauseBgm && AceHelper.m_bBGM && !m_bLostAudioFocus )
		{
			SoundEngine.sharedEngine().resumeSound();
			m_bPauseBgm = false;
			m_bPlayBgm = true;
		}
	}
	
	public static void StopBgm()
	{
		SoundEngine.sharedEngine().realesAllSounds();
		m_bPlayBgm = false;
		m_bPauseBgm = false;
	}
	
	public static boolean isPlayBgm()
	{
		return m_bPlayBgm;
	}
}
