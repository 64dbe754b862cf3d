package com.renvevo.Scene;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.vallenix.ads.Ads;
import com.renvevo.Assist.S;
import com.renvevo.Effect.Effect_딜레이;
import com.renvevo.Effect.Effect_카드이동;
import com.renvevo.Effect.Effect_탭이동;
import com.renvevo.Effect.Effect_탭이동불가;
import com.renvevo.Game.Card;
import com.renvevo.Game.Slot_덱;
import com.renvevo.Game.Slot_웨이스트;
import com.renvevo.Game.Slot_타블로;
import com.renvevo.Game.Slot_파운데이션;
import com.renvevo.Popup.Popup_결과;
import com.renvevo.Popup.Popup_메뉴;

import java.util.ArrayList;
import java.util.Collections;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Board scene with one deck, one waste, seven tableau and four foundation slots. Touch is ignored
 * while m_b터치가능 is false: from the start of each deal until all seven tableau tops are flipped,
 * and during card effects.
 */
public class Scene_게임 extends Scene_Base
{
	//-------------------------------------------------------------------------------
	// 종료 처리 / Resume 처리
	//-------------------------------------------------------------------------------

	@Override
	public void onInit()
	{
		//이동판 크기
		m_이동노드.setContentSize(Card.가로, Card.세로);

		//덱
		for(int i = 0; i < Card.개수; i++)
		{
			// Cards 0..51 are created once. m_카드리스트 keeps its order between games, which is what
			// lets a restart with b재시작 true replay the same deal.
			m_카드리스트.add(new Card(i));
		}

		//타블로
		for(int i = 0; i < 7; i++)
		{
			m_타블로슬롯[i] = new Slot_타블로(this);
		}

		//파운데이션
		for(int i = 0; i < 4; i++)
		{
			m_파운데이션슬롯[i] = new Slot_파운데이션(this);
		}

		//배경
		Cocos2dManager.AddChild(this, "game/bg1.jpg");
		Cocos2dManager.AddChild(this, "game/bg2.jpg", 640, 0);

		Cocos2dManager.AddChild(this, "game/frame.png", 1100, 58);
		Cocos2dManager.AddChild(this, m_sprite덱리프레쉬, 1092, 50).setVisible(false);
		Cocos2dManager.AddChild(this, "game/frame2.png", 49, 18);
		Cocos2dManager.AddChild(this, "game/frame2.png", 222, 18);
		Cocos2dManager.AddChild(this, "game/frame2.png", 395, 18);
		Cocos2dManager.AddChild(this, "game/frame2.png", 568, 18);
		Cocos2dManager.AddChild(this, "game/frame1.png", 51, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 225, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 399, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 573, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 747, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 921, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 1095, 234);
		for(int i = 0; i < 4; i++)
		{
			// Foundation x is i * 174 + 45, so 45, 219, 393 and 567. The tap, double-tap and auto
			// moves aim at the same formula, so change them together.
			Cocos2dManager.AddChild(this, m_파운데이션슬롯[i], i * 174 + 45, 11);
		}
		for(int i = 0; i < 7; i++)
		{
			// Tableau columns use the same 174 step at y 220, so x runs from 45 to 1089. Tap
			// targets add fn_추가좌표Y() to this 220.
			Cocos2dManager.AddChild(this, m_타블로슬롯[i], i * 174 + 45, 220);
		}
		// 915 and 1089 are the fifth and sixth 174 steps. The deck-to-waste and
		// waste-to-foundation effects start from these same points.
		Cocos2dManager.AddChild(this, m_웨이스트슬롯, 915, 11);
		Cocos2dManager.AddChild(this, m_덱슬롯, 1089, 11);
		Cocos2dManager.AddChild(this, m_이동노드);

		//정보 바 업/다운 버튼
		Cocos2dManager.AddChild(this, m_sprite메뉴, 14, 618).setVisible(false);

		//정보 바
		Cocos2dManager.AddChild(this, m_sprite보드, 282, 720);
		Cocos2dManager.AddChild(m_sprite보드, m_label시간, 16, 22);
		Cocos2dManager.AddChild(m_sprite보드, m_label점수, 250, 22);
		Cocos2dManager.AddChild(m_sprite보드, m_label스텝, 486, 22);
	}

	@Override
	public void onEnter()
	{
		super.onEnter();

		// Every entry into the scene deals a fresh shuffled game.
		fn_새게임(false);
	}

	@Override
	public void onPause()
	{
		super.onPause();

		m_bPause = true;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		m_bPause = false;
	}

	public void onPausePopup()
	{
		super.onPausePopup();

		m_bPopupPause = true;
	}

	public void onResumePopup()
	{
		super.onResumePopup();

		m_bPopupPause = false;
	}

	public void onKeyBack()
	{
		// Back exits the app, but not while the deal or a card effect is running.
		if(m_b터치가능 == false)
		{
			return;
		}

		S.MainActivity.AppFinish();
	}

	@Override
	public void onUpdate(float f경과)
	{
		super.onUpdate(f경과);

		// Either pause flag stops the clock and the idle hint count, so time in the background or
		// under a popup is not counted.
		if(m_bPause == true || m_bPopupPause == true)
		{
			return;
		}

		//게임 타이머
		if(m_b타이머 == true)
		{
			// f경과 is in seconds and the total is kept in thousandths; a 0.016 s frame adds 16.
			S.G.m_l시간 += f경과 * 1000;
			S.G.m_i분 = S.U.GetMinuteL(S.G.m_l시간);
			S.G.m_i초 = S.U.GetSecondS(S.G.m_l시간);
			m_label시간.setString(String.format("Time %d:%02d", S.G.m_i분, S.G.m_i초));
			m_label점수.setString(String.format("Score %d", S.G.m_l기본점수));
			m_label스텝.setString(String.format("Step %d", S.G.m_i스탭));
		}

		//힌트 시간
		if(m_b타이머 == true && m_b힌트 == false)
		{
			// The hint fires once after more than 10 s of running game time without a touch. m_b힌트
			// stays true until the next touch clears it, so the hint is not recomputed every
			// frame.
			m_f힌트시간 += f경과;
			if(m_f힌트시간 > 10.0f)
			{
				m_b힌트 = true;

				fn_힌트체크();
			}
		}
	}

	@Override
	public void onTouchDown(float fX, float fY)
	{
		super.onTouchDown(fX, fY);

		if(m_b터치가능 == false)
		{
			return;
		}

		//힌트 시간 초기화
		m_f힌트시간 = 0.0f;
		// Any accepted touch restarts the 10 s idle count and removes a shown hint.
		if(m_b힌트 == true)
		{
			fn_힌트리셋();

			m_b힌트 = false;
		}

		//메뉴 버튼 터치
		if(m_sprite메뉴.getVisible() == true && TouchDownCheck(m_sprite메뉴, fX, fY) == true)
		{
			// Pressing the menu button only gives feedback here; the menu opens on touch-up.
			ButtonDownEffect(m_sprite메뉴, true);

			return;
		}

		//게임이 종료되면
		if(m_b게임오버 == true)
		{
			return;
		}

		// At most one source flag is set per touch. The drop and tap handlers rely on this to
		// score, count steps and return cancelled cards to the right slot.
		m_b타블로슬롯카드이동 = false;
		m_b파운데이션슬롯카드이동 = false;
		m_b웨이스트슬롯카드이동 = false;
		m_b드래그이동 = false;

		//덱 슬롯 클릭?
		if(m_덱슬롯.onTouchDown(fX, fY) == true)
		{
			// The deck is handled entirely on touch-up.
			return;
		}
		//웨이스트 슬롯 클릭?
		if(m_웨이스트슬롯.onTouchDown(fX, fY) == true)
		{
			// -1 means no movable card is under the touch. The touch is still consumed, so the
			// slots below are not tested.
			int iIndex = m_웨이스트슬롯.fn_카드터치인덱스체크();
			if(iIndex > -1)
			{
				m_b웨이스트슬롯카드이동 = true;
				m_웨이스트슬롯.fn_이동노드에추가(iIndex);

				//이동판 초기 위치 설정
				m_point이동 = CCDirector.sharedDirector().convertToUI(CGPoint.ccp(fX, fY));
				// The start point is kept in UI coordinates. onTouchUp compares against it to tell
				// a tap from a drag.
				m_터치시작위치 = m_point이동;
			}

			return;
		}
		//타블로 슬롯 클릭?
		for(int i = 0; i < 7; i++)
		{
			if(m_타블로슬롯[i].onTouchDown(fX, fY) == true)
			{
				int iIndex = m_타블로슬롯[i].fn_카드터치인덱스체크(fX, fY);
				if(iIndex > -1)
				{
					m_b타블로슬롯카드이동 = true;
					// m_i이전슬롯 indexes m_타블로슬롯 or m_파운데이션슬롯, depending on which flag is set. It is
					// not set for the waste.
					m_i이전슬롯 = i;
					m_타블로슬롯[i].fn_이동노드에추가(iIndex);

					//이동판 초기 위치 설정
					m_point이동 = CCDirector.sharedDirector().convertToUI(CGPoint.ccp(fX, fY));
					m_터치시작위치 = m_point이동;
				}

				return;
			}
		}
		//파운데이션 슬롯 클릭?
		for(int i = 0; i < 4; i++)
		{
			if(m_파운데이션슬롯[i].onTouchDown(fX, fY) == true)
			{
				int iIndex = m_파운데이션슬롯[i].fn_카드터치인덱스체크();
				if(iIndex > -1)
				{
					m_b파운데이션슬롯카드이동 = true;
					m_i이전슬롯 = i;
					m_파운데이션슬롯[i].fn_이동노드에추가(iIndex);

					//이동판 초기 위치 설정
					m_point이동 = CCDirector.sharedDirector().convertToUI(CGPoint.ccp(fX, fY));
					m_터치시작위치 = m_point이동;
				}

				return;
			}
		}
	}

