/*
 * Loading waits for surfaceCreated because the player needs a display surface. onCreate only
 * builds a full-screen SurfaceView and registers this activity as its callback. surfaceCreated
 * picks the source from AceHelper.MOVIE_FILETYPE; for encrypted assets it decrypts on a ThreadTask
 * while a progress dialog is shown. FinishActivity is the common exit, and onDestroy releases the
 * player and deletes any temporary file kept in m_sTempFile.
 */
package com.vallenix.Activity;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.FileSecurity;
import com.vallenix.Framework.ThreadTask;
import com.vallenix.Manager.AppManager;

import java.io.File;

/**
 * Full-screen player for one movie chosen by the AceHelper MOVIE_ settings. It closes on
 * completion, a movie that cannot be loaded, back key or pause, then fires MOVIE_FINISH_LISTENER
 * once.
 */
public class ActivityMoviePlay extends Activity implements SurfaceHolder.Callback {
	/**
	 * These values are compared against AceHelper.MOVIE_FILETYPE in surfaceCreated. Any other
	 * value sets no data source.
	 */
	public static final int TYPE_RAW = 0;					//res/raw 폴더의 동영상
	public static final int TYPE_ASSET = 1;				//asset 폴더의 동영상
	public static final int TYPE_SDCARD = 2;				//SDCARD 의 동영상
	public static final int TYPE_URL = 3;					//URL 의 동영상
	public static final int TYPE_ASSETENCRYPT = 4;	//asset 폴더의 암호화된 동영상
	
	MediaPlayer m_MediaPlayer;
	SurfaceHolder m_SurfaceHolder;
	SurfaceView m_SurfaceView;
	String m_sTempFile;
	Activity m_Activity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);				// 기본화면의 셋팅을 가져오고
		m_Activity = this;
		
	  	m_MediaPlayer = new MediaPlayer();
	  	m_SurfaceView = new SurfaceView(this);
	  	setContentView(m_SurfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		m_SurfaceHolder = m_SurfaceView.getHolder();
		m_SurfaceHolder.addCallback(this);
		// This surface type is needed for video on older platform versions; later versions set it
		// automatically.
		m_SurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	
	@Override
    public void onDestroy()
    {
		m_MediaPlayer.release();
		// The decryption thread checks this null to learn that the activity is gone.
		m_MediaPlayer = null;
		// m_sTempFile is set only on the TYPE_ASSETENCRYPT path, so deleting it here keeps the
		// decrypted copy from staying on storage.
		if(m_sTempFile != null) {
			File fl = new File(m_sTempFile);
			if (fl.exists() == true)
				fl.delete();
		}
		super.onDestroy();	
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		// Any pause ends playback for good: the movie is never resumed, and the finish listener
		// fires.
		FinishActivity();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) { }

	public void surfaceCreated(SurfaceHolder surfaceholder) {
    	m_MediaPlayer.setDisplay(m_SurfaceHolder);
    	
    	if(AceHelper.MOVIE_FILETYPE == TYPE_RAW) {
    		try {
    			String uri = "android.resource://" + AppManager.GetMainActivity().getPackageName() + "/" + AceHelper.MOVIE_RESID;
    			m_MediaPlayer.setDataSource(this, Uri.parse(uri));
    			m_MediaPlayer.prepare();
    		}catch(Exception e ) { FinishActivity(); }
    	}else if(AceHelper.MOVIE_FILETYPE == TYPE_ASSET) {
    		try {
    			// The offset and length select the movie inside the packaged assets, which openFd
    			// can do only for uncompressed entries.
    			AssetFileDescriptor afd = getResources().getAssets().openFd(AceHelper.MOVIE_FILENAME);
    			m_MediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(), afd.getLength());
    			m_MediaPlayer.prepare();
    		}catch(Exception e ) { FinishActivity(); }
    	}else if(AceHelper.MOVIE_FILETYPE == TYPE_SDCARD) {
    		try {
    			// MOVIE_FILENAME is relative to the card root, so intro.mp4 gives <sdcard
    			// path>/intro.mp4.
    			String path = U.GetInstance().GetSDCardPath() + "/" + AceHelper.MOVIE_FILENAME;
    			m_MediaPlayer.setDataSource(path);
    			m_MediaPlayer.prepare();
    		}catch(Exception e ) { FinishActivity(); }
    	}else if(AceHelper.MOVIE_FILETYPE == TYPE_URL) {
    		try {
    			// Here MOVIE_FILENAME holds a full URL, and prepare returns only once the stream
    			// is ready.
    			m_MediaPlayer.setDataSource(m_Activity, Uri.parse(AceHelper.MOVIE_FILENAME));
    			m_MediaPlayer.prepare();
    		}catch(Exception e ) { FinishActivity(); }
    	}else if(AceHelper.MOVIE_FILETYPE == TYPE_ASSETENCRYPT) {
    		U.GetInstance().ShowProgressDialog(this, "로딩중", "동영상을 로드하고 있습니다. 잠시만 기다려주세요.");
    		// Decryption runs off the UI thread, and the dialog stays up until prepare succeeds or
    		// fails.
    		ThreadTask task = new ThreadTask(null);
    		task.Start(new ThreadTask.Task() {
				@Override public void run() {
					try {
						// The returned path is both played and stored, so that onDestroy can
						// delete the file.
						m_sTempFile = FileSecurity.DecryptFromAssetsFileToSDRoot(AceHelper.MOVIE_FILENAME);
						// onDestroy may have run before the path was set; the copy is then deleted here.
						if(m_MediaPlayer == null) { new File(m_sTempFile).delete(); return; }
						m_MediaPlayer.setDataSource(m_sTempFile);
						m_MediaPlayer.prepare();
						U.GetInstance().HideProgressDialog();
					}catch(Exception e){ e.printStackTrace(); U.GetInstance().HideProgressDialog(); finish(); }
				}
			});
    	}
    	
    	// Playback starts only once the player reports it is prepared.
    	m_MediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override public void onPrepared(MediaPlayer mp) {
				m_MediaPlayer.start();
			}
    	});
    	
    	// Completion, the back key and pause all leave through the same FinishActivity path.
    	m_MediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override public void onCompletion(MediaPlayer mp) {
				FinishActivity();
			}
    	});
	}
	public void surfaceDestroyed(SurfaceHolder surfaceholder) { }
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	   // The key is still passed on afterwards, and default back handling also finishes the
	   // activity.
	   if(event.getAction()==KeyEvent.ACTION_DOWN){
		   switch(keyCode){
			   case KeyEvent.KEYCODE_BACK:
				   FinishActivity();
			   	 break;
		   }
	   }
	   return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * This can run more than once, for example on completion and again from onPause during
	 * finishing. stop and finish repeat each time, but the listener is nulled after its first
	 * call, so it fires once.
	 */
	public void FinishActivity() {
		m_MediaPlayer.stop();
		finish();
		if(AceHelper.MOVIE_FINISH_LISTENER != null) {
			AceHelper.MOVIE_FINISH_LISTENER.onComplete(); 
			AceHelper.MOVIE_FINISH_LISTENER = null;
		}
	}
}
