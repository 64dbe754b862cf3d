/*
 * A static registry that lets any class reach the main activity, the scene and resource managers,
 * the G state and the movie view.
 */
package com.renvevo.Assist;

import com.vallenix.Assist.U;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.renvevo.Manager.Manager_Scene;

import kr.lornelio.game_csolitaire.AppStartActivity;

public final class S
{
	public static AppStartActivity MainActivity;
	public static U U;
	public static Manager_Scene SceneManager;
	public static ResourcesManager ResourcesManager;
	public static G G;
	public static MovieView MovieView;
	
	/**
	 * Looks the id up through MainActivity, so that field must be set first.
	 */
	public static String GetString(int id)
	{
		return MainActivity.getString(id);
	}
}