	@Override
	public void onTouchMove(float fX, float fY)
	{
		super.onTouchMove(fX, fY);

		if(m_b터치가능 == false)
		{
			return;
		}

		//게임이 종료되거나 이동 판이 작동중이 아니면
		if(m_b게임오버 == true || m_b이동판작동중 == false)
		{
			return;
		}

		// The node moves by the delta from the previous touch point, so the cards keep their
		// offset from the finger instead of snapping to it.
		CGPoint point = CCDirector.sharedDirector().convertToUI(CGPoint.ccp(fX, fY));

		//이동판 이동
		m_이동노드위치.x += point.x - m_point이동.x;
		m_이동노드위치.y += point.y - m_point이동.y;

		//이동판에 좌표 저장
		m_point이동 = point;

		//이동판 이동
		Cocos2dManager.SetPosition(this, m_이동노드, m_이동노드위치.x, m_이동노드위치.y);
	}

	@Override
	public void onTouchUp(float fX, float fY)
	{
		super.onTouchUp(fX, fY);

		if(m_b터치가능 == false)
		{
			return;
		}

		//메뉴 버튼 터치
		if(m_sprite메뉴.getVisible() == true && TouchUpCheck(m_sprite메뉴, fX, fY) == true)
		{
			// The menu popup opens only after the info bar finishes sliding down; fn_정보바_다운
			// invokes it by name.
			fn_정보바_다운("fn_메뉴팝업");

			return;
		}

		//이동 판이 작동되지 않고 있고 덱 슬롯 클릭한 경우
		if(m_b이동판작동중 == false && m_덱슬롯.onTouchUp(fX, fY) == true)
		{
			//게임이 종료되지 않았으면
			if(m_b게임오버 == false)
			{
				//덱에 카드가 있으면
				Card card = m_덱슬롯.fn_마지막카드얻기();
				// Drawing counts a step but no score. Touch stays blocked for the 0.1 s flight, so
				// the waste is not touched while the card is in the air.
				if(card != null)
				{
					//step += 1
					S.G.m_i스탭++;

					//이벤트 시작
					m_b터치가능 = false;
					Effect.Start(new Effect_카드이동(card, 0, 0.1f, CGPoint.ccp(1089, 11), CGPoint.ccp(915, 11), new Listener()
					{
						public void onComplete()
						{
							m_웨이스트슬롯.fn_카드추가(card);

							fn_자동실행();

							m_b터치가능 = true;
						}
					}));
				}
				else
				{
					//웨이스트 슬롯에서 카드가 있으면
					// Recycling takes waste cards from the end and appends them to the deck, which
					// reverses them. Since the deck also deals from its end, the cards come out in
					// the order they were first drawn. Each recycled card costs 4 points; 20 cards
					// cost 80.
					if(m_웨이스트슬롯.fn_카드개수() != 0)
					{
						m_b터치가능 = false;
						while(true)
						{
							Card card2 = m_웨이스트슬롯.fn_마지막카드얻기();
							if(card2 == null)
							{
								m_b터치가능 = true;

								break;
							}

							m_덱슬롯.fn_카드추가(card2);

							//기본 점수 -4 감점
							S.G.fn_기본점수감점(4);
						}
					}
				}
			}

			return;
		}

		//게임이 종료되지 않았고 이동 판이 작동중인 경우
		if(m_b게임오버 == false && m_b이동판작동중 == true)
		{
			CGPoint point = CCDirector.sharedDirector().convertToUI(CGPoint.ccp(fX, fY));

			// More than 10 points of travel on either axis counts as a drag. Anything shorter is a
			// tap and is auto-targeted.
			if(Math.abs(Math.abs(m_터치시작위치.x) - Math.abs(point.x)) > 10)
			{
				m_b드래그이동 = true;
			}
			else if(Math.abs(Math.abs(m_터치시작위치.y) - Math.abs(point.y)) > 10)
			{
				m_b드래그이동 = true;
			}

			if(m_b드래그이동 == true)
			{
				fn_드래그이동(fX, fY);
			}
			else
			{
				fn_탭이동(fX, fY);
			}

			return;
		}
	}

	//-------------------------------------------------------------------------------
	// 초기화 / 카드 섞기 / 게임 시작하기
	//-------------------------------------------------------------------------------

	//게임 판
	Slot_웨이스트 m_웨이스트슬롯 = new Slot_웨이스트(this);
	/**
	 * Index i of each array matches the x position i * 174 + 45 set in onInit.
	 */
	Slot_타블로[] m_타블로슬롯 = new Slot_타블로[7];
	Slot_덱 m_덱슬롯 = new Slot_덱(this);
	Slot_파운데이션[] m_파운데이션슬롯 = new Slot_파운데이션[4];

	//배경
	CCSprite m_sprite메뉴 = CCSprite.sprite("game/btn_menu.png");
	CCSprite m_sprite보드 = CCSprite.sprite("game/bottom_bar.png");
	CCSprite m_sprite덱리프레쉬 = CCSprite.sprite("game/frame_light.png");

	//보드
	CCLabel m_label시간 = Cocos2dManager.MakeLabel("Time 0:00", CGSize.make(214, 32), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccWHITE);
	CCLabel m_label점수 = Cocos2dManager.MakeLabel("Score 0", CGSize.make(214, 32), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccWHITE);
	CCLabel m_label스텝 = Cocos2dManager.MakeLabel("Step 0", CGSize.make(214, 32), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccWHITE);

	//덱
	ArrayList<Card> m_카드리스트 = new ArrayList<Card>();

	//딜데이터 & 카드 배분
	int m_iStartCount = 0;
	/**
	 * These counters are shared. fn_카드배분 uses both for the 28-card deal, fn_타블로슬롯_마지막카드뒤집기 reuses
	 * m_iEndCount for the 7 flips, and the auto-run reuses m_iStartCount.
	 */
	int m_iEndCount = 0;

	//--------------------------------------------------------------------------------
	// 게임 동작
	//--------------------------------------------------------------------------------

	//카드 이동용
	public CCNode m_이동노드 = CCNode.node();
	public CGPoint m_터치시작위치;
	public CGPoint m_point이동;
	public CGPoint m_이동노드위치;
	public ArrayList<Card> m_이동리스트 = new ArrayList<Card>();
	/**
	 * onTouchMove and onTouchUp only move or drop cards while this is true; fn_이동노드초기화 clears it.
	 */
	public boolean m_b이동판작동중 = false;

	//이전 슬롯 기억
	int m_i이전슬롯;

	//카드를 이동판으로 가져온 슬롯을 기억하고 있는다
	boolean m_b타블로슬롯카드이동 = false;
	boolean m_b파운데이션슬롯카드이동 = false;
	boolean m_b웨이스트슬롯카드이동 = false;

	//게임 관련
	boolean m_b드래그이동 = false;

	//Pause
	boolean m_bPause = false;
	boolean m_bPopupPause = false;

	//터치가능여부 체크(카드 이동 이펙트시 사용)
	boolean m_b터치가능 = true;

	//게임 오버
	boolean m_b게임오버 = true;

	//시간 체크
	boolean m_b타이머 = false;

	//힌트 체크
	boolean m_b힌트 = false;
	/**
	 * Seconds of running game time since the last accepted touch.
	 */
	float m_f힌트시간;

	//--------------------------------------------------------------------------------
	// 드래그 이동 / 탭 이동
	//--------------------------------------------------------------------------------

	//드래그 이동
	public void fn_드래그이동(float fX, float fY)
	{
		//이동 유무 체크
		boolean b이동완료 = false;
		// This handles a drag drop. Tableau targets are tested first, for any number of cards. A
		// miss returns the cards to the slot they came from.
		boolean b이동취소 = false;

		//타블로로 이동?
		for(int i = 0; i < 7; i++)
		{
			if(m_타블로슬롯[i].onTouchUp(fX, fY) == true)
			{
				//K카드를 다른 빈슬롯로 이동
				boolean bK카드빈슬롯간이동 = false;
				if(m_b타블로슬롯카드이동 == true)
				{
					// A king moved from a column it emptied to another empty column changes
					// nothing on the board, so it counts no step.
					if(m_이동리스트.get(0).m_i카드번호 == 13)
					{
						if(m_타블로슬롯[i].fn_카드개수() == 0 && m_타블로슬롯[m_i이전슬롯].fn_카드개수() == 0)
						{
							bK카드빈슬롯간이동 = true;
						}
					}
				}

				//취소 체크
				if(m_타블로슬롯[i].fn_이동노드카드받기() == true)
				{
					b이동완료 = true;

					//스탭
					if(m_b타블로슬롯카드이동 == false || (m_b타블로슬롯카드이동 && i != m_i이전슬롯))
					{
						if(bK카드빈슬롯간이동 == false)
						{
							// Dropping back onto the source column counts no step either.
							S.G.m_i스탭++;
						}
					}

					//기본 점수
					if(m_b웨이스트슬롯카드이동 == true)
					{
						// Waste to tableau scores +5; foundation to tableau costs 15.
						S.G.fn_기본점수득점(5);
					}
					else if(m_b파운데이션슬롯카드이동 == true)
					{
						S.G.fn_기본점수감점(15);
					}
				}
				else
				{
					b이동취소 = true;
				}

				break;
			}
		}

		//파운데이션으로 이동?
		if(b이동취소 == false && b이동완료 == false && m_이동리스트.size() == 1)
		{
			// Only single cards may drop on a foundation. A card moved from one foundation to
			// another earns nothing and counts no step.
			for(int i = 0; i < 4; i++)
			{
				if(m_파운데이션슬롯[i].onTouchUp(fX, fY) == true)
				{
					//취소 체크
					if(m_파운데이션슬롯[i].fn_이동노드카드받기(m_b파운데이션슬롯카드이동 == false) == true)
					{
						b이동완료 = true;

						//기본 점수
						if(m_b파운데이션슬롯카드이동 == false)
						{
							S.G.fn_기본점수득점(10);

							//스탭
							S.G.m_i스탭++;
						}
					}

					break;
				}
			}
		}

		//이동에 성공?
		boolean b자동실행 = true;
		if(b이동완료 == true)
		{
			//타블로슬롯에서 이전 이동판 카드 뒤집기
			if(m_b타블로슬롯카드이동 == true)
			{
				// If fn_마지막카드뒤집기 returns true, the auto-run is left to its listener and skipped
				// below, so it does not run twice.
				if(m_타블로슬롯[m_i이전슬롯].fn_마지막카드뒤집기(true, new Listener()
				{
					public void onComplete()
					{
						fn_자동실행();
					}
				}) == true){
					b자동실행 = false;
				}				
			}
		}
		else
		{
			if(m_b타블로슬롯카드이동 == true)
			{
				m_타블로슬롯[m_i이전슬롯].fn_이동취소();
			}
			else if(m_b파운데이션슬롯카드이동 == true)
			{
				m_파운데이션슬롯[m_i이전슬롯].fn_이동취소();
			}
			else if(m_b웨이스트슬롯카드이동 == true)
			{
				m_웨이스트슬롯.fn_이동취소();
			}
		}

		//카드 이동판 리셋
		fn_이동노드초기화();

		//자동으로 카드 정렬
		if(b자동실행 == true)
		{
			fn_자동실행();
		}
	}

