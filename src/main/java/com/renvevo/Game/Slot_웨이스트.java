/*
 * The waste pile: cards come face up, and only the top card can be dragged. Cards are added at the
 * slot centre and then slid so the last three fan out. Taking the top re-fans the rest. Dragging
 * shares scene state with the other slots. fn_이동노드에추가 puts the card in m_Scene.m_이동리스트 and m_이동노드
 * and sets m_b이동판작동중. fn_이동노드카드받기 and fn_이동취소 take the first moving card back. Every card that
 * leaves or returns is reset face up with its hint closed.
 */
package com.renvevo.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Scene.Scene_게임;

import java.util.ArrayList;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * Shows the last three cards spread at x -10, 30 and 70. Cards below them keep their last
 * positions.
 */
public class Slot_웨이스트 extends CCNode
{
	Scene_게임 m_Scene;
	ArrayList<Card> m_카드리스트 = new ArrayList<Card>();
	
	public Slot_웨이스트(Scene_게임 scene)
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
		// The new card starts at the centre x 70, the top slot's own target, so it stays put. The
		// two below slide left to 30 and -10.
		Cocos2dManager.AddChildCenter(this, cCard, 70, 100 );
		
		// Face-down cards are flipped with sound as they arrive.
		if ( cCard.m_b뒷면 )
			cCard.fn_카드뒤집기(true, null);
		
		fn_위치재조정(true );
	}
	
	/**
	 * Both branches move the same cards to the same spots in 0.1 s; only the order of the
	 * runAction calls differs.
	 */
	public void fn_위치재조정(boolean b추가동작)
	{
		// -1 when empty, so every guard below fails and nothing moves.
		int i마지막인덱스 = m_카드리스트.size()-1;
		
		if ( b추가동작 )
		{
			// The index checks let this work with fewer than three cards or none at all.
			if ( i마지막인덱스 - 2 >= 0 )
				fn_위치이동액션(m_카드리스트.get(i마지막인덱스-2), -10, 100);
			if ( i마지막인덱스 - 1 >= 0 )
				fn_위치이동액션(m_카드리스트.get(i마지막인덱스-1), 30, 100);
			if ( i마지막인덱스 >= 0 )
				fn_위치이동액션(m_카드리스트.get(i마지막인덱스), 70, 100);
		}
		else
		{
			if ( i마지막인덱스 >= 0 )
				fn_위치이동액션(m_카드리스트.get(i마지막인덱스), 70, 100);
			if ( i마지막인덱스 - 1 >= 0 )
				fn_위치이동액션(m_카드리스트.get(i마지막인덱스-1), 30, 100);
			if ( i마지막인덱스 - 2 >= 0 )
				fn_위치이동액션(m_카드리스트.get(i마지막인덱스-2), -10, 100);
		}
	}
	
	public void fn_위치이동액션(Card cCard, float fX, float fY)
	{
		CGPoint ptTarget = CGPoint.ccp(fX, fY);
		
		CCMoveTo action = CCMoveTo.action(0.1f, ptTarget );
		// A new 0.1 s move each call; earlier moves on the card are not stopped here.
		cCard.runAction(action);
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
		// Re-fans the rest. With five cards, taking index 4 makes index 3 the top, and it slides
		// from 30 to 70. Index 2 slides from -10 to 30, and index 1 goes to -10.
		fn_위치재조정(false );
		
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
	
	/**
	 * Only the top card can be picked; returns -1 when empty.
	 */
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
		// iIndex comes from fn_카드터치인덱스체크, so it is the top index there.
		Card cCard = m_카드리스트.get(iIndex);
		
		fn_카드뷰리셋(cCard);
		
		// Top-left corner of the card: centre minus half width 70, plus half height 100. A centre
		// at (70,100) in a slot at the world origin gives (0,200), then 720-200 = 520.
		CGPoint ptWorld = cCard.getParent().convertToWorldSpace(cCard.getPosition().x-70, cCard.getPosition().y+100);
		ptWorld.y = 720-ptWorld.y;	// 화면 높이 720 기준으로 y축 반전
		
		m_Scene.m_이동노드위치 = ptWorld;
		
		Cocos2dManager.SetPosition(this.m_Scene, m_Scene.m_이동노드, ptWorld.x , ptWorld.y );
		
		// The card is detached only after conversion, which needs its current parent.
		m_카드리스트.remove(iIndex);
		removeChild(cCard, true);
		// Other slots read this card as index 0 of m_이동리스트.
		m_Scene.m_이동리스트.add(cCard);
		Cocos2dManager.AddChild(m_Scene.m_이동노드, cCard, 0, 0 );
		
		// The scene reads this flag to know that a drag is in progress.
		m_Scene.m_b이동판작동중 = true;
		
		// The card is already removed, so this re-fans the cards that remain.
		fn_위치재조정(false );
	}
	
	/**
	 * Takes only the first card of m_이동리스트.
	 */
	public void fn_이동노드카드받기()
	{
		// The card is not removed from m_이동리스트 here.
		Card cCard = m_Scene.m_이동리스트.get(0);
		
		fn_카드뷰리셋(cCard);
		
		m_Scene.m_이동노드.removeChild(cCard, true);
		// fn_카드추가 also re-fans the top three, so the returned card slides back into place.
		fn_카드추가(cCard);
	}
	
	public void fn_이동취소()
	{
		Card cCard = m_Scene.m_이동리스트.get(0);
		
		fn_카드뷰리셋(cCard);
		m_Scene.m_이동노드.removeChild(cCard, true);
		// Same steps as fn_이동노드카드받기; the waste accepts its own card back without any rule.
		fn_카드추가(cCard);
	}
	
	public void fn_힌트닫기()
	{
		for ( Card cCard : m_카드리스트 )
			cCard.fn_힌트닫기();
	}
	
	/**
	 * Unlike the other stack, cards here are reset face up.
	 */
	public void fn_카드뷰리셋(Card cCard)
	{
		cCard.getCamera().restore();
		cCard.fn_앞면보기();
		cCard.fn_힌트닫기();
	}
}
