/*
 * Title scene built in two stages. onInit places every sprite, hides the shines and the ten cards,
 * and stacks the cards at their start points. onEnter then runs fn_타이틀액션, whose sequence calls
 * fn_카드액션 by name once the title lands. fn_카드액션 reveals and deals the cards, times five card
 * sounds and starts both shines spinning. A touch-up sets S.G.m_b위닝딜 and calls scene 3 at any
 * moment, Back finishes the app, and leaving the scene hides the +1 icon.
 */
package com.renvevo.Scene;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.vallenix.googleplayservice.GooglePlusOneService;
import com.vallenix.igaworks.CrossPromotion;
import com.vallenix.igaworks.LiveOps;
import com.renvevo.Assist.AppSet;
import com.renvevo.Assist.S;
import com.renvevo.Manager.Manager_사운드;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * Title scene: the logo drops in, two fans of cards spread out, and shines spin. Any touch-up
 * starts the game.
 */
public class Scene_메인메뉴 extends Scene_Base {
	
	CCSprite m_sprite타이틀 = CCSprite.sprite("logo/title.png");
	CCSprite m_sprite샤인1 = CCSprite.sprite("logo/shine.png");
	CCSprite m_sprite샤인2 = CCSprite.sprite("logo/shine.png");
	CCSprite m_sprite카드1 = CCSprite.sprite("card/hide.png");
	CCSprite m_sprite카드2 = CCSprite.sprite("card/hide.png");
	CCSprite m_sprite카드3 = CCSprite.sprite("card/card_24.png");
	CCSprite m_sprite카드4 = CCSprite.sprite("card/card_49.png");
	CCSprite m_sprite카드5 = CCSprite.sprite("card/card_35.png");
	CCSprite m_sprite카드6 = CCSprite.sprite("card/hide.png");
	CCSprite m_sprite카드7 = CCSprite.sprite("card/card_04.png");
	CCSprite m_sprite카드8 = CCSprite.sprite("card/card_16.png");
	CCSprite m_sprite카드9 = CCSprite.sprite("card/card_02.png");
	CCSprite m_sprite카드10 = CCSprite.sprite("card/card_27.png");
	
	// 초기화
	@Override
	public void onInit() {
		// 배경
		Cocos2dManager.AddChild(this, "game/bg1.jpg");
		Cocos2dManager.AddChild(this, "game/bg2.jpg", 640, 0);

		// This is the start position. fn_타이틀액션 later moves the title to (360, 720).
		Cocos2dManager.AddChild(this, m_sprite타이틀, 360, -508);
		Cocos2dManager.AddChildCenter(this, m_sprite샤인1, 456, 220);
		// The second shine is drawn at half size; both shines stay hidden until fn_카드액션, so they
		// appear together with the cards.
		Cocos2dManager.AddChildCenter(this, m_sprite샤인2, 898, 366).setScale(0.5f);
		// Cards 1 to 5 stack at the left start point and 6 to 10 at the right. All stay hidden
		// until fn_카드액션.
		Cocos2dManager.AddChildCenter(this, m_sprite카드1, -110, 590).setScale(1.5f);
		Cocos2dManager.AddChildCenter(this, m_sprite카드2, -110, 590).setScale(1.5f);
		Cocos2dManager.AddChildCenter(this, m_sprite카드3, -110, 590).setScale(1.5f);
		Cocos2dManager.AddChildCenter(this, m_sprite카드4, -110, 590).setScale(1.5f);
		Cocos2dManager.AddChildCenter(this, m_sprite카드5, -110, 590).setScale(1.5f);
		Cocos2dManager.AddChildCenter(this, m_sprite카드6, 1394, 590).setScale(1.5f);
		Cocos2dManager.AddChildCenter(this, m_sprite카드7, 1394, 590).setScale(1.5f);
		Cocos2dManager.AddChildCenter(this, m_sprite카드8, 1394, 590).setScale(1.5f);
		Cocos2dManager.AddChildCenter(this, m_sprite카드9, 1394, 590).setScale(1.5f);
		Cocos2dManager.AddChildCenter(this, m_sprite카드10, 1394, 590).setScale(1.5f);

		m_sprite샤인1.setVisible(false);
		m_sprite샤인2.setVisible(false);


		// Each card keeps its tilt, from -40 to +24 degrees, the whole way, because fn_카드액션
		// animates only position.
		m_sprite카드1.setRotation(-40);
		m_sprite카드2.setRotation(-20);
		m_sprite카드3.setRotation(-18);
		m_sprite카드4.setRotation(+4);
		m_sprite카드5.setRotation(-20);
		m_sprite카드6.setRotation(+12);
		m_sprite카드7.setRotation(+20);
		m_sprite카드8.setRotation(+24);
		m_sprite카드9.setRotation(+16);
		m_sprite카드10.setRotation(-4);


		// Hidden here so that the CCShow at the head of each card's sequence reveals the card
		// exactly as it starts to move.
		m_sprite카드1.setVisible(false);
		m_sprite카드2.setVisible(false);
		m_sprite카드3.setVisible(false);
		m_sprite카드4.setVisible(false);
		m_sprite카드5.setVisible(false);
		m_sprite카드6.setVisible(false);
		m_sprite카드7.setVisible(false);
		m_sprite카드8.setVisible(false);
		m_sprite카드9.setVisible(false);
		m_sprite카드10.setVisible(false);


	}

