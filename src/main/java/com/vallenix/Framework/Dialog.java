/*
 * Shows AlertDialogs from any thread by posting the builder to the main activity's UI thread,
 * using AppManager's main context. Every overload is non-cancelable, so the dialog closes only
 * through its buttons, and a null listener simply dismisses it. Overloads differ in whether the
 * title and button labels come from the caller or from the alert_title, popup_ok and popup_cancel
 * resources. Calls return before the user answers, so results arrive only through the listeners.
 */
package com.vallenix.Framework;

import android.app.AlertDialog;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

import com.vallenix.AceLib_Framework.R;
import com.vallenix.Manager.AppManager;

public class Dialog {
	
	/**
	 * A single OK button with no listener, placed in the negative slot.
	 */
	public static void Show(final String message) {
		AppManager.GetMainActivity().runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(AppManager.GetMainContext())
						.setTitle(Res.GetString(R.string.alert_title))
						.setMessage(message)
						.setCancelable(false)
						.setNegativeButton(Res.GetString(R.string.popup_ok),
								null).show();
			}
		});
	}
	
	/**
	 * Here OK is the positive button, and yesListener receives its click.
	 */
	public static void Show(final String message, final OnClickListener yesListener) {
		AppManager.GetMainActivity().runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(AppManager.GetMainContext())
						.setTitle(Res.GetString(R.string.alert_title))
						.setMessage(message)
						.setCancelable(false)
						.setPositiveButton(Res.GetString(R.string.popup_ok),
								yesListener).show();
			}
		});
	}
	
	public static void Show(final String title, final String message, final String yesname, final OnClickListener yesListener) {
		AppManager.GetMainActivity().runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(AppManager.GetMainContext())
						.setTitle(title)
						.setMessage(message)
						.setCancelable(false)
						.setPositiveButton(yesname,
								yesListener).show();
			}
		});
	}

	/**
	 * Caller title, but the OK and Cancel labels come from resources.
	 */
	public static void Show(final String title, final String message, final OnClickListener yesListener,
			final OnClickListener noListener) {
		AppManager.GetMainActivity().runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(AppManager.GetMainContext())
						.setTitle(title)
						.setMessage(message)
						.setCancelable(false)
						.setPositiveButton(Res.GetString(R.string.popup_ok),
								yesListener)
						.setNegativeButton(Res.GetString(R.string.popup_cancel),
								noListener).show();
			}
		});
	}

	/**
	 * Resource title with caller-supplied button labels.
	 */
	public static void Show(final String message, final String yesname, final String noname,
			final OnClickListener yesListener, final OnClickListener noListener) {
		AppManager.GetMainActivity().runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(AppManager.GetMainContext())
						.setTitle(Res.GetString(R.string.alert_title))
						.setMessage(message)
						.setCancelable(false)
						.setPositiveButton(yesname,
								yesListener)
						.setNegativeButton(
								noname,
								noListener).show();
			}
		});
	}
	
	public static void Show(final String title, final String message, final String yesname, final String noname,
			final OnClickListener yesListener, final OnClickListener noListener) {
		AppManager.GetMainActivity().runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(AppManager.GetMainContext())
						.setTitle(title)
						.setMessage(message)
						.setCancelable(false)
						.setPositiveButton(yesname,
								yesListener)
						.setNegativeButton(
								noname,
								noListener).show();
			}
		});
	}
	
	/**
	 * input becomes the dialog's content view, so it must not already have a parent view. Nothing
	 * is returned, so the listeners must read the typed text from the caller's own input
	 * reference.
	 */
	public static void ShowEditText(final String title, final String message, final EditText input, final String yesname,
				final String noname, final OnClickListener yesListener, final OnClickListener noListener) {
			AppManager.GetMainActivity().runOnUiThread(new Runnable() {
				public void run() {
					new AlertDialog.Builder(AppManager.GetMainContext())
							.setTitle(title)
							.setMessage(message)
							.setView(input)
							.setCancelable(false)
							.setPositiveButton(yesname,
									yesListener)
							.setNegativeButton(
									noname,
									noListener).show();
				}
			});
	}
	
/**
 * Same as the form above, without a message line.
 */
public static void ShowEditText(final String title, final EditText input, final String yesname,
		final String noname, final OnClickListener yesListener, final OnClickListener noListener) {
	AppManager.GetMainActivity().runOnUiThread(new Runnable() {
		public void run() {
			new AlertDialog.Builder(AppManager.GetMainContext())
					.setTitle(title)
					.setView(input)
					.setCancelable(false)
					.setPositiveButton(yesname,
							yesListener)
					.setNegativeButton(
							noname,
							noListener).show();
		}
	});
}

}
