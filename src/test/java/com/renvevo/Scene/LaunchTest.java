/*
 * Launches from the launcher intent and, after one second, expects scene id 2 as the first child
 * of the running scene. Its title sprite must have settled at GL (360, 720), the top edge of the
 * 720-high screen, and m_sprite카드10 must be visible.
 */
package com.renvevo.Scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.renvevo.Assist.S;

import org.junit.Test;

public class LaunchTest extends GameTestBase
{
	@Test
	public void launcherIntentStartsTheTitleSceneAndItsAnimationEndsInPlace()
	{
		idle(1.0f);
		assertEquals(2, sceneId());
		Scene_메인메뉴 title = (Scene_메인메뉴) S.SceneManager.GetScene();
		assertSame(title, director().getRunningScene().getChildren().get(0));
		assertEquals(360f, title.m_sprite타이틀.getPosition().x, 0.01f);
		assertEquals(720f, title.m_sprite타이틀.getPosition().y, 0.01f);
		assertEquals(true, title.m_sprite카드10.getVisible());
	}
}
