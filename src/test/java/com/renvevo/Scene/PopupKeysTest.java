/*
 * Opens the menu and result popups in a running game and works them through taps at their buttons'
 * world positions, reflection on their private sprite fields, and key events sent to the activity.
 * GooglePlayGameService keeps sign-in, scores and shown boards in static fields, so reset clears
 * them and restores the sound flag after every test. Popups open and close over about 0.45
 * seconds, which is why most steps idle that long before checking.
 */
package com.renvevo.Scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.renvevo.Assist.B;
import com.renvevo.Assist.S;
import com.renvevo.Game.Card;
import com.renvevo.Popup.Popup_결과;
import com.renvevo.Popup.Popup_메뉴;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.googleplayservice.GooglePlayGameService;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.Test;

/** The menu popup, the result popup and the keys, driven by touches and keys. */
public class PopupKeysTest extends GameTestBase
{
	/**
	 * Read when JUnit builds the test instance, before launch runs, so the flag is put back to
	 * that value afterwards.
	 */
	private final boolean sound = AceHelper.m_bSound;

	@After
	public void reset()
	{
		AceHelper.m_bSound = sound;
		GooglePlayGameService.s_bSignInAvailable = false;
		GooglePlayGameService.s_mapScores.clear();
		GooglePlayGameService.s_listShownBoards.clear();
	}

	private Scene_게임 game()
	{
		idle(1);
		tap(640, 360);
		idle(5);
		Scene_게임 g = (Scene_게임) S.SceneManager.GetScene();
		assertTrue(g.m_b터치가능);
		return g;
	}

	private Popup_Base top()
	{
		Popup_Base p = null;
		// Popups are added after the scene content, so the last popup among the children is the
		// one on top; the result is null if none is open.
		for (CCNode n : director().getRunningScene().getChildren())
			if (n instanceof Popup_Base) p = (Popup_Base) n;
		return p;
	}

