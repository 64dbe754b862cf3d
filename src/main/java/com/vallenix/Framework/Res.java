/*
 * Looks up a string resource through the main context; an unknown id makes getString throw.
 */
package com.vallenix.Framework;

import com.vallenix.Manager.AppManager;

public class Res
{
	public static String GetString( int id )
	{
		return AppManager.GetMainContext().getString( id );
	}
}
