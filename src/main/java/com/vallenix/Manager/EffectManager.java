/*
 * Keeps a list of live effects so that one pause, resume or reset reaches all of them. Owners add
 * and remove their effects. Reset detaches each effect from the scene graph, destroys it and then
 * empties the list.
 */
package com.vallenix.Manager;

import com.vallenix.Framework.Effect_Base;

import java.util.ArrayList;

public class EffectManager
{
	ArrayList<Effect_Base> m_Effects = new ArrayList<Effect_Base>();

	public void AddEffect(Effect_Base effect)
	{
		m_Effects.add(effect);
	}

	public void RemoveEffect(Effect_Base effect)
	{
		m_Effects.remove(effect);
	}

	public void Pause()
	{
		for (Effect_Base effect : m_Effects)
			effect.onPause();
	}

	public void Resume()
	{
		for (Effect_Base effect : m_Effects)
			effect.onResume();
	}

	// Running effects are dropped without their listeners.
	public void Reset()
	{
		for (Effect_Base effect : m_Effects)
		{
			effect.removeFromParentAndCleanup(true);
			effect.onDestroy();
		}
		m_Effects.clear();
	}

	public void Destroy()
	{
		Reset();
	}
}
