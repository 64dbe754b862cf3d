/*
 * Uses the static hooks of GooglePlayGameService to test sign-in from the game. s_bSignInAvailable
 * decides whether sign-in succeeds, s_listShownBoards records every board shown and s_arrSavedGame
 * holds the saved-game bytes. reset clears them after each test.
 */
package kr.lornelio.game_csolitaire;

import static org.junit.Assert.*;

import com.renvevo.Assist.S;
import com.renvevo.Scene.GameTestBase;
import com.vallenix.googleplayservice.GooglePlayGameService;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class SignInTest extends GameTestBase
{
	@After
	public void reset()
	{
		GooglePlayGameService.s_bSignInAvailable = false;
		GooglePlayGameService.s_listShownBoards.clear();
		GooglePlayGameService.s_arrSavedGame = null;
	}

	@Test
	public void menuLeaderboardSignedOutStartsASignInWhoseFailureClearsTheRequest()
	{
		idle(1);
		tap(640, 360);
		idle(4);
		tap(58, 662);
		idle(1);
		tap(615, 672);
		// m_b리더보드보기 holds the request only until sign-in answers; a failed sign-in clears it and
		// shows no board.
		assertTrue(S.G.m_b리더보드보기);
		idle(0.1f);
		assertFalse(S.G.m_b리더보드보기);
		assertFalse(activity.isGoogleLogin());
		assertTrue(GooglePlayGameService.s_listShownBoards.isEmpty());
	}

	@Test
	public void signInShowsThePendingBoardAndLoadsTheSavedGame()
	{
		long games = S.G.m_l전체게임수 + 5;
		GooglePlayGameService.s_bSignInAvailable = true;
		// The same " _key=value" line form that fn_세이브파일저장 writes back at the end.
		GooglePlayGameService.s_arrSavedGame = (" _m_l전체게임수=" + games + "\n").getBytes();
		activity.ShowLeaderBoard(2);
		assertTrue(S.G.m_b리더보드보기);
		idle(0.1f);
		// Sign-in shows the pending board with a null id and loads the saved game, whose m_l전체게임수
		// replaces the local one.
		assertEquals(Arrays.asList((String) null), GooglePlayGameService.s_listShownBoards);
		assertFalse(S.G.m_b리더보드보기);
		assertEquals(games, S.G.m_l전체게임수);
		activity.ShowLeaderBoard(2);
		// Once signed in, a second call shows the board at once, under the id ShowLeaderBoard
		// gives to 2.
		assertEquals(Arrays.asList(null, "CgkI35fj7o8EEAIQCQ"), GooglePlayGameService.s_listShownBoards);
		S.G.fn_세이브파일저장();
		assertTrue(new String(GooglePlayGameService.s_arrSavedGame).contains("_m_l전체게임수=" + games + "\n"));
	}
}
