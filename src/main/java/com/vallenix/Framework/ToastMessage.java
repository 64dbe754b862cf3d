/*
 * Static helpers that show Android toasts, each posting its work to the main activity's UI thread
 * so callers on other threads can use them. The variants differ only in placement, duration,
 * context, or an image in place of text.
 */
package com.vallenix.Framework;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.vallenix.Manager.AppManager;

public class ToastMessage 
{
	public static void Show( final String str )
	{
		AppManager.GetMainActivity().runOnUiThread( new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText( AppManager.GetMainContext(), str, Toast.LENGTH_SHORT ).show();
			}
		});
	}
	
	public static void ShowCenter( final String str )
	{
		AppManager.GetMainActivity().runOnUiThread( new Runnable()
		{
			@Override
			public void run()
			{
				Toast		toast = Toast.makeText( AppManager.GetMainContext(), str, Toast.LENGTH_SHORT );
				toast.setGravity( Gravity.CENTER, 0, 0 );
				toast.show();
			}
		});
	}
	
	public static void ShowTop( final String str )
	{
		AppManager.GetMainActivity().runOnUiThread( new Runnable()
		{
			@Override
			public void run()
			{
				Toast		toast = Toast.makeText( AppManager.GetMainContext(), str, Toast.LENGTH_SHORT );
				// Placed at the top with an 80 pixel downward offset.
				toast.setGravity( Gravity.TOP, 0, 80 );
				toast.show();
			}
		});
	}
	

	public static void Show( final String szStr, final int iTimeType )
	{
		AppManager.GetMainActivity().runOnUiThread( new Runnable()
		{
			@Override
			public void run()
			{
				// iTimeType is passed as the toast duration, so it needs to be Toast.LENGTH_SHORT
				// or Toast.LENGTH_LONG.
				Toast.makeText( AppManager.GetMainContext(), szStr, iTimeType ).show();
			}
		});
	}
	
	public static void Show( final Context context, final String str )
	{
		// The given context builds the toast, but the work is still posted through the main
		// activity.
		AppManager.GetMainActivity().runOnUiThread( new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText( context, str, Toast.LENGTH_SHORT ).show();
			}
		});
	}
	
	public static void ShowImage( final int resid, final boolean isTop )
	{
		AppManager.GetMainActivity().runOnUiThread( new Runnable()
		{
			@SuppressWarnings("deprecation")
			@Override
			public void run()
			{
				// A toast built with new and setView needs no text; the image view is its entire
				// content.
				Toast toast = new Toast( AppManager.GetMainContext() );
				
				ImageView imageview = new ImageView( AppManager.GetMainContext() );
				imageview.setImageResource( resid );
				
				toast.setView( imageview );
				
				if( isTop )
				    toast.setGravity( Gravity.TOP, 0, 26 );
				toast.show();
			}
		});
	}
}
