/*
 * A lazily created singleton that holds the Android Resources passed to SetResources and reads
 * screen width, height and density from their display metrics. SetResources must run before any
 * getter. After Destroy, the next GetInstance makes a fresh instance with no resources.
 */
package com.vallenix.Manager;

import android.content.res.Resources;

public class ResourcesManager
{
	private static ResourcesManager	m_Instance;
	Resources						m_Resources;
	
	public static ResourcesManager GetInstance()
	{
		if( m_Instance == null )
			m_Instance = new ResourcesManager();
		return m_Instance;
	}
	
	public void SetResources( Resources res )
	{
		m_Resources = res;
	}
	
	public int GetLCDWidth()
	{
		return m_Resources.getDisplayMetrics().widthPixels;
	}
	
	public int GetLCDHeight()
	{
		return m_Resources.getDisplayMetrics().heightPixels;
	}
	
	public int GetDensityDpi()
	{
		return m_Resources.getDisplayMetrics().densityDpi;
	}
	
	public void Destroy()
	{
		m_Resources = null;
		m_Instance = null;
	}
}
