/*
 * Bottom menu bar popup whose one piece of shared state is whether the drop box under the first
 * button is showing. The constructor lays out the bar, its four buttons and the hidden box once.
 * Touch-down only gives pressed feedback, and touch-up does the work. The box's visibility decides
 * whether its two buttons can be hit at all. Every closing path ends in fn_팝업종료액션, which slides
 * the bar down and then calls Close, so m_iButton must already hold its value when that starts.
 */
package com.renvevo.Popup;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.B;
import com.renvevo.Assist.S;
import com.renvevo.Manager.Manager_사운드;

import kr.lornelio.game_csolitaire.R;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * Menu bar that slides up from the bottom. The two drop-box buttons close it with BUTTON_YES or
 * BUTTON_SPECIAL. The other buttons act in place, and touching outside every button closes it.
 */
public class Popup_메뉴 extends Popup_Base {

	CCSprite m_sprite팝업 = CCSprite.sprite("game/menu_bar.png");
	CCSprite m_sprite위닝딜 = CCSprite.sprite("game/menu_btn1.png");
	CCSprite m_sprite리더보드 = CCSprite.sprite("game/menu_btn2.png");
	CCSprite m_sprite사운드 = CCSprite.sprite("game/menu_btn3_1.png");
	CCSprite m_sprite공유하기 = CCSprite.sprite("game/menu_btn4.png");
	CCSprite m_sprite게임박스 = CCSprite.sprite("game/drop_box.png");
	CCSprite m_sprite새게임 = CCSprite.sprite("game/drop_btn1.png");
	CCSprite m_sprite재시작 = CCSprite.sprite("game/drop_btn2.png");

	public Popup_메뉴(PopupListener listener) {
		super(162, 624, listener);

		// These actions are looked up by method name, so renaming either method breaks them.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(140));
		// The y of 720 is only a starting place, because fn_팝업시작액션 resets the bar to (162, 0) and
		// slides it to (162, 96) whenever it runs.
		Cocos2dManager.AddChild(this, m_sprite팝업, DLG_X, 720);
		// The four buttons sit in the bar's own coordinates, all at y 8 and at x 20, 362, 558 and
		// 754, so they move with the bar.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite위닝딜, 20, 8);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite리더보드, 362, 8);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite사운드, 558, 8);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite공유하기, 754, 8);
		// The box is a child of the bar, so it moves with the bar. It stays hidden until the first
		// button toggles it.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite게임박스, 74, -152).setVisible(false);
		Cocos2dManager.AddChild(m_sprite게임박스, m_sprite새게임, 6, 6);
		Cocos2dManager.AddChild(m_sprite게임박스, m_sprite재시작, 6, 80);

		// The field starts with the sound-on image, so this matches it to the current sound flag.
		fn_사운드이미지변경();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);

		// Box buttons are tested first and only while the box is visible, so hidden buttons never
		// react.
		if(m_sprite게임박스.getVisible() && TouchDownCheck(m_sprite새게임, x, y)) {
			ButtonDownEffect(m_sprite새게임, true);
		} else if(m_sprite게임박스.getVisible() && TouchDownCheck(m_sprite재시작, x, y)) {
			ButtonDownEffect(m_sprite재시작, true);
		} else if(TouchDownCheck(m_sprite위닝딜, x, y)) {
			ButtonDownEffect(m_sprite위닝딜, true);
		} else if(TouchDownCheck(m_sprite리더보드, x, y)) {
			ButtonDownEffect(m_sprite리더보드, true);
		} else if(TouchDownCheck(m_sprite사운드, x, y)) {
			ButtonDownEffect(m_sprite사운드, true);
		} else if(TouchDownCheck(m_sprite공유하기, x, y)) {
			ButtonDownEffect(m_sprite공유하기, true);
		} else {
			// A touch outside every button still plays the button sound.
			Manager_사운드.fn_버튼사운드();
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);

		if(m_sprite게임박스.getVisible() && TouchUpCheck(m_sprite새게임, x, y)) {
			m_sprite게임박스.setVisible(false);
			// Set before the slide-down starts, so the value is in place when Close runs 0.4 s
			// later.
			m_iButton = Popup.BUTTON_YES;
			fn_팝업종료액션();
		} else if(m_sprite게임박스.getVisible() && TouchUpCheck(m_sprite재시작, x, y)) {
			m_sprite게임박스.setVisible(false);
			m_iButton = Popup.BUTTON_SPECIAL;
			fn_팝업종료액션();
		} else if(TouchUpCheck(m_sprite위닝딜, x, y)) {
			if(m_sprite게임박스.getVisible()) {
				m_sprite게임박스.setVisible(false);
			} else {
				m_sprite게임박스.setVisible(true);
			}
		} else {
			// Any other touch-up hides the box before its own action.
			m_sprite게임박스.setVisible(false);

			if(TouchUpCheck(m_sprite리더보드, x, y)) {
				S.MainActivity.ShowLeaderBoard(0);
			} else if(TouchUpCheck(m_sprite사운드, x, y)) {
				// Sound.PlayEffect checks this flag, so effects mute or unmute at once while the
				// menu stays open.
				AceHelper.m_bSound = !AceHelper.m_bSound;
				fn_사운드이미지변경();
			//공유하기
			} else if(TouchUpCheck(m_sprite공유하기, x, y)) {
				String url = B.fn_마켓단축주소();
				// The chooser title is "Share", and the text is the message with the link appended
				// directly, with no separator added.
				final String ment = S.GetString(R.string.share_message);
				S.U.Share(S.MainActivity, "Share", ment + url);
			} else {
				// A touch outside every button closes the popup without setting m_iButton here.
				fn_팝업종료액션();
			}
		}
	}

	/**
	 * Picks menu_btn3_1 when sound is on and menu_btn3_2 when it is off; the constructor runs it,
	 * and so does each toggle.
	 */
	public void fn_사운드이미지변경() {
		if(AceHelper.m_bSound) {
			Cocos2dManager.ChangeSpriteTexture(m_sprite사운드, "game/menu_btn3_1.png");
		} else {
			Cocos2dManager.ChangeSpriteTexture(m_sprite사운드, "game/menu_btn3_2.png");
		}
	}

	public void fn_팝업시작액션() {
		// 이동
		CCMoveTo moveTo = CCMoveTo.action(0.4f, CGPoint.ccp(162, 96));
		// Snapping to y 0 first makes every opening start from the same place, even if an earlier
		// slide was cut short.
		m_sprite팝업.setPosition(CGPoint.ccp(162, 0));
		m_sprite팝업.runAction(moveTo);
	}


	public void fn_팝업종료액션() {
		// 보드박스 안보이게
		m_sprite게임박스.setVisible(false);
		// 이동
		CCMoveTo moveTo = CCMoveTo.action(0.4f, CGPoint.ccp(162,0));
		// Close runs by name only after the slide-down ends, so it must stay public with this
		// name.
		CCCallFunc callFunc = CCCallFunc.action(this, "Close");
		CCSequence sequence = CCSequence.actions(moveTo, callFunc);
		m_sprite팝업.runAction(sequence);
	}

	public void Close() {
		onClose();
	}
}
