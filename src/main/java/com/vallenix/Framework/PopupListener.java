/*
 * Callback that Popup.Close calls with the closed popup and its button code.
 */
package com.vallenix.Framework;

public interface PopupListener
{
	abstract public void onComplete(Popup_Base popup, int iButton);
}
