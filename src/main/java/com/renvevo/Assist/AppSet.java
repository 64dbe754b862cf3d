/*
 * Lazily created singleton whose one action opens the LiveOps notice popup under the key "notice";
 * onCreate does nothing.
 */
package com.renvevo.Assist;

import android.app.Activity;

import com.vallenix.igaworks.LiveOps;

public class AppSet
{
	private static AppSet m_instance = null;
	public static AppSet GetInstance(){ if(m_instance == null) m_instance = new AppSet(); return m_instance; }
	private AppSet() { }

	public void onCreate(Activity activity)
	{
	}

	public void fn_공지사항보기()
	{
		LiveOps.GetInstance().ShowNotiPopup("notice");
	}
}
