/*
 * Holds the one shared game state: the current round's score, time and step values, lifetime
 * statistics for each deal mode, and flags for the leaderboard, cloud save and sign-in. fn_세이브파일로드
 * fills the statistics and the AceHelper settings from the local set.pref file or from cloud
 * bytes, through fn_데이터로드. fn_세이브파일저장 writes the same keys back and passes the bytes to
 * S.MainActivity. During play the scoring methods change m_l기본점수, and fn_최종점수계산 has to run before
 * fn_결과기록 so the record check sees the final score.
 */
package com.renvevo.Assist;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.TextPref_UTF8;

public final class G
{
	/**
	 * Created on first use by GetInstance; the constructor is private, so that method is the only
	 * way to get an instance.
	 */
	private static G m_instance = null;

	/**
	 * Selects which set of statistics fn_결과기록 updates: true updates the 위닝딜 fields, false updates
	 * the 랜덤딜 fields.
	 */
	public boolean m_b위닝딜 = true;
	public boolean m_b기록경신 = false;
	public int m_i스탭 = 0;
	public long m_l기본점수 = 0;
	public long m_l보너스점수 = 0;
	public long m_l최종점수 = 0;
	public long m_l시간 = 0;
	public int m_i분 = 0;
	public int m_i초 = 0;
	
	public long m_l전체게임수 = 0;
	public long m_l위닝딜게임수 = 0;
	public long m_l랜덤딜게임수 = 0;
	public long m_l위닝딜성공횟수 = 0;
	public long m_l랜덤딜성공횟수 = 0;
	public long m_l위닝딜최고점수 = 0;
	public long m_l랜덤딜최고점수 = 0;
	/**
	 * For best times and best steps, 0 means no record yet, and fn_결과기록 replaces a 0 with the
	 * first result.
	 */
	public long m_l위닝딜최저시간 = 0;
	public long m_l랜덤딜최저시간 = 0;
	public int m_i위닝딜최저스텝 = 0;
	public int m_i랜덤딜최저스텝 = 0;

	public boolean m_b리더보드보기 = false;
	public boolean m_b클라우드세이브로드 = false;
	public boolean m_b구글로그인 = false;

	public int m_i광고노출빈도 = 1;
	public int m_i광고카운트 = 1;
	public int m_i종료노출빈도 = 1;
	public int m_i종료카운트 = 1;
	
	private G()
	{
	}
	
	public static G GetInstance()
	{
		if(m_instance == null)
		{
			m_instance = new G();
		}
		return m_instance;
	}

	public void Destroy()
	{
	}
	
	/**
	 * A non-null argument is read as cloud data. Null reads the local set.pref and sets
	 * AceHelper.m_bLoadSaveFile, which fn_세이브파일저장 checks before it writes.
	 */
	public void fn_세이브파일로드(byte[] savegameslistdata)
	{
		boolean cloudload = false;
		TextPref_UTF8 pref = null;
		if (savegameslistdata != null)
		{
			cloudload = true;
			m_b클라우드세이브로드 = true;
			
			pref = new TextPref_UTF8(savegameslistdata);
		}
		else
		{
			String filename = "set" + ".pref";
			pref = new TextPref_UTF8(filename);
			
			AceHelper.m_bLoadSaveFile = true;
		}
		
		if (pref != null) 
		{
			pref.Ready();

			if (cloudload == true) 
			{
				// 클라우드 데이터의 전체 게임 수가 로컬보다 많을 때만 불러온다.
				long 전체게임수 = pref.ReadLong("m_l전체게임수", 0);
				// For example, a cloud total of 40 against a local 40 leaves all local values
				// alone, while a cloud total of 41 replaces them. EndReady still runs on this
				// early return.
				if (전체게임수 <= m_l전체게임수) 
				{
					pref.EndReady();
					return;
				}
				fn_데이터로드(pref, true);
			}
			else
			{
				fn_데이터로드(pref, false);
			}

			pref.EndReady();
		}
	}
	
