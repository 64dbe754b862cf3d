/*
 * Process-wide static settings shared by the framework: screen size, storage paths, store flags,
 * the scene, popup, action and effect managers, sound resource ids, save-file values and movie
 * settings. Nothing here creates the managers or fills in the paths, so they stay null until other
 * code sets them. Popup and Effect reach their managers through these fields.
 */
package com.vallenix.Assist;

import com.vallenix.Framework.Listener;
import com.vallenix.Interface.SceneManager_Interface;
import com.vallenix.Manager.ActionManager;
import com.vallenix.Manager.EffectManager;
import com.vallenix.Manager.PopupManager;

public class AceHelper
{
	public static String	APPID;
	public static float		SCREEN_WIDTH;
	public static float		SCREEN_HEIGHT;
	public static String	DATADIR_PATH;
	public static String	EXTERNALDIR_PATH;
	public static boolean	POPUP_BACKTRANSCOLOR;
	public static int		BACKTRANSCOLOR_ALPHA;
	public static boolean	ALARM_ENABLE;
	
	public static boolean	TSTORE;
	public static boolean	GOOGLE;
	public static boolean	OLLEH;
	public static boolean	LGUPLUS;
	public static boolean	NAVER;
	
	public static SceneManager_Interface	m_SceneManager;
	public static PopupManager				m_PopupManager;
	public static ActionManager				m_ActionManager;
	public static EffectManager				m_EffectManager;
	
	public static int		m_iButtonSoundResID	= -1;
	public static int		m_iPopupSoundResID	= -1;
	
	// 세이브 파일 설정
	public static String	m_sUID;
	public static int		m_iSaveVer;
	public static boolean	m_bOptin;
	public static boolean	m_bShortCut;
	public static boolean	m_bMessageAlarm	= true;
	/**
	 * Sound.PlayEffect reads this on every call, and the menu popup's sound button flips it.
	 */
	public static boolean	m_bSound		= true;
	/**
	 * Sound.ResumeBgm resumes music only while this is true.
	 */
	public static boolean	m_bBGM			= true;
	public static boolean	m_bVibrate		= true;
	public static boolean	m_bReview;
	public static boolean	m_bFirstRun		= true;
	public static int		m_iGCMIndex;
	public static int		m_iGameSpeed	= 1;
	public static boolean	m_bLoadSaveFile;
	
	// ActivityMoviePlay 설정
	public static int		MOVIE_FILETYPE;
	public static int		MOVIE_RESID;
	public static String	MOVIE_FILENAME;
	public static Listener	MOVIE_FINISH_LISTENER;
}
