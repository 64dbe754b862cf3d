/*
 * The end-of-game result popup. The constructor formats score, time and step from S.G, lays out a
 * dim layer, shine, title, labels and a menu bar with a hidden drop box, and registers leaderboard
 * records. onEnter plays the result sound and starts the animations. Touch down highlights a
 * button, and touch up acts on it. 새게임 and 재시작 set m_iButton, then slide the bar out, and only
 * then call Close, so the choice is set before onClose runs. The other buttons act without
 * closing.
 */
package com.renvevo.Popup;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.CCSpriteNum;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.B;
import com.renvevo.Assist.S;
import com.renvevo.Manager.Manager_사운드;

import kr.lornelio.game_csolitaire.R;

import java.util.Locale;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * Result popup showing score, time and step, with shine and icon effects and a sliding menu bar.
 * The chosen button is left in m_iButton when it closes.
 */
public class Popup_결과 extends Popup_Base
{
	/**
	 * Rotated forever by fn_이펙트시작.
	 */
	CCSprite m_sprite샤인 = CCSprite.sprite("game/shine.png");
	CCSprite m_sprite결과타이틀 = CCSprite.sprite("game/result_title.png");
	CCSprite m_sprite뉴마크 = CCSprite.sprite("game/mark_best.png");

	/**
	 * Holds the icons fn_NewEffect spawns and runs the repeating spawn action.
	 */
	CCNode m_node이펙트보드 = CCNode.node();
	CCSpriteNum m_font점수 = CCSpriteNum.sprite("game/num_result.png", 36, 64, 2, 576, true);
	CCSpriteNum m_font시간 = CCSpriteNum.sprite("game/num_result.png", 36, 64, 2, 576, true);
	CCSpriteNum m_font스텝 = CCSpriteNum.sprite("game/num_result.png", 36, 64, 2, 576, true);

	/**
	 * Parent of the four bar buttons and of the drop box, so they all slide with it.
	 */
	CCSprite m_sprite팝업 = CCSprite.sprite("game/menu_bar.png");
	CCSprite m_sprite위닝딜 = CCSprite.sprite("game/menu_btn1.png");
	CCSprite m_sprite리더보드 = CCSprite.sprite("game/menu_btn2.png");
	CCSprite m_sprite사운드 = CCSprite.sprite("game/menu_btn3_1.png");
	CCSprite m_sprite공유하기 = CCSprite.sprite("game/menu_btn4.png");

	/**
	 * Holds 새게임 and 재시작, which only respond while it is visible.
	 */
	CCSprite m_sprite게임박스 = CCSprite.sprite("game/drop_box.png");
	CCSprite m_sprite새게임 = CCSprite.sprite("game/drop_btn1.png");
	CCSprite m_sprite재시작 = CCSprite.sprite("game/drop_btn2.png");

	public Popup_결과(PopupListener listener)
	{
		super(0, 0, listener);

		// Enter and exit actions are passed by method name, so renaming those methods breaks them.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		// Covers the whole 1280 by 720 screen.
		m_node이펙트보드.setContentSize(1280, 720);

		// The glyph set must cover every letter, the space, the colon and the %,d grouping comma
		// used in the format strings below.
		m_font점수.AddChar(" STceioprtm,:");
		m_font시간.AddChar(" STceioprtm,:");
		m_font스텝.AddChar(" STceioprtm,:");

		// With Locale.US the grouping comma is fixed; 12345 gives "Score 12,345".
		m_font점수.SetText(String.format(Locale.US, "Score %,d", S.G.m_l최종점수));
		// Seconds are zero-padded: 3 min 7 s gives "Time 3:07".
		m_font시간.SetText(String.format(Locale.US, "Time %d:%02d", S.G.m_i분, S.G.m_i초));
		m_font스텝.SetText(String.format(Locale.US, "Step %d", S.G.m_i스탭));

		// The dim layer is added first, so everything added later draws over it.
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(140, 1280, 720));

