/*
 * Fades a sprite in, holds it, fades it out, then notifies a listener once. StartAction hands a
 * new instance to the shared AceHelper.m_ActionManager, which is expected to call onStart. The
 * cocos2d sequence ends with a CCCallFunc that calls onEnd by name, and onEnd unregisters the
 * action and fires the listener. m_Action and m_bAction hold the running state that pause and
 * resume check.
 */
package com.vallenix.Action;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Listener;
import com.vallenix.Interface.Action_Interface;
import com.vallenix.Interface.NoProguard_Interface;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Action_FadeInOut implements Action_Interface, NoProguard_Interface {
	Listener m_Listener = null;
	CCSprite m_Sprite;
	CCSequence m_Action;
	boolean m_bAction = false;
	
	public static void StartAction(CCSprite sprite, float fadein, float delay, float fadeout, Listener l) {
		AceHelper.m_ActionManager.StartAction(new Action_FadeInOut(sprite, fadein, delay, fadeout, l)); 
	}
	
	/**
	 * The sprite is shown at opacity 0 right away, so it stays invisible until onStart runs the
	 * fade-in. The total run time is fadein + delay + fadeout, so 0.5, 1 and 0.5 give 2 seconds.
	 */
	public Action_FadeInOut(CCSprite sprite, float fadein, float delay, float fadeout, Listener l) {
		m_Listener = l;
		m_Sprite = sprite;
		CCFadeIn fadeInAction = CCFadeIn.action(fadein);
		CCDelayTime delayAction = CCDelayTime.action(delay);
		CCFadeOut fadeOutAction = CCFadeOut.action(fadeout);
		// The callback finds onEnd by its name, so renaming that method breaks the end of the
		// sequence.
		CCCallFunc callback = CCCallFunc.action(this, "onEnd");
		m_Action = CCSequence.actions(fadeInAction, delayAction, fadeOutAction, callback);
		
		sprite.setOpacity(0);
		sprite.setVisible(true);
	}
	@Override
	public void onDestroy() {
		if(AceHelper.m_ActionManager != null) AceHelper.m_ActionManager.RemoveAction(this);
    	// References are dropped after unregistering, so onStart must not be called after this.
    	m_Sprite = null;
    	m_Action = null;
	}
	@Override public boolean IsActionRun() { return m_bAction; }
	@Override
	public void onPause() {
		if(m_bAction == true)
		m_Sprite.pauseSchedulerAndActions();
	}
	
	@Override
	public void onResume() {
		if(m_bAction == true)
		m_Sprite.resumeSchedulerAndActions();
	}

	@Override
	public void onStart() {
		m_bAction = true;
		m_Sprite.runAction(m_Action);
	}
	
	@Override
	public void onEnd() {
		// The flag is cleared first so pause and resume stop touching the sprite, and the listener
		// is nulled after its call so it fires only once.
		m_bAction = false;
		onDestroy();
		if(m_Listener != null) m_Listener.onComplete();
		m_Listener = null;
	}
}
