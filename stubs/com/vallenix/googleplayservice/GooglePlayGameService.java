// Stand-in for the Google Play game services wrapper: sign-in through BaseGameActivity's helper; leaderboard requests and the saved game are only kept here for tests to read.
package com.vallenix.googleplayservice;

import java.util.ArrayList;
import java.util.HashMap;

public class GooglePlayGameService
{
	public static boolean s_bSignInAvailable = false;
	public static ArrayList<String> s_listShownBoards = new ArrayList<String>();
	public static HashMap<String, Long> s_mapScores = new HashMap<String, Long>();
	public static byte[] s_arrSavedGame;

	static BaseGameActivity s_Activity;

	public static void onCreate(BaseGameActivity activity, int clients)
	{
		s_Activity = activity;
	}

	public static void Login()
	{
		s_Activity.getGameHelper().SignIn();
	}

	public static boolean isLogin()
	{
		return s_Activity != null && s_Activity.getGameHelper().m_bSignedIn;
	}

	// null stands for the list of all leaderboards.
	public static void ShowLeaderBoard()
	{
		s_listShownBoards.add(null);
	}

	public static void ShowLeaderBoard(String id)
	{
		s_listShownBoards.add(id);
	}

	public static void RegisterLeaderBoardScore(String id, long score)
	{
		s_mapScores.put(id, score);
	}

	public static void SavedGamesWrite(byte[] data)
	{
		if( isLogin() ) s_arrSavedGame = data;
	}

	public static byte[] SavedGamesRead()
	{
		return isLogin() ? s_arrSavedGame : null;
	}
}
