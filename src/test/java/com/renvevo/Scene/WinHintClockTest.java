/*
 * Each test starts a game from the title, empties every slot of the Scene_게임 and lays out cards by
 * index to build one case. The helpers share the field g, so startAndClear must run before card,
 * column or hint. The tests then drive the scene only with taps and idle time. They check the
 * slots, the shared S.G counters, the saved set.pref, the popup and the labels.
 */
package com.renvevo.Scene;

import static org.junit.Assert.*;

import com.renvevo.Assist.G;
import com.renvevo.Assist.S;
import com.renvevo.Game.Card;
import com.renvevo.Popup.Popup_결과;
import com.vallenix.Framework.TextPref_UTF8;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

/** Auto-finish and win, the hint, and the clock with its labels. */
public class WinHintClockTest extends GameTestBase
{
	/**
	 * Set by startAndClear; until then it is null and every helper that reads it fails.
	 */
	Scene_게임 g;

	/** Title touch, then the deal; returns with every slot emptied. */
	void startAndClear()
	{
		idle(1.0f);
		tap(640, 360);
		idle(4.0f);
		g = (Scene_게임) S.SceneManager.GetScene();
		// The deal must be over before the slots are emptied: the timer runs and touches are
		// accepted.
		assertTrue(g.m_b타이머 && g.m_b터치가능);
		g.m_덱슬롯.fn_초기화();
		g.m_웨이스트슬롯.fn_초기화();
		for (int i = 0; i < 7; i++) g.m_타블로슬롯[i].fn_초기화();
		for (int i = 0; i < 4; i++) g.m_파운데이션슬롯[i].fn_초기화();
	}

	Card card(int index)
	{
		// Linear search by card index; an index not in m_카드리스트 fails the test with that index as
		// the message.
		for (Card c : g.m_카드리스트) if (c.m_i카드인덱스 == index) return c;
		throw new AssertionError(index);
	}

	/** Puts cards face up (index >= 0) or face down (~index) into column col. */
	void column(int col, int... cards)
	{
		for (int i : cards)
		{
			// A negative entry is the complement of an index, so ~20 is -21 and ~(-21) gives back
			// 20; card 20 then goes in face down.
			Card c = card(i < 0 ? ~i : i);
			if (i < 0) c.fn_뒷면보기(); else c.fn_앞면보기();
			g.m_타블로슬롯[col].fn_카드추가(c);
		}
	}

	CCSprite hint(Card c) throws Exception
	{
		// Read by reflection; if the field is renamed, getDeclaredField throws
		// NoSuchFieldException and the test errors out.
		java.lang.reflect.Field f = Card.class.getDeclaredField("m_sprite힌트");
		f.setAccessible(true);
		return (CCSprite) f.get(c);
	}

	/** Counts the frames, over one second, in which the sprite shows. */
	int shownFrames(CCSprite s)
	{
		int n = 0;
		// 20 steps of 0.05 s make one second, so a count strictly between 0 and 20 means the
		// sprite blinked rather than stayed on or off.
		for (int i = 0; i < 20; i++) { idle(0.05f); if (s.getVisible() && s.getOpacity() > 0) n++; }
		return n;
	}

	@Test
	public void lastMoveFinishesTheBoardThenScoresRecordsSavesAndShowsTheResult()
	{
		startAndClear();
		// Foundations A..J of each suit; columns K-Q of opposite colours; deck and waste empty.
		for (int s = 0; s < 4; s++)
			for (int r = 0; r < 11; r++) g.m_파운데이션슬롯[s].fn_카드추가(card(s * 13 + r));
		column(0, 12, 37);
		column(1, 38, 11);
		column(2, 25, 50);
		column(3, 51, 24);
		G gg = S.G;
		// Baselines are taken before the move so the checks are differences: 8 cards still go up,
		// which gives step + 8 and score + 80, that is 10 per card.
		long base = gg.m_l기본점수, wins = gg.m_l위닝딜성공횟수, best = gg.m_l위닝딜최고점수;
		int step = gg.m_i스탭;
		// The one move of the test; with no card face down and deck and waste empty, the remaining
		// cards must reach the foundations on their own within the 3 s idle.
		tap(115, 355);
		idle(3.0f);
		for (int s = 0; s < 4; s++) assertEquals(13, g.m_파운데이션슬롯[s].fn_카드개수());
		assertTrue(g.m_b게임오버);
		assertFalse(g.m_b타이머);
		assertEquals(0, gg.m_i분);
		assertEquals(base + 80, gg.m_l기본점수);
		assertEquals(step + 8, gg.m_i스탭);
		assertEquals(gg.m_l기본점수 * 21, gg.m_l최종점수);
		assertEquals(wins + 1, gg.m_l위닝딜성공횟수);
		assertEquals(Math.max(best, gg.m_l최종점수), gg.m_l위닝딜최고점수);
		// Set only when the new score is strictly above the old best; a tie leaves it false.
		assertEquals(gg.m_l최종점수 > best, gg.m_b기록경신);
		assertTrue(gg.m_l위닝딜최저시간 > 0 && gg.m_l위닝딜최저시간 <= gg.m_l시간 && gg.m_i위닝딜최저스텝 <= gg.m_i스탭);
		// Once the game is over the clock must stay stopped, so another second of idle leaves
		// m_l시간 unchanged.
		long time = gg.m_l시간;
		idle(1.0f);
		assertEquals(time, gg.m_l시간);

		// The win must already be saved; the -1 defaults make any key that was never written fail
		// the comparison.
		TextPref_UTF8 pref = new TextPref_UTF8("set.pref");
		assertTrue(pref.Ready());
		assertEquals(gg.m_l위닝딜성공횟수, pref.ReadLong("m_l위닝딜성공횟수", -1));
		assertEquals(gg.m_l위닝딜최고점수, pref.ReadLong("m_l위닝딜최고점수", -1));
		assertEquals(gg.m_l위닝딜최저시간, pref.ReadLong("m_l위닝딜최저시간", -1));
		assertEquals(gg.m_i위닝딜최저스텝, pref.ReadInt("m_i위닝딜최저스텝", -1));
		assertEquals(gg.m_l전체게임수, pref.ReadLong("m_l전체게임수", -1));
		pref.EndReady();

		assertTrue(S.SceneManager.m_PopupManager.IsPopup());
		// The result popup must be the last child, that is, the one added on top of the running
		// scene.
		java.util.List<CCNode> top = director().getRunningScene().getChildren();
		assertTrue(top.get(top.size() - 1) instanceof Popup_결과);
	}

