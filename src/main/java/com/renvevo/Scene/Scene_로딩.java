/*
 * Static loading screen made of two background halves side by side and the loading image centred
 * at (640, 360), with no touch handling or animation.
 */
package com.renvevo.Scene;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Manager.Cocos2dManager;

public class Scene_로딩 extends Scene_Base {

	@Override
	public void onInit() {

		Cocos2dManager.AddChild(this, "game/bg1.jpg");
		// The two halves sit at x 0 and 640, forming one wide background.
		Cocos2dManager.AddChild(this, "game/bg2.jpg", 640, 0);

		// 로딩
		Cocos2dManager.AddChildCenter(this, "logo/loading.png", 640, 360);
	}

}
