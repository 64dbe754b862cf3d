/*
 * Keeps every started action in a list so the manager can pause, resume or destroy them together;
 * StartAction adds the action before calling onStart.
 */
package com.vallenix.Manager;

import com.vallenix.Interface.Action_Interface;

import java.util.ArrayList;

public class ActionManager
{
	ArrayList<Action_Interface> m_Actions = new ArrayList<Action_Interface>();

	public void StartAction(Action_Interface action)
	{
		m_Actions.add(action);
		action.onStart();
	}

	public void RemoveAction(Action_Interface action)
	{
		// Removes only the first equal entry and does nothing if the action is absent.
		m_Actions.remove(action);
	}

	public void Pause()
	{
		for (Action_Interface action : m_Actions)
			action.onPause();
	}

	public void Resume()
	{
		for (Action_Interface action : m_Actions)
			action.onResume();
	}

	// onDestroy calls RemoveAction, so a copy is walked.
	public void Reset()
	{
		for (Action_Interface action : new ArrayList<Action_Interface>(m_Actions))
			action.onDestroy();
		// Empties the list even of actions whose onDestroy did not remove them.
		m_Actions.clear();
	}

	public void Destroy()
	{
		Reset();
	}
}
