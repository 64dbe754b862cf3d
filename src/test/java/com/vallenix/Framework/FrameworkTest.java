/*
 * Exercises the framework helpers one per test on top of GameTestBase. The alert and toast helpers
 * are read back through Robolectric shadows, and the wall-clock TimerDown is moved by shifting its
 * stored times. Further tests cover delayed and threaded tasks, DestroyPool and the encoded
 * TextPref_UTF8 file. They also feed the XML and plist layout loaders from a zip of assets and
 * drive MovieView through its listeners. useAssets and runOut are the shared helpers; the
 * remaining tests stand alone.
 */
package com.vallenix.Framework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.renvevo.Scene.GameTestBase;
import com.vallenix.System.MovieView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import kr.lornelio.game_csolitaire.R;

public class FrameworkTest extends GameTestBase
{
	/**
	 * An activity whose getAssets returns the static am; useAssets sets am before starting it, so
	 * the director, attached to a view of it, reads from the chosen AssetManager.
	 */
	public static class AssetActivity extends Activity
	{
		static AssetManager am;
		@Override public AssetManager getAssets() { return am; }
	}

	/** Points the director's asset reads at a zip holding t6/f.png (a copy of game/frame.png, 118x106) and one layout file (name, text). */
	private void useAssets(String name, String text) throws Exception
	{
		File zip = new File(activity.getFilesDir(), "t6.zip");
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip)); InputStream png = activity.getAssets().open("game/frame.png"))
		{
			// Entries go under assets/, the layout an AssetManager expects in an added path.
			z.putNextEntry(new ZipEntry("assets/t6/f.png"));
			z.write(png.readAllBytes());
			z.putNextEntry(new ZipEntry("assets/" + name));
			z.write(text.getBytes("UTF-8"));
		}
		// The no-argument constructor and addAssetPath of AssetManager are hidden from the public
		// SDK, hence the reflection.
		AssetManager am = AssetManager.class.getConstructor().newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(am, zip.getPath());
		AssetActivity.am = am;
		director().attachInView(new View(Robolectric.setupActivity(AssetActivity.class)));
	}

	@Test
	public void dialogShowBuildsAlertWithResourceTitleAndButtons()
	{
		int[] yes = {0};
		Dialog.Show("m1", (d, w) -> yes[0]++);
		idle(0.1f);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The one-argument Show takes only the message, so the title and the button label come
		// from resources.
		assertEquals("Notice", shadowOf(d).getTitle().toString());
		assertEquals("m1", shadowOf(d).getMessage().toString());
		assertFalse(shadowOf(d).isCancelable());
		assertEquals("OK", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0.1f);
		assertEquals(1, yes[0]);
		assertFalse(d.isShowing());
		// The cast picks the overload that takes a listener; with null listeners the dialog still
		// gets both OK and Cancel.
		Dialog.Show("t", "m2", (android.content.DialogInterface.OnClickListener) null, null);
		idle(0.1f);
		d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("t", shadowOf(d).getTitle().toString());
		assertEquals("OK", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Cancel", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void toastMessageShowsItsText()
	{
		ToastMessage.Show("hello");
		idle(0.1f);
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		ToastMessage.ShowTop("top");
		idle(0.1f);
		Toast t = ShadowToast.getLatestToast();
		assertEquals("top", ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.TOP, t.getGravity());
		assertEquals(80, t.getYOffset());
	}

	/** TimerDown reads the wall clock, so elapsed time is arranged by moving its base back, then it is updated until it ends. */
	private static void runOut(TimerDown t, long ms) throws InterruptedException
	{
		t.m_lBaseTime -= ms;
		// Bounded at 1000 updates 3 ms apart, about 3 s, so a timer that never ends cannot hang
		// the test.
		for (int i = 0; i < 1000 && t.m_bStart; i++)
		{
			t.Update();
			Thread.sleep(3);
		}
	}

	@Test
	public void timerDownCountsDownWithoutPausedTimeAndCallsListenerOnceAtTheLimit() throws Exception
	{
		int[] n = {0};
		TimerDown t = new TimerDown(null, 0, 1, 30, () -> n[0]++);
		t.Start();
		// With the base moved back 40.5 s, a limit of 1 min 30 s leaves 90 - 40.5 = 49.5 s, read
		// as 0 min 49 s.
		t.m_lBaseTime -= 40500;
		t.Update();
		assertEquals(0, t.GetMin());
		assertEquals(49, t.GetSec());
		// Moving both stored times back 5 s stands for 5 s spent paused; the reading stays at 49,
		// so paused time is not counted.
		t.Pause();
		t.m_lPauseTime -= 5000;
		t.m_lBaseTime -= 5000;
		t.Resume();
		t.Update();
		assertEquals(49, t.GetSec());
		// 49.3 s more leaves about 0.2 s, which is not yet the limit, so the listener has not run.
		t.m_lBaseTime -= 49300;
		t.Update();
		assertEquals(0, n[0]);
		assertTrue(t.GetMSec() >= 5);
		t.m_lBaseTime -= 160;
		t.Update();
		t.Update();
		// The count is checked only after an idle, so the check holds whether the call at the
		// limit happens inside Update or later; two Updates still give one call.
		idle(0.1f);
		assertEquals(1, n[0]);
		// At the end both the seconds and the sub-second part read 0.
		assertEquals(0, t.GetSec() + t.GetMSec());
	}

	@Test
	public void delayTaskAndHandlerTaskRunAfterTheDelayAndNotAfterDestroy()
	{
		int[] n = {0, 0};
		DelayTask.Start(500, new DelayTask.Task() { public void run() { n[0]++; } });
		HandlerTask h = new HandlerTask(null);
		h.AddTaskStartDelayed(500, new HandlerTask.Task() { public void run() { n[1]++; } });
		idle(0.4f);
		assertArrayEquals(new int[] {0, 0}, n);
		idle(0.2f);
		assertArrayEquals(new int[] {1, 1}, n);
		// StartDelayed runs the added task again, but two calls within 300 ms give a single extra
		// run, so a new start replaces the pending one.
		h.StartDelayed(300);
		h.StartDelayed(300);
		idle(1f);
		assertArrayEquals(new int[] {1, 2}, n);
		h.StartDelayed(300);
		// Destroy drops the start that is still pending: nothing runs in the following second.
		h.Destroy();
		idle(1f);
		assertArrayEquals(new int[] {1, 2}, n);
	}

	@Test
	public void threadTaskRunsItsTask() throws Exception
	{
		CountDownLatch done = new CountDownLatch(1);
		new ThreadTask(null).Start(new ThreadTask.Task() { public void run() { done.countDown(); } });
		// The latch waits on the test thread for a task that need not run on the looper idle
		// drives; 10 s bounds the wait.
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void destroyPoolDestroysWhatItHolds() throws Exception
	{
		int[] n = {0};
		DestroyPool p = new DestroyPool();
		TimerDown t = new TimerDown(p, 0, 0, 1, () -> n[0]++);
		new HandlerTask(p).AddTaskStartDelayed(100, new HandlerTask.Task() { public void run() { n[0]++; } });
		t.Start();
		p.Destroy();
		// Both were built with p as owner, so after p.Destroy neither the timer, pushed 1.85 s
		// past its 1 s limit, nor the delayed task may call its counter.
		runOut(t, 1850);
		idle(1f);
		assertFalse(t.m_bStart);
		assertEquals(0, n[0]);
	}

	@Test
	public void textPrefWritesReadsAndDeletesEachTypeThroughTheEncryptedFile() throws Exception
	{
		TextPref_UTF8 w = new TextPref_UTF8("t6.pref");
		w.ReadyWrite();
		w.WriteString("x_s", "tail");
		w.WriteString("s", "héllo 한글");
		w.WriteInt("i", -7);
		w.WriteFloat("f", 1.5f);
		w.WriteLong("l", 1L << 40);
		w.WriteBoolean("b", true);
		w.WriteString("gone", "x");
		w.WriteInt("i", 42);
		w.DeleteKey("gone");
		w.CommitWrite();
		assertFalse(activity.getFileStreamPath("t6.pref").exists());
		// Plain text would hold a line with _i=, as the saved-game bytes in SignInTest do; its
		// absence shows the stored bytes are encoded.
		assertFalse(new String(Files.readAllBytes(activity.getFileStreamPath("._t6.pref").toPath()), "ISO-8859-1").contains("_i="));
		TextPref_UTF8 r = new TextPref_UTF8("t6.pref");
		assertTrue(r.Ready());
		// Accented and Hangul text must come back unchanged; i gives the second value written, and
		// the deleted key is gone.
		assertEquals("héllo 한글", r.ReadString("s", null));
		assertEquals("tail", r.ReadString("x_s", null));
		assertEquals(42, r.ReadInt("i", 0));
		assertEquals(1.5f, r.ReadFloat("f", 0), 0);
		assertEquals(1L << 40, r.ReadLong("l", 0));
		assertTrue(r.ReadBoolean("b", false));
		assertNull(r.ReadString("gone", null));
		assertEquals(9, r.ReadInt("none", 9));
		// After Reset a new reader of the same name is no longer Ready.
		r.Reset();
		assertFalse(new TextPref_UTF8("t6.pref").Ready());
		TextPref_UTF8 m = new TextPref_UTF8("t6missing.pref");
		assertFalse(m.Ready());
		// A missing file is not Ready, and reads from it return the given default.
		assertEquals(5L, m.ReadLong("l", 5L));
	}

	@Test
	public void ccScreenBuildsSpritesFromXmlLayout() throws Exception
	{
		// Name t6/a is later looked up as a, and TexName f.png resolves to t6/f.png, the only
		// image in the zip.
		useAssets("t6/s.xml", "<Screen><Sprite Name=\"t6/a\" TexName=\"f.png\" Visible=\"false\" PosX=\"10\" PosY=\"20\" Rotation=\"0\" ScaleX=\"2\" ScaleY=\"1\" Color=\"1\"/>"
			+ "<Sprite Name=\"c\" TexName=\"t6/f.png\" Visible=\"true\" PosX=\"5\" PosY=\"6\" Rotation=\"90\" ScaleX=\"1\" ScaleY=\"1\" Color=\"0\"/></Screen>");
		CCNode parent = CCNode.node();
		CCScreen s = CCScreen.loadScreenRun(parent, "t6/s.xml");
		CCSprite a = s.getSprite("a");
		assertSame(parent, s.getParent());
		// Only a is built at load, whatever the Visible values; c appears once loadSprite builds
		// it.
		assertEquals(1, s.getChildren().size());
		assertEquals(118f, a.getContentSize().width, 0);
		assertFalse(a.getVisible());
		assertEquals(2f, a.getScaleX(), 0);
		assertEquals(10f, a.getPosition().x, 0);
		// The test expects y to be flipped against a height of 720: 720 - 20 = 700.
		assertEquals(700f, a.getPosition().y, 0);
		assertNull(s.getSprite("c"));
		CCSprite c = s.loadSprite("c");
		assertEquals(90f, c.getRotation(), 0);
		assertTrue(c.getVisible());
		assertSame(c, s.getSprite("c"));
	}

	private static String entry(String key, String path, int rel, int x, int y, int vis, String scale, String load)
	{
		// Builds one frames entry; load is appended raw, so a caller can omit it or pass a load
		// key.
		return "<key>" + key + "</key><dict><key>path</key><string>" + path + "</string><key>relative</key><integer>" + rel + "</integer><key>x</key><integer>" + x
			+ "</integer><key>y</key><integer>" + y + "</integer><key>visible</key><integer>" + vis + "</integer><key>scale</key><real>" + scale + "</real>" + load + "</dict>";
	}

	@Test
	public void ccScreenPlistBuildsSpritesFromPlistLayout() throws Exception
	{
		useAssets("t6/s.plist", "<plist><dict><key>screen</key><dict><key>x</key><integer>100</integer><key>y</key><integer>50</integer><key>width</key><integer>400</integer>"
			+ "<key>height</key><integer>300</integer></dict><key>frames</key><dict>" + entry("a", "t6/f.png", 1, 10, 20, 0, "0.5", "")
			+ entry("b", "t6/f.png", 0, 5, 6, 1, "1", "<key>load</key><integer>0</integer>") + "</dict></dict></plist>");
		CCNode parent = CCNode.node();
		CCScreenPlist s = CCScreenPlist.loadScreenRun(parent, "t6/s.plist");
		assertSame(parent, s.getParent());
		assertEquals(400f, s.getContentSize().width, 0);
		assertEquals(1, s.getChildren().size());
		CCSprite a = s.getSprite("a");
		// Entry a is relative: it is offset by the screen origin and flipped against the screen
		// height, x = 100 + 10 = 110 and y = 300 - (50 + 20) = 230.
		assertEquals(110f, a.getPosition().x, 0);
		assertEquals(230f, a.getPosition().y, 0);
		assertEquals(0.5f, a.getScale(), 0);
		assertFalse(a.getVisible());
		// b carries load 0, so it is built only by loadSprite.
		assertNull(s.getSprite("b"));
		CCSprite b = s.loadSprite("b");
		assertEquals(5f, b.getPosition().x, 0);
		// b is not relative: x stays 5 and y is 300 - 6 = 294.
		assertEquals(294f, b.getPosition().y, 0);
		assertTrue(b.getVisible());
	}

	@Test
	public void movieViewLoadsARawResource() throws Exception
	{
		int[] n = {0};
		MovieView mv = new MovieView(activity);
		mv.LoadRawFile(R.raw.button1, () -> n[0]++);
		ShadowVideoView sv = shadowOf(mv);
		// An android.resource URI with the package and raw id; reading its first bytes proves the
		// URI resolves to the resource.
		assertEquals("android.resource://kr.lornelio.game_csolitaire/" + R.raw.button1, sv.getVideoURIString());
		try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(sv.getVideoURIString())))
		{
			assertEquals("RIFF", new String(in.readNBytes(4), "US-ASCII"));
		}
		assertFalse(mv.isPrepared());
		// Robolectric plays no video, so the shadow's listeners are called by hand to step
		// MovieView through prepared and complete.
		sv.getOnPreparedListener().onPrepared(null);
		assertTrue(mv.isPrepared());
		sv.getOnCompletionListener().onCompletion(null);
		assertTrue(mv.isComplete());
		assertEquals(1, n[0]);
		long t = System.nanoTime();
		mv.LoadRawFile(R.raw.button1, null);
		sv.getOnErrorListener().onError(null, 1, 0);
		mv.LoadRawFile(R.raw.button1, null);
		mv.Stop();
		mv.LoadRawFile(R.raw.button1, null);
		// After an error and a Stop, LoadRawFile must still return; the 5 s bound catches a call
		// that blocks.
		assertTrue(System.nanoTime() - t < 5_000_000_000L);
	}
}