	//탭 이동
	public void fn_탭이동(float fX, float fY)
	{
		//이동 유무 체크
		boolean b이동체크 = false;

		//이동리스트가 하나인 경우 자동 이동
		if(m_b웨이스트슬롯카드이동 == true)
		{
			//웨이스트슬롯 -> 파운데이션
			if(fn_탭이동_웨이스트to파운데이션() == true)
			{
				// Each source tries foundation before tableau, so a tapped card goes to its
				// foundation whenever it fits there.
				b이동체크 = true;
			}
			//웨이스트슬롯 -> 타블로슬롯
			else if(fn_탭이동_웨이스트to타블로() == true)
			{
				b이동체크 = true;
			}
		}

		// A run of several cards can only go to another column.
		if(m_b타블로슬롯카드이동 == true)
		{
			//이동카드리스트가 하나인 경우
			if(m_이동리스트.size() == 1 && fn_탭이동_타블로to파운데이션() == true)
			{
				b이동체크 = true;
			}
			//타블로슬롯 -> 타블로슬롯
			else if(fn_탭이동_타블로to타블로() == true)
			{
				b이동체크 = true;
			}
		}
		else if(m_b파운데이션슬롯카드이동 == true)
		{
			//파운데이션슬롯 -> 파운데이션슬롯
			if(fn_탭이동_파운데이션to파운데이션() == true)
			{
				b이동체크 = true;
			}
			//파운데이션슬롯 -> 타블로슬롯
			else if(fn_탭이동_파운데이션to타블로() == true)
			{
				b이동체크 = true;
			}
		}

		//터치 이펙트 종료
		//카드 이동이 있을 경우 카드 뒤집기 처리
		//카드 처음 위치로 되돌리기
		if(b이동체크 == true)
		{
			// Touch stays blocked for the 0.2 s delay; the source column is flipped only when it
			// ends.
			m_b터치가능 = false;
			Effect.Start(new Effect_딜레이(0.2f, new Listener()
			{
				public void onComplete()
				{
					boolean b자동실행 = false;

					//타블로 에서 이동했다면, 이전 카드 뒤집기 타블로슬롯에서 이전 이동판 카드 뒤집기
					if(m_b타블로슬롯카드이동 == true)
					{
						if(m_타블로슬롯[m_i이전슬롯].fn_마지막카드뒤집기(true, new Listener()
						{
							public void onComplete()
							{
								fn_자동실행();
							}
						}) == true){
							b자동실행 = false;
						}
					}

					if(b자동실행 == true)
					{
						fn_자동실행();
					}

					m_b터치가능 = true;
				}			
			}));
		}
		else
		{
			//이동이 없으면 처음 자리로 이동
			m_b터치가능 = false;
			// With no target, the cards bounce back with Effect_탭이동불가. They are only returned to
			// their slot once that effect completes.
			Effect.Start(new Effect_탭이동불가(m_이동노드, new Listener()
			{
				public void onComplete()
				{
					//원래 슬롯으로 돌아감
					if(m_b타블로슬롯카드이동 == true)
					{
						m_타블로슬롯[m_i이전슬롯].fn_이동취소();
					}
					else if(m_b파운데이션슬롯카드이동 == true)
					{
						m_파운데이션슬롯[m_i이전슬롯].fn_이동취소();
					}
					else if(m_b웨이스트슬롯카드이동 == true)
					{
						m_웨이스트슬롯.fn_이동취소();
					}

					//이동판 리셋
					fn_이동노드초기화();

					//자동으로 카드 정렬
					fn_자동실행();

					m_b터치가능 = true;
				}
			}));
		}
	}

