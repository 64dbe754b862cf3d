/*
 * Slides a node the caller already owns to a target point in 0.1 s and then calls onEnd. Unlike
 * the card move effect, the node is not re-parented, so it moves within its current parent.
 * onStart runs the action on the node and plays the move sound in the same call, and pause and
 * resume act on the node.
 */
package com.renvevo.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Manager.Manager_사운드;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class Effect_탭이동 extends Effect_Base 
{
	CCSequence m_action;
	CCNode m_node;
	
	/**
	 * Moves node to "to" over a fixed 0.1 seconds, then calls onEnd.
	 */
	public Effect_탭이동(CCNode node, CGPoint to, Listener listener)
	{
		m_Listener = listener;		
		m_node = node;
		
		m_x = to.x;
		// ConvertY is given this effect, not m_node, though the move runs on m_node.
		m_y = Cocos2dManager.ConvertY(this, to.y);
		
		// Fixed duration; it does not go through Manager_스피드.
		CCMoveTo move1 = CCMoveTo.action(0.1f, CGPoint.ccp(m_x, m_y));
		CCCallFunc end1 = CCCallFunc.action(this, "onEnd");
		m_action = CCSequence.actions(move1, end1);		
	}
	
	/**
	 * The action runs on m_node, so pausing acts on it. Before onStart nothing is paused.
	 */
	public void onPause()
	{
		if(m_bStart == true)
		{
			m_node.pauseSchedulerAndActions();
		}
	}
	
	public void onResume()
	{
		if(m_bStart == true)
		{
			m_node.resumeSchedulerAndActions();
		}
	}
	
	public void onStart()
	{
		super.onStart();
		
		m_node.runAction(m_action);
		// The sound plays at start, not when the move finishes.
		Manager_사운드.fn_카드움직임();
	}
}
