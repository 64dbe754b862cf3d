// Stand-in for the Google Play game services base activity: no Play services run here, so a sign-in attempt fails unless a test set GooglePlayGameService.s_bSignInAvailable.
package com.vallenix.googleplayservice;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseGameActivity extends Activity
{
	GameHelper m_GameHelper = new GameHelper(this);

	public GameHelper getGameHelper()
	{
		return m_GameHelper;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		if( m_GameHelper.m_bConnectOnStart ) m_GameHelper.SignIn();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	public static class GameHelper
	{
		BaseGameActivity m_Activity;
		boolean m_bConnectOnStart;
		boolean m_bSignedIn;

		GameHelper(BaseGameActivity activity)
		{
			m_Activity = activity;
		}

		public void setConnectOnStart(boolean connectOnStart)
		{
			m_bConnectOnStart = connectOnStart;
		}

		// The answer comes on the main looper after the call returns.
		void SignIn()
		{
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run()
				{
					m_bSignedIn = GooglePlayGameService.s_bSignInAvailable;
					if( m_bSignedIn ) m_Activity.onSignInSucceeded();
					else m_Activity.onSignInFailed();
				}
			});
		}
	}
}
