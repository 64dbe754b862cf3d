/*
 * A foundation pile that builds one suit upward. Cards sit stacked on the slot centre, and only
 * the top card can be dragged out to the scene's move node. When the move node drops, only its
 * first card is checked and taken. An accepted card may start its suit effect. Every reset also
 * stops the card's effect, so a card carries no effect out of the pile.
 */
package com.renvevo.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Scene.Scene_게임;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * Empty, it takes only rank 1. After that it takes the same suit at one rank higher; for example,
 * 하트 5 goes on 하트 4.
 */
public class Slot_파운데이션 extends CCNode
{
	Scene_게임 m_Scene;
	ArrayList<Card> m_카드리스트 = new ArrayList<Card>();
	
	public Slot_파운데이션(Scene_게임 scene)
	{
		setContentSize(Card.가로, Card.세로);
		m_Scene = scene;
	}
	
	public void fn_초기화()
	{
		m_카드리스트.clear();
		removeAllChildren(true);
	}
	
	public void fn_카드추가(Card cCard)
	{
		m_카드리스트.add(cCard);
		// All cards sit at the same centre, so unlike the waste pile no relayout is needed after a
		// change.
		Cocos2dManager.AddChildCenter(this, cCard, 70, 100 );
		// The reset comes after adding: camera restored, face up, hint closed, effect stopped.
		fn_카드뷰리셋(cCard);
		
		cCard.fn_번쩍액션();
	}
	
	public Card fn_마지막카드얻기()
	{
		Card cCard = null;
		if ( m_카드리스트.size() == 0 )
			return null;
		
		int i마지막인덱스 = m_카드리스트.size() - 1;
		cCard = m_카드리스트.get( i마지막인덱스 );
		m_카드리스트.remove(i마지막인덱스);	// 먼저 배열에서 지우고
		
		removeChild(cCard, true);
		return cCard;
	}
	
	public Card fn_마지막카드정보()
	{
		if ( m_카드리스트.size() == 0 )
			return null;
		
		return m_카드리스트.get(m_카드리스트.size()-1);
	}

	public int fn_카드개수()
	{
		return m_카드리스트.size();
	}
	
	public boolean onTouchDown(float x, float y)
	{
		return Cocos2dManager.TouchCheck(this, x, y);
	}

	public boolean onTouchUp(float x, float y)
	{
		return Cocos2dManager.TouchCheck(this, x, y);
	}
	
	public int fn_카드터치인덱스체크()
	{
		int iIndex = -1;
		
		if ( m_카드리스트.size() > 0 )
		{
			iIndex = m_카드리스트.size()-1;
		}

		return iIndex;
	}
	
	public void fn_이동노드에추가(int iIndex)
	{
		Card cCard = m_카드리스트.get(iIndex);
		
		fn_카드뷰리셋(cCard);
		
		// Like the waste slot: the top-left corner is converted to world space, then y is flipped
		// against 720.
		CGPoint ptWorld = cCard.getParent().convertToWorldSpace(cCard.getPosition().x-70, cCard.getPosition().y+100);
		ptWorld.y = 720-ptWorld.y;	// 화면 높이 720 기준으로 y축 반전
		
		m_Scene.m_이동노드위치 = ptWorld;
		
		Cocos2dManager.SetPosition(this.m_Scene, m_Scene.m_이동노드, ptWorld.x , ptWorld.y );
		
		// Removed only after the conversion, which needs the card's parent.
		m_카드리스트.remove(iIndex);
		removeChild(cCard, true);
		m_Scene.m_이동리스트.add(cCard);
		Cocos2dManager.AddChild(m_Scene.m_이동노드, cCard, 0, 0 );
		
		m_Scene.m_b이동판작동중 = true;
	}
	
	/**
	 * Only the first card of m_이동리스트 is checked and moved. b이펙트 decides whether the suit effect
	 * plays.
	 */
	public boolean fn_이동노드카드받기(boolean b이펙트)
	{
		boolean bAccept = false;
		if ( m_카드리스트.size() == 0 )
		{
			Card cFirstCard = m_Scene.m_이동리스트.get(0);
			
			if ( cFirstCard.m_i카드번호 == 1 )
				bAccept = true;
		}
		else
		{
			Card cLastCard = m_카드리스트.get(m_카드리스트.size()-1);
			Card cFirstCard = m_Scene.m_이동리스트.get(0);
			
			// The colour test is implied by the suit test. Both must hold, and the rank must be
			// one higher.
			if ( cLastCard.m_b검정 == cFirstCard.m_b검정 && 
					cLastCard.m_i카드타입 == cFirstCard.m_i카드타입 && 
					cLastCard.m_i카드번호 + 1 == cFirstCard.m_i카드번호  )
				bAccept = true;
		}
		
		if ( bAccept )
		{
			// Any cards after index 0 stay in the move node.
			Card cCard = m_Scene.m_이동리스트.get(0);
			fn_카드뷰리셋(cCard);
			m_Scene.m_이동노드.removeChild(cCard, true);	// 이동노드에서 빼서
			fn_카드추가(cCard);
			
			if ( b이펙트 )
			{
				// Started after fn_카드추가, because its reset calls fn_이펙트초기화 and would stop an
				// effect started earlier.
				cCard.fn_이펙트시작();
			}
		}

		return bAccept;
	}
	
	/**
	 * Returns the card without checking the rules.
	 */
	public void fn_이동취소()
	{
		Card cCard = m_Scene.m_이동리스트.get(0);
		fn_카드뷰리셋(cCard);

		m_Scene.m_이동노드.removeChild(cCard, true);
		fn_카드추가(cCard);
	}
	
	public void fn_카드뷰리셋(Card cCard)
	{
		cCard.getCamera().restore();
		cCard.fn_앞면보기();
		cCard.fn_힌트닫기();
		// fn_이펙트초기화 is the step the other slots' resets lack.
		cCard.fn_이펙트초기화();
	}
}
