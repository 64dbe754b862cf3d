/*
 * Moves a card from one point to another as an effect. The constructor adopts the card as a child
 * of this effect, hides it at from, and builds the sequence: wait, show, play the move sound,
 * slide to the target, then onEnd. The sequence runs on the card rather than on this node, so
 * onStart, onPause and onResume all act on the card. The target is kept in the base fields m_x and
 * m_y.
 */
package com.renvevo.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Game.Card;
import com.renvevo.Manager.Manager_사운드;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.types.CGPoint;

public class Effect_카드이동 extends Effect_Base 
{
	CCSequence m_action;
	/**
	 * The card runs m_action, so pause and resume act on it.
	 */
	Card m_Card;
	
	
	public Effect_카드이동(Card card, float delay, float t, CGPoint from, CGPoint to, Listener listener)
	{
		m_Listener = listener;
		m_Card = card;
		
		// The card is hidden and placed at from first. CCShow reveals it only after the delay, so
		// it never sits visible at from while waiting.
		card.setVisible(false);
		// From here on the card is a child of this effect, so the move target below is in this
		// effect's space.
		Cocos2dManager.AddChild(this, card, from);
		m_x = to.x;
		// Only y goes through ConvertY; x is used as given.
		m_y = Cocos2dManager.ConvertY(this, to.y);
		
		// The delay and the move time t come in as arguments; nothing here scales them.
		CCDelayTime delay1 = CCDelayTime.action(delay);
		CCShow show = CCShow.action();
		// "SoundPlay" is looked up by name, so the method must stay public under that name. The
		// sound plays as the move begins.
		CCCallFunc sound1 = CCCallFunc.action(this, "SoundPlay");
		CCMoveTo move1 = CCMoveTo.action(t, CGPoint.ccp(m_x, m_y));
		CCCallFunc end1 = CCCallFunc.action(this, "onEnd");
		m_action = CCSequence.actions(delay1, show, sound1, move1, end1);		
	}
	
	public void SoundPlay()
	{
		Manager_사운드.fn_카드움직임();
	}
	
	/**
	 * The sequence runs on the card, not on this effect, so pause and resume target the card.
	 */
	public void onPause()
	{
		if(m_bStart == true)
		{
			m_Card.pauseSchedulerAndActions();
		}
	}
	
	public void onResume()
	{
		if(m_bStart == true)
		{
			m_Card.resumeSchedulerAndActions();
		}
	}
	
	public void onStart()
	{
		super.onStart();
		
		// The sequence only begins at onStart. Until then the card stays hidden at from.
		m_Card.runAction(m_action);
	}
}
