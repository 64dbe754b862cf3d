/*
 * A face-down draw pile. m_카드리스트 mirrors this node's children, ordered bottom to top. Adding a
 * card resets it face down and centres it on the slot, so all cards sit on one spot. Taking the
 * top removes it from both list and node, and touches are tested against the slot's bounds, not a
 * card.
 */
package com.renvevo.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Scene.Scene_게임;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;

/**
 * A stack where only the top card is reached. Every card added is turned face down.
 */
public class Slot_덱 extends CCNode
{
	Scene_게임 m_Scene;
	/**
	 * The last index is the top card. The list and the children must change together.
	 */
	ArrayList<Card> m_카드리스트 = new ArrayList<Card>();
	
	public Slot_덱(Scene_게임 scene)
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
		// The reset comes before the add so a card arriving mid-flip or with a hint shows plainly.
		fn_카드뷰리셋(cCard);
		
		m_카드리스트.add(cCard);
		// Every card is centred at (70,100), so the stack shows as one card.
		Cocos2dManager.AddChildCenter(this, cCard, 70, 100 );
	}
	
	/**
	 * Returns null when empty. Otherwise the card leaves both the list and this node.
	 */
	public Card fn_마지막카드얻기()
	{
		Card cCard = null;
		if ( m_카드리스트.size() == 0 )
			return null;
		
		int i마지막인덱스 = m_카드리스트.size() - 1;
		cCard = m_카드리스트.get( i마지막인덱스 );
		m_카드리스트.remove(i마지막인덱스);	// 먼저 배열에서 지우고
		
		// The true argument also removes the card's running actions and schedules, as cocos2d's
		// cleanup flag does.
		removeChild(cCard, true);
		return cCard;
	}
	
	public Card fn_마지막카드정보()
	{
		if ( m_카드리스트.size() == 0 )
			return null;
		
		// Peek only; the card stays in the list and on the node.
		return m_카드리스트.get(m_카드리스트.size()-1);
	}

	public int fn_카드개수()
	{
		return m_카드리스트.size();
	}
	
	public boolean onTouchDown(float x, float y)
	{
		// Down and up both test this slot's own area.
		return Cocos2dManager.TouchCheck(this, x, y);
	}

	public boolean onTouchUp(float x, float y)
	{
		return Cocos2dManager.TouchCheck(this, x, y);
	}

	public void fn_카드뷰리셋(Card cCard)
	{
		// Restoring the camera clears any angle left over from the orbit flip.
		cCard.getCamera().restore();
		cCard.fn_뒷면보기();
		cCard.fn_힌트닫기();
	}
}
