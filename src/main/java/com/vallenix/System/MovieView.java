/*
 * Wraps VideoView to play a movie from an asset copied to a temp file, an asset decrypted to a
 * temp file, or a raw resource, and reports completion to a Listener. Asset loads run as
 * HandlerTask tasks that write the temp file and then hand its path to SetVideoPath, and every
 * load waits briefly for an earlier prepare before starting. The media callbacks registered in the
 * constructor update the flags read through isPrepared and isComplete. Destroy removes the temp
 * file and tears down both tasks.
 */
package com.vallenix.System;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.util.Log;
import android.widget.VideoView;

import com.vallenix.Framework.FileSecurity;
import com.vallenix.Framework.HandlerTask;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.AppManager;
import com.vallenix.Manager.ResourcesManager;

import java.io.File;

/**
 * Flags: m_bPreparing spans setVideo* to onPrepared, onError or Stop, m_bPrepared marks ready,
 * and m_bComplete is set by completion or Stop.
 */
public class MovieView extends VideoView implements OnCompletionListener, OnPreparedListener, OnErrorListener
{
	boolean m_bComplete		= false;
	boolean m_bPrepared 	= false;
	boolean m_bPreparing	= false;
	
	Listener m_listener;
	/**
	 * Created on the first load of each kind and reused by later calls, which only call Start on
	 * it.
	 */
	HandlerTask m_HandlerDecryptAssetsFile;
	HandlerTask m_HandlerAssetsFile;
	String m_sTempFile;
	float startTime=0f, deltaTime=0f;
	
	public MovieView(Context context)
	{
        super(context);
        setOnPreparedListener(this);
        setOnCompletionListener(this);
        setOnErrorListener(this);
    }
	
	public void Destroy()
	{
		DeleteTempFile();
		if(m_HandlerDecryptAssetsFile!=null)m_HandlerDecryptAssetsFile.Destroy();
		m_HandlerDecryptAssetsFile = null;
		if(m_HandlerAssetsFile!=null)m_HandlerAssetsFile.Destroy();
		m_HandlerAssetsFile = null;
	}

	public void DeleteTempFile()
	{
		if(m_sTempFile!=null)
		{
			File file = new File(m_sTempFile);
			if(file.exists())
				file.delete();
		}
	}
	
	public void LoadDecryptAssetsFile(final String filepath, Listener listener)
	{
		// Replaced on every load, so only the latest caller's listener hears completion.
		m_listener = listener;
		if(m_HandlerDecryptAssetsFile==null)
		{
			m_HandlerDecryptAssetsFile = new HandlerTask(null);
			m_HandlerDecryptAssetsFile.AddTaskStart(new HandlerTask.Task() {
				public void run()
				{
					try
					{
						// Removes the previous temp file before a new one is written; the new path
						// is kept so DeleteTempFile and Destroy can remove it.
						DeleteTempFile();
						m_sTempFile = FileSecurity.DecryptFromAssetsFileToSDRoot(filepath);
						SetVideoPath(m_sTempFile);
					}
					catch(Exception e)
					{
						e.printStackTrace();
						// A file that cannot be made ends the movie, so the listener still hears of it.
						onCompletion(null);
					}
				}
			});
		}
		else
		{
			m_HandlerDecryptAssetsFile.Start();
		}
	}

	public void LoadAssetsFile(final String filepath, Listener listener)
	{
		m_listener = listener;
		if(m_HandlerAssetsFile==null)
		{
			m_HandlerAssetsFile = new HandlerTask(null);
			m_HandlerAssetsFile.AddTaskStart(new HandlerTask.Task() {
				public void run()
				{
					try
					{
						DeleteTempFile();
						m_sTempFile = FileSecurity.CopyAssetsFileToSDRoot(filepath);
						SetVideoPath(m_sTempFile);
					}
					catch(Exception e)
					{
						e.printStackTrace();
						// A file that cannot be made ends the movie, so the listener still hears of it.
						onCompletion(null);
					}
				}
			});
		}
		else
		{
			m_HandlerAssetsFile.Start();
		}
	}
	
	public void LoadRawFile(int resid, Listener listener)
	{
		m_listener = listener;
		
		// Builds an android.resource URI from the package name and resource id, so
		// AppManager.SetMainActivity must have run first.
		String path = "android.resource://" + AppManager.GetMainActivity().getPackageName() + "/" + resid;
        SetVideoURI(Uri.parse(path));
	}
	