		Cocos2dManager.AddChildCenter(this, m_sprite샤인, 642, 250);
		Cocos2dManager.AddChild(this, m_node이펙트보드);
		// The title starts at zero X scale and is scaled to 1 over 0.5 s by fn_이펙트시작.
		Cocos2dManager.AddChildCenter(this, m_sprite결과타이틀, 640, 236).setScaleX(0);
		Cocos2dManager.AddChildCenter(this, m_sprite뉴마크, 640, 96).setVisible(false);

		// The labels start at x 210 and fn_이펙트시작 slides them to x 640 as they fade in.
		Cocos2dManager.AddChildCenter(this, m_font점수, 210, 362);
		Cocos2dManager.AddChildCenter(this, m_font시간, 210, 446).setScale(0.7f);
		Cocos2dManager.AddChildCenter(this, m_font스텝, 210, 504).setScale(0.7f);
		// The labels start transparent and fade in from fn_이펙트시작, each 0.1 s after the previous
		// one.
		m_font점수.SetOpacityLabelAtlas(0);
		m_font시간.SetOpacityLabelAtlas(0);
		m_font스텝.SetOpacityLabelAtlas(0);

		// This start position is replaced: fn_팝업시작액션 sets y 0 before sliding the bar to 96.
		Cocos2dManager.AddChild(this, m_sprite팝업, 160 + 2, 720);
		{
			Cocos2dManager.AddChild(m_sprite팝업, m_sprite위닝딜, 18 + 2, 8);
			Cocos2dManager.AddChild(m_sprite팝업, m_sprite리더보드, 360 + 2, 8);
			Cocos2dManager.AddChild(m_sprite팝업, m_sprite사운드, 556 + 2, 8);
			Cocos2dManager.AddChild(m_sprite팝업, m_sprite공유하기, 752 + 2, 8);

			// The box sits below the bar's origin and stays hidden until the 위닝딜 button toggles
			// it.
			Cocos2dManager.AddChild(m_sprite팝업, m_sprite게임박스, 72 + 2, -152).setVisible(false);
			{
				Cocos2dManager.AddChild(m_sprite게임박스, m_sprite새게임, 4 + 2, 6);
				Cocos2dManager.AddChild(m_sprite게임박스, m_sprite재시작, 4 + 2, 80);
			}
		}

		//사운드 설정
		fn_사운드이미지변경();

