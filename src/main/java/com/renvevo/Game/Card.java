/*
 * A playing-card node: it builds one of 52 cards from an index, stacking a hidden hint outline, a
 * hidden back face and a visible front face, plus a hidden suit effect sprite. Callers switch
 * faces directly or through an animated flip that swaps faces halfway and then notifies a
 * listener. The face-down flag is the only record of which side should show, and it is updated
 * before any flip animation runs.
 */
package com.renvevo.Game;

import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Manager.Manager_사운드;

import org.cocos2d.actions.camera.CCOrbitCamera;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class Card extends CCNode
{
	public static final int 개수 = 52;
	public static final int 가로 = 140;
	public static final int 세로 = 200;
	
	public static final int 스페이드 = 0;
	public static final int 다이아몬드 = 1;
	public static final int 하트 = 2;
	public static final int 클로버 = 3;

	/**
	 * Suit and rank are derived from this: index 27 gives type 27/13 = 2 (heart) and number
	 * 27%13+1 = 2.
	 */
	public int m_i카드인덱스;	// 0(스페이드A) ~ 51(클로버K)
	public int m_i카드타입;		// 0 스페이드, 1 다이아몬드, 2 하트, 3 클로버
	public int m_i카드번호;		// 1(A) ~ 13(K)
	
	CCSprite m_sprite뒷면 = CCSprite.sprite("card/hide.png");
	CCSprite m_sprite힌트 = CCSprite.sprite("card/card_select.png");
	CCSprite m_sprite앞면;
	
	CCSprite m_sprite이펙트;
	CCSequence m_action이펙트;
	
	public boolean m_b뒷면 = false;
	/**
	 * True for spade and clover, set once in the constructor.
	 */
	public boolean m_b검정 = false;
	public boolean m_b힌트 = false;
	
	Listener m_Listener;
	
	public Card(int iIndex)
	{
		setContentSize(가로, 세로);
		
		m_i카드인덱스 = iIndex;
		m_i카드타입 = iIndex / 13;
		m_i카드번호 = iIndex % 13 + 1;
		
		if ( m_i카드타입 == 스페이드 || m_i카드타입 == 클로버 )
			m_b검정 = true;
		
		Cocos2dManager.AddChildCenter(this, m_sprite힌트, 74, 104).setVisible(false);
		Cocos2dManager.AddChild(this, m_sprite뒷면 ).setVisible(false);
		// The front is added last and left visible, so a new card starts face up, matching m_b뒷면 =
		// false.
		m_sprite앞면 = Cocos2dManager.AddChild(this, String.format("card/card_%02d.png", m_i카드인덱스));
		
		fn_이펙트구성();
	}
	
	public void fn_이펙트구성()
	{
		CCAnimation anim ;
		if ( m_i카드타입 == 스페이드 )	// 스페이드
		{
			m_sprite이펙트 = Cocos2dManager.AddChild(this, "effect/spade1.png", -42, -16 );
			m_sprite이펙트.setVisible(false);
			anim = CCAnimation.animation("Effect_스페이스");
			for ( int i = 0; i <6; i++  )
				anim.addFrame( String.format("effect/spade%d.png", i+1 ));
		}
		else if ( m_i카드타입 == 다이아몬드 )	// 다이아몬드
		{
			m_sprite이펙트 = Cocos2dManager.AddChild(this, "effect/dia1.png", -42, -16 );
			m_sprite이펙트.setVisible(false);
			anim = CCAnimation.animation("Effect_다이아몬드");
			for ( int i = 0; i <6; i++  )
				anim.addFrame( String.format("effect/dia%d.png", i+1 ));
		}
		else if ( m_i카드타입 == 하트 )	// 하트
		{
			m_sprite이펙트 = Cocos2dManager.AddChild(this, "effect/heart1.png", -42, -16 );
			m_sprite이펙트.setVisible(false);
			anim = CCAnimation.animation("Effect_하트");
			for ( int i = 0; i <6; i++  )
				anim.addFrame( String.format("effect/heart%d.png", i+1 ));
		}		
		else	// 클로버
		{
			m_sprite이펙트 = Cocos2dManager.AddChild(this, "effect/clover1.png", -42, -16 );
			m_sprite이펙트.setVisible(false);
			anim = CCAnimation.animation("Effect_클로버");
			for ( int i = 0; i <6; i++  )
				anim.addFrame( String.format("effect/clover%d.png", i+1 ));
		}
		
		// Six frames over 0.72 seconds, then the sprite hides itself. The one sequence is stored
		// and reused on every start.
		CCAnimate animate = CCAnimate.action(0.72f, anim, false);
		CCHide hide = CCHide.action();
		m_action이펙트 = CCSequence.actions(animate, hide);
	}
	
	public void fn_이펙트시작()
	{
		// Stops any effect still running, so the stored sequence can be run again from its first
		// frame.
		fn_이펙트초기화();
		m_sprite이펙트.setVisible(true);
		m_sprite이펙트.runAction(m_action이펙트);
		Manager_사운드.fn_파운데이션();
	}
	
	public void fn_이펙트초기화()
	{
		m_sprite이펙트.stopAllActions();
		m_sprite이펙트.setVisible(false);
	}

	public void fn_뒷면보기()
	{
		m_b뒷면 = true;
		m_sprite뒷면.setVisible(true);
		m_sprite앞면.setVisible(false);
	}
	
	public void fn_앞면보기()
	{
		m_b뒷면 = false;
		m_sprite뒷면.setVisible(false);
		m_sprite앞면.setVisible(true);
	}

	public void fn_힌트보기()
	{
		// The flag stops a second call from restarting the blink.
		if ( m_b힌트 == false )
		{
			m_b힌트 = true;
			m_sprite힌트.stopAllActions();
			// Resets opacity, which fn_번쩍액션 fades to zero.
			m_sprite힌트.setOpacity(255);
			m_sprite힌트.runAction(Cocos2dManager.MakeActionBlinkForever(1.0f, 1));
		}
	}
	
	public void fn_힌트닫기()
	{
		if ( m_b힌트 == true )
		{
			m_b힌트 = false;
			m_sprite힌트.setVisible(false);
			m_sprite힌트.stopAllActions();
		}
	}
	
	public void fn_번쩍액션()
	{
		m_sprite힌트.setOpacity(255);
		m_sprite힌트.setVisible(true);
		m_sprite힌트.runAction(CCFadeOut.action(0.2f));
	}
	
	public void fn_카드뒤집기(boolean b사운드, Listener listener)
	{
		String strCall;
		// The flag flips at once, before the animation shows the new face.
		if ( m_b뒷면 == true )
		{
			m_b뒷면 = false;
			strCall = "fn_앞면보기";
		}
		else
		{
			m_b뒷면 = true;
			strCall = "fn_뒷면보기";
		}
		
		// Only one listener is kept, so a flip started before the last one ends replaces its
		// listener.
		m_Listener = listener;
		
		float fTurnTime = 0.08f;
		// The card turns from 0 to 65 degrees. The face is swapped, and then it turns from 270 to
		// 360 degrees, so the new face rotates into view.
		CCOrbitCamera orbit1 = CCOrbitCamera.action(fTurnTime, 1, 0, 0, 65, 0, 0);
		// The method is called by its name as a string, so renaming fn_앞면보기, fn_뒷면보기 or fn_액션종료
		// breaks the flip.
		CCCallFunc action1 = CCCallFunc.action(this, strCall);
		CCOrbitCamera orbit2 = CCOrbitCamera.action(fTurnTime, 1, 0, 270, 90, 0, 0);
		CCCallFunc action2 = CCCallFunc.action(this, "fn_액션종료");
		CCSequence sequence = CCSequence.actions(orbit1, action1, orbit2, action2);
		
		if ( b사운드 )
		{
			Manager_사운드.fn_카드뒤집기();
		}

		runAction(sequence);
	}
	
	public void fn_액션종료()
	{
		// A flip started with a null listener ends without any callback.
		if ( m_Listener != null)
			m_Listener.onComplete();
	}
	
	public boolean TouchCheck(float fX, float fY)
	{
		return Cocos2dManager.TouchCheck(this, fX, fY);
	}
}
