/*
 * Shakes a node in place as "cannot move" feedback, then calls onEnd. The constructor reads the
 * node's current position and builds five absolute moves around it. The sequence runs on the node
 * itself, so pause and resume target the node. Nothing plays until onStart.
 */
package com.renvevo.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class Effect_탭이동불가 extends Effect_Base 
{
	CCSequence m_action;
	CCNode m_node;
	
	/**
	 * Shakes 15 units left and right twice, then returns. That is five 0.03-second moves, 0.15
	 * seconds in all.
	 */
	public Effect_탭이동불가(CCNode node, Listener listener)
	{
		m_Listener = listener;
		m_node = node;
		
		// The home position is captured here. If the node moves before onStart, it still ends at
		// this captured point.
		CGPoint from = node.getPosition();
		
		// Offset on each side of the home x.
		float g = 15.0f;
		CGPoint move1 = CGPoint.ccp(from.x - g, from.y);
		CGPoint move2 = CGPoint.ccp(from.x + g, from.y);
		
		// Time per leg.
		float t = 0.03f;
		CCMoveTo move1_1 = CCMoveTo.action(t, move1);
		CCMoveTo move1_2 = CCMoveTo.action(t, move2);
		CCMoveTo move2_1 = CCMoveTo.action(t, move1);
		CCMoveTo move2_2 = CCMoveTo.action(t, move2);
		CCMoveTo move3_1 = CCMoveTo.action(t, from);
		CCCallFunc end = CCCallFunc.action(this, "onEnd"); 
		
		// The moves are absolute, so the first leg travels 15 units and each later left or right
		// leg 30. The last leg travels 15 back to the home point.
		m_action = CCSequence.actions(move1_1, move1_2, move2_1, move2_2, move3_1, end);
	}
	
	/**
	 * Pause and resume apply to m_node, which runs the sequence, and only after onStart.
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
	}
}
