/*
 * Robolectric tests of the slot game opened through the menu's slot intent: the daily coin bonus
 * and prize flow, hit-rate clamping, failure when information is missing, reel stopping and hit
 * judging. Robolectric provides no drawing surface, so GiveSurface sizes the view and calls each
 * surfaceCreated callback with a proxy holder whose lockCanvas returns a canvas over a bitmap.
 * Game timing then advances through the paused main looper. SetRate edits server data in place
 * before Open builds the activity, and private reel and hit-manager fields are read or replaced by
 * reflection to force or inspect outcomes.
 */
package apply.salondepan.kb;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import apply.salondepan.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SlotGameTest {
	/**
	 * Replaced for each test; SetRate edits files in its data directory.
	 */
	private StubServer m_Server;

	@Before
	public void SetUp() {
		m_Server = TestSupport.StartServer();
	}

	@After
	public void TearDown() {
		m_Server.Stop();
	}

	/** ホストの役：ビューに大きさを与え、ビットマップに描くキャンバスのホルダーで surfaceCreated を呼ぶ */
	public static void GiveSurface(SurfaceView sv) {
		// The 540x570 layout matches the bitmap below, so drawing covers the whole view.
		sv.layout(0, 0, 540, 570);
		Bitmap screen = Bitmap.createBitmap(540, 570, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		SurfaceHolder holder = (SurfaceHolder)Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
			new Class<?>[] { SurfaceHolder.class }, (p, m, a) -> {
				// Every holder method other than lockCanvas returns null, so only lockCanvas hands
				// out the canvas.
				if (!m.getName().equals("lockCanvas")) return null;
				// LEGACY の描画は描いた物を文字で溜め続けるので、フレームごとに消す（端末では CLEAR が消す）
				shadowOf(screen).setDescription("");
				shadowOf(CImage.m_sRenderer.m_BackBuffer).setDescription("");
				return canvas;
			});
		// Calls every callback registered on the view's holder, as the host would when a surface
		// appears.
		for (SurfaceHolder.Callback cb : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(holder);
	}

	public static void Touch(View v) {
		// A down and then an up at (1,1) with zero times make one tap; both events are needed for
		// click handling.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	private void SetRate(int nRate) throws Exception {
		File f = new File(m_Server.GetDataDir(), "slot-info.json");
		// The pattern matches any integer rate, negative values included, so SetRate can be
		// applied again to the same file.
		Files.write(f.toPath(), new String(Files.readAllBytes(f.toPath()), UTF_8).replaceAll("\"rate\":-?\\d+", "\"rate\":" + nRate).getBytes(UTF_8));
	}

	/** メニューの slot 項目と同じインテントでゲームを開く */
	private ActivityController<SlotGameActivity> Open() {
		// A bare Activity serves as the launcher, and the intent RIntentManager queues is then
		// used to build the game.
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
		RIntentManager.StartIntentModuleSlot(launcher, new DocMenuInfo());
		return Robolectric.buildActivity(SlotGameActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
	}

	@Test
	public void SpinWinsPrizeAndLaterStartsGoToPrizePage() throws Exception {
		// The rate is written before Open, so the game reads the edited value.
		SetRate(100);
		ActivityController<SlotGameActivity> ctl = Open();
		SlotGameActivity game = ctl.get();
		// 本日最初の起動：代役のコイン数のボーナス
		assertEquals("本日のボーナスコインは10枚です。", shadowOf(TestSupport.LastDialog()).getMessage());
		TextView coin = game.findViewById(R.id.coin_text);
		assertEquals("10", coin.getText().toString());

		GiveSurface(game.findViewById(R.id.SlotGameSurfaceView1));
		Touch(game.findViewById(R.id.StartButton));
		// Starting a spin costs one coin, taking the count from 10 to 9.
		assertEquals("9", coin.getText().toString());
		// Three seconds of looper time let the reels spin before the stop; the twenty seconds
		// after the stop let them settle and the result appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Touch(game.findViewById(R.id.StopButton));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

		// 当たり → 景品のダイアログ → OK で特典ページ
		AlertDialog hit = TestSupport.LastDialog();
		assertEquals("パン1個プレゼント", shadowOf(hit).getTitle());
		hit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.WaitFor(game::isFinishing);
		ShopappPrivilegeInfo prize = TestSupport.StartNext(ShopappPrivilegeInfo.class);
		assertEquals("パン1個プレゼント", ((TextView)prize.findViewById(R.id.tvPrivilegeTitle)).getText().toString());
		assertEquals("この画面をお店で見せてください。", ((TextView)prize.findViewById(R.id.tvPrivilegeText)).getText().toString());
		// 画面を離れるとホストがサーフェスを壊す
		for (SurfaceHolder.Callback cb : shadowOf((SurfaceView)game.findViewById(R.id.SlotGameSurfaceView1)).getFakeSurfaceHolder().getCallbacks()) cb.surfaceDestroyed(null);
		ctl.pause().stop().destroy();

		// 次の起動はそのまま特典ページへ
		assertTrue(Open().get().isFinishing());
		// That launch finishes at once and queues the prize page instead of starting a game.
		TestSupport.StartNext(ShopappPrivilegeInfo.class);
	}

	@Test
	public void HitRateIsClampedAndMissingInfoEndsGame() throws Exception {
		SetRate(150);
		Open();
		// 150 is clamped to 1.0 and -5 to 0.0; a delta of 0 requires exact values.
		assertEquals(1.0f, CHitRateManager.GetHitRateInRatio(), 0.0f);
		SetRate(-5);
		Open();
		assertEquals(0.0f, CHitRateManager.GetHitRateInRatio(), 0.0f);

		m_Server.Stop();
		// Coins and the hit flag are stored in the game's preference file before a launch with the
		// server stopped.
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("eda.shopapp.app.demo04.kb", 0);
		prefs.edit().putInt("PLAYER_MONEY_DATA", 7).putBoolean("PLAYER_HIT_DATA", true).commit();
		ActivityController<SlotGameActivity> ctl = Open();
		SlotGameActivity game = ctl.get();
		GiveSurface(game.findViewById(R.id.SlotGameSurfaceView1));
		AlertDialog dlg = TestSupport.LastDialog();
		assertEquals("情報の取得に失敗しました", shadowOf(dlg).getTitle());
		dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.WaitFor(game::isFinishing);
		// 閉じても保存済みのコインと当たりは残る
		ctl.pause().stop().destroy();
		assertEquals(7, prefs.getInt("PLAYER_MONEY_DATA", 0));
		assertTrue(prefs.getBoolean("PLAYER_HIT_DATA", false));
	}

	@Test
	public void MissWithFirstTwoAlikeStopsThirdOnAnother() {
		SlotGameActivity game = Open().get();
		SlotGameSurfaceView sv = game.findViewById(R.id.SlotGameSurfaceView1);
		GiveSurface(sv);
		// はずれで左と中が同じ絵柄、右も同じ絵柄を引き、引き直しでもまた同じ絵柄
		int[] aID = { 2, 2, 2, 2, 3 };
		ReflectionHelpers.setField(sv, "m_HitMgr", new CHitManager(-1.0f, -1.0f, null, null, null) {
			int n = 0;
			@Override
			public int GetHitID(int nIndex) {
				return aID[n++];
			}
		});
		Touch(game.findViewById(R.id.StartButton));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Touch(game.findViewById(R.id.StopButton));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		ArrayList<CReel> reels = ReflectionHelpers.getField(sv, "m_alReel");
		assertEquals(SlotGameDef.REEL_IMAGE_ID[2], reels.get(1).GetHitJudge(1));
		assertEquals(SlotGameDef.REEL_IMAGE_ID[3], reels.get(2).GetHitJudge(1));
		// -1 marks a miss, because the middle row differs on the right reel.
		assertEquals(-1, sv.HitJudge(1));
	}

	@Test
	public void ReleaseThenInitializeDrawsOnNextSurface() {
		SlotGameSurfaceView sv = Open().get().findViewById(R.id.SlotGameSurfaceView1);
		GiveSurface(sv);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// サーフェスがあるうちに解放：投稿済みの描画は解放した画像を描かない
		sv.Release();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// 初期化し直すと次のサーフェスで読み込み直して描く
		sv.Initialize();
		GiveSurface(sv);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		ArrayList<CReel> reels = ReflectionHelpers.getField(sv, "m_alReel");
		// Six images on reel 2 show that Initialize loaded them again on the new surface after
		// Release.
		assertEquals(6, reels.get(2).m_Images.size());
	}

	/** 各リールを中段が REEL_IMAGE_ID[aImage[n]] になるように止める */
	private static void StopAt(ArrayList<CReel> reels, int... aImage) {
		// For each of the three reels: set the target, end the animation, then call Update until
		// it returns true, meaning the reel has stopped.
		for (int n = 0; n < 3; n++) {
			reels.get(n).SetDestImageID(SlotGameDef.REEL_IMAGE_ID[aImage[n]]);
			reels.get(n).EndAnimation();
			while (!reels.get(n).Update());
		}
	}

	@Test
	public void HitJudgeChecksCentreThenDiagonals() {
		SlotGameSurfaceView sv = Open().get().findViewById(R.id.SlotGameSurfaceView1);
		GiveSurface(sv);
		ArrayList<CReel> reels = ReflectionHelpers.getField(sv, "m_alReel");
		// StopAt takes indices into REEL_IMAGE_ID, given for the left, middle and right middle
		// rows.
		int nID = SlotGameDef.REEL_IMAGE_ID[4];
		// 上段・下段は SlotGameReelDef.REEL_IMAGE の並びで中段の前・後の絵柄
		StopAt(reels, 4, 4, 4);		// 中段
		assertEquals(nID, sv.HitJudge(1));
		// The argument reads as the number of lines checked: 1 is the centre, 2 adds the top-left
		// to bottom-right diagonal, and 3 adds the other. A wider check therefore still finds a
		// hit on an earlier line.
		StopAt(reels, 5, 4, 1);		// 左上から右下だけ
		assertEquals(-1, sv.HitJudge(1));
		assertEquals(nID, sv.HitJudge(2));
		assertEquals(nID, sv.HitJudge(3));
		StopAt(reels, 3, 4, 2);		// 左下から右上だけ
		assertEquals(-1, sv.HitJudge(2));
		assertEquals(nID, sv.HitJudge(3));
	}

	@Test
	public void ReelStopsOnTargetWithoutJumping() {
		ArrayList<CSlotImage> images = new ArrayList<CSlotImage>();
		for (int nID : SlotGameDef.REEL_IMAGE_ID) images.add(new CSlotImage(RuntimeEnvironment.getApplication().getResources(), nID));
		CReel reel = new CReel();
		reel.SetResources(images, 0, 0, 0, 100, -300, 300, 0.25f);
		ArrayList<Integer> ys = new ArrayList<Integer>();
		// The replacement renderer only records the centre y of each rectangle it is asked to
		// draw.
		CImage.SetRenderer(new CRenderer(1, 1) {
			@Override
			public void Draw(Bitmap image, Rect rect, Paint paint) {
				ys.add(rect.centerY());
			}
		});
		for (int n = 0; n < 9; n++) reel.UpdateRollingAnimation();	// 2.25段
		reel.Draw();
		// Copied so that later clears of ys keep this baseline.
		ArrayList<Integer> before = new ArrayList<Integer>(ys);

		// 目標は1段先（4段未満）：止め始めの絵は動かない
		reel.SetDestImageID(SlotGameDef.REEL_IMAGE_ID[4]);
		reel.EndAnimation();
		reel.Update();
		ys.clear();
		reel.Draw();
		// The first Update after EndAnimation must leave every drawn y unchanged.
		assertEquals(before, ys);

		while (!reel.Update());
		assertEquals(SlotGameDef.REEL_IMAGE_ID[4], reel.GetHitJudge(1));
		ys.clear();
		reel.Draw();
		// Entry 4 of the draw list is the middle row, which must be centred at y 100 after the
		// stop.
		assertEquals(100, (int)ys.get(4));	// 中段
	}
}
