/*
 * Runs the save and load methods against the app's real files directory. It covers a save followed
 * by a fresh launch that reads it back, cloud bytes merged by game count, and a missing file
 * giving defaults. Fields on S.G and AceHelper carry over between calls, so each test sets
 * everything it checks.
 */
package com.renvevo.Assist;

import static org.junit.Assert.*;

import com.renvevo.Scene.GameTestBase;
import com.vallenix.Assist.AceHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;

public class SaveLoadTest extends GameTestBase
{
	File file(String name)
	{
		return new File(activity.getFilesDir(), name);
	}

	@Test
	public void savedFileIsEncryptedAndTheNextStartReadsItBack() throws Exception
	{
		String uid = AceHelper.m_sUID;
		S.G.m_l전체게임수 = 41;
		S.G.m_l랜덤딜최고점수 = 9876;
		S.G.m_i위닝딜최저스텝 = 77;
		AceHelper.m_bSound = false;
		AceHelper.m_iGameSpeed = 2;
		S.G.fn_세이브파일저장();
		String disk = new String(Files.readAllBytes(file("._set.pref").toPath()), "UTF-8");
		// Neither a key name nor a value appears in the file, so it is not written as plain text.
		assertFalse(disk.contains("m_bSound") || disk.contains("9876"));
		assertFalse(file("set.pref").exists());

		S.G.m_l전체게임수 = S.G.m_l랜덤딜최고점수 = S.G.m_i위닝딜최저스텝 = AceHelper.m_iGameSpeed = 0;
		AceHelper.m_bSound = true;
		AceHelper.m_sUID = null;
		// Closing and relaunching starts the app afresh, which loads the file; the @After close
		// then shuts this second activity.
		close();
		launch();
		assertEquals(41, S.G.m_l전체게임수);
		assertEquals(9876, S.G.m_l랜덤딜최고점수);
		assertEquals(77, S.G.m_i위닝딜최저스텝);
		assertEquals(2, AceHelper.m_iGameSpeed);
		assertFalse(AceHelper.m_bSound);
		assertEquals(uid, AceHelper.m_sUID);
		assertFalse("the plain copy stays after the read", file("set.pref").exists());

		// until a local load happened, a save only loads
		AceHelper.m_bLoadSaveFile = false;
		S.G.m_l전체게임수 = 5;
		S.G.fn_세이브파일저장();
		assertEquals(41, S.G.m_l전체게임수);
		assertTrue(AceHelper.m_bLoadSaveFile);
	}

	@Test
	public void cloudBytesReplaceLocalDataOnlyWhenTheyHoldMoreGames()
	{
		String uid = AceHelper.m_sUID;
		S.G.m_l전체게임수 = 10;
		S.G.m_l위닝딜최고점수 = 500;
		S.G.fn_세이브파일로드(cloud(10));
		// An equal count (10) and a lower one (9) both leave the local data unchanged; only 11,
		// which is strictly more, replaces it.
		S.G.fn_세이브파일로드(cloud(9));
		assertEquals(10, S.G.m_l전체게임수);
		assertEquals(500, S.G.m_l위닝딜최고점수);
		S.G.fn_세이브파일로드(cloud(11));
		assertEquals(11, S.G.m_l전체게임수);
		assertEquals(900, S.G.m_l위닝딜최고점수);
		// The uid inside the cloud bytes is not taken over; the local one stays.
		assertEquals(uid, AceHelper.m_sUID);
		assertTrue(S.G.m_b클라우드세이브로드);
	}

	static byte[] cloud(long games)
	{
		// Plain key=value lines, one field per line.
		return (" _m_sUID=cloud\n_m_l전체게임수=" + games + "\n_m_l위닝딜최고점수=900\n").getBytes();
	}

	@Test
	public void missingFileGivesTheDefaults()
	{
		S.G.fn_세이브파일저장();
		// Saving first makes sure the file exists, so the delete succeeds and the load really
		// meets a missing file.
		assertTrue(file("._set.pref").delete());
		S.G.m_l전체게임수 = 3;
		S.G.m_b구글로그인 = true;
		AceHelper.m_bSound = AceHelper.m_bFirstRun = false;
		AceHelper.m_iGameSpeed = 3;
		AceHelper.m_sUID = "old";
		S.G.fn_세이브파일로드(null);
		assertFalse(file("set.pref").exists());
		assertEquals(0, S.G.m_l전체게임수);
		assertFalse(S.G.m_b구글로그인);
		assertTrue(AceHelper.m_bSound && AceHelper.m_bFirstRun);
		assertEquals(1, AceHelper.m_iGameSpeed);
		// Throws IllegalArgumentException unless a well-formed UUID string was generated as the
		// new uid.
		UUID.fromString(AceHelper.m_sUID);
	}
}
