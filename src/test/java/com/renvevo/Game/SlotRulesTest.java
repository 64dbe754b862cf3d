/*
 * Builds a bare game scene and one slot, then hands the slot cards through the scene's move list
 * and move node, the way a drag would. The slot's boolean answer and its final contents show which
 * cards it accepted. By the index formula, suits 1 and 2 share one colour and suits 0 and 3 share
 * the other.
 */
package com.renvevo.Game;

import static org.junit.Assert.*;

import com.renvevo.Scene.GameTestBase;
import com.renvevo.Scene.Scene_게임;

import java.util.function.BooleanSupplier;

import org.junit.Test;

/** Foundation and tableau acceptance, offered through the scene's move list. */
public class SlotRulesTest extends GameTestBase
{
	Scene_게임 g;

	/** Cards by index (suit * 13 + rank - 1) go to the move list; the slot answers. */
	boolean offer(BooleanSupplier slot, int... idx)
	{
		// Both are emptied so that each offer starts from nothing; a refused card stays on the
		// move node until this clear.
		g.m_이동리스트.clear();
		g.m_이동노드.removeAllChildren(true);
		for (int i : idx)
		{
			Card c = new Card(i);
			g.m_이동노드.addChild(c);
			g.m_이동리스트.add(c);
		}
		return slot.getAsBoolean();
	}

	@Test
	public void foundationTakesAceThenSameSuitOneHigher()
	{
		g = new Scene_게임();
		Slot_파운데이션 f = new Slot_파운데이션(g);
		BooleanSupplier s = () -> f.fn_이동노드카드받기(false);
		// 27 is suit 2, rank 2, and 26 is the ace of the same suit.
		assertFalse(offer(s, 27));	// 2 on empty
		assertTrue(offer(s, 26));	// ace on empty
		assertFalse(offer(s, 14));	// same colour, other suit
		assertFalse(offer(s, 1));	// other colour
		assertFalse(offer(s, 28));	// rank skipped
		assertFalse(offer(s, 26));	// same rank
		assertTrue(offer(s, 27));
		assertEquals(2, f.fn_카드개수());
		// Only the ace 26 and the two 27 were taken, so the top is 27.
		assertEquals(27, f.fn_마지막카드정보().m_i카드인덱스);
	}

	@Test
	public void tableauTakesKingOnEmptyThenOppositeColourOneLower()
	{
		g = new Scene_게임();
		Slot_타블로 t = new Slot_타블로(g);
		BooleanSupplier s = () -> t.fn_이동노드카드받기();
		assertFalse(offer(s, 11));	// queen on empty
		// 12 is suit 0, rank 13, and 37 below is suit 2, rank 12.
		assertTrue(offer(s, 12));	// king of spades on empty
		assertFalse(offer(s, 50));	// same colour queen
		assertFalse(offer(s, 36));	// red jack: rank skipped
		assertFalse(offer(s, 38));	// red king: same rank
		assertTrue(offer(s, 37));	// red queen
		// 49 is a suit-3 jack and 35 a suit-2 ten, so the pair joins on the red queen.
		assertTrue(offer(s, 49, 35));	// a run joins whole
		assertEquals(4, t.fn_카드개수());
		assertEquals(35, t.fn_마지막카드정보().m_i카드인덱스);
		// Accepted cards leave the move node, so nothing is left behind on it.
		assertTrue(g.m_이동노드.getChildren().isEmpty());
	}
}
