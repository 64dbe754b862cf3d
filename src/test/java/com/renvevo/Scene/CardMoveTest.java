/*
 * Builds exact boards inside a real dealt game and checks each move by the change in base score
 * and step count. deal starts a game through the title tap and empties every slot. col, waste and
 * ready lay out the cards, with ready putting the rest in the deck. mark records the totals; moved
 * waits for the animation, checks the deltas and the idle state, then marks again so the next move
 * is measured from there.
 */
package com.renvevo.Scene;

import static org.junit.Assert.*;

import com.renvevo.Assist.S;
import com.renvevo.Game.Card;
import com.renvevo.Game.Slot_타블로;
import com.renvevo.Game.Slot_파운데이션;

import org.junit.Before;
import org.junit.Test;

/** Tap-moves and drag-moves on boards arranged after the deal. */
public class CardMoveTest extends GameTestBase
{
	Scene_게임 g;
	long score;
	int step;

	@Before
	public void deal()
	{
		// Tapping the centre of the title scene starts a game; four seconds let the deal finish
		// before the slots are cleared.
		idle(1);
		tap(640, 360);
		idle(4);
		g = (Scene_게임) S.SceneManager.GetScene();
		for (Slot_타블로 s : g.m_타블로슬롯) s.fn_초기화();
		for (Slot_파운데이션 s : g.m_파운데이션슬롯) s.fn_초기화();
		g.m_웨이스트슬롯.fn_초기화();
		g.m_덱슬롯.fn_초기화();
	}

	Card c(int suit, int rank)
	{
		// The index is suit * 13 + rank - 1, so c(1, 1) is card 13; the result is null if the list
		// holds no such card.
		for (Card x : g.m_카드리스트) if (x.m_i카드인덱스 == suit * 13 + rank - 1) return x;
		return null;
	}

	/** Column i gets the cards in order, the first `down` of them face down. */
	void col(int i, int down, Card... cs)
	{
		for (int k = 0; k < cs.length; k++)
		{
			if (k < down) cs[k].fn_뒷면보기(); else cs[k].fn_앞면보기();
			g.m_타블로슬롯[i].fn_카드추가(cs[k]);
		}
	}

	void waste(Card... cs) { for (Card x : cs) { x.fn_앞면보기(); g.m_웨이스트슬롯.fn_카드추가(x); } }

	/** The rest goes to the deck, so the auto-finish stays off; then scores are noted. */
	void ready()
	{
		// Cards the test did not place have no parent after the slots were cleared.
		for (Card x : g.m_카드리스트) if (x.getParent() == null) g.m_덱슬롯.fn_카드추가(x);
		idle(0.3f);
		mark();
	}

	void mark() { score = S.G.m_l기본점수; step = S.G.m_i스탭; }

	void moved(long dScore, int dStep)
	{
		idle(0.6f);
		assertEquals(dScore, S.G.m_l기본점수 - score);
		assertEquals(dStep, S.G.m_i스탭 - step);
		// After the wait no card may still be moving and touch must be back on, so a move that
		// leaves the board busy fails here.
		assertTrue(g.m_이동리스트.isEmpty() && g.m_b터치가능 && !g.m_b이동판작동중);
		mark();
	}

	Card top(int i) { return g.m_타블로슬롯[i].fn_마지막카드정보(); }
	Card fnd(int i) { return g.m_파운데이션슬롯[i].fn_마지막카드정보(); }
	/**
	 * Column centres step by 174 from 115: 115, 289, 463 and so on. At y 111 the same x values hit
	 * foundations 0 to 3, and x 985 hits the waste.
	 */
	float cx(int i) { return i * 174 + 115; }

	@Test
	public void tapMovesToTheTargetFlipsTheNewTopAndBouncesWithoutTarget()
	{
		col(0, 1, c(3, 12), c(1, 1));
		col(1, 0, c(2, 6));
		ready();
		tap(cx(0), 330);
		// Column to foundation scores 15 and one step, and the face-down card beneath turns face
		// up.
		moved(15, 1);
		assertSame(c(1, 1), fnd(0));
		assertFalse(top(0).m_b뒷면);
		assertSame(c(3, 12), top(0));

		tap(cx(1), 320);
		// A card with no legal target stays put, with no step or score.
		moved(0, 0);
		assertSame(c(2, 6), top(1));
		assertEquals(1, g.m_타블로슬롯[1].fn_카드개수());
	}

