/*
 * Runs one Task.run at a time on an AsyncTask background thread and registers itself with a
 * DestroyPool for cleanup. Start cancels any previous task first; cancel(false) does not interrupt
 * a run already in progress.
 */
package com.vallenix.Framework;

import android.os.AsyncTask;

import com.vallenix.Interface.Destroy_Interface;

public class ThreadTask implements Destroy_Interface
{
	private AsyncTask<Void, Void, Void > m_AsyncTask;

	public ThreadTask( DestroyPool dp )
	{
        if( dp != null )
		    dp.Add( this );
	}

	@SuppressWarnings("unchecked")
    public void	Start( final Task task )
	{
		Destroy();

		m_AsyncTask = new AsyncTask< Void, Void, Void >()
		{
			@Override
			protected Void doInBackground( Void ... params )
			{
				task.run();

				return null;				
			}
			
			@Override
	        protected void onPostExecute( Void result )
	        {
				// Runs on the UI thread after run returns, clearing the reference.
				m_AsyncTask = null;
	        }
		};
		
		m_AsyncTask.execute( null, null, null );
	}
	
	@Override
	public void Destroy()
	{
		if( m_AsyncTask != null )
		{			
			m_AsyncTask.cancel( false );
		}

		m_AsyncTask = null;
	}
	
	public static abstract class Task
	{
		public abstract void run();
	}
}