    private void fn_데이터로드(TextPref_UTF8 pref, boolean cloudload)
    {
    	// The UID comes only from the local file, so a cloud load keeps this device's ID. A
    	// missing UID gets a fresh one from S.U.
    	if(cloudload == false)
    	{
    		AceHelper.m_sUID = pref.ReadString("m_sUID", null);
    		if(AceHelper.m_sUID == null)
    		{
    			AceHelper.m_sUID = S.U.GetUUID();
    		}
    	}

		// The defaults apply when a key is absent. With no file at all, sound, music and vibration
		// start on and the game speed starts at 1.
		AceHelper.m_iSaveVer = pref.ReadInt("m_iSaveVer", 0);
		AceHelper.m_bOptin = pref.ReadBoolean("m_bOptin", false);
		AceHelper.m_bShortCut = pref.ReadBoolean("m_bShortCut", false);
		AceHelper.m_bMessageAlarm = pref.ReadBoolean("m_bMessageAlarm", true);
		AceHelper.m_bSound = pref.ReadBoolean("m_bSound", true);
		AceHelper.m_bBGM = pref.ReadBoolean("m_bBGM", true);
		AceHelper.m_bVibrate = pref.ReadBoolean("m_bVibrate", true);
		AceHelper.m_bReview = pref.ReadBoolean("m_bReview", false);
		AceHelper.m_bFirstRun = pref.ReadBoolean("m_bFirstRun", true);
		AceHelper.m_iGCMIndex = pref.ReadInt("m_iGCMIndex", 0);
		AceHelper.m_iGameSpeed = pref.ReadInt("m_iGameSpeed", 1);
		
		m_l전체게임수 = pref.ReadLong("m_l전체게임수", 0);
		m_l위닝딜게임수 = pref.ReadLong("m_l위닝딜게임수", 0);
		m_l랜덤딜게임수 = pref.ReadLong("m_l랜덤딜게임수", 0);
		m_l위닝딜성공횟수 = pref.ReadLong("m_l위닝딜성공횟수", 0);
		m_l랜덤딜성공횟수 = pref.ReadLong("m_l랜덤딜성공횟수", 0);
		m_l위닝딜최고점수 = pref.ReadLong("m_l위닝딜최고점수", 0);
		m_l랜덤딜최고점수 = pref.ReadLong("m_l랜덤딜최고점수", 0);
		m_l위닝딜최저시간 = pref.ReadLong("m_l위닝딜최저시간", 0);
		m_l랜덤딜최저시간 = pref.ReadLong("m_l랜덤딜최저시간", 0);
		m_i위닝딜최저스텝 = pref.ReadInt("m_i위닝딜최저스텝", 0);
		m_i랜덤딜최저스텝 = pref.ReadInt("m_i랜덤딜최저스텝", 0);
		
		m_b구글로그인 = pref.ReadBoolean("m_b구글로그인", false);
    }
    
	public void fn_세이브파일저장()
	{
		// Until the local file has been loaded, this call only loads it and writes nothing, so
		// stored values are never replaced by the field defaults.
		if(!AceHelper.m_bLoadSaveFile)
		{
			fn_세이브파일로드(null);
		}
		else
		{
			String filename = "set" + ".pref";
			TextPref_UTF8 pref = new TextPref_UTF8(filename);

			if (pref != null) 
			{
				pref.ReadyWrite();

				pref.WriteString("m_sUID", AceHelper.m_sUID);
				// The version is always stamped as 101, whatever value was read into m_iSaveVer.
				pref.WriteInt("m_iSaveVer", Integer.parseInt("101"));
				pref.WriteBoolean("m_bOptin", AceHelper.m_bOptin);
				pref.WriteBoolean("m_bShortCut", AceHelper.m_bShortCut);
				pref.WriteBoolean("m_bMessageAlarm", AceHelper.m_bMessageAlarm);
				pref.WriteBoolean("m_bSound", AceHelper.m_bSound);
				pref.WriteBoolean("m_bBGM", AceHelper.m_bBGM);
				pref.WriteBoolean("m_bVibrate", AceHelper.m_bVibrate);
				pref.WriteBoolean("m_bReview", AceHelper.m_bReview);
				pref.WriteBoolean("m_bFirstRun", AceHelper.m_bFirstRun);
				pref.WriteInt("m_iGCMIndex", AceHelper.m_iGCMIndex);
				pref.WriteInt("m_iGameSpeed", AceHelper.m_iGameSpeed);
				
				pref.WriteLong("m_l전체게임수", m_l전체게임수);
				pref.WriteLong("m_l위닝딜게임수", m_l위닝딜게임수);
				pref.WriteLong("m_l랜덤딜게임수", m_l랜덤딜게임수);
				pref.WriteLong("m_l위닝딜성공횟수", m_l위닝딜성공횟수);
				pref.WriteLong("m_l랜덤딜성공횟수", m_l랜덤딜성공횟수);
				pref.WriteLong("m_l위닝딜최고점수", m_l위닝딜최고점수);
				pref.WriteLong("m_l랜덤딜최고점수", m_l랜덤딜최고점수);
				pref.WriteLong("m_l위닝딜최저시간", m_l위닝딜최저시간);
				pref.WriteLong("m_l랜덤딜최저시간", m_l랜덤딜최저시간);
				pref.WriteInt("m_i위닝딜최저스텝", m_i위닝딜최저스텝);
				pref.WriteInt("m_i랜덤딜최저스텝", m_i랜덤딜최저스텝);
				
				pref.WriteBoolean("m_b구글로그인", m_b구글로그인);
				
				// The bytes are taken before CommitWrite, and when present they are also passed to
				// S.MainActivity.SavedGamesSave.
				byte[] data = pref.GetBytes();
				
				pref.CommitWrite();
				
				if(data != null)
				{
					S.MainActivity.SavedGamesSave(data);
				}
			}
		}
	}
	
