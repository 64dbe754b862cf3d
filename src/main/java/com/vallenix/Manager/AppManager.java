/*
 * Holds process-wide static state: the main activity and context set by the host, and device facts
 * filled in by DeviceInfoSet from the telephony service, Build, ResourcesManager and the runtime.
 * SetMainActivity must run before DeviceInfoSet, which reads the stored activity. GetUID only sees
 * phone and device identifiers after DeviceInfoSet has filled them.
 */
package com.vallenix.Manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.vallenix.Assist.U;

public class AppManager
{
	private static Activity	 		m_startActivity	    	= null;
	private static Context			m_Context	    		= null;
	
	public static int LCD_WIDTH;
	public static int LCD_HEIGHT;
	public static boolean MDPI;
	public static boolean HDPI;
	public static boolean EMULATOR;
	public static long MAX_HEAP;
	
	public static int SIMOPER;
	public static int DPI;
	public static String DEVICE_ID;
	public static String PHONE_NUM;
	public static String PHONE_NUM2;
	public static String MODEL;
	public static String OS_VER;


	public static void Destroy()
	{
		m_startActivity	    	= null;
	}
	
	public static void SetMainActivity(Activity activity)
	{
		m_startActivity 	= activity;
		m_Context		= activity;
	}
	
	public static void SetContext(Context context)
	{
		m_Context = context;
	}
	
	public static Context GetMainContext()
	{
		return m_Context;
	}
	
	public static Activity GetMainActivity()
	{
		return m_startActivity;
	}
	
	public static void DeviceInfoSet()
	{
		DEVICE_ID = ((TelephonyManager)m_startActivity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		
		PHONE_NUM = ((TelephonyManager)m_startActivity.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		// PHONE_NUM2 is set only when a number exists and swaps each "+82" for "0", so "+8212345"
		// becomes "012345"; otherwise it keeps its previous value.
		if(PHONE_NUM!=null) PHONE_NUM2 = PHONE_NUM.replace("+82", "0");
		
		String sSimOper = ((TelephonyManager)m_startActivity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
		// Null gives 0; a name matching none of the checked substrings leaves SIMOPER at its
		// previous value, 0 on first run.
		if(sSimOper==null)
		{
			SIMOPER = 0;
		}
		else
		{
			if(sSimOper.contains("SKT"))
			{
				SIMOPER = 1;
			}
			else if(sSimOper.contains("olleh"))
			{
				SIMOPER = 3;
			}
			else if(sSimOper.contains("LG"))
			{
				SIMOPER = 4;
			}
		}
		
		MODEL = Build.MODEL;
	
		OS_VER = Build.VERSION.RELEASE;
		
		// Orders the sides so LCD_WIDTH is always the shorter one: 1280 by 720 in either
		// orientation gives width 720, height 1280.
		if(ResourcesManager.GetInstance().GetLCDWidth() < ResourcesManager.GetInstance().GetLCDHeight())
		{
			LCD_WIDTH = ResourcesManager.GetInstance().GetLCDWidth();
			LCD_HEIGHT = ResourcesManager.GetInstance().GetLCDHeight();
		}
		else
		{
			LCD_WIDTH = ResourcesManager.GetInstance().GetLCDHeight();
			LCD_HEIGHT = ResourcesManager.GetInstance().GetLCDWidth();
		}
		
		DPI = ResourcesManager.GetInstance().GetDensityDpi();
		// Only DENSITY_HIGH counts as HDPI; every other density, higher ones included, sets MDPI.
		if(DPI == DisplayMetrics.DENSITY_HIGH){
			HDPI = true;
			MDPI = false;
		}
		else {
			HDPI = false;
			MDPI = true;
		}
		
		MAX_HEAP = Runtime.getRuntime().maxMemory();
		
		if(MODEL.equals("GT-N7000"))
		{
			if(U.GetInstance().IsStringEmptyOrNull(PHONE_NUM))
			{
				EMULATOR = true;
			}
		}
	}
	
	/**
	 * Picks the first usable identifier: a phone number longer than five characters, else "D" plus
	 * the device id, else U's UUID, else "T" plus the current milliseconds.
	 */
	public static String GetUID()
	{
		String sRet = null;
		
		if(PHONE_NUM!=null&&PHONE_NUM.length()>5)
		{
			sRet = PHONE_NUM;
		}
		else if(DEVICE_ID!=null&&DEVICE_ID.length()>5)
		{
			sRet = "D"+DEVICE_ID;
		}
		
		if(sRet==null)
		{
			sRet=U.GetInstance().GetUUID();
		}
		
		if(sRet==null)
		{
			sRet="T"+Long.toString(System.currentTimeMillis());
		}
		
		return sRet;
	}
}