		//리더보드 기록 등록
		S.MainActivity.RegisterLeaderBoard(1, S.G.m_l위닝딜최고점수);
		// Time and step are registered only when positive. The score is always registered.
		if (S.G.m_l위닝딜최저시간 > 0)
		{
			S.MainActivity.RegisterLeaderBoard(2, S.G.m_l위닝딜최저시간);
		}
		if (S.G.m_i위닝딜최저스텝 > 0)
		{
			S.MainActivity.RegisterLeaderBoard(3, S.G.m_i위닝딜최저스텝);
		}
	}

	@Override
	public void onEnter()
	{
		super.onEnter();

		// The sound plays each time the popup enters, before the effects start.
		Manager_사운드.fn_결과팝업();

		fn_이펙트시작();
	}

	@Override
	public void onKeyBack()
	{
		// The back key ends the app instead of closing this popup.
		S.MainActivity.AppFinish();
	}

	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);

		// Box buttons are checked first, and only while the box is visible, so they take
		// precedence over the bar buttons.
		if (m_sprite게임박스.getVisible() && TouchDownCheck(m_sprite새게임, x, y))
		{
			ButtonDownEffect(m_sprite새게임, true);
		}
		else if (m_sprite게임박스.getVisible() && TouchDownCheck(m_sprite재시작, x, y))
		{
			ButtonDownEffect(m_sprite재시작, true);
		}
		else if (TouchDownCheck(m_sprite위닝딜, x, y))
		{
			ButtonDownEffect(m_sprite위닝딜, true);
		}
		else if (TouchDownCheck(m_sprite리더보드, x, y))
		{
			ButtonDownEffect(m_sprite리더보드, true);
		}
		else if (TouchDownCheck(m_sprite사운드, x, y))
		{
			ButtonDownEffect(m_sprite사운드, true);
		}
		else if (TouchDownCheck(m_sprite공유하기, x, y))
		{
			ButtonDownEffect(m_sprite공유하기, true);
		}
	}

	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		// The same order as onTouchDown, so the visible box wins over the bar.
		if (m_sprite게임박스.getVisible() && TouchUpCheck(m_sprite새게임, x, y))
		{
			m_sprite게임박스.setVisible(false);

			// The button is recorded before the exit slide. Close runs only after the bar has
			// moved out.
			m_iButton = Popup.BUTTON_YES;
			// BUTTON_YES is set for 새게임.
			fn_팝업종료액션();
		}
		else if (m_sprite게임박스.getVisible() && TouchUpCheck(m_sprite재시작, x, y))
		{
			m_sprite게임박스.setVisible(false);

			// BUTTON_SPECIAL is set for 재시작.
			m_iButton = Popup.BUTTON_SPECIAL;
			fn_팝업종료액션();
		}
		else if (TouchUpCheck(m_sprite위닝딜, x, y))
		{
			//위닝딜 버튼
			if (m_sprite게임박스.getVisible())
				m_sprite게임박스.setVisible(false);
			else
				m_sprite게임박스.setVisible(true);
		}
		else
		{
			// Releasing on anything except the 위닝딜 button closes the box, even when no button is
			// hit.
			m_sprite게임박스.setVisible(false);

			if (TouchUpCheck(m_sprite리더보드, x, y))
			{
				//리더보드 버튼
				S.MainActivity.ShowLeaderBoard(0);
			}
			else if (TouchUpCheck(m_sprite사운드, x, y))
			{
				//사운드 버튼
				AceHelper.m_bSound = !AceHelper.m_bSound;
				fn_사운드이미지변경();
			}
			else if (TouchUpCheck(m_sprite공유하기, x, y))
			{
				//공유하기 버튼
				String url = B.fn_마켓단축주소();
				String ment = S.GetString(R.string.share_message);
				// The message and link are joined with no separator.
				S.U.Share(S.MainActivity, "Share", ment + url);
			}
		}
	}

	public void fn_이펙트시작()
	{
		//샤인 회전
		m_sprite샤인.runAction(CCRepeatForever.action(CCRotateBy.action(8, 360)));

		if (S.G.m_b기록경신)
		{
			//뉴마크 이펙트
			m_sprite뉴마크.runAction(CCSequence.actions(CCDelayTime.action(1), CCShow.action(), CCCallFunc.action(this, "fn_뉴마크이펙트시작")));
		}

		//결과 타이틀
		m_sprite결과타이틀.runAction(CCScaleTo.action(0.5f, 1));

		//UI
		m_font점수.RunActionLabelAtlas(CCSequence.actions(CCDelayTime.action(0.5f), CCFadeIn.action(0.3f)));
		// The fade runs on the label atlas and the move on the node. Sharing a delay keeps the two
		// in step. The delays are 0.5, 0.6 and 0.7 s, each for 0.3 s, so the last label settles at
		// 1.0 s.
		m_font점수.runAction(CCSequence.actions(CCDelayTime.action(0.5f), CCMoveTo.action(0.3f, CGPoint.ccp(640, 358))));

		m_font시간.RunActionLabelAtlas(CCSequence.actions(CCDelayTime.action(0.6f), CCFadeIn.action(0.3f)));
		m_font시간.runAction(CCSequence.actions(CCDelayTime.action(0.6f), CCMoveTo.action(0.3f, CGPoint.ccp(640, 274))));

		m_font스텝.RunActionLabelAtlas(CCSequence.actions(CCDelayTime.action(0.7f), CCFadeIn.action(0.3f)));
		m_font스텝.runAction(CCSequence.actions(CCDelayTime.action(0.7f), CCMoveTo.action(0.3f, CGPoint.ccp(640, 216))));

		//아이콘 이펙트 생성
		m_node이펙트보드.runAction(CCRepeatForever.action(CCSequence.actions(CCCallFunc.action(this, "fn_아이콘이펙트생성"), CCDelayTime.action(0.5f))));
	}

	public void fn_뉴마크이펙트시작()
	{
		m_sprite뉴마크.runAction(Cocos2dManager.MakeActionScaleDownUpForever(0.4f, 0.1f));
	}

	public void fn_아이콘이펙트생성()
	{
		// Arguments are icon number, flight time and target. The four targets of each group of
		// calls lie beyond the screen edges.
		fn_NewEffect(1, 0.5f, 926, -118);
		fn_NewEffect(2, 1, 1350, -76);
		fn_NewEffect(3, 0.5f, 1456, 468);
		fn_NewEffect(4, 1, 938, 796);

		fn_NewEffect(1, 1.5f, 190, 786);
		fn_NewEffect(2, 1, -66, 532);
		fn_NewEffect(3, 1.5f, -68, -28);
		fn_NewEffect(4, 1, 466, -82);
	}

	public void fn_NewEffect(int icon, float movetime, float x, float y)
	{
		// icon is 1 to 4, picking game/icon1.png to game/icon4.png.
		CCSprite sprite = CCSprite.sprite(String.format(Locale.US, "game/icon%d.png", icon));
		// Every icon starts at the shine's position.
		Cocos2dManager.AddChildCenter(m_node이펙트보드, sprite, 642, 250);

		CCFadeOut fadeout = CCFadeOut.action(movetime);
		// Each icon grows to three times its size while it fades out, turns once and flies out.
		CCScaleTo scaleto = CCScaleTo.action(movetime, 3);
		CCRotateBy rotateby = CCRotateBy.action(movetime, 360);
		// Targets are given from the top edge. For example, y = -118 becomes 838, past the 720
		// top, so the icon flies off screen.
		CCMoveTo moveto = CCMoveTo.action(movetime, CGPoint.ccp(x, 720 - y));
		CCSpawn spawnaction = CCSpawn.actions(fadeout, scaleto, rotateby, moveto);
		// Each icon removes itself when its flight ends, so the board does not keep growing.
		sprite.runAction(CCSequence.actions(spawnaction, CCCallFuncN.action(this, "fn_아이콘이펙트제거")));
	}

	/**
	 * obj is the sprite that CCCallFuncN passes in.
	 */
	public void fn_아이콘이펙트제거(Object obj)
	{
		// true also stops any action still on the sprite.
		m_node이펙트보드.removeChild((CCNode) obj, true);
	}

	//사운드 이미지 변경
	public void fn_사운드이미지변경()
	{
		if (AceHelper.m_bSound)
		{
			// menu_btn3_1 shows sound on and menu_btn3_2 sound off.
			Cocos2dManager.ChangeSpriteTexture(m_sprite사운드, "game/menu_btn3_1.png");
		}
		else
		{
			Cocos2dManager.ChangeSpriteTexture(m_sprite사운드, "game/menu_btn3_2.png");
		}
	}

	public void fn_팝업시작액션()
	{
		//메뉴바를 화면 안으로 이동
		CCMoveTo moveto = CCMoveTo.action(0.4f, CGPoint.ccp(160 + 2, 96));
		// The bar is reset to y = 0 and then slides up to 96 over 0.4 s. The exit action reverses
		// this.
		m_sprite팝업.setPosition(CGPoint.ccp(160 + 2, 0));
		m_sprite팝업.runAction(moveto);
	}

	public void fn_팝업종료액션()
	{
		// Hidden first so the box does not slide out open.
		m_sprite게임박스.setVisible(false);

		//메뉴바를 아래로 이동한 뒤 닫기
		CCMoveTo moveto = CCMoveTo.action(0.4f, CGPoint.ccp(160 + 2, 0));
		// Close is looked up by name, so it must stay public.
		CCCallFunc callfunc = CCCallFunc.action(this, "Close");
		CCSequence sequence = CCSequence.actions(moveto, callfunc);

		m_sprite팝업.runAction(sequence);
	}

	public void Close()
	{
		// The named target of the exit sequence's CCCallFunc; it forwards to Popup_Base's onClose.
		onClose();
	}
}