	public void fn_기본점수득점(long 득점)
	{
		m_l기본점수 += 득점;
	}

	public void fn_기본점수감점(long 감점)
	{
		// The score is floored at zero, so 100 minus 150 leaves 0 rather than -50.
		m_l기본점수 -= 감점;
		if(m_l기본점수 < 0)
		{
			m_l기본점수 = 0;
		}		
	}
	
	public void fn_최종점수계산()
	{
		// The multiplier drops as whole minutes grow. For example, m_i분 4 gives 10, so a base of
		// 250 yields a bonus of 2500 and a final score of 2750. From 31 minutes on the multiplier
		// is 0 and the final score equals the base.
		int 배수 = 0;
		if(m_i분 < 2) 			{배수 = 20;}
		else if(m_i분 < 3) 		{배수 = 15;}
		else if(m_i분 < 4) 		{배수 = 12;}
		else if(m_i분 < 5) 		{배수 = 10;}
		else if(m_i분 < 6) 		{배수 = 9;}
		else if(m_i분 < 7) 		{배수 = 8;}
		else if(m_i분 < 8) 		{배수 = 7;}
		else if(m_i분 < 9) 		{배수 = 6;}
		else if(m_i분 < 10) 	{배수 = 5;}
		else if(m_i분 < 15) 	{배수 = 4;}
		else if(m_i분 < 20) 	{배수 = 3;}
		else if(m_i분 < 30) 	{배수 = 2;}
		else if(m_i분 < 31) 	{배수 = 1;}
		else 					{배수 = 0;}
		
		m_l보너스점수 = m_l기본점수 * 배수;
		
		m_l최종점수 = m_l기본점수 + m_l보너스점수;
	}
	
	public void fn_결과기록()
	{
		// This method only ever sets m_b기록경신 to true, and only when the final score beats the
		// stored best.
		if(m_b위닝딜)
		{
			m_l위닝딜성공횟수++;
			
			if(m_l최종점수 > m_l위닝딜최고점수)
			{
				m_l위닝딜최고점수 = m_l최종점수;
				m_b기록경신 = true;
			}
			
			if(m_l위닝딜최저시간 == 0 || m_l시간 < m_l위닝딜최저시간)
			{
				m_l위닝딜최저시간 = m_l시간;
			}			
			
			if(m_i위닝딜최저스텝 == 0 || m_i스탭 < m_i위닝딜최저스텝)
			{
				m_i위닝딜최저스텝 = m_i스탭;
			}			
		}
		else
		{
			m_l랜덤딜성공횟수++;
	
			if(m_l최종점수 > m_l랜덤딜최고점수)
			{
				m_l랜덤딜최고점수 = m_l최종점수;
				m_b기록경신 = true;
			}
			if(m_l랜덤딜최저시간 == 0 || m_l시간 < m_l랜덤딜최저시간)
			{
				m_l랜덤딜최저시간 = m_l시간;
			}			
			
			if(m_i랜덤딜최저스텝 == 0 || m_i스탭 < m_i랜덤딜최저스텝)
			{
				m_i랜덤딜최저스텝 = m_i스탭;
			}			
		}
	}
}
