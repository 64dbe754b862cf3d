/*
 * Hosts the game as a single Android activity: it builds a 1280x720 cocos2d GL surface, sets up
 * shared singletons and helper settings, loads the save file and starts the loading scene and then
 * the first scene. Each lifecycle callback is passed on to the scene manager, the cocos2d director
 * and the add-on libraries: ads, Google Play games, plus-one and IGAWorks/LiveOps. A pending
 * leaderboard request survives sign-in through S.G.m_b리더보드보기. ShowLeaderBoard sets it and starts
 * login, onSignInSucceeded opens the board and clears it, and onSignInFailed clears it.
 */
package kr.lornelio.game_csolitaire;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Caffeine.ContextUtil;
import com.vallenix.Framework.Sound;
import com.vallenix.Manager.AppManager;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.vallenix.ads.Ads;
import com.vallenix.googleplayservice.BaseGameActivity;
import com.vallenix.googleplayservice.GooglePlayGameService;
import com.vallenix.googleplayservice.GooglePlusOneService;
import com.vallenix.igaworks.IGAWorks;
import com.vallenix.igaworks.LiveOps;
import com.renvevo.Assist.AppSet;
import com.renvevo.Assist.B;
import com.renvevo.Assist.G;
import com.renvevo.Assist.S;
import com.renvevo.Manager.Manager_Scene;
import com.renvevo.Manager.Manager_사운드;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class AppStartActivity extends BaseGameActivity
{
	/**
	 * Created in onCreate, attached to the cocos2d director and used as the whole content view.
	 */
	CCGLSurfaceView	m_GLSurfaceView;
	MovieView		m_MovieView;
    
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);		
		((AudioManager) getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(m_AudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        
        // These assignments must come before AceHelperSet, which copies managers out of
        // S.SceneManager, and before AppManager reads device info.
        S.MainActivity 		= this; 
    	S.G					= G.GetInstance();
		S.U 				= U.GetInstance();
		S.SceneManager 		= Manager_Scene.GetInstance();
		S.ResourcesManager	= ResourcesManager.GetInstance();
		AppManager.SetMainActivity(this);
		S.ResourcesManager.SetResources(getResources());
		AppManager.DeviceInfoSet();
		
		AceHelperSet();
        
		ContextUtil.CONTEXT = AppStartActivity.this;
		
		// The 1280x720 design size here matches AceHelper.SCREEN_WIDTH/HEIGHT and the plus-one
		// setup, so change them together.
		m_GLSurfaceView = new CCGLSurfaceView(this);
		CCDirector.sharedDirector().attachInView(m_GLSurfaceView);
		CCDirector.sharedDirector().setScreenSize(1280.0F, 720.0F);
		CCDirector.sharedDirector().setLandscape(false);
		CCDirector.sharedDirector().setDisplayFPS(false);
		// 1/60 gives about 16.7 ms per frame.
		CCDirector.sharedDirector().setAnimationInterval( 1f / 60f );
        
        setContentView(m_GLSurfaceView);
        
        // Called with null here, while SavedGamesLoad passes bytes read from Play Games saved
        // games to the same method.
        S.G.fn_세이브파일로드(null);
		
		AddOnLibraryCreate();
		
    	// The loading scene is started before the first scene.
    	S.SceneManager.StartLoadingScene();
    	S.SceneManager.StartFirstScene();
    }
    
    /**
     * Clears the first-run flag at once, then saves and calls CallHome on the UI thread.
     */
    public void AppFinish() {
    	AceHelper.m_bFirstRun = false;
    	
    	runOnUiThread(
    			new Runnable() {
                    @Override
		    		public void run() {
                    	S.G.fn_세이브파일저장();
		        		S.U.CallHome(S.MainActivity);
		        	}
		        }
		    );
    }
    
    @Override
    public void onDestroy()
    {
    	// Teardown order: add-ons, sounds, director end, then managers and singletons. The
    	// director stops before the scene manager it drives is destroyed.
    	AddOnLibraryDestroy();
    	SoundEngine.sharedEngine().realesAllSounds();
        SoundEngine.sharedEngine().realesAllEffects();
    	CCDirector.sharedDirector().end();
    	S.SceneManager.Destroy();
    	S.ResourcesManager.Destroy();
    	S.U.Destroy();
        S.G.Destroy();
        AppManager.Destroy();
        
        if( m_MovieView != null ) m_MovieView.Destroy();
        m_MovieView = null;
        super.onDestroy();
    }
	
	@Override
	protected void onStart() {
		super.onStart();
		AddOnLibraryStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		AddOnLibraryStop();
	}

    
    @Override  
    public void onPause()
    {
    	// Add-ons and the director pause before super.onPause. onResume reverses this and calls
    	// super first.
    	AddOnLibraryPause();
        CCDirector.sharedDirector().pause();
        S.SceneManager.onPause();
        super.onPause();
    }
    
    @Override  
    public void onResume()
    {
    	super.onResume();
    	AddOnLibraryResume();
        CCDirector.sharedDirector().resume();
        S.SceneManager.onResume();
    }
    
    @Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig );
		
		// 항상 가로 방향으로 고정한다.
		setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
	}
	
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ){
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			// Volume keys adjust the music stream with the system volume UI and are consumed. Back
			// goes to the scene manager and is also consumed. Any other key falls through to
			// super.
			switch(keyCode) {
				case KeyEvent.KEYCODE_VOLUME_UP:
				{
					AudioManager audio = (AudioManager) AppManager.GetMainContext().getSystemService(Context.AUDIO_SERVICE);
					audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI); 
					return true;
				}
				case KeyEvent.KEYCODE_VOLUME_DOWN:
				{
					AudioManager audio = (AudioManager) AppManager.GetMainContext().getSystemService(Context.AUDIO_SERVICE);
					audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI); 
					return true;
				}
				case KeyEvent.KEYCODE_BACK:
				{
					S.SceneManager.onKeyBack();
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void AceHelperSet()
	{
		AceHelper.APPID = "818";
		
		AceHelper.SCREEN_WIDTH 			= 1280.0F;
		AceHelper.SCREEN_HEIGHT 		= 720.0F;
		AceHelper.DATADIR_PATH 			= getFilesDir().toString() + "/";
		// getExternalFilesDir can return null when shared storage is unavailable, so getPath
		// throws and the path is set to null.
		try{ AceHelper.EXTERNALDIR_PATH = getExternalFilesDir(null).getPath() + "/"; } catch( Exception e ) {AceHelper.EXTERNALDIR_PATH = null; }
		AceHelper.POPUP_BACKTRANSCOLOR 	= false;
		AceHelper.BACKTRANSCOLOR_ALPHA 	= 100;
		AceHelper.ALARM_ENABLE 			= false;
		
		AceHelper.TSTORE 				= B.티스토어;
		AceHelper.GOOGLE				= B.구글;	
		AceHelper.OLLEH					= B.올레;
		AceHelper.LGUPLUS				= B.엘지유플러스;
		AceHelper.NAVER					= B.네이버;
		
		AceHelper.m_SceneManager 		= S.SceneManager;
		AceHelper.m_PopupManager 		= S.SceneManager.m_PopupManager;
		AceHelper.m_ActionManager 		= S.SceneManager.m_ActionManager;
		AceHelper.m_EffectManager		= S.SceneManager.m_EffectManager;
		
		// Button and popup sound IDs are set before preloading.
		Manager_사운드.SetButtonResID();
		Manager_사운드.SetPopupResID();
		Manager_사운드.PreLoadSound();
	}

	public void AddOnLibraryCreate() {
		AppSet.GetInstance().onCreate(this); 
		
		// 구글 플레이 서비스
		GooglePlayGameService.onCreate(this, 15);
		// Connects on start, so sign-in may be attempted without GoogleLogin being called.
		getGameHelper().setConnectOnStart(true);
		
		// 구글 플러스원
		GooglePlusOneService.onCreate(this, "https://play.google.com/store/apps/details?id=kr.lornelio.game_csolitaire", AppManager.LCD_WIDTH, AppManager.LCD_HEIGHT, 1280.0F, 720.0F);
		GooglePlusOneService.NewIcon(12, 12, true);
		
		// 아이지 애드웍스
		IGAWorks.GetInstance().onCreate(this, AceHelper.m_sUID);
		
		// 아이지 라이브옵스
		LiveOps.GetInstance().onCreate(Integer.parseInt("101"));
		// Hands the launch intent to LiveOps after its onCreate, through the override that also
		// calls super.onNewIntent.
		onNewIntent( getIntent() );
		
		// 광고
		B.AdsSet();
		// Both Ads flags are set before Ads.onCreate.
		Ads.m_b광고자동로드 = false;
		Ads.m_b종료팝업인모비 = true;
		Ads.GetInstance().onCreate(AppStartActivity.this);
	}
	
	public void AddOnLibraryDestroy() {
		// 구글 플러스원
		GooglePlusOneService.onDestroy();
	}
	
	public void AddOnLibraryStart() {
		
	}
	
	public void AddOnLibraryStop() {
		
	}
	
	public void AddOnLibraryPause() {
		// 아이지 애드웍스
		IGAWorks.GetInstance().onPause();
	}
	
	public void AddOnLibraryResume() {
		// 아이지 애드웍스
		IGAWorks.GetInstance().onResume();
		// 아이지 라이브옵스
		LiveOps.GetInstance().onResume();
		// 구글 플러스원
		GooglePlusOneService.onResume();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 아이지 라이브옵스
		LiveOps.GetInstance().onNewIntent(intent);
	}
	
	@Override
	public void onSignInFailed() {
		// Drops any pending leaderboard request so a later sign-in does not open it.
		S.G.m_b리더보드보기 = false;
	}

	@Override
	public void onSignInSucceeded() {
		S.G.m_b구글로그인 = true;
		
		// Cloud save data is loaded on every successful sign-in before the pending board is shown.
		SavedGamesLoad();
		if( S.G.m_b리더보드보기 ) 
			GooglePlayGameService.ShowLeaderBoard();
		
		S.G.m_b리더보드보기 = false;
	}
	
	public void SavedGamesSave( byte[] in_arr )
	{
		GooglePlayGameService.SavedGamesWrite( in_arr );
	}
	
	public void SavedGamesNew( byte[] in_arr )
	{
		
	}

	public void SavedGamesLoad()
	{
		byte[] arr = GooglePlayGameService.SavedGamesRead();
		// A null read leaves the current data untouched.
		if( arr != null ) S.G.fn_세이브파일로드( arr );
	}
	
	/* 여기는 나의 리더보드를 관리한다. */
	public String GetLeaderBoardID( int in_nNum )
	{
		// Numbers 1 to 3 map to fixed IDs; any other number, such as 4, returns null.
		String strLeaderBoardID = null;
		
		switch( in_nNum )
		{
		case 1:	strLeaderBoardID = "CgkI35fj7o8EEAIQAA"; break;
		case 2:	strLeaderBoardID = "CgkI35fj7o8EEAIQCQ"; break;
		case 3:	strLeaderBoardID = "CgkI35fj7o8EEAIQCg"; break;
		}
		
		return strLeaderBoardID;
	}
	
	public void RegisterLeaderBoard( final int in_nNum, final long in_lScore )
	{
		// Does not check sign-in first, and an unmapped number passes a null ID.
		GooglePlayGameService.RegisterLeaderBoardScore( GetLeaderBoardID( in_nNum ), in_lScore );
	}
	
	public void ShowLeaderBoard( final int in_nNum )
	{
		if( isGoogleLogin() )
		{
			// 0 opens the list of all boards; 2, for example, opens the second ID from
			// GetLeaderBoardID.
			if( in_nNum == 0 ) GooglePlayGameService.ShowLeaderBoard();
			else GooglePlayGameService.ShowLeaderBoard( GetLeaderBoardID( in_nNum ) );
		}
		else 
		{
			S.G.m_b리더보드보기 = true;
			GoogleLogin();
		}
	}
	
	/* 여기는 구글플레이 서비스에 관련한 로그인 기능을 관리한다. */
	public void GoogleLogin()
	{
		// The flag is set even when already signed in, and login starts only when not connected.
		S.G.m_b구글로그인 = true;
		if( !isGoogleLogin() ) GooglePlayGameService.Login();
	}

	public boolean isGoogleLogin()
	{
		return GooglePlayGameService.isLogin();
	}

	private AudioManager.OnAudioFocusChangeListener m_AudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() 
	{
		@Override
		public void onAudioFocusChange(int focusChange) 
		{
	      switch (focusChange) 
	      {
	          case AudioManager.AUDIOFOCUS_GAIN:
	          case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
	          case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
	        	  // All three gain kinds clear the lost-focus flag and resume music.
	        	  Sound.m_bLostAudioFocus = false;
	        	  Sound.ResumeBgm();
	              break;
	          case AudioManager.AUDIOFOCUS_LOSS:
	        	  Sound.m_bLostAudioFocus = true;
		          Sound.PauseBgm();
	              break;
	          case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
	        	  Sound.m_bLostAudioFocus = true;
		          Sound.PauseBgm();
	              break;
	          case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
	        	  // Ducking is handled like a full loss: music pauses instead of getting quieter.
	        	  Sound.m_bLostAudioFocus = true;
		          Sound.PauseBgm();
	              break;
	          default:
	              break;
	      }
		}
	  };
}
