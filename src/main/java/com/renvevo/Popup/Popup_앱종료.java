/*
 * Box popup that slides in from y 0 to 570 with an overshooting ease and leaves the same way with
 * a pull-back ease. Only the close button is wired here; the yes and no sprites are only stored in
 * the base fields m_spriteYes and m_spriteNo. When the slide-in ends, fn_광고보기 uses a countdown to
 * decide whether to show the exit ad. When the slide-out ends, Close hands over to onClose.
 */
package com.renvevo.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.vallenix.ads.Ads;
import com.renvevo.Assist.S;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * Dialog with yes, no and close buttons. Only the close button is handled here. A full-screen ad
 * may show once the slide-in finishes.
 */
public class Popup_앱종료 extends Popup_Base {

	CCSprite m_sprite팝업 = CCSprite.sprite("game/pop_box.png");
	CCSprite m_sprite닫기 = CCSprite.sprite("game/btn_close.png");

	public Popup_앱종료(PopupListener listener) {
		super(378, 150, listener);

		// Both actions are found by method name, so renaming them breaks the enter and exit
		// animations.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(140));
		Cocos2dManager.AddChild(this, m_sprite팝업, DLG_X, DLG_Y);
		m_spriteYes = Cocos2dManager.AddChild(m_sprite팝업, "game/pop_btn1.png", 46, 286);
		m_spriteNo = Cocos2dManager.AddChild(m_sprite팝업, "game/pop_btn2.png", 266, 286);
		// The close button is offset -12 on both axes from the box's origin.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite닫기, -12, -12);
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);

		if(TouchDownCheck(m_sprite닫기, x, y)) {
			ButtonDownEffect(m_sprite닫기, true);
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);

		if(TouchUpCheck(m_sprite닫기, x, y)) {
			fn_팝업종료액션();
		}
	}

	public void fn_팝업시작액션() {
		// 이동
		CCMoveTo moveTo = CCMoveTo.action(0.4f, CGPoint.ccp(378, 570));
		// Ease-back makes the box overshoot 570 slightly before settling.
		CCEaseBackOut easeBackOut = CCEaseBackOut.action(moveTo);

		// The ad check waits until the box has finished sliding in.
		CCCallFunc callFunc = CCCallFunc.action(this, "fn_광고보기");
		CCSequence sequence = CCSequence.actions(easeBackOut, callFunc);

		m_sprite팝업.setPosition(CGPoint.ccp(378, 0));
		m_sprite팝업.runAction(sequence);
	}

	public void fn_팝업종료액션() {
		// 나가기 애니
		CCMoveTo moveTo = CCMoveTo.action(0.4f, CGPoint.ccp(378, 0));
		CCEaseBackIn easeBackIn = CCEaseBackIn.action(moveTo);

		CCCallFunc callFunc = CCCallFunc.action(this, "Close");
		CCSequence sequence = CCSequence.actions(easeBackIn, callFunc);
		m_sprite팝업.runAction(sequence);
	}

	public void Close() {
		onClose();
	}

	public void fn_광고보기() {
		// 광고 카운터
		if(S.G.m_i종료노출빈도 != 0) {
			S.G.m_i종료카운트--;
			
			if (S.G.m_i종료카운트 < 1) {
				S.G.m_i종료카운트 = S.G.m_i종료노출빈도;
				Ads.GetInstance().ShowExitFullAD();
			}
		}
	}
}