	private void SetVideoPath(String filepath)
	{
        try
        {
        	// Flags are cleared before waiting so isPrepared and isComplete read false for the
        	// whole load.
        	m_bComplete = false;
	    	m_bPrepared = false;
			synchronized(this)
			{
	            deltaTime = 0;
	            startTime = System.nanoTime();
				// wait up to 10 seconds for a previous prepare to finish
				while(m_bPreparing)
				{
					// Nanoseconds over 1e9 give seconds: 2,500,000,000 ns elapsed gives 2.5, still
					// under the limit.
					deltaTime = (System.nanoTime() - startTime)/1000000000.0f;
					if(deltaTime>10) break;
				}
				setVideoPath(filepath);
				// Set after the call so the next load waits until onPrepared, onError or Stop
				// clears it.
				m_bPreparing = true;
			}
        } 
        catch(Exception e)
        {
        	Log.d("palways", "MovieView - SetVideoPath() : "+e.toString() );
        }
    }

	private void SetVideoURI(Uri uri)
	{
        try
        {
        	m_bComplete = false;
	    	m_bPrepared = false;
			synchronized(this)
			{
	            deltaTime = 0;
	            startTime = System.nanoTime();
				// wait up to 10 seconds for a previous prepare to finish
				while(m_bPreparing)
				{
					deltaTime = (System.nanoTime() - startTime)/1000000000.0f;
					if(deltaTime>10) break;
				}
				// Same sequence as SetVideoPath, but for a URI.
				setVideoURI(uri);
				m_bPreparing = true;
			}
        } 
        catch(Exception e)
        {
        	Log.d("palways", "MovieView - SetVideoURI() : "+e.toString() );
        }
    }
	
	public void Start()
	{
		try
		{
	    	// Start, SeekTo and Pause all clear m_bComplete, so isComplete stays false until
	    	// playback ends or Stop runs.
	    	m_bComplete = false;
			start();
		}
		catch(Exception e)
		{
			Log.d("palways", "MovieView - Start() : "+e.toString() );
		}
	}

	public void Start(int msec)
	{
		try
		{
	    	m_bComplete = false;
			// Seeking before start makes playback begin at msec.
			seekTo(msec);
			start();
		}
		catch(Exception e)
		{
			Log.d("palways", "MovieView - Start(int msec) : "+e.toString() );
		}
	}
	
	public void SeekTo(int msec)
	{
		try
		{
	    	m_bComplete = false;
	    	seekTo(msec);
		}
		catch(Exception e)
		{
			Log.d("palways", "MovieView - SeekTo() : "+e.toString() );
		}
	}
	
	public void Pause()
	{
		try
		{
	    	m_bComplete = false;
			pause();
		}
		catch(Exception e)
		{
			Log.d("palways", "MovieView - Pause() : "+e.toString() );
		}
	}
	
	public void Stop()
	{
		try
		{
	    	// Stop marks the movie complete but does not call the listener.
	    	m_bComplete = true;
	    	m_bPrepared = false;
	    	m_bPreparing = false;
			stopPlayback();
		}
		catch(Exception e)
		{
			Log.d("palways", "MovieView - Stop() : "+e.toString() );
		}
	}
	
	public int GetCurrentTime()
	{
		// -1 is returned when getCurrentPosition throws.
		int ret = -1;
		try
		{
			ret = getCurrentPosition();
		}
		catch(Exception e)
		{
			Log.d("palways", "MovieView - GetCurrentTime() : "+e.toString() );
		}
		return ret;
	}
	
	public boolean isComplete()
	{
		return m_bComplete; 
	}
	
	public boolean isPrepared()
	{
		return m_bPrepared; 
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The parent's measurement is replaced; the view always takes the full size reported by
		// ResourcesManager, whatever the specs ask.
		setMeasuredDimension(ResourcesManager.GetInstance().GetLCDWidth(), ResourcesManager.GetInstance().GetLCDHeight());
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) 
	{
		m_bPreparing = false;
		m_bPrepared = true;
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		// A failed prepare never reaches onPrepared, so the next load must not wait for it.
		m_bPreparing = false;
		// Returning false leaves the error to VideoView's own handling instead of marking it
		// handled.
		return false;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Also reached with a null player from failed asset loads, so the player argument is never
		// read.
		m_bComplete = true;
		if(m_listener!=null)m_listener.onComplete();
	}
}
