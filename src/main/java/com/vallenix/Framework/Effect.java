/*
 * Starts and ends Effect_Base nodes. Start attaches the node to the running scene, registers it
 * with AceHelper.m_EffectManager, and only then calls onStart. End unregisters and removes the
 * node before the optional listener runs.
 */
package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.nodes.CCDirector;

public class Effect
{
	// The effect node sits at the scene's origin, so its space is screen space.
	public static void Start(Effect_Base effect)
	{
		CCDirector.sharedDirector().getRunningScene().addChild(effect);
		AceHelper.m_EffectManager.AddEffect(effect);
		effect.onStart();
	}

	public static void End(Effect_Base effect, Listener listener)
	{
		AceHelper.m_EffectManager.RemoveEffect(effect);
		effect.removeFromParentAndCleanup(true);
		if (listener != null)
			listener.onComplete();
	}
}
