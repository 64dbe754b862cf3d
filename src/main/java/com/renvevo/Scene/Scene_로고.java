/*
 * Blank scene whose only job is to leave: the first touch-down anywhere calls scene 2 through
 * StartNextScene.
 */
package com.renvevo.Scene;

import com.vallenix.Framework.Scene_Base;
import com.renvevo.Assist.S;

public class Scene_로고 extends Scene_Base {

	@Override
	public void onInit() {


	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);

		// Any touch down, anywhere, moves straight on to scene 2.
		StartNextScene();
	}

	public void StartNextScene() {
		S.SceneManager.CallScene(2);
	}

}
