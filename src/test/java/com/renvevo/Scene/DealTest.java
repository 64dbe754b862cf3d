/*
 * Plays the deal through the title scene and checks the dealt layout, the menu's restart and
 * new-game redeals, the winning deal's suit order, and the deck's draw and recycle. board lists
 * card indexes for the tableau first and then the deck, bottom to top. Equal lists therefore mean
 * the same cards in the same places.
 */
package com.renvevo.Scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.renvevo.Assist.S;
import com.renvevo.Game.Card;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;

public class DealTest extends GameTestBase
{
	Scene_게임 game;

	Scene_게임 startGame()
	{
		idle(0.2f);
		tap(640, 360);
		idle(4f);
		return game = (Scene_게임) S.SceneManager.GetScene();
	}

	static List<Card> cards(CCNode slot)
	{
		List<Card> l = new ArrayList<>();
		// A node with no children yet returns null here rather than an empty list.
		if (slot.getChildren() != null)
			for (CCNode n : slot.getChildren()) if (n instanceof Card) l.add((Card) n);
		return l;
	}

	List<Integer> board()
	{
		List<Integer> l = new ArrayList<>();
		for (CCNode s : game.m_타블로슬롯) for (Card c : cards(s)) l.add(c.m_i카드인덱스);
		for (Card c : cards(game.m_덱슬롯)) l.add(c.m_i카드인덱스);
		return l;
	}

	void toWaste()
	{
		while (game.m_덱슬롯.fn_카드개수() > 0) game.m_웨이스트슬롯.fn_카드추가(game.m_덱슬롯.fn_마지막카드얻기());
		idle(0.5f);
	}

	/** Menu button, the deal button, then new game (y 511) or restart (y 585); waits for the next deal. */
	void menuDeal(float y)
	{
		tap(58, 662);
		idle(1f);
		tap(343, 672);
		tap(343, y);
		idle(4.5f);
	}

	@Test
	public void dealFillsColumnsAndDeckAndMenuRestartsOrRedeals()
	{
		long all = S.G.m_l전체게임수, win = S.G.m_l위닝딜게임수;
		idle(0.2f);
		tap(640, 360);
		idle(1f);
		game = (Scene_게임) S.SceneManager.GetScene();
		// One second in, the deal is still running and touch is off; pressing Back at this point
		// starts no activity.
		assertFalse(game.m_b터치가능);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNull(shadowOf(activity).getNextStartedActivity());
		idle(3f);
		for (int c = 0; c < 7; c++)
		{
			List<Card> col = cards(game.m_타블로슬롯[c]);
			assertEquals(c + 1, col.size());
			// In column c the first c cards lie face down and only the top one is face up: 28
			// cards in the columns and 24 in the deck.
			for (int i = 0; i <= c; i++) assertEquals("col " + c + " card " + i, i < c, col.get(i).m_b뒷면);
		}
		assertEquals(24, game.m_덱슬롯.fn_카드개수());
		assertTrue(game.m_b터치가능 && game.m_b타이머 && game.m_sprite메뉴.getVisible());
		assertEquals(all + 1, S.G.m_l전체게임수);
		// The first deal counts both as a game and as a winning deal.
		assertEquals(win + 1, S.G.m_l위닝딜게임수);

		List<Integer> first = board();
		menuDeal(585);
		// Restart deals the same cards to the same places and still counts a game; new game gives
		// a different board that still holds 52 distinct cards.
		assertEquals(first, board());
		assertEquals(all + 2, S.G.m_l전체게임수);
		assertTrue(game.m_b터치가능);
		menuDeal(511);
		assertNotEquals(first, board());
		assertEquals(52, new HashSet<>(board()).size());
	}

	@Test
	public void winningDealsHold52CardsAndEverySuitDescendsInEachColumn()
	{
		startGame();
		for (int n = 0; n < 4; n++)
		{
			if (n > 0) { game.fn_새게임(false); idle(4f); }
			assertEquals(24, game.m_덱슬롯.fn_카드개수());
			assertEquals(52, new HashSet<>(board()).size());
			for (int c = 0; c < 7; c++)
			{
				List<Card> col = cards(game.m_타블로슬롯[c]);
				assertEquals(c + 1, col.size());
				for (int i = 0; i < col.size(); i++)
					for (int j = i + 1; j < col.size(); j++)
						if (col.get(i).m_i카드타입 == col.get(j).m_i카드타입)
							assertTrue("col " + c, col.get(i).m_i카드번호 > col.get(j).m_i카드번호);
			}
		}
	}

	@Test
	public void deckTapDrawsAndEmptyDeckTapRecyclesTheWaste()
	{
		startGame();
		Card top = game.m_덱슬롯.fn_마지막카드정보();
		int step = S.G.m_i스탭;
		tap(1159, 111);
		idle(0.3f);
		// One tap draws one card face up onto the waste and costs one step.
		assertEquals(step + 1, S.G.m_i스탭);
		assertEquals(23, game.m_덱슬롯.fn_카드개수());
		assertSame(top, game.m_웨이스트슬롯.fn_마지막카드정보());
		assertFalse(top.m_b뒷면);

		List<Card> deck = cards(game.m_덱슬롯);
		toWaste();
		// The drawn card reached the waste first and so sits at its bottom. Adding it last
		// rebuilds the deck order from before the draw, which the recycle must restore.
		deck.add(top);
		S.G.m_l기본점수 = 1000;
		tap(1159, 111);
		idle(0.2f);
		// Recycling costs 96 points, so 1000 becomes 904, and it adds no step.
		assertEquals(904, S.G.m_l기본점수);
		assertEquals(step + 1, S.G.m_i스탭);
		assertEquals(0, game.m_웨이스트슬롯.fn_카드개수());
		assertEquals(deck, cards(game.m_덱슬롯));
		assertTrue(game.m_덱슬롯.fn_마지막카드정보().m_b뒷면 && game.m_b터치가능);

		toWaste();
		S.G.m_l기본점수 = 5;
		tap(1159, 111);
		idle(0.2f);
		// Starting from 5, the cost stops at 0 instead of going negative.
		assertEquals(0, S.G.m_l기본점수);
		assertEquals(24, game.m_덱슬롯.fn_카드개수());
	}
}
