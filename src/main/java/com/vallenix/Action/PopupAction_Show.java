/*
 * Grows a node to scale 1.0 over 0.3 seconds, then notifies a listener once, mirroring
 * PopupAction_Close except for the target scale. StartAction registers the action with
 * AceHelper.m_ActionManager, and onStart runs the sequence. The trailing CCCallFunc invokes onEnd
 * by name, which clears the running flag, unregisters the action and fires the listener.
 */
package com.vallenix.Action;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Listener;
import com.vallenix.Interface.Action_Interface;
import com.vallenix.Interface.NoProguard_Interface;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCNode;

public class PopupAction_Show implements Action_Interface, NoProguard_Interface {
	Listener m_Listener = null;
	CCNode m_Node;
	CCSequence m_Action;
	boolean m_bAction = false;
	
	public static void StartAction(CCNode node, Listener l) {
		AceHelper.m_ActionManager.StartAction(new PopupAction_Show(node, l)); 
	}
	
	/**
	 * The starting scale is left as the caller set it. From 0 the node grows to 1 over 0.3
	 * seconds, and from 1 nothing visibly changes.
	 */
	public PopupAction_Show(CCNode node, Listener l) {
		m_Listener = l;
		m_Node = node;
		
		CCScaleTo scaleTo = CCScaleTo.action(0.3f, 1.0f);
		CCCallFunc callback = CCCallFunc.action(this, "onEnd");
		m_Action = CCSequence.actions(scaleTo,callback);
	}
	
	@Override
	public void onDestroy() {
		if(AceHelper.m_ActionManager != null) AceHelper.m_ActionManager.RemoveAction(this);
	}
	@Override public boolean IsActionRun() { return m_bAction; }
	@Override
	public void onPause() {
		// Pause and resume act only between onStart and onEnd, while m_bAction is true. Calls
		// outside that window are ignored.
		if(m_bAction == true)
		m_Node.pauseSchedulerAndActions();
	}
	
	@Override
	public void onResume() {
		if(m_bAction == true)
		m_Node.resumeSchedulerAndActions();
	}

	@Override
	public void onStart() {
		m_bAction = true;
		m_Node.runAction(m_Action);
	}
	
	@Override
	public void onEnd() {
		// The flag is cleared before the listener runs, so the listener can start a new action on
		// the same node.
		m_bAction = false;
		onDestroy();
		if(m_Listener != null) m_Listener.onComplete();
		m_Listener = null;
	}
}
