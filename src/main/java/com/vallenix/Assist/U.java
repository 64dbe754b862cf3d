/*
 * Lazily created singleton of small helpers: time splitting, inclusive random numbers, UUIDs, an
 * empty-string check, the external storage path, one progress dialog, and share and home intents.
 * Destroy only drops the static reference, so the next GetInstance builds a fresh object with a
 * new Random and no dialog.
 */
package com.vallenix.Assist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;

import java.util.Random;
import java.util.UUID;

public class U
{
	private static U	m_Instance;
	Random				m_Random = new Random();
	ProgressDialog		m_ProgressDialog;
	
	public static U GetInstance()
	{
		if( m_Instance == null )
			m_Instance = new U();
		return m_Instance;
	}
	
	public void Destroy()
	{
		m_Instance = null;
	}
	
	public int GetHour( long ms )
	{
		return (int)( ms / 3600000 );
	}
	
	/**
	 * GetMinuteL and GetSecondL give totals, while GetMinuteS and GetSecondS keep only the
	 * remainder within the next unit up. For example, 3,725,000 ms gives 62 and 2 minutes, and
	 * 3725 and 5 seconds.
	 */
	public int GetMinuteL( long ms )
	{
		return (int)( ms / 60000 );
	}
	
	public int GetMinuteS( long ms )
	{
		return (int)( ms / 60000 % 60 );
	}
	
	public int GetSecondL( long ms )
	{
		return (int)( ms / 1000 );
	}
	
	public int GetSecondS( long ms )
	{
		return (int)( ms / 1000 % 60 );
	}
	
	public int GetMSecond( long ms )
	{
		// Returns hundredths of a second: 3,725,480 ms gives 480 / 10 = 48.
		return (int)( ms % 1000 / 10 );
	}
	
	// min 과 max 를 모두 포함한다.
	public int GetRandom( int min, int max )
	{
		// max must be at least min, because nextInt rejects a bound of 0 or less; with 1 and 6 it
		// draws 0 to 5 and returns 1 to 6.
		return min + m_Random.nextInt( max - min + 1 );
	}
	
	public String GetUUID()
	{
		return UUID.randomUUID().toString();
	}
	
	public boolean IsStringEmptyOrNull( String s )
	{
		return s == null || s.length() == 0;
	}
	
	public String GetSDCardPath()
	{
		return Environment.getExternalStorageDirectory().getPath();
	}
	
	public void ShowProgressDialog( Activity activity, String title, String message )
	{
		// The dialog is indeterminate and not cancelable, so it stays until HideProgressDialog
		// dismisses it.
		m_ProgressDialog = ProgressDialog.show( activity, title, message, true, false );
	}
	
	public void HideProgressDialog()
	{
		if( m_ProgressDialog != null )
			m_ProgressDialog.dismiss();
		m_ProgressDialog = null;
	}
	
	public void Share( Activity activity, String title, String text )
	{
		Intent intent = new Intent( Intent.ACTION_SEND );
		intent.setType( "text/plain" );
		intent.putExtra( Intent.EXTRA_TEXT, text );
		activity.startActivity( Intent.createChooser( intent, title ) );
	}
	
	public void CallHome( Activity activity )
	{
		Intent intent = new Intent( Intent.ACTION_MAIN );
		intent.addCategory( Intent.CATEGORY_HOME );
		intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		activity.startActivity( intent );
	}
}
