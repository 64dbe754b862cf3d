// Stand-in for the Google +1 button service: no button is shown here.
package com.vallenix.googleplayservice;

import android.app.Activity;

public class GooglePlusOneService
{
	public static void onCreate(Activity activity, String url, int lcdWidth, int lcdHeight, float screenWidth, float screenHeight)
	{
	}

	public static void NewIcon(int x, int y, boolean show)
	{
	}

	public static void HideIcon()
	{
	}

	public static void onResume()
	{
	}

	public static void onDestroy()
	{
	}
}