	//탭 이동_웨이스트to파운데이션
	public boolean fn_탭이동_웨이스트to파운데이션()
	{
		// An ace goes to the first empty foundation by index. Any other card needs a foundation
		// whose top has the same m_i카드타입 and a number one lower; a 5 goes onto a 4.
		boolean b이동가능 = false;

		//이동하려는 카드 얻기
		Card card이동카드 = m_이동리스트.get(0);
		if(card이동카드 != null)
		{
			//에이스인 경우 첫번째로 찾는 슬롯에 배치
			int iIndex = 0;
			if(card이동카드.m_i카드번호 == 1)
			{
				for(int i = 0; i < 4; i++)
				{
					if(m_파운데이션슬롯[i].fn_카드개수() == 0)
					{
						iIndex = i;
						b이동가능 = true;

						break;
					}
				}
			}
			else
			{
				//파운데이션의 마지막카드 얻어서 이동이 가능한지 체크
				for(int i = 0; i < 4; i++)
				{
					if(m_파운데이션슬롯[i].fn_카드개수() > 0)
					{
						Card card마지막카드 = m_파운데이션슬롯[i].fn_마지막카드정보();

						if(card이동카드.m_i카드타입 == card마지막카드.m_i카드타입 && card이동카드.m_i카드번호 == card마지막카드.m_i카드번호 + 1)
						{
							iIndex = i;
							b이동가능 = true;
							break;
						}
					}
				}
			}

			//이동가능?
			if(b이동가능 == true)
			{
				final int index = iIndex;

				//이펙트 생성
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(iIndex * 174 + 45, 11), new Listener()
				{
					public void onComplete()
					{
						// The slot takes the cards from m_이동노드, so the node is reset only
						// afterwards.
						m_파운데이션슬롯[index].fn_이동노드카드받기(true);

						//리셋
						fn_이동노드초기화();

						//기본 점수 +10 득점
						S.G.fn_기본점수득점(10);

						//스탭
						S.G.m_i스탭++;

						//자동으로 카드 정렬
						fn_자동실행();
					}
				}));
			}
		}

		return b이동가능;
	}

	//탭 이동_웨이스트to타블로
	public boolean fn_탭이동_웨이스트to타블로()
	{
		boolean b이동가능 = false;

		//이동하려는 카드 얻기
		Card card이동카드 = m_이동리스트.get(0);
		if(card이동카드 != null)
		{
			int iIndex = 0;
			// A king (13) only goes to an empty column. Other cards need a column whose top has
			// the opposite m_b검정 and a number one higher; a 6 goes onto a 7.
			if(card이동카드.m_i카드번호 == 13)
			{
				//빈 타블로 슬롯 찾기
				for(int i = 0; i < 7; i++)
				{
					if(m_타블로슬롯[i].fn_카드개수() == 0)
					{
						//이동 가능
						iIndex = i;
						b이동가능 = true;
						break;
					}
				}
			}
			else
			{
				for(int i = 0; i < 7; i++)
				{
					Card card마지막카드 = m_타블로슬롯[i].fn_마지막카드정보();
					if(card마지막카드 != null)
					{
						if(card이동카드.m_b검정 != card마지막카드.m_b검정)
						{
							if(card이동카드.m_i카드번호 + 1 == card마지막카드.m_i카드번호)
							{
								//이동 가능
								iIndex = i;
								b이동가능 = true;

								break;
							}
						}
					}
				}
			}

			//이동가능?
			if(b이동가능 == true)
			{
				final int index = iIndex;

				//이펙트 생성
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(m_타블로슬롯[iIndex].getPosition().x, 220 + m_타블로슬롯[iIndex].fn_추가좌표Y()), new Listener()
				{
					public void onComplete()
					{
						m_타블로슬롯[index].fn_이동노드카드받기();

						//이동판 초기화
						fn_이동노드초기화();

						//기본점수 +5 득점
						S.G.fn_기본점수득점(5);

						//스탭
						S.G.m_i스탭++;

						//자동으로 카드 정렬
						fn_자동실행();
					}
				}));
			}
		}

		return b이동가능;
	}

	//탭 이동_파운데이션to파운데이션
	public boolean fn_탭이동_파운데이션to파운데이션()
	{
		boolean b이동가능 = false;

		//이동하려는 카드 얻기
		Card card이동카드 = m_이동리스트.get(0);
		if(card이동카드 != null)
		{
			//에이스인 경우 첫번째로 찾는 슬롯에 배치
			int iIndex = 0;
			// Only an ace moves between foundations, and only to an empty slot other than its own.
			// This scores nothing and counts no step.
			if(card이동카드.m_i카드번호 == 1)
			{
				for(int i = 0; i < 4; i++)
				{
					if(i != m_i이전슬롯)
					{
						if(m_파운데이션슬롯[i].fn_카드개수() == 0)
						{
							iIndex = i;
							b이동가능 = true;
							break;
						}
					}
				}
			}

			//이동가능?
			if(b이동가능 == true)
			{
				final int index = iIndex;

				//이펙트 생성
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(iIndex * 174 + 45, 11), new Listener()
				{
					public void onComplete()
					{
						m_파운데이션슬롯[index].fn_이동노드카드받기(false);

						//리셋
						fn_이동노드초기화();
					}
				}));
			}
		}

		return b이동가능;
	}

	//탭 이동_파운데이션to타블로
	public boolean fn_탭이동_파운데이션to타블로()
	{
		// The targets are the same as for a waste card, but this move costs 15 points.
		boolean b이동가능 = false;

		//이동하려는 카드 얻기
		Card card이동카드 = m_이동리스트.get(0);
		if(card이동카드 != null)
		{
			int iIndex = 0;
			if(card이동카드.m_i카드번호 == 13)
			{
				//빈 타블로 슬롯 찾기
				for(int i = 0; i < 7; i++)
				{
					if(m_타블로슬롯[i].fn_카드개수() == 0)
					{
						//이동 가능
						iIndex = i;
						b이동가능 = true;
						break;
					}
				}
			}
			else
			{
				for(int i = 0; i < 7; i++)
				{
					Card card마지막카드 = m_타블로슬롯[i].fn_마지막카드정보();
					if(card마지막카드 != null)
					{
						if(card이동카드.m_b검정 != card마지막카드.m_b검정)
						{
							if(card이동카드.m_i카드번호 + 1 == card마지막카드.m_i카드번호)
							{
								//이동 가능
								iIndex = i;
								b이동가능 = true;

								break;
							}
						}
					}
				}
			}

			//이동가능?
			if(b이동가능 == true)
			{
				final int index = iIndex;

				//이펙트 생성
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(m_타블로슬롯[iIndex].getPosition().x, 220 + m_타블로슬롯[iIndex].fn_추가좌표Y()), new Listener()
				{
					public void onComplete()
					{
						m_타블로슬롯[index].fn_이동노드카드받기();

						//이동판 초기화
						fn_이동노드초기화();

						//기본점수 -15 감점
						S.G.fn_기본점수감점(15);

						//스탭
						S.G.m_i스탭++;

						//자동으로 카드 정렬
						fn_자동실행();
					}
				}));
			}
		}

		return b이동가능;
	}

	//탭 이동_타블로to파운데이션
	public boolean fn_탭이동_타블로to파운데이션()
	{
		// The foundation rules are the same as for a waste card; the move is worth 10 points and a
		// step.
		boolean b이동가능 = false;

		//이동하려는 카드 얻기
		Card card이동카드 = m_이동리스트.get(0);
		if(card이동카드 != null)
		{
			//에이스인 경우 첫번째로 찾는 슬롯에 배치
			int iIndex = 0;
			if(card이동카드.m_i카드번호 == 1)
			{
				for(int i = 0; i < 4; i++)
				{
					if(m_파운데이션슬롯[i].fn_카드개수() == 0)
					{
						iIndex = i;
						b이동가능 = true;

						break;
					}
				}
			}
			else
			{
				//파운데이션의 마지막카드 얻어서 이동이 가능한지 체크
				for(int i = 0; i < 4; i++)
				{
					if(m_파운데이션슬롯[i].fn_카드개수() > 0)
					{
						Card card마지막카드 = m_파운데이션슬롯[i].fn_마지막카드정보();

						if(card이동카드.m_i카드타입 == card마지막카드.m_i카드타입 && card이동카드.m_i카드번호 == card마지막카드.m_i카드번호 + 1)
						{
							iIndex = i;
							b이동가능 = true;
							break;
						}
					}
				}
			}		

			//이동가능?
			if(b이동가능 == true)
			{
				final int index = iIndex;

				//이펙트 생성
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(iIndex * 174 + 45, 11), new Listener()
				{
					public void onComplete()
					{
						m_파운데이션슬롯[index].fn_이동노드카드받기(true);

						//리셋
						fn_이동노드초기화();

						//기본 점수 +10 득점
						S.G.fn_기본점수득점(10);

						//스탭
						S.G.m_i스탭++;

						//자동으로 카드 정렬
						fn_자동실행();
					}
				}));
			}
		}

		return b이동가능;
	}

	//탭 이동_타블로to타블로
	public boolean fn_탭이동_타블로to타블로()
	{
		boolean b이동가능 = false;

		//이동하려는 카드 얻기
		Card card이동카드 = m_이동리스트.get(0);
		if(card이동카드 != null)
		{
			//K가 아닌 경우 그 보다 큰 색이 다르고 +1 더 큰 카드 슬롯 찾기
			int iIndex = 0;

			//K카드를 다른 빈슬롯로 이동
			boolean bK카드빈슬롯간이동 = false;

			// The source column is skipped, so a tapped run never lands where it started.
			if(card이동카드.m_i카드번호 == 13)
			{
				for(int i = 0; i < 7; i++)
				{
					//동일한 슬롯일 경우 처리하지 않는다
					if(i == m_i이전슬롯)
					{
						continue;
					}

					//첫번째 빈슬롯을 얻었을때
					if(m_타블로슬롯[i].fn_카드개수() == 0)
					{						
						iIndex = i;
						b이동가능 = true;

						// If both columns are empty, the king just changes columns and no step is
						// counted.
						if(m_타블로슬롯[m_i이전슬롯].fn_카드개수() == 0)
						{
							bK카드빈슬롯간이동 = true;
						}

						break;
					}
				}
			}
			else
			{
				for(int i = 0; i < 7; i++)
				{
					//동일한 슬롯일 경우 처리하지 않는다
					if(i == m_i이전슬롯)
					{
						continue;
					}

					Card card마지막카드 = m_타블로슬롯[i].fn_마지막카드정보();
					if(card마지막카드 != null)
					{
						//카드 색상이 다르고 그보다 +1 큰 슬롯을 찾는다
						if(card이동카드.m_b검정 != card마지막카드.m_b검정)
						{
							if(card이동카드.m_i카드번호 + 1 == card마지막카드.m_i카드번호)
							{
								iIndex = i;
								b이동가능 = true;
								break;
							}
						}
					}
				}
			}		

			//이동가능?
			if(b이동가능 == true)
			{
				final int index = iIndex;

				//스탭
				if(bK카드빈슬롯간이동 == false)
				{
					// The step is counted before the effect, unlike in the other tap helpers.
					S.G.m_i스탭++;
				}

				//이펙트 생성
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(m_타블로슬롯[iIndex].getPosition().x, 220 + m_타블로슬롯[iIndex].fn_추가좌표Y()), new Listener()
				{
					public void onComplete()
					{
						m_타블로슬롯[index].fn_이동노드카드받기();

						//이동판 초기화
						fn_이동노드초기화();

						//자동으로 카드 정렬
						fn_자동실행();
					}
				}));
			}
		}

		return b이동가능;
	}

	//카드 섞기
	public void fn_카드섞기()
	{
		//랜덤 카드 섞기
		if(S.G.m_b위닝딜 == false)
		{
			// The deal order is simply the shuffled list order.
			Collections.shuffle(m_카드리스트);
		}
		//위닝 딜
		else
		{
			// The winning deal starts from four complete foundations. It takes cards off their
			// tops one at a time and drops each into the stock or a tableau column. A card's value
			// is pile * 13 + position, so pile 1 holds 13..25.
			int iFoundation[][] = new int[4][13];
			int iTableau[][] = new int[7][7];
			int iStock[] = new int[24];
			int iCount = 0;
			int iIndex;
			int iStock_iIndex = 0;
			int iTableau_iIndex[] = new int[7];
			int iFoundation_iIndex[] = new int[4];

			//기본 4/13 데이터 초기화
			for(int i = 0; i < 13; i++)
			{
				iFoundation[0][i] = i;
				iFoundation[1][i] = i + 13;
				iFoundation[2][i] = i + 26;
				iFoundation[3][i] = i + 39;
			}

			//타블로
			for(int i = 0; i < 7; i++)
			{
				for(int j = 0; j < 7; j++)
				{
					iTableau[i][j] = -1;
				}
			}

			//스탁
			for(int i = 0; i < 24; i++)
			{
				iStock[i] = -1;
			}

			//인덱스 초기화
			for(int i = 0; i < 7; i++)
			{
				iTableau_iIndex[i] = 0;
			}
			for(int i = 0; i < 4; i++)
			{
				// 13 means every card is still on the pile; the top card sits at index - 1.
				iFoundation_iIndex[i] = 13;
			}

			//---------------------------------------------------------------
			// 규칙에 맞게 랜덤 카드 섞기
			//---------------------------------------------------------------

			while(iCount < Card.개수)
			{
				//카드를 꺼낼 파운데이션 번호
				int iMixIndex = S.U.GetRandom(0, 3);

				//파운데이션에서 마구잡이로 카드 얻기
				int iNoCardCount = iFoundation_iIndex[iMixIndex] - 1;
				// An emptied pile gives -1 here, and the loop just picks another pile. The loop
				// ends once all 52 cards are placed.
				if(iNoCardCount > -1)
				{
					// Each pile is emptied from the top down, so within a pile position 12 leaves
					// before 11.
					int iNo = iFoundation[iMixIndex][iNoCardCount];
					iFoundation_iIndex[iMixIndex]--;

					//데이터 넣기
					boolean b넣기체크 = false;
					while(b넣기체크 == false)
					{
						// 0 targets the stock; 1..7 target columns 0..6. Column c holds at most c
						// + 1 cards, so the columns take 1+2+...+7 = 28 and the stock takes 24,
						// exactly 52. If the chosen target is full, the loop draws again for the
						// same card.
						int iTabStockIndex = S.U.GetRandom(0, 7);
						if(iTabStockIndex == 0)
						{
							//스탁에 데이터 넣기
							if(iStock_iIndex < 24)
							{
								iStock[iStock_iIndex] = iNo;
								iStock_iIndex++;

								iCount++;
								b넣기체크 = true;
							}
						}
						else
						{
							//타블로에 데이터 넣기
							iIndex = iTabStockIndex - 1;

							int iTableauIndex = iTableau_iIndex[iIndex];
							if(iTableauIndex < iTabStockIndex)
							{
								iTableau[iIndex][iTableauIndex] = iNo;
								iTableau_iIndex[iIndex]++;

								iCount++;
								b넣기체크 = true;
							}
						}
					}
				}
			}

			//---------------------------------------------------------------
			// 스탁과 타블로의 카드를 카드 순서로 얻기
			//---------------------------------------------------------------

			//랜덤으로 스탁 카드 배치
			ArrayList<Integer> StockRandomNoList = new ArrayList<Integer>();
			// iCardNoIndex becomes the final list order: the 24 shuffled stock cards first, then
			// the tableau cards.
			int iCardNoIndex[] = new int[Card.개수];
			iCount = 0;

			for(int i = 0; i < 24; i++)
			{
				StockRandomNoList.add(iStock[i]);
			}
			Collections.shuffle(StockRandomNoList);

			for(int i = 0; i < 24; i++)
			{
				iCardNoIndex[iCount] = StockRandomNoList.get(i);
				iCount++;
			}
			StockRandomNoList.clear();

			//타블로 카드 배치
			for(int i = 6; i > -1; i--)
			{
				// Tableau cards are written from the last row up and, within a row, from column 6
				// down to 0. The deck deals from the end of the list, so fn_카드배분 takes
				// iTableau[0][0] first, then [1][0] through [6][0], then row 1 from column 1. Each
				// card lands in the column and depth it was given here.
				for(int j = 6; j > -1; j--)
				{
					// -1 marks an unused cell; row r only exists in columns r..6.
					if(iTableau[j][i] > -1)
					{
						iCardNoIndex[iCount] = iTableau[j][i];
						iCount++;
					}
				}
			}

			//---------------------------------------------------------------
			// 카드에 순서 배치
			//---------------------------------------------------------------

			for(int i = 0; i < Card.개수; i++)
			{
				// Moving each matching card to the end, in iCardNoIndex order, leaves m_카드리스트 in
				// exactly that order after 52 passes. This relies on m_i카드인덱스 matching the 0..51
				// values used above.
				for(int j = 0; j < Card.개수; j++)
				{
					Card card = m_카드리스트.get(j);
					if(card.m_i카드인덱스 == iCardNoIndex[i])
					{
						m_카드리스트.remove(j);
						m_카드리스트.add(card);

						break;
					}
				}
			}
		}
	}

	//이동노드 리셋
	public void fn_이동노드초기화()
	{
		// This removes the node's children, so the cards must already be back in a slot, or taken
		// by the target, before it is called.
		m_b이동판작동중 = false;
		m_이동리스트.clear();
		m_이동노드.removeAllChildren(true);
	}

	/**
	 * Resets the counters and redraws the three labels at once, so a new game does not show old
	 * values before the timer starts.
	 */
	public void fn_데이터초기화()
	{
		S.G.m_i스탭 = 0;
		S.G.m_l시간 = 0;
		S.G.m_l기본점수 = 0;
		S.G.m_l보너스점수 = 0;
		S.G.m_l최종점수 = 0;
		S.G.m_b기록경신 = false;

		S.G.m_i분 = S.U.GetMinuteL(S.G.m_l시간);
		S.G.m_i초 = S.U.GetSecondS(S.G.m_l시간);
		m_label시간.setString(String.format("Time %d:%02d", S.G.m_i분, S.G.m_i초));
		m_label점수.setString(String.format("Score %d", S.G.m_l기본점수));
		m_label스텝.setString(String.format("Step %d", S.G.m_i스탭));
	}

	//새 게임 시작하기
	public void fn_새게임(boolean b재시작)
	{
		//전면광고 로드
		fn_전면광고로드체크();

		//리셋
		m_b터치가능 = false;
		// Touch stays off until all seven tops are flipped; the timer and the hint clock start
		// only then.
		m_b게임오버 = false;
		m_b타이머 = false;
		m_b힌트 = false;

		fn_데이터초기화();
		fn_이동노드초기화();

		// Every slot is emptied before the 52 cards go back into the deck.
		m_덱슬롯.fn_초기화();
		m_웨이스트슬롯.fn_초기화();
		for(int i = 0; i < 7; i++)
		{
			m_타블로슬롯[i].fn_초기화();
		}
		for(int i = 0; i < 4; i++)
		{
			m_파운데이션슬롯[i].fn_초기화();
		}

		//전체 플레이수 +1 추가
		S.G.m_l전체게임수++;
		// Restarts pass through here too, so they also raise the play counts.
		if(S.G.m_b위닝딜 == true)
		{
			S.G.m_l위닝딜게임수++;
		}
		else
		{
			S.G.m_l랜덤딜게임수++;
		}

		//재시작이 아닐때만 카드 섞기
		if(b재시작 == false)
		{
			fn_카드섞기();
		}

		//카드 넣기
		for(Card card : m_카드리스트)
		{
			// Cards enter the deck in list order; dealing and drawing take from the end.
			m_덱슬롯.fn_카드추가(card);
		}

		//카드 배분
		fn_카드배분();
	}

	//카드 배분
	public void fn_카드배분()
	{
		m_iStartCount = 0;
		m_iEndCount = 0;
		for(int i = 0; i < 7; i++)
		{
			// Row i deals one card to each column i..6. That is 7+6+...+1 = 28 cards, with column
			// j ending at j + 1 cards.
			for(int j = i; j < 7; j++)
			{
				final int slot = j;
				final Card card = m_덱슬롯.fn_마지막카드얻기();

				//0.1초 간격으로 이동한다
				Effect.Start(new Effect_카드이동(card, 0.1f * m_iStartCount, 0.2f, CGPoint.ccp(1089, 11), CGPoint.ccp(j * 174 + 45, 220), new Listener()
				{
					public void onComplete()
					{
						m_타블로슬롯[slot].fn_카드추가(card);

						//마지막 카드 뒤집기
						m_iEndCount++;

						// Counting completions, rather than waiting on one effect, starts the
						// flips only after all 28 cards have landed, whichever lands last.
						if(m_iEndCount == 28)
						{
							fn_타블로슬롯_마지막카드뒤집기();
						}
					}
				}));
				// Card n starts after 0.1 * n s and flies 0.2 s, so the 28th starts at 2.7 s and
				// lands at 2.9 s.
				m_iStartCount++;
			}
		}
	}

	//타블로슬롯 - 마지막 카드 뒤집기
	public void fn_타블로슬롯_마지막카드뒤집기()
	{
		// Tops flip 0.1 s apart; touch and the timer start only after the seventh.
		m_iEndCount = 0;
		for(int i = 0; i < 7; i++)
		{
			final int slot = i;

			//0.1초 간격으로 실행
			Effect.Start(new Effect_딜레이(0.1f * i, new Listener()
			{
				public void onComplete()
				{
					m_타블로슬롯[slot].fn_마지막카드뒤집기(false, null);

					//endCount 체크
					m_iEndCount++;

					//모든 슬롯의 마지막 카드가 뒤집기에 성공하면
					if(m_iEndCount == 7)
					{
						//터치, 타이머 시작
						m_b터치가능 = true;
						m_b타이머 = true;

						//메뉴 바 업 하기
						fn_정보바_업();
					}
				}
			}));
		}
	}

	//--------------------------------------------------------------------------------
	// 카드 더블클릭시 처리
	//--------------------------------------------------------------------------------

	public void fn_더블클릭_웨이스트()
	{
		//웨이스트 슬롯에서 마지막 카드 얻기
		Card card마지막카드 = m_웨이스트슬롯.fn_마지막카드정보();
		// A double-tap on the waste follows the tap foundation rules and gives +10 and a step. If
		// nothing fits, only the auto-run check runs.
		if(card마지막카드 != null)
		{
			//에이스인 경우 빈 슬롯을 찾아서 이동하거나, 없을 경우 이동하지 않는다
			if(card마지막카드.m_i카드번호 == 1)
			{
				for(int i = 0; i < 4; i++)
				{
					//빈 슬롯을 찾아서
					if(m_파운데이션슬롯[i].fn_카드개수() == 0)
					{
						//카드를 얻어서
						final Card fcard = m_웨이스트슬롯.fn_마지막카드얻기();
						final int index = i;

						//카드 이동 이펙트 시작
						fcard.fn_앞면보기();

						//스탭 +1 증가
						S.G.m_i스탭++;

						Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, CGPoint.ccp(915, 11), CGPoint.ccp(i * 174 + 45, 11), new Listener()
						{
							public void onComplete()
							{
								//파운데이션 슬롯에 카드 추가
								m_파운데이션슬롯[index].fn_카드추가(fcard);

								//기본 점수 +10 득점
								S.G.fn_기본점수득점(10);

								//자동으로 카드 정렬
								fn_자동실행();
							}
						}));

						return;
					}
				}
			}
			else
			{
				for(int i = 0; i < 4; i++)
				{
					//카드 개수가 1개이상 있을때
					if(m_파운데이션슬롯[i].fn_카드개수() > 0)
					{
						//카드 얻어서
						Card card = m_파운데이션슬롯[i].fn_마지막카드정보();

						//마지막카드와 종류가 같고 번호가 + 1 이면 이동가능
						if(card마지막카드.m_i카드타입 == card.m_i카드타입 && card마지막카드.m_i카드번호 == card.m_i카드번호 + 1)
						{
							//카드 얻어서
							final Card fcard = m_웨이스트슬롯.fn_마지막카드얻기();
							final int index = i;

							//카드 이동 이펙트 시작
							fcard.fn_앞면보기();

							//스탭 +1 증가
							S.G.m_i스탭++;

							Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, CGPoint.ccp(915, 11), CGPoint.ccp(i * 174 + 45, 11), new Listener()
							{
								public void onComplete()
								{
									//파운데이션 슬롯에 카드 추가
									m_파운데이션슬롯[index].fn_카드추가(fcard);

									//기본 점수 +10 득점
									S.G.fn_기본점수득점(10);

									//자동으로 카드 정렬
									fn_자동실행();
								}
							}));

							return;
						}
					}
				}
			}

			//자동으로 카드 정렬
			fn_자동실행();
		}
	}
	/**
	 * Same as the waste case, for a tableau top. The source column is flipped in the listener,
	 * after the card lands.
	 */
	public void fn_더블클릭_타블로(int iSlot)
	{
		//타블로 슬롯에서 마지막 카드 얻기
		Card card마지막카드 = m_타블로슬롯[iSlot].fn_마지막카드정보();
		if(card마지막카드 != null)
		{
			//에이스인 경우 빈 슬롯을 찾아서 이동하거나, 없을 경우 이동하지 않는다
			if(card마지막카드.m_i카드번호 == 1)
			{
				for(int i = 0; i < 4; i++)
				{
					//빈 슬롯을 찾아서
					if(m_파운데이션슬롯[i].fn_카드개수() == 0)
					{
						//시작점 월드좌표
						CGPoint ptStart = card마지막카드.getParent().convertToWorldSpace(card마지막카드.getPosition().x - 70, 720 - (card마지막카드.getPosition().y + 100));

						//카드를 얻어서
						final Card fcard = m_타블로슬롯[iSlot].fn_마지막카드얻기();
						final int index = i;

						//스탭 +1 증가
						S.G.m_i스탭++;

						Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, ptStart, CGPoint.ccp(i * 174 + 45, 11), new Listener()
						{
							public void onComplete()
							{
								//파운데이션 슬롯에 카드 추가
								m_파운데이션슬롯[index].fn_카드추가(fcard);

								//기본 점수 +10 득점
								S.G.fn_기본점수득점(10);

								//이전 카드 뒤집기
								m_타블로슬롯[iSlot].fn_마지막카드뒤집기(true, null);

								//자동으로 카드 정렬
								fn_자동실행();
							}
						}));

						return;
					}
				}
			}
			else
			{
				for(int i = 0; i < 4; i++)
				{
					//카드 개수가 1개이상 있을때
					if(m_파운데이션슬롯[i].fn_카드개수() > 0)
					{
						//카드 얻어서
						Card card = m_파운데이션슬롯[i].fn_마지막카드정보();

						//마지막카드와 종류가 같고 번호가 + 1 이면 이동가능
						if(card마지막카드.m_i카드타입 == card.m_i카드타입 && card마지막카드.m_i카드번호 == card.m_i카드번호 + 1)
						{
							//시작점 월드좌표
							CGPoint ptStart = card마지막카드.getParent().convertToWorldSpace(card마지막카드.getPosition().x - 70, 720 - (card마지막카드.getPosition().y + 100));

							//카드를 얻어서
							final Card fcard = m_타블로슬롯[iSlot].fn_마지막카드얻기();
							final int index = i;

							//스탭 +1 증가
							S.G.m_i스탭++;

							Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, ptStart, CGPoint.ccp(i * 174 + 45, 11), new Listener()
							{
								public void onComplete()
								{
									//파운데이션 슬롯에 카드 추가
									m_파운데이션슬롯[index].fn_카드추가(fcard);

									//기본 점수 +10 득점
									S.G.fn_기본점수득점(10);

									//이전 카드 뒤집기
									m_타블로슬롯[iSlot].fn_마지막카드뒤집기(true, null);

									//자동으로 카드 정렬
									fn_자동실행();
								}
							}));

							return;
						}
					}
				}
			}

			//자동으로 카드 정렬
			fn_자동실행();
		}
	}

	//--------------------------------------------------------------------------------
	// 자동 실행 / 힌트
	//--------------------------------------------------------------------------------

	//자동 실행
	public void fn_자동실행()
	{
		//덱과 웨이스트인 온리 1장만 남아있다면
		if(m_덱슬롯.fn_카드개수() <= 0 && m_웨이스트슬롯.fn_카드개수() <= 1)
		{
			//타블로에 맟지막 카드 다 뒤집어졌음?
			for(int i = 0; i < 7; i++)
			{
				// The auto-run starts only when the deck is empty, the waste holds at most one
				// card and no tableau card is face down, so every remaining card is visible.
				if(m_타블로슬롯[i].fn_뒷면카드있나() == true)
				{
					return;
				}
			}
		}
		else
		{
			return;
		}

		//위 조건 자동실행 시작
		m_iStartCount = 0;
		// fn_자동파운데이션슬롯이동 moves one card per call and calls itself again from the effect listener,
		// so the cards fly one after another until nothing fits.
		fn_자동파운데이션슬롯이동();
	}

	//파운데이션 자동으로 이동하기
	public void fn_자동파운데이션슬롯이동()
	{
		//웨이스트 슬롯의 마지막 카드 꺼냄
		Card card마지막카드 = m_웨이스트슬롯.fn_마지막카드정보();
		// The order of tries is: waste ace, tableau aces, then for each foundation the next card
		// from the waste and then from the tableau. When none fits, fn_게임결과체크 runs.
		if(card마지막카드 != null)
		{
			//에이스인 경우 빈 슬롯을 찾아서 이동하거나, 없을 경우 이동하지 않는다
			if(card마지막카드.m_i카드번호 == 1)
			{
				for(int i = 0; i < 4; i++)
				{
					//빈 슬롯을 찾아서
					if(m_파운데이션슬롯[i].fn_카드개수() == 0)
					{
						//카드를 얻어서
						final Card fcard = m_웨이스트슬롯.fn_마지막카드얻기();
						final int index = i;

						//카드 이동 이펙트 시작
						fcard.fn_앞면보기();

						//스탭 +1 증가
						S.G.m_i스탭++;

						Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, CGPoint.ccp(915, 11), CGPoint.ccp(i * 174 + 45, 11), new Listener()
						{
							public void onComplete()
							{
								//파운데이션 슬롯에 카드 추가
								m_파운데이션슬롯[index].fn_카드추가(fcard);

								//카드 반짝이는 효과
								fcard.fn_이펙트시작();

								//기본 점수 +10 득점
								S.G.fn_기본점수득점(10);

								//재귀처리
								fn_자동파운데이션슬롯이동();
							}
						}));

						m_iStartCount++;

						return;
					}
				}
			}
		}

		//타블로 마지막카드가 에이스인지 체크
		for(int i = 0; i < 7; i++)
		{
			card마지막카드 = m_타블로슬롯[i].fn_마지막카드정보();
			if(card마지막카드 != null)
			{
				//에이스인 경우 빈 슬롯을 찾아서 이동하거나, 없을 경우 이동하지 않는다
				if(card마지막카드.m_i카드번호 == 1)
				{
					for(int j = 0; j < 4; j++)
					{
						//빈 슬롯을 찾아서
						if(m_파운데이션슬롯[j].fn_카드개수() == 0)
						{
							//시작점 월드좌표
							CGPoint ptStart = card마지막카드.getParent().convertToWorldSpace(card마지막카드.getPosition().x - 70, 720 - (card마지막카드.getPosition().y + 100));

							//카드를 얻어서
							final Card fcard = m_타블로슬롯[i].fn_마지막카드얻기();
							final int index = j;
							// Here the source column is flipped as soon as the card is taken,
							// before the flight.
							m_타블로슬롯[i].fn_마지막카드뒤집기(true, null);

							//스탭 +1 증가
							S.G.m_i스탭++;

							Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, ptStart, CGPoint.ccp(j * 174 + 45, 11), new Listener()
							{
								public void onComplete()
								{
									//파운데이션 슬롯에 카드 추가
									m_파운데이션슬롯[index].fn_카드추가(fcard);

									//카드 반짝이는 효과
									fcard.fn_이펙트시작();

									//기본 점수 +10 득점
									S.G.fn_기본점수득점(10);

									//재귀처리
									fn_자동파운데이션슬롯이동();
								}
							}));

							m_iStartCount++;

							return;
						}
					}
				}
			}
		}

		//파운데이션 마지막카드의 다음 번호 카드 찾기
		for(int i = 0; i < 4; i++)
		{
			card마지막카드 = m_파운데이션슬롯[i].fn_마지막카드정보();
			if(card마지막카드 != null)
			{
				//K가 아닌 경우 다음 카드를 찾는다
				if(card마지막카드.m_i카드번호 != 13)
				{
					//웨이스트에서 이동이 가능한 카드인지 비교한다
					Card card비교 = m_웨이스트슬롯.fn_마지막카드정보();
					// The next card for a foundation has the same m_i카드타입 and a number one higher.
					// A foundation topped by a king (13) is skipped.
					if(card비교 != null && card마지막카드.m_i카드타입 == card비교.m_i카드타입 && card마지막카드.m_i카드번호 + 1 == card비교.m_i카드번호)
					{
						//카드를 얻어서
						final Card fcard = m_웨이스트슬롯.fn_마지막카드얻기();
						final int index = i;

						//카드 이동 이펙트 시작
						fcard.fn_앞면보기();

						//스탭 +1 증가
						S.G.m_i스탭++;

						Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, CGPoint.ccp(915, 11), CGPoint.ccp(i * 174 + 45, 11), new Listener()
						{
							public void onComplete()
							{
								//파운데이션 슬롯에 카드 추가
								m_파운데이션슬롯[index].fn_카드추가(fcard);

								//카드 반짝이는 효과
								fcard.fn_이펙트시작();

								//기본 점수 +10 득점
								S.G.fn_기본점수득점(10);

								//재귀처리
								fn_자동파운데이션슬롯이동();
							}
						}));

						m_iStartCount++;

						return;
					}

					//타블로에서 이동이 가능한 카드인지 비교한다
					for(int j = 0; j < 7; j++)
					{
						card비교 = m_타블로슬롯[j].fn_마지막카드정보();
						if(card비교 != null && card마지막카드.m_i카드타입 == card비교.m_i카드타입 && card마지막카드.m_i카드번호 + 1 == card비교.m_i카드번호)
						{
							// x - 70 and y + 100 are half of the 140 x 200 set on m_이동노드, and 720
							// - (...) flips y. This puts the start in the same frame as the slot
							// coordinates used for the end point.
							CGPoint ptStart = card비교.getParent().convertToWorldSpace(card비교.getPosition().x - 70, 720 - (card비교.getPosition().y + 100));

							//카드를 얻어서
							final Card fcard = m_타블로슬롯[j].fn_마지막카드얻기();
							final int index = i;
							m_타블로슬롯[j].fn_마지막카드뒤집기(true, null);

							//스탭 +1 증가
							S.G.m_i스탭++;

							//카드 이동 이펙트 시작
							Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, ptStart, CGPoint.ccp(i * 174 + 45, 11), new Listener()
							{
								public void onComplete()
								{
									//파운데이션 슬롯에 카드 추가
									m_파운데이션슬롯[index].fn_카드추가(fcard);

									//카드 반짝이는 효과
									fcard.fn_이펙트시작();

									//기본 점수 +10 득점
									S.G.fn_기본점수득점(10);

									//재귀처리
									fn_자동파운데이션슬롯이동();
								}
							}));

							m_iStartCount++;

							return;
						}
					}
				}
			}
		}

		//게임결과체크
		fn_게임결과체크();
	}

	//힌트 설정
	public void fn_힌트리셋()
	{
		//카드 힌트 플레그
		for(Card card : m_카드리스트)
		{
			// Clears the highlight on all 52 cards, wherever they lie.
			card.fn_힌트닫기();
		}

		//리프레쉬 힌트
		m_sprite덱리프레쉬.stopAllActions();
		m_sprite덱리프레쉬.setVisible(false);
	}

	//힌트 체크
	public void fn_힌트체크()
	{
		//게임이 종료 되지 않았으면
		if(m_b게임오버 == false)
		{
			// Only the first match is highlighted; the order below sets the priority.
			fn_힌트리셋();

			//힌트 순서: 웨이스트->파운데이션, 타블로->파운데이션, 타블로->타블로, 웨이스트->타블로, 파운데이션->타블로, 덱, 덱 리프레쉬
			if(fn_힌트_웨이스트to파운데이션() == true)
			{
				return;
			}
			else if(fn_힌트_타블로to파운데이션() == true)
			{
				return;
			}			
			else if(fn_힌트_타블로to타블로() == true)
			{
				return;
			}
			else if(fn_힌트_웨이스트to타블로() == true)
			{
				return;
			}
			else if(fn_힌트_파운데이션to타블로to타블로() == true)
			{
				return;
			}
			//덱, 덱 리프레쉬 체크
			else if(fn_힌트_덱())
			{
				return;
			}
			else if(fn_힌트_덱_리프레쉬() == true)
			{
				return;
			}
		}
	}

	//힌트_웨이스트to파운데이션
	public boolean fn_힌트_웨이스트to파운데이션()
	{
		//웨이스트 슬롯에서 마지막 카드 얻기
		Card card마지막카드 = m_웨이스트슬롯.fn_마지막카드정보();
		if(card마지막카드 != null)
		{
			//에이스인 경우 빈 슬롯을 찾아서 이동하거나, 없을 경우 이동하지 않는다
			if(card마지막카드.m_i카드번호 == 1)
			{
				for(int i = 0; i < 4; i++)
				{
					//빈 슬롯을 찾아서
					if(m_파운데이션슬롯[i].fn_카드개수() == 0)
					{
						//웨이스트 슬롯의 마지막 카드 힌트 보기
						card마지막카드.fn_힌트보기();

						return true;
					}
				}
			}
			else
			{
				for(int i = 0; i < 4; i++)
				{
					//카드 개수가 1개이상 있을때
					if(m_파운데이션슬롯[i].fn_카드개수() > 0)
					{
						//카드 얻어서
						Card card = m_파운데이션슬롯[i].fn_마지막카드정보();

						//마지막카드와 종류가 같고 번호가 + 1 이면 이동가능
						if(card마지막카드.m_i카드타입 == card.m_i카드타입 && card마지막카드.m_i카드번호 == card.m_i카드번호 + 1)
						{
							//웨이스트 슬롯의 마지막 카드 힌트 보기
							card마지막카드.fn_힌트보기();

							return true;
						}
					}
				}
			}
		}

		return false;
	}

	//힌트_타블로to파운데이션
	public boolean fn_힌트_타블로to파운데이션()
	{
		//타블로 슬롯에서 마지막 카드 얻기
		for(int iSlot = 0; iSlot < 7; iSlot++)
		{
			Card card마지막카드 = m_타블로슬롯[iSlot].fn_마지막카드정보();
			if(card마지막카드 != null)
			{
				//에이스인 경우 빈 슬롯을 찾아서 이동하거나, 없을 경우 이동하지 않는다
				if(card마지막카드.m_i카드번호 == 1)
				{
					for(int i = 0; i < 4; i++)
					{
						//빈 슬롯을 찾아서
						if(m_파운데이션슬롯[i].fn_카드개수() == 0)
						{
							//타블로 슬롯에서 마지막 카드 이동 가능
							card마지막카드.fn_힌트보기();

							return true;
						}
					}
				}
				else
				{
					for(int i = 0; i < 4; i++)
					{
						//카드 개수가 1개이상 있을때
						if(m_파운데이션슬롯[i].fn_카드개수() > 0)
						{
							//카드 얻어서
							Card card = m_파운데이션슬롯[i].fn_마지막카드정보();

							//마지막카드와 종류가 같고 번호가 + 1 이면 이동가능
							if(card마지막카드.m_i카드타입 == card.m_i카드타입 && card마지막카드.m_i카드번호 == card.m_i카드번호 + 1)
							{
								//타블로 슬롯에서 마지막 카드 이동 가능
								card마지막카드.fn_힌트보기();

								return true;
							}
						}
					}
				}
			}
		}

		return false;
	}

	//힌트_웨이스트to타블로
	public boolean fn_힌트_웨이스트to타블로()
	{
		//웨이스트 슬롯에서 마지막 카드 얻기
		Card card마지막카드 = m_웨이스트슬롯.fn_마지막카드정보();
		if(card마지막카드 != null)
		{
			//타블로 7개 슬롯의 마지막 카드와 비교한다
			for(int i = 0; i < 7; i++)
			{
				Card card다른파일 = m_타블로슬롯[i].fn_마지막카드정보();

				//빈 슬롯이면 K만 이동 가능
				if(card다른파일 == null)
				{
					if(card마지막카드.m_i카드번호 == 13)
					{
						//웨이스트 슬롯의 마지막 카드 힌트 보기 -> Dead Card Top
						card마지막카드.fn_힌트보기();

						return true;
					}
				}
				else
				{
					//카드 선상비교
					//카드 색깔이 다르고 카드 번호가 + 1증가된게 Top Card인데
					//지금 비교 카드가 + 1이라면 이동 가능
					if(card마지막카드.m_b검정 != card다른파일.m_b검정)
					{
						if(card마지막카드.m_i카드번호 + 1 == card다른파일.m_i카드번호)
						{
							//웨이스트 슬롯의 마지막 카드 힌트 보기 -> 이동 Top Card
							card마지막카드.fn_힌트보기();

							return true;
						}
					}
				}
			}
		}

		return false;
	}

	//힌트_타블로to타블로
	public boolean fn_힌트_타블로to타블로()
	{
		//K카드 이면서 앞면카드의 첫번째 시작이 0이면 이동을 하지 않는다
		//다른 타블로 슬롯에 빈 슬롯이 없으면 이동에 제외
		//이동처리가 가능 한지 체크한다

		for(int i = 0; i < 7; i++)
		{
			//첫번째 앞면카드를 얻는다
			Card card처음앞면카드 = m_타블로슬롯[i].fn_처음앞면카드정보();
			// A face-up run is judged by its first face-up card. A king run is suggested only if
			// there are cards under it (m_i처음앞면인덱스 != 0) and some column is empty.
			if(card처음앞면카드 != null)
			{
				//앞면 카드 중 K가 있다면
				if(card처음앞면카드.m_i카드번호 == 13)
				{
					//타블로 슬롯과 처음 앞면카드 인덱스가 0이면 이동에 제외시킨다
					if(m_타블로슬롯[i].m_i처음앞면인덱스 != 0)
					{
						//빈 슬롯이 있다면
						for(int j = 0; j < 7; j++)
						{
							if(m_타블로슬롯[j].fn_카드개수() == 0)
							{
								//앞면 카드 힌트 보기
								card처음앞면카드.fn_힌트보기();

								return true;
							}
						}
					}
				}
				//카드 선상비교
				else
				{
					for(int j = 0; j < 7; j++)
					{
						//자기자신은 제외
						if(i == j)
						{
							continue;
						}

						Card card마지막카드2 = m_타블로슬롯[j].fn_마지막카드정보();
						if(card마지막카드2 != null)
						{
							//카드 색깔이 다르고 카드 번호가 + 1증가된게 Top Card인데
							//지금 비교 카드가 + 1이라면 이동 가능
							if(card처음앞면카드.m_b검정 != card마지막카드2.m_b검정)
							{
								if(card처음앞면카드.m_i카드번호 + 1 == card마지막카드2.m_i카드번호)
								{
									//타블로 슬롯 앞면 카드 힌트 보기 -> 이동 Top Card
									card처음앞면카드.fn_힌트보기();

									return true;
								}
							}
						}
					}
				}
			}
		}

		return false;
	}
	//힌트 파운데이션To타블로To타블로
	public boolean fn_힌트_파운데이션to타블로to타블로()
	{
		//파운데이션 중에서 타블로 or 빈슬롯 상황이 있다면
		for(int i = 0; i < 4; i++)
		{
			//파운데이션의 마지막 카드를 얻는다, A인 경우는 제외
			Card card마지막카드 = m_파운데이션슬롯[i].fn_마지막카드정보();
			// Suggests taking a foundation top back down when a place exists for it and some
			// column's first face-up card could then go on it: opposite m_b검정 and one lower. Aces
			// are never suggested.
			if(card마지막카드 != null && card마지막카드.m_i카드번호 != 1)
			{
				boolean b이동가능 = false;

				//K인경우 타블로슬롯에 빈슬롯이 존재하는지 여부만 체크
				if(card마지막카드.m_i카드번호 == 13)
				{
					for(int j = 0; j < 7; j++)
					{
						if(m_타블로슬롯[j].fn_카드개수() == 0)
						{
							b이동가능 = true;
						}
					}
				}
				else
				{
					//타블로와 상호 교차 체크 후 이동이 가능하면 true
					for(int j = 0; j < 7; j++)
					{
						Card card마지막카드2 = m_타블로슬롯[j].fn_마지막카드정보();
						if(card마지막카드2 != null)
						{
							//카드 색깔이 다르고 카드 번호가 + 1증가된게 Top Card인데
							//지금 비교 카드가 + 1이라면 이동 가능
							if(card마지막카드.m_b검정 != card마지막카드2.m_b검정)
							{
								if(card마지막카드.m_i카드번호 + 1 == card마지막카드2.m_i카드번호)
								{
									b이동가능 = true;
								}
							}
						}
					}
				}

				if(b이동가능 == true)
				{
					//현재 파운데이션카드가 이동 가능한지 타블로 슬롯과 체크 한다
					for(int j = 0; j < 7; j++)
					{
						//첫번째 앞면카드를 얻는다
						Card card처음앞면카드 = m_타블로슬롯[j].fn_처음앞면카드정보();
						if(card처음앞면카드 != null)
						{
							//카드 색깔이 다르고 카드 번호가 + 1증가된게 Top Card인데
							//지금 비교 카드가 + 1이라면 이동 가능
							if(card마지막카드.m_b검정 != card처음앞면카드.m_b검정)
							{
								if(card마지막카드.m_i카드번호 == card처음앞면카드.m_i카드번호 + 1)
								{
									//카드 반짝임 효과
									card마지막카드.fn_힌트보기();

									return true;
								}
							}
						}
					}
				}
			}
		}

		return false;
	}

	//힌트_덱
	public boolean fn_힌트_덱()
	{
		//덱에 카드가 있으면 힌트
		Card card마지막카드 = m_덱슬롯.fn_마지막카드정보();
		// Highlights the deck's last card whenever the deck is not empty.
		if(card마지막카드 != null)
		{
			card마지막카드.fn_힌트보기();

			return true;
		}

		return false;
	}

	//힌트_덱 리프레쉬
	public boolean fn_힌트_덱_리프레쉬()
	{
		//웨이스트 카드 개수가 2개 이상있으면 반짝임을 한다
		if(m_웨이스트슬롯.fn_카드개수() > 1)
		{
			// With the deck empty and more than one waste card, the deck frame blinks to suggest
			// recycling.
			m_sprite덱리프레쉬.stopAllActions();
			m_sprite덱리프레쉬.runAction(Cocos2dManager.MakeActionBlinkForever(1.0f, 1));
		}
		else
		{
			return false;
		}

		return true;
	}

	//--------------------------------------------------------------------------------
	// 게임 결과 처리 / 광고 처리 / 팝업 처리 / 메뉴 처리
	//--------------------------------------------------------------------------------

	//게임 결과 체크
	public void fn_게임결과체크()
	{
		// The auto-run may reach this more than once, and results must be recorded only once.
		if(m_b게임오버 == true)
		{
			return;
		}

		//파운데이션된 마지막 카드가 모두 13인지 여부 체크
		int iCount = 0;
		// Foundations fill in strict sequence, so four kings on top means all 52 cards are home.
		for(int i = 0; i < 4; i++)
		{
			Card card = m_파운데이션슬롯[i].fn_마지막카드정보();
			if(card != null)
			{
				if(card.m_i카드번호 == 13)
				{
					iCount++;
				}
			}
		}

		//전부다 이면 성공
		if(iCount == 4)
		{
			// Game over is set first, so later touches and checks stop at once.
			m_b게임오버 = true;
			m_b타이머 = false;

			//최종 점수 처리
			S.G.fn_최종점수계산();
			S.G.fn_결과기록();

			//정보 바 다운
			fn_정보바_다운("fn_결과팝업");

			//세이브 파일 저장
			S.G.fn_세이브파일저장();
		}
	}

	//정보 바 업
	public void fn_정보바_업()
	{
		// The bar slides from y 0 to 72 in 0.4 s. The menu button is visible only while the bar is
		// up, and both touch handlers test that visibility.
		CCMoveTo actionMoveTo = CCMoveTo.action(0.4f, CGPoint.ccp(282, 72));
		m_sprite보드.setPosition(282, 0);
		m_sprite보드.runAction(actionMoveTo);

		m_sprite메뉴.setVisible(true);
	}

	//정보 바 다운
	public void fn_정보바_다운(String sFunctionName)
	{
		CCMoveTo actionMoveTo = CCMoveTo.action(0.4f, CGPoint.ccp(282, 0));
		CCSequence sequence;

		if(sFunctionName != null)
		{
			// CCCallFunc finds the method by its name string at run time. Renaming fn_메뉴팝업 or
			// fn_결과팝업 breaks this without a compile error.
			CCCallFunc actionCallFunc = CCCallFunc.action(this, sFunctionName);
			sequence = CCSequence.actions(actionMoveTo, actionCallFunc);
		}
		else
		{
			sequence = CCSequence.actions(actionMoveTo);
		}

		// The bar is forced to the up position first, so the slide always starts from y 72.
		m_sprite보드.setPosition(282, 72);
		m_sprite보드.runAction(sequence);

		m_sprite메뉴.setVisible(false);
	}

	//메뉴 팝업
	public void fn_메뉴팝업()
	{
		Popup.Show(new Popup_메뉴(new PopupListener()
		{
			public void onComplete(Popup_Base popup, int iButton)
			{
				// YES deals a new shuffle, SPECIAL replays the same deal, and any other button
				// slides the bar back up.
				if(iButton == Popup.BUTTON_YES)
				{
					//전면광고보기
					fn_전면광고보기();

					//새게임 시작하기
					fn_새게임(false);
				}
				else if(iButton == Popup.BUTTON_SPECIAL)
				{
					//전면광고보기
					fn_전면광고보기();

					//같은 딜로 게임 재시작하기
					fn_새게임(true);
				}
				else
				{
					fn_정보바_업();
				}
			}
		}));
	}

	//결과 팝업
	public void fn_결과팝업()
	{
		Popup.Show(new Popup_결과(new PopupListener()
		{
			public void onComplete(Popup_Base popup, int iButton)
			{
				//전면광고보기
				fn_전면광고보기();

				// The ad check runs for every button; any other button leaves the board as it is.
				if(iButton == Popup.BUTTON_YES)
				{
					//새게임 시작하기
					fn_새게임(false);
				}
				else if(iButton == Popup.BUTTON_SPECIAL)
				{
					//같은 딜로 게임 재시작하기
					fn_새게임(true);
				}
			}
		}));
	}

	//전면광고 로드
	public void fn_전면광고로드체크()
	{
		// m_i광고카운트 drops once per new game. At 0 or below, an interstitial is loaded so it is
		// ready for fn_전면광고보기. With a frequency of 3, after a show resets the count to 3, the
		// third new game loads the ad and the next popup choice shows it.
		S.G.m_i광고카운트--;
		if(S.G.m_i광고카운트 < 1)
		{
			Ads.GetInstance().LoadFullAD();
		}
	}

	//전면광고 노출
	public void fn_전면광고보기()
	{
		if(S.G.m_i광고카운트 < 1)
		{
			// The countdown is reset only when an ad is actually shown.
			S.G.m_i광고카운트 = S.G.m_i광고노출빈도;
			Ads.GetInstance().ShowFullAD();
		}
	}
}
