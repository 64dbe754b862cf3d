/*
 * A timer effect that runs a two-step CCSequence on itself, a wait of d seconds and then onEnd.
 * The constructor stores the listener and builds the sequence, and onStart runs it. Pause and
 * resume freeze and continue the wait, so the listener hears the end only after d seconds of
 * unpaused time.
 */
package com.renvevo.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;

public class Effect_딜레이 extends Effect_Base 
{
	/**
	 * Built once in the constructor and run by onStart.
	 */
	CCSequence m_action;
	
	/**
	 * Waits d seconds, then calls onEnd. CCCallFunc finds onEnd by name, so it must keep that
	 * name.
	 */
	public Effect_딜레이(float d, Listener listener)
	{
		m_Listener = listener;
				
		CCDelayTime delay1 = CCDelayTime.action(d);
		CCCallFunc end1 = CCCallFunc.action(this, "onEnd");
		m_action = CCSequence.actions(delay1, end1);		
	}
	
	/**
	 * Only acts once started. The sequence runs on this node, so pausing this node pauses the
	 * wait.
	 */
	public void onPause()
	{
		if(m_bStart == true)
		{
			pauseSchedulerAndActions();
		}
	}
	
	public void onResume()
	{
		if(m_bStart == true)
		{
			resumeSchedulerAndActions();
		}
	}
	
	public void onStart()
	{
		super.onStart();
		
		runAction(m_action);
	}
}
