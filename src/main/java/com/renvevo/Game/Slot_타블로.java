/*
 * A tableau column. Face-down cards stack 10 apart and face-up cards 35, with each offset worked
 * out from the cards already present. Only the face-up run from the top down can be touched, and
 * the touched card and all above it go to the scene's move node. They come back, in order, either
 * when the first moving card fits the rules or when the move is cancelled. fn_카드추가 is the one
 * placement path, used for dealing, accepted drops and cancels. Every card placed there gets the
 * flash action.
 */
package com.renvevo.Game;

import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.S;
import com.renvevo.Scene.Scene_게임;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * A column where face-down cards overlap by 10 and face-up cards by 35.
 */
public class Slot_타블로 extends CCNode
{
	Scene_게임 m_Scene;
	ArrayList<Card> m_카드리스트 = new ArrayList<Card>();
	
	/**
	 * Written only by fn_처음앞면카드정보, so read it right after that call.
	 */
	public int m_i처음앞면인덱스;
	
	public Slot_타블로(Scene_게임 scene)
	{
		setContentSize(Card.가로, 500);
		m_Scene = scene;
	}
	
	public void fn_초기화()
	{
		m_카드리스트.clear();
		removeAllChildren(true);
	}
	
	public void fn_카드추가(Card cCard)
	{
		int iY = 0;
		// For example, two face-down cards and one face-up card below give 10+10+35 = 55, so the
		// new card centres at y 155.
		for ( int i = 0; i < m_카드리스트.size(); i++ )
		{
			if ( m_카드리스트.get(i).m_b뒷면 == true  )
				iY += 10;
			else
				iY += 35;
		}
		
		m_카드리스트.add(cCard);
		// Centre y is the offset plus 100. An empty column puts its first card at y 100.
		Cocos2dManager.AddChildCenter(this, cCard, 70, iY + 100 );

		// Runs on every add, including accepted drops and cancelled moves.
		cCard.fn_번쩍액션();
	}
	