	@Override
	public void onEnter() {
		super.onEnter();

		// Called after super.onEnter, so the title drop restarts every time the scene is entered.
		fn_타이틀액션();
	}

	@Override
	public void onExit() {
		super.onExit();

		// The +1 icon is hidden whenever this scene is left.
		GooglePlusOneService.HideIcon();
	}

	@Override
	public void onKeyBack() {
		// On this scene, Back quits the app instead of going to another scene.
		S.MainActivity.AppFinish();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
	}

	@Override
	public void onTouchUp(float x, float y) {
		// Any touch-up, even mid-animation, sets the flag and goes to scene 3.
		super.onTouchUp(x, y);

		// 위닝딜
		S.G.m_b위닝딜 = true;
		
		S.SceneManager.CallScene(3);
	}
	
	public void fn_타이틀액션() {
		// 이동
		CCMoveTo moveTo = CCMoveTo.action(0.3f, CGPoint.ccp(360, 720));
		// 흔들기
		CCMoveBy moveBy1 = CCMoveBy.action(0.1f, CGPoint.ccp(0, +10));
		CCMoveBy moveBy2 = CCMoveBy.action(0.1f, CGPoint.ccp(0, -10));
		// 액션
		CCCallFunc callFunc1 = CCCallFunc.action(this, "fn_카드액션");
		// 시퀀스
		CCSequence sequence = CCSequence.actions(moveTo, moveBy1, moveBy2, callFunc1);
		// The title drops for 0.3 s, bounces 10 up and back over 0.2 s, and only then calls
		// fn_카드액션.
		m_sprite타이틀.runAction(sequence);
	}
	
	public void fn_카드액션() {
		// 이동
		m_sprite카드1.runAction(CCSequence.actions(CCShow.action(), CCMoveTo.action(0.1f, CGPoint.ccp(34, 88))));
		m_sprite카드2.runAction(CCSequence.actions(CCShow.action(), CCMoveTo.action(0.2f, CGPoint.ccp(82, 68))));
		m_sprite카드3.runAction(CCSequence.actions(CCShow.action(), CCMoveTo.action(0.3f, CGPoint.ccp(182, 38))));
		m_sprite카드4.runAction(CCSequence.actions(CCShow.action(), CCMoveTo.action(0.4f, CGPoint.ccp(260, -14))));
		m_sprite카드5.runAction(CCSequence.actions(CCShow.action(), CCMoveTo.action(0.5f, CGPoint.ccp(360, -66))));
		m_sprite카드6.runAction(CCSequence.actions(CCShow.action(), CCMoveTo.action(0.1f, CGPoint.ccp(1242, 70))));
		m_sprite카드7.runAction(CCSequence.actions(CCShow.action(), CCMoveTo.action(0.2f, CGPoint.ccp(1182, 32))));
		m_sprite카드8.runAction(CCSequence.actions(CCShow.action(), CCMoveTo.action(0.3f, CGPoint.ccp(1100, 16))));
		m_sprite카드9.runAction(CCSequence.actions(CCShow.action(), CCMoveTo.action(0.4f, CGPoint.ccp(1028, -16))));
		m_sprite카드10.runAction(CCSequence.actions(CCShow.action(), CCMoveTo.action(0.5f, CGPoint.ccp(974, -66))));

		// 사운드
		for(int i = 0; i < 5; i++) {
			CCDelayTime delayTime = CCDelayTime.action(0.1f * i);
			CCCallFunc callFunc = CCCallFunc.action(this, "fn_사운드");
			CCSequence sequence = CCSequence.actions(delayTime, callFunc);
			runAction(sequence);
		}
		
		// Each shine gets its own rotate action because one action instance can run on only one
		// node.
		CCRotateBy rotateBy1 = CCRotateBy.action(1.0f, 360);
		CCRotateBy rotateBy2 = CCRotateBy.action(1.0f, 360);
		CCRepeatForever repeatForever1 = CCRepeatForever.action(rotateBy1);
		CCRepeatForever repeatForever2 = CCRepeatForever.action(rotateBy2);
		// The shines are shown in the same call that starts their spin, at one full turn a second,
		// which never stops while the scene runs.
		m_sprite샤인1.setVisible(true);
		m_sprite샤인2.setVisible(true);
		m_sprite샤인1.runAction(repeatForever1);
		m_sprite샤인2.runAction(repeatForever2);
	}
	
	/**
	 * A no-argument public method, so the delayed CCCallFunc can reach it by name.
	 */
	public void fn_사운드() {
		Manager_사운드.fn_카드움직임();
	}

	public void fn_공지사항() {

		// Shows the notice first, then the LiveOps popup and the cross promotion for their named
		// spaces.
		AppSet.GetInstance().fn_공지사항보기();

		// LiveOps 처리
		LiveOps.GetInstance().ShowNotiPopup("popupspace");

		// Cross promotion 처리
		CrossPromotion.GetInstance().ShowCrossPromotion("adspace");

	}
	
}
