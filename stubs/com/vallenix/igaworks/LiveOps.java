// Stand-in for the IGAWorks LiveOps notice service: no notice is fetched or shown.
package com.vallenix.igaworks;

import android.content.Intent;

public class LiveOps
{
	private static LiveOps m_instance = null;
	public static LiveOps GetInstance(){ if(m_instance == null) m_instance = new LiveOps(); return m_instance; }
	private LiveOps() { }

	public void onCreate(int appVersion)
	{
	}

	public void onResume()
	{
	}

	public void onNewIntent(Intent intent)
	{
	}

	public void ShowNotiPopup(String space)
	{
	}
}