	/**
	 * Must use the same sum as fn_카드추가 so the value matches where the next card lands.
	 */
	public float fn_추가좌표Y()
	{
		// Offset only, without the +100 centre. For an empty column it returns 0.
		int iY = 0;
		for ( int i = 0; i < m_카드리스트.size(); i++ )
		{
			if ( m_카드리스트.get(i).m_b뒷면 == true  )
				iY += 10;
			else
				iY += 35;
		}
		
		return iY;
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
	
	/**
	 * Leaves m_i처음앞면인덱스 at 0 and returns null when the column is empty or all cards are face down.
	 */
	public Card fn_처음앞면카드정보()	// 가장 앞에 있는 앞면 카드를 알려준다
	{
		Card 정보카드 = null;
		// Reset first, so a column with no face-up card leaves 0 here, not the last value.
		m_i처음앞면인덱스 = 0;
		for ( int i = 0; i < m_카드리스트.size(); i++ )
		{
			if ( m_카드리스트.get(i).m_b뒷면 == false )
			{
				m_i처음앞면인덱스 = i;
				정보카드 = m_카드리스트.get(m_i처음앞면인덱스);
				break;
			}
		}
			
		return 정보카드;
	}
	
	/**
	 * Flips only a face-down top card, adding 5 points when b점수 is set. Returns false when the
	 * column is empty or the top is already face up.
	 */
	public boolean fn_마지막카드뒤집기(boolean b점수, Listener listener )
	{
		int i카드개수 = m_카드리스트.size();
		if ( i카드개수 == 0 )
			return false;
		
		if ( m_카드리스트.get(i카드개수 - 1).m_b뒷면 == true  )
		{
			m_카드리스트.get(i카드개수 - 1).fn_카드뒤집기(true, listener);
			if ( b점수 )
				S.G.fn_기본점수득점(5);		// 카드를 뒤집으면 5점 획득!
			return true;
		}
		
		return false;
	}
	
	public int fn_카드개수()
	{
		return m_카드리스트.size();
	}
	
	public boolean fn_뒷면카드있나()
	{
		boolean b있다 = false;
		
		for ( Card cCard : m_카드리스트 )
		{
			if ( cCard.m_b뒷면 )
			{
				b있다 = true;
				break;
			}
		}
		
		return b있다;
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
	 * Searches from the top down, so the topmost overlapping card wins. It stops at the first
	 * face-down card, so only the face-up run can be picked.
	 */
	public int fn_카드터치인덱스체크(float fCardX, float fCardY )
	{
		int iIndex = -1;
		
		// The top card is at the end of the list.
		for ( int i = m_카드리스트.size()-1; i >= 0; i-- )
		{
			Card cCard = m_카드리스트.get(i);
			if ( cCard.m_b뒷면 == true )
				break;
			
			if ( cCard.TouchCheck(fCardX, fCardY))
			{
				iIndex = i;
				break;
			}
		}

		return iIndex;
	}
	
	/**
	 * Moves card iIndex and every card above it, keeping 35 spacing in the move node.
	 */
	public void fn_이동노드에추가(int iIndex)
	{
		Card cCard; 
		int iY = 0;
		
		int iFirst = iIndex;
		// iFirst to iLast is the run from the touched card to the top.
		int iLast = m_카드리스트.size()-1;
		
		for ( int i = iFirst; i <= iLast; i++ )	// 이동노드에 옮기고
		{
			cCard = m_카드리스트.get(i);

			// Cards are reset face up before they join the move node.
			fn_카드뷰리셋(cCard);

			if ( i == iFirst )
			{
				// Here the local y is flipped against 720 before conversion.
				CGPoint ptWorld = cCard.getParent().convertToWorldSpace(cCard.getPosition().x-70, 720-(cCard.getPosition().y+100));

				m_Scene.m_이동노드위치 = ptWorld;
				
				Cocos2dManager.SetPosition(this.m_Scene, m_Scene.m_이동노드, ptWorld.x , ptWorld.y );
			}

			m_Scene.m_이동리스트.add(cCard);
			// In the move node the run is laid out 0, 35, 70 and so on, whatever the column
			// spacing was.
			Cocos2dManager.AddChild(m_Scene.m_이동노드, cCard, 0, iY );

			iY += 35;
		}

		// Removing from the top down keeps the lower indices valid.
		for ( int i = iLast; i >= iFirst; i-- )	// 원본에서 지우고
		{
			cCard = m_카드리스트.get(i);
			m_카드리스트.remove(i);	// 먼저 배열에서 지우고
			removeChild(cCard, true);
		}
		
		// Raised only after the run has been fully moved.
		m_Scene.m_b이동판작동중 = true;
	}
	
	public boolean fn_이동노드카드받기()
	{
		boolean bAccept = false;
		if ( m_카드리스트.size() == 0 )
		{
			// Index 0 is the bottom of the moving run, so it alone is checked against the column.
			Card cFirstCard = m_Scene.m_이동리스트.get(0);
			
			// An empty column takes only rank 13.
			if ( cFirstCard.m_i카드번호 == 13 )						// 빈 칸에는 K 카드만 놓을 수 있다
				bAccept = true;
		}
		else
		{
			Card cLastCard = m_카드리스트.get(m_카드리스트.size()-1);
			Card cFirstCard = m_Scene.m_이동리스트.get(0);
			
			// Colours must differ and rank must be one lower; for example, a red 8 goes on a black
			// 9.
			if ( cLastCard.m_b검정 != cFirstCard.m_b검정 && cLastCard.m_i카드번호 - 1 == cFirstCard.m_i카드번호  )
				bAccept = true;
		}
		
		if ( bAccept )
		{
			Card cCard; 
			// Walks the list bottom first, so each card lands 35 above the one before, all being
			// face up.
			for ( int i = 0; i < m_Scene.m_이동리스트.size(); i++ )
			{
				cCard = m_Scene.m_이동리스트.get(i);
				fn_카드뷰리셋(cCard);
				m_Scene.m_이동노드.removeChild(cCard, true);	// 이동노드에서 빼서
				fn_카드추가(cCard);
			}
		}

		return bAccept;
	}
	
	/**
	 * Puts every moved card back without checking the rules. Positions come from the current
	 * stack.
	 */
	public void fn_이동취소()
	{
		Card cCard; 
		// No rule check, so the run returns in its original order on top of whatever is left in
		// the column.
		for ( int i = 0; i < m_Scene.m_이동리스트.size(); i++ )
		{
			cCard = m_Scene.m_이동리스트.get(i);
			fn_카드뷰리셋(cCard);
			m_Scene.m_이동노드.removeChild(cCard, true);
			fn_카드추가(cCard);
		}
	}
	
	public void fn_힌트닫기()
	{
		for ( Card cCard : m_카드리스트 )
			cCard.fn_힌트닫기();
	}
	
	public void fn_카드뷰리셋(Card cCard)
	{
		cCard.getCamera().restore();
		
		cCard.fn_앞면보기();
		
		cCard.fn_힌트닫기();
	}
	
}