	@SuppressWarnings("unchecked")
	private static <T> T f(Object o, String name)
	{
		try
		{
			// getDeclaredField looks only at the popup's own class, so the button must be a field
			// declared there, not an inherited one.
			java.lang.reflect.Field fl = o.getClass().getDeclaredField(name);
			fl.setAccessible(true);
			return (T) fl.get(o);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	/** Taps the centre of a popup's button, found by field name, at its world position. */
	private void press(String button)
	{
		CCNode n = f(top(), button);
		// The centre is taken in the node's own space and turned into world GL coordinates; 720 -
		// y turns that back into the top-down y that tap expects.
		CGPoint p = n.convertToWorldSpace(n.getContentSize().width / 2, n.getContentSize().height / 2);
		tap(p.x, 720 - p.y);
		idle(0.05f);
	}

	private Popup_메뉴 openMenu(Scene_게임 g)
	{
		tap(58, 662);
		idle(0.45f);
		assertTrue(top() instanceof Popup_메뉴);
		assertFalse(g.m_sprite메뉴.getVisible());
		// The popup is already added and the menu sprite hidden; this second wait lets the popup
		// finish appearing before any button is pressed.
		idle(0.45f);
		return (Popup_메뉴) top();
	}

	private Intent started()
	{
		return shadowOf(activity).getNextStartedActivity();
	}

	private void checkSound(String button)
	{
		for (int i = 0; i < 2; i++)
		{
			boolean before = AceHelper.m_bSound;
			press(button);
			assertEquals(!before, AceHelper.m_bSound);
			CCSprite s = f(top(), button);
			// assertSame works because the texture cache returns one texture object per path;
			// which image is expected depends on the sound state the press just set.
			assertSame(CCTextureCache.sharedTextureCache().addImage(before ? "game/menu_btn3_2.png" : "game/menu_btn3_1.png"), s.getTexture());
		}
	}

	@Test
	public void menuSoundShareLeaderboardAndOutsideTouch()
	{
		Scene_게임 g = game();
		long games = S.G.m_l전체게임수;
		openMenu(g);
		assertTrue(g.m_bPopupPause);
		checkSound("m_sprite사운드");

		press("m_sprite공유하기");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The share button starts a chooser that wraps a plain-text SEND intent whose text ends
		// with the value of B.fn_마켓단축주소().
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("with me: " + B.fn_마켓단축주소()));

		GooglePlayGameService.s_bSignInAvailable = true;
		press("m_sprite리더보드");
		idle(0.1f);
		// With sign-in available, the leaderboard press shows exactly one board, recorded with a
		// null id, and m_b리더보드보기 stays false.
		assertEquals(1, GooglePlayGameService.s_listShownBoards.size());
		assertNull(GooglePlayGameService.s_listShownBoards.get(0));
		assertFalse(S.G.m_b리더보드보기);

		// The hidden box's new-game button does not react: the touch counts as outside and closes.
		press("m_sprite새게임");
		assertNotNull(top());
		idle(0.45f);
		// The popup stays while it closes and is gone 0.45 s later. The board sprite is then back
		// at (282, 72), the game count is unchanged and no activity has started.
		assertNull(top());
		assertFalse(g.m_bPopupPause);
		idle(0.45f);
		assertEquals(282f, g.m_sprite보드.getPosition().x, 0.01f);
		assertEquals(72f, g.m_sprite보드.getPosition().y, 0.01f);
		assertTrue(g.m_sprite메뉴.getVisible() && g.m_b터치가능);
		assertEquals(games, S.G.m_l전체게임수);
		assertNull(started());
	}

	private void chooseBox(Scene_게임 g, String button, boolean same)
	{
		// A copy of the card order, compared afterwards: restart keeps the same order and new game
		// changes it.
		ArrayList<Card> order = new ArrayList<Card>(g.m_카드리스트);
		long games = S.G.m_l전체게임수;
		press("m_sprite위닝딜");
		// The winning-deal button opens the game box, whose restart and new-game buttons then take
		// the touch.
		assertTrue(((CCNode) f(top(), "m_sprite게임박스")).getVisible());
		press(button);
		idle(0.45f);
		assertNull(top());
		assertEquals(games + 1, S.G.m_l전체게임수);
		assertEquals(same, order.equals(g.m_카드리스트));
		// The popup closes and counts the game at once; the deal itself needs a further 4.5 s
		// before touch returns.
		idle(4.5f);
		assertTrue(g.m_b터치가능 && g.m_sprite메뉴.getVisible());
		for (int c = 0; c < 7; c++)
			assertEquals(c + 1, g.m_타블로슬롯[c].fn_카드개수());
	}

	@Test
	public void menuNewGameAndRestartDealAgain()
	{
		Scene_게임 g = game();
		openMenu(g);
		chooseBox(g, "m_sprite재시작", true);
		openMenu(g);
		chooseBox(g, "m_sprite새게임", false);
	}

	@Test
	public void resultPopupRegistersScoresTakesTheMenuButtonsAndBackFinishes()
	{
		Scene_게임 g = game();
		long best = S.G.m_l위닝딜최고점수, time = S.G.m_l위닝딜최저시간;
		int step = S.G.m_i위닝딜최저스텝;
		try
		{
			S.G.m_l위닝딜최고점수 = 4321;
			// With a time of 0, the map checked below holds only two scores: leaderboard 1 gets
			// the best score and leaderboard 3 the lowest steps.
			S.G.m_l위닝딜최저시간 = 0;
			S.G.m_i위닝딜최저스텝 = 77;
			g.fn_결과팝업();
			idle(0.5f);
			assertTrue(top() instanceof Popup_결과);
			assertEquals(2, GooglePlayGameService.s_mapScores.size());
			assertEquals(4321L, (long) GooglePlayGameService.s_mapScores.get(activity.GetLeaderBoardID(1)));
			assertEquals(77L, (long) GooglePlayGameService.s_mapScores.get(activity.GetLeaderBoardID(3)));
		}
		finally
		{
			// Restored in finally so the overwritten records do not carry into later tests, even
			// when an assertion fails.
			S.G.m_l위닝딜최고점수 = best;
			S.G.m_l위닝딜최저시간 = time;
			S.G.m_i위닝딜최저스텝 = step;
		}
		checkSound("m_sprite사운드");
		press("m_sprite공유하기");
		assertTrue(started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith("with me: " + B.fn_마켓단축주소()));

		// Unlike the menu, a touch outside every button keeps the result popup open.
		tap(640, 300);
		idle(0.5f);
		assertTrue(top() instanceof Popup_결과);

		// Back with the result popup open starts the home-screen intent and leaves the popup in
		// place.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent home = started();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(top() instanceof Popup_결과);

		// The result popup has the same game box, so a restart works from it as it does from the
		// menu.
		chooseBox(g, "m_sprite재시작", true);
	}

	@Test
	public void backGoesToTheOpenPopupAndVolumeKeysAreConsumed()
	{
		Scene_게임 g = game();
		long games = S.G.m_l전체게임수;
		openMenu(g);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// onKeyDown returns true: the open popup took Back and closed itself, starting nothing and
		// leaving scene 3 running.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertNull(started());
		idle(0.45f);
		assertNull(top());
		idle(0.45f);
		assertTrue(g.m_sprite메뉴.getVisible());
		assertEquals(games, S.G.m_l전체게임수);
		assertEquals(3, sceneId());

		AudioManager audio = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Volume keys are consumed and step the music stream by one, from 5 to 6 and then back to
		// 5.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// Without a popup, Back reaches the scene, which finishes the app.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
	}
}
