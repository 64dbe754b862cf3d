/*
 * Shrinks a node to scale 0 over 0.3 seconds and then notifies a listener once. StartAction
 * registers the action with the shared AceHelper.m_ActionManager, and onStart runs the sequence.
 * The trailing CCCallFunc calls onEnd by name, and onEnd clears the running flag, unregisters the
 * action and fires the listener.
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

public class PopupAction_Close implements Action_Interface, NoProguard_Interface {
	Listener m_Listener = null;
	CCNode m_Node;
	CCSequence m_Action;
	boolean m_bAction = false;
	
	public static void StartAction(CCNode node, Listener l) {
		AceHelper.m_ActionManager.StartAction(new PopupAction_Close(node, l)); 
	}
	
	public PopupAction_Close(CCNode node, Listener l) {
		m_Listener = l;
		m_Node = node;
		// Scales from whatever scale the node has now down to 0. The node is left in the scene at
		// scale 0.
		CCScaleTo scaleTo = CCScaleTo.action(0.3f, 0.0f);
		CCCallFunc callback = CCCallFunc.action(this, "onEnd");
		m_Action = CCSequence.actions(scaleTo,callback);
	}
	@Override
	public void onDestroy() {
		// The node and the sequence are kept here, unlike in the fade action. Later pause or
		// resume calls are still allowed and do nothing, because m_bAction is false by then.
		if(AceHelper.m_ActionManager != null) AceHelper.m_ActionManager.RemoveAction(this);
	}
	@Override public boolean IsActionRun() { return m_bAction; }
	@Override
	public void onPause() {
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
		// The listener is nulled after its call, so a repeated onEnd cannot notify it twice.
		m_bAction = false;
		onDestroy();
		if(m_Listener != null) m_Listener.onComplete();
		m_Listener = null;
	}
}