	@Test
	public void tapScoresEachSourceAndTargetAsTheCodeSays()
	{
		waste(c(0, 2), c(1, 2), c(1, 1));
		col(0, 0, c(3, 3));
		col(1, 0, c(2, 3));
		col(2, 0, c(3, 4));
		col(3, 0, c(0, 13));
		ready();
		// The scores below: waste to foundation 10, waste to tableau 5, foundation to tableau -15,
		// and tableau to tableau 0 with a step.
		tap(985, 111);	// waste ace to the first empty foundation
		moved(10, 1);
		tap(985, 111);	// fits foundation 0 and column 0: the foundation comes first
		moved(10, 1);
		assertSame(c(1, 2), fnd(0));
		tap(985, 111);	// black 2 skips the black 3 for the red one
		moved(5, 1);
		assertSame(c(0, 2), top(1));
		tap(cx(0), 111);	// foundation to tableau
		moved(-15, 1);
		assertSame(c(1, 2), top(0));
		tap(cx(1), 230);	// a run goes whole to the next column
		moved(0, 1);
		assertEquals(3, g.m_타블로슬롯[2].fn_카드개수());
		assertSame(c(0, 2), top(2));
		tap(cx(3), 320);	// a king from a column it empties to an empty one: no step
		moved(0, 0);
		assertSame(c(0, 13), top(1));
		tap(cx(0), 111);	// an ace between foundations: nothing counted
		moved(0, 0);
		assertNull(fnd(0));
		// The ace left foundation 0 empty and landed on foundation 1.
		assertSame(c(1, 1), fnd(1));
	}

	@Test
	public void dragDropsOnAColumnAndAFoundationAndReturnsAnIllegalDrop()
	{
		waste(c(2, 6));
		col(0, 0, c(3, 7));
		col(1, 1, c(1, 9), c(0, 1));
		col(2, 0, c(2, 12));
		ready();
		drag(985, 111, cx(0), 400);
		moved(5, 1);
		assertSame(c(2, 6), top(0));
		drag(cx(1), 330, cx(2), 111);
		moved(15, 1);
		assertSame(c(0, 1), fnd(2));
		assertFalse(top(1).m_b뒷면);
		// The suit-2 queen cannot go on the suit-3 seven, so it returns and column 0 keeps its two
		// cards.
		drag(cx(2), 320, cx(0), 500);
		moved(0, 0);
		assertSame(c(2, 12), top(2));
		assertEquals(2, g.m_타블로슬롯[0].fn_카드개수());
	}

	@Test
	public void dragRulesForRunsSourceColumnAndFoundationCards()
	{
		col(0, 0, c(0, 2), c(1, 1));
		col(1, 0, c(0, 8), c(2, 7));
		col(2, 0, c(3, 3));
		g.m_파운데이션슬롯[0].fn_카드추가(c(0, 1));
		g.m_파운데이션슬롯[1].fn_카드추가(c(2, 2));
		ready();
		// A base of 100 leaves room for the -15 below to show in full.
		S.G.m_l기본점수 = 100;
		mark();
		drag(cx(0), 230, cx(0), 111);	// a run on a foundation is refused, even if its first card fits
		moved(0, 0);
		// Both the column and the foundation keep their cards.
		assertEquals(2, g.m_타블로슬롯[0].fn_카드개수());
		assertEquals(1, g.m_파운데이션슬롯[0].fn_카드개수());
		drag(cx(1), 300, cx(1), 600);	// dropped back on its own column: no step
		moved(0, 0);
		assertSame(c(2, 7), top(1));
		drag(cx(1), 111, cx(2), 400);	// foundation to tableau costs 15
		moved(-15, 1);
		assertSame(c(2, 2), top(2));
		drag(cx(0), 111, cx(3), 111);	// foundation to foundation counts nothing
		moved(0, 0);
		assertSame(c(0, 1), fnd(3));
	}
}
