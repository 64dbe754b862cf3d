/*
 * Routes the back key and touches only to the last popup shown, while pause and resume reach every
 * open popup. The routing methods read the top entry, so callers must check IsPopup before calling
 * them.
 */
package com.vallenix.Manager;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Sound;

import java.util.ArrayList;

import org.cocos2d.nodes.CCDirector;

/**
 * Stack of open popups over the running scene. The first one in pauses the scene's popup state,
 * the last one out resumes it.
 */
public class PopupManager
{
	ArrayList<Popup_Base> m_Popups = new ArrayList<Popup_Base>();

	public void Show(Popup_Base popup)
	{
		if (m_Popups.isEmpty())
			AceHelper.m_SceneManager.onPausePopup();
		m_Popups.add(popup);
		// Z-order 1 draws the popup over scene children added at the default 0; the popup joins
		// whichever scene is running at that moment.
		CCDirector.sharedDirector().getRunningScene().addChild(popup, 1);
		// A value of -1 means no popup sound is set.
		if (AceHelper.m_iPopupSoundResID != -1)
			Sound.PlayEffect(AceHelper.m_iPopupSoundResID);
	}

	public void Close(Popup_Base popup)
	{
		// Closing a popup that is not in the list still detaches its node, and it calls
		// onResumePopup again if the list is empty.
		m_Popups.remove(popup);
		popup.removeFromParentAndCleanup(true);
		if (m_Popups.isEmpty())
			AceHelper.m_SceneManager.onResumePopup();
	}

	public boolean IsPopup()
	{
		return !m_Popups.isEmpty();
	}

	Popup_Base Top()
	{
		// On an empty stack this asks for index -1, which throws IndexOutOfBoundsException.
		return m_Popups.get(m_Popups.size() - 1);
	}

	public void KeyBack()
	{
		Top().onKeyBack();
	}

	public void TouchDownCheck(float x, float y)
	{
		Top().onTouchDown(x, y);
	}

	public void TouchUpCheck(float x, float y)
	{
		Top().onTouchUp(x, y);
	}

	public void TouchMoveCheck(float x, float y)
	{
		Top().onTouchMove(x, y);
	}

	public void Pause()
	{
		for (Popup_Base popup : m_Popups)
			popup.onPause();
	}

	public void Resume()
	{
		for (Popup_Base popup : m_Popups)
			popup.onResume();
	}

	// Scene change: the popups go without calling their listeners.
	public void Reset()
	{
		// Unlike Close, this never calls onResumePopup on the scene manager.
		for (Popup_Base popup : m_Popups)
			popup.removeFromParentAndCleanup(true);
		m_Popups.clear();
	}

	public void Destroy()
	{
		Reset();
	}
}
