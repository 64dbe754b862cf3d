/*
 * Button result codes, plus static entry points that hand popups to AceHelper.m_PopupManager,
 * which must be set before either entry point is used.
 */
package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

public class Popup
{
	public static final int BUTTON_NO = 0;
	public static final int BUTTON_YES = 1;
	public static final int BUTTON_SPECIAL = 2;

	public static void Show(Popup_Base popup)
	{
		AceHelper.m_PopupManager.Show(popup);
	}

	// The popup is removed first; its own listener field is already cleared by then.
	public static void Close(Popup_Base popup, int iButton, PopupListener listener)
	{
		AceHelper.m_PopupManager.Close(popup);
		if (listener != null)
			listener.onComplete(popup, iButton);
	}
}
