/*
 * Works directly on the instance from G.GetInstance: it sets fields, calls one method and reads
 * the fields back. Every test shares that instance, so each test first writes all the fields it
 * later reads.
 */
package com.renvevo.Assist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** G's score rules: the time-bonus multiplier table and the per-deal-kind records. */
public class GRulesTest
{
	G g = G.GetInstance();

	@Test
	public void finalScoreMultiplierFallsAtEachMinuteBoundary()
	{
		// Each row pairs an m_i분 value with the multiplier the test expects, checked on both sides
		// of each boundary: 14 gives 4 and 15 gives 3, and 31 or more give 0.
		int[][] table = {{0, 20}, {1, 20}, {2, 15}, {3, 12}, {4, 10}, {5, 9}, {6, 8}, {7, 7}, {8, 6}, {9, 5},
			{10, 4}, {14, 4}, {15, 3}, {19, 3}, {20, 2}, {29, 2}, {30, 1}, {31, 0}, {90, 0}};
		for (int[] row : table)
		{
			g.m_i분 = row[0];
			g.m_l기본점수 = 500;
			g.fn_최종점수계산();
			// Worked row {2, 15}: a base of 500 gives a bonus of 7500 and a final score of 8000,
			// which is the bonus plus the base once more.
			assertEquals("minute " + row[0], 500L * row[1], g.m_l보너스점수);
			assertEquals("minute " + row[0], 500L * (row[1] + 1), g.m_l최종점수);
		}
	}

	long[] records(boolean winning)
	{
		// The order is success count, best score, lowest time, lowest steps; the int step fields
		// widen to long.
		return winning ? new long[] {g.m_l위닝딜성공횟수, g.m_l위닝딜최고점수, g.m_l위닝딜최저시간, g.m_i위닝딜최저스텝}
			: new long[] {g.m_l랜덤딜성공횟수, g.m_l랜덤딜최고점수, g.m_l랜덤딜최저시간, g.m_i랜덤딜최저스텝};
	}

	/** Records one finished game and checks the records and the new-best flag that follow. */
	void result(long score, long time, int steps, boolean newBest, long... expected)
	{
		// Cleared first so the flag reflects only this one result.
		g.m_b기록경신 = false;
		g.m_l최종점수 = score;
		g.m_l시간 = time;
		g.m_i스탭 = steps;
		g.fn_결과기록();
		assertEquals(newBest, g.m_b기록경신);
		assertArrayEquals(expected, records(g.m_b위닝딜));
	}

	@Test
	public void resultRecordsKeepBestScoreLowestTimeAndStepsPerDealKind()
	{
		for (boolean winning : new boolean[] {true, false})
		{
			g.m_l위닝딜성공횟수 = g.m_l위닝딜최고점수 = g.m_l위닝딜최저시간 = g.m_i위닝딜최저스텝 = 0;
			g.m_l랜덤딜성공횟수 = g.m_l랜덤딜최고점수 = g.m_l랜덤딜최저시간 = g.m_i랜덤딜최저스텝 = 0;
			g.m_b위닝딜 = winning;
			// Zero records count as none, so the first result sets the time and steps outright.
			result(1000, 90000, 120, true, 1, 1000, 90000, 120);
			result(1500, 95000, 100, true, 2, 1500, 90000, 100);
			// An equal score does not set the flag even though the time falls, so the flag follows
			// the score alone.
			result(1500, 60000, 130, false, 3, 1500, 60000, 100);
			result(800, 70000, 90, false, 4, 1500, 60000, 90);
			// The other deal kind's records stay at zero throughout.
			assertArrayEquals(new long[4], records(!winning));
		}
	}
}
