// Stand-in for the IGAWorks analytics SDK: records nothing and sends nothing.
package com.vallenix.igaworks;

import android.app.Activity;

public class IGAWorks
{
	private static IGAWorks m_instance = null;
	public static IGAWorks GetInstance(){ if(m_instance == null) m_instance = new IGAWorks(); return m_instance; }
	private IGAWorks() { }

	public void onCreate(Activity activity, String userId)
	{
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}
}
