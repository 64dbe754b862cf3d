/*
 * Checks the fade and popup-scale actions by advancing time with idle and reading opacity or
 * scale. One-element arrays count listener calls from the lambdas.
 */
package com.vallenix.Action;

import static org.junit.Assert.*;

import com.renvevo.Scene.GameTestBase;
import com.vallenix.Assist.AceHelper;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

public class ActionsTest extends GameTestBase
{
	@Test
	public void fadeInOutRunsThroughTheActionManagerAndCallsItsListenerOnce()
	{
		int[] n = {0};
		CCSprite s = CCSprite.sprite("game/frame.png");
		director().getRunningScene().addChild(s);
		s.setVisible(false);
		Action_FadeInOut.StartAction(s, 0.2f, 0.2f, 0.2f, () -> n[0]++);
		assertTrue(s.getVisible());
		// StartAction makes a hidden sprite visible but starts it fully transparent; it is opaque
		// by 0.3 s and transparent again by 0.8 s.
		assertEquals(0, s.getOpacity());
		idle(0.3f);
		assertEquals(255, s.getOpacity());
		idle(0.5f);
		assertEquals(0, s.getOpacity());
		assertEquals(1, n[0]);
	}

	@Test
	public void popupShowAndCloseScaleTheNodeAndPauseWithTheActionManager()
	{
		int[] n = {0, 0};
		CCNode p = CCNode.node();
		director().getRunningScene().addChild(p);
		p.setScale(0);
		PopupAction_Show.StartAction(p, () -> n[0]++);
		AceHelper.m_ActionManager.Pause();
		idle(0.5f);
		// Paused before any frame ran, the show leaves the scale at 0 however long the idle.
		assertEquals(0f, p.getScale(), 0);
		AceHelper.m_ActionManager.Resume();
		idle(0.5f);
		assertEquals(1f, p.getScale(), 0);
		PopupAction_Close.StartAction(p, () -> n[1]++);
		idle(0.5f);
		assertEquals(0f, p.getScale(), 0);
		assertArrayEquals(new int[] {1, 1}, n);
	}
}