	@Test
	public void tenIdleSecondsBlinkAMovableCardOrTheDeckFrameAndATouchClearsIt() throws Exception
	{
		startAndClear();
		// Card 0 lies face up on a hidden card and card 51 waits in the deck, so a move exists and
		// the hint must choose card 0 over the deck.
		column(0, ~20, 0);
		g.m_덱슬롯.fn_카드추가(card(51));
		Card ace = card(0), deck = card(51);
		// The tap gives a known start for the idle wait: at 9 s nothing shows, and by 10 s card 0
		// blinks.
		tap(1150, 650);
		idle(9.0f);
		assertFalse(ace.m_b힌트 || hint(ace).getVisible() && hint(ace).getOpacity() > 0);
		idle(1.0f);
		int frames = shownFrames(hint(ace));
		assertTrue(ace.m_b힌트 && !deck.m_b힌트);
		assertTrue(frames > 0 && frames < 20);
		// The touch clears the hint at once, before any more time passes.
		tap(1150, 650);
		assertFalse(ace.m_b힌트);
		assertEquals(0, shownFrames(hint(ace)));

		// Nothing to move and the deck empty: the deck frame blinks to suggest recycling the waste.
		g.m_타블로슬롯[0].fn_초기화();
		g.m_덱슬롯.fn_초기화();
		g.m_웨이스트슬롯.fn_카드추가(card(27));
		g.m_웨이스트슬롯.fn_카드추가(card(1));
		tap(1150, 650);
		idle(10.0f);
		// No column card can move, so after 10 idle seconds it is m_sprite덱리프레쉬 that blinks.
		frames = shownFrames(g.m_sprite덱리프레쉬);
		assertTrue(frames > 0 && frames < 20);
		tap(1150, 650);
		assertEquals(0, shownFrames(g.m_sprite덱리프레쉬));
	}

	@Test
	public void autoFinishWaitsForHiddenCardsAndStartsWhenTheLastOneTurns()
	{
		startAndClear();
		for (int s = 0; s < 4; s++)
			for (int r = 0; r < (s == 3 ? 10 : 11); r++) g.m_파운데이션슬롯[s].fn_카드추가(card(s * 13 + r));
		column(0, 12, 37);
		column(1, 38, 11);
		// Card 49 stays face down under 25 and 50, so auto-finish must not start while it is
		// hidden.
		column(2, ~49, 25, 50);
		column(3, 51);
		// The first tap deals card 24 to the waste; foundation 1 still holding 11 cards shows that
		// nothing moved on its own.
		g.m_덱슬롯.fn_카드추가(card(24));
		tap(1159, 111);
		idle(1.0f);
		assertEquals(1, g.m_웨이스트슬롯.fn_카드개수());
		assertEquals(11, g.m_파운데이션슬롯[1].fn_카드개수());
		// Per the test's name, this move turns card 49 face up, and the whole board must then
		// finish within the 3 s idle.
		tap(463, 245);
		idle(3.0f);
		for (int s = 0; s < 4; s++) assertEquals(13, g.m_파운데이션슬롯[s].fn_카드개수());
		assertTrue(g.m_b게임오버);
	}

	@Test
	public void labelsFollowGAndTheClockStopsWhilePausedOrUnderAPopup()
	{
		startAndClear();
		g.m_덱슬롯.fn_카드추가(card(5));
		int step = S.G.m_i스탭;
		tap(1159, 111);
		// Set directly on S.G so that the score label must reflect S.G on the next update.
		S.G.m_l기본점수 = 35;
		idle(1.5f);
		assertEquals(step + 1, S.G.m_i스탭);
		assertTrue(S.G.m_l시간 > 1500);
		// Minutes unpadded and seconds padded to two digits: 1 minute and 5 seconds reads "Time
		// 1:05".
		assertEquals(String.format("Time %d:%02d", S.G.m_i분, S.G.m_i초), g.m_label시간.getString());
		assertEquals("Score 35", g.m_label점수.getString());
		assertEquals("Step " + (step + 1), g.m_label스텝.getString());

		long t = S.G.m_l시간;
		// Pausing the activity must freeze m_l시간, and resuming lets it advance again.
		controller.pause();
		idle(3.0f);
		assertEquals(t, S.G.m_l시간);
		controller.resume();
		idle(1.0f);
		assertTrue(S.G.m_l시간 > t);

		// While the popup opened by this tap is up, both m_l시간 and m_f힌트시간 must hold still, so no
		// hint builds up behind it.
		tap(58, 662);
		idle(1.0f);
		assertTrue(S.SceneManager.m_PopupManager.IsPopup());
		t = S.G.m_l시간;
		float hint = g.m_f힌트시간;
		idle(3.0f);
		assertEquals(t, S.G.m_l시간);
		assertEquals(hint, g.m_f힌트시간, 0f);
	}
}
