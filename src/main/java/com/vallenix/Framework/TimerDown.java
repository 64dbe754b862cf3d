/*
 * A countdown timer driven by repeated Update calls and measured against the wall clock from the
 * moment Start was called. Pause and Resume shift the base time so paused spans do not count, and
 * SetTime changes the length even mid-run. When the remaining time reaches zero, Update stops the
 * timer and posts the listener to the UI thread.
 */
package com.vallenix.Framework;

import com.vallenix.Assist.U;
import com.vallenix.Interface.Destroy_Interface;
import com.vallenix.Manager.AppManager;

public class TimerDown implements Destroy_Interface
{
	int			m_iMSec		; 	// hundredths of a second
	int			m_iSec		;	// seconds
	int			m_iMin		;	// minutes
	int			m_iHour		;	// hours
	long 		m_lBaseTime	;   // 기준 시간
	long		m_lEllTime	;	// 경과 시간
	boolean		m_bStart	= false	;	// 시작 상태
	
	Listener	m_Listener	;
	/**
	 * Wall-clock time at Pause; Resume adds the paused span to m_lBaseTime, so a 2000 ms pause
	 * moves the base 2000 ms later.
	 */
	long		m_lPauseTime;
	boolean 	m_bPause	= false;
	
	int			m_iMaxHour;
	int			m_iMaxMin;
	int			m_iMaxSec;
	
	
	public TimerDown( DestroyPool rdp, int hour, int min, int sec, Listener listener )
	{
        if( rdp != null )
		    rdp.Add( this );

		m_Listener = listener;
		
		m_iMaxHour = hour;
		m_iMaxMin = min;
		m_iMaxSec = sec;
	}

	@Override
	public void Destroy()
	{
		m_Listener = null;
	}
	
	public void	Pause()
	{
		if( m_bStart && m_bPause == false )
		{
			m_bPause = true;
			m_lPauseTime = System.currentTimeMillis();
		}
	}
	
	public void Resume()
	{
		if( m_bStart && m_bPause == true )
		{			
			m_lBaseTime += System.currentTimeMillis() - m_lPauseTime;
			
			m_bPause = false;
		}
	}
	
	public void Update()
	{
		if( m_bStart && m_bPause == false )
		{
			m_lEllTime = System.currentTimeMillis() - m_lBaseTime;
			
			// Remaining milliseconds: for 0h 1m 30s the total is 90000, so after 30500 ms elapsed
			// 59500 remain.
			long lLeft = ( ( m_iMaxHour * 60L + m_iMaxMin ) * 60 + m_iMaxSec ) * 1000 - m_lEllTime;
			
			// The largest nonzero limit picks which U helpers fill the fields; fields a branch
			// skips keep the zeros set by Start.
			if( m_iMaxHour > 0 )
			{
				m_iHour = U.GetInstance().GetHour( lLeft );
				m_iMin = U.GetInstance().GetMinuteS( lLeft );
				m_iSec = U.GetInstance().GetSecondS( lLeft );
				m_iMSec = U.GetInstance().GetMSecond( lLeft );
			}
			else if( m_iMaxMin > 0 )
			{
				m_iMin = U.GetInstance().GetMinuteL( lLeft );
				m_iSec = U.GetInstance().GetSecondS( lLeft );
				m_iMSec = U.GetInstance().GetMSecond( lLeft );
			}
			else if( m_iMaxSec > 0 )
			{
				m_iSec = U.GetInstance().GetSecondL( lLeft );
				m_iMSec = U.GetInstance().GetMSecond( lLeft );
			}						
			
			if( m_iHour < 0 )		m_iHour = 0;
			if( m_iMin < 0 )		m_iMin = 0;
			if( m_iSec < 0 )		m_iSec = 0;
			if( m_iMSec < 0 )		m_iMSec = 0;

			// With all three limits zero no branch runs, the fields keep the zeros from Start, and
			// the first Update finishes the timer.
			if( m_iHour == 0 && m_iMin == 0 && m_iSec == 0 && m_iMSec < 5) 
			{
				Stop();
				m_iHour = 0;
				m_iMin = 0;
				m_iSec = 0;
				m_iMSec = 0;
				
				if( m_Listener != null )
				{
					AppManager.GetMainActivity().runOnUiThread( new Runnable()
					{
						@Override
						public void run()
						{
							// Destroy may have run after the post.
							if( m_Listener != null ) m_Listener.onComplete();
						}
					} );
				}
			}
		}
	}
	
	public void Start()
	{	
		m_iHour = 0;
		m_iMin = 0;
		m_iSec = 0;
		m_iMSec = 0;
		m_lBaseTime = System.currentTimeMillis();
		m_bPause = false;
		m_bStart = true;
	}
	
	public void Stop()
	{
		m_bStart = false;
	}	
	
	public int GetHour()
	{
		return m_iHour;
	}
	
	public int GetMin()
	{
		return m_iMin;
	}

	public int GetSec()
	{
		return m_iSec;
	}
	
	public int GetMSec()
	{
		return m_iMSec;
	}
	
	public void SetTime( int hour, int min, int sec )
	{
		m_iMaxHour = hour;
		m_iMaxMin = min;
		m_iMaxSec = sec;
	}		
}
