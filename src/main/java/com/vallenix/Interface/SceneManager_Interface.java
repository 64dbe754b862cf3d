/*
 * Contract for an object that hands out the current Scene_Base, starts the first or loading scene,
 * switches scenes by number, and receives lifecycle, popup, back key and touch events.
 */
package com.vallenix.Interface;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;

public interface SceneManager_Interface
{
	abstract public Scene_Base GetScene();
	abstract public void StartFirstScene();
	abstract public void StartLoadingScene();
	abstract public void CallScene(int iSceneNum);
	
	abstract public void Destroy();
	abstract public void onPause();
	abstract public void onResume();
	abstract public void onPausePopup();
	abstract public void onResumePopup();
	abstract public void onKeyBack();
	abstract public void onTouchEvent(MotionEvent _event);
}
