/*
 * Robolectric tests that walk the vote flow end to end against a StubServer. Event data is written
 * into the server's data copy, the loading screen fills VoteManager, and each later screen is
 * built from the intent the previous one queued. VoteManager is re-initialised before every load,
 * so one test's events do not carry into the next. List contents are read back as strings from the
 * adapters, and vote totals are checked both on screen and in the votes the server recorded.
 */
package apply.salondepan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StubServer;

/** 人気投票：読み込み → イベント選択 → 投票 → ランキング */
@RunWith(RobolectricTestRunner.class)
public class VoteTest {
	private StubServer m_Server;
	private final Application m_App = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		m_Server = TestSupport.StartServer();
	}

	@After
	public void tearDown() {
		m_Server.Stop();
	}

	/** イベント i+1 を「今から nEndHours[i] 時間後に終わる（始まりはその7日前）」として書く */
	private void WriteEvents(int... nEndHours) throws Exception {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<String> ary = new ArrayList<String>();
		for (int i = 0; i < nEndHours.length; i++) {
			// The hours are multiplied as a long to avoid int overflow; for example, 24 gives an
			// end 86,400,000 ms from now and a start seven days earlier.
			long lEnd = System.currentTimeMillis() + nEndHours[i] * 3600000L;
			// id and title use i+1, so (24, -36) produces E1, ending in a day, and E2, which ended
			// 36 hours ago.
			ary.add(String.format("{\"id\":\"%d\",\"title\":\"E%d\",\"start\":\"%s\",\"end\":\"%s\","
				+ "\"image1\":\"/img/vote_info.png\",\"image2\":\"/img/vote_howto.png\",\"display\":1}",
				i + 1, i + 1, fmt.format(new Date(lEnd - 7 * 86400000L)), fmt.format(new Date(lEnd))));
		}
		// List.toString gives "[a, b]", which forms a JSON array because each element is an
		// object; with no arguments it writes [].
		Files.write(new File(m_Server.GetDataDir(), "vote-events.json").toPath(), ary.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** メニューと同じく初期化して読み込み画面を開き、読み込みの後に5秒の待ちを進める */
	private Activity OpenLoading(BooleanSupplier loaded) {
		// Initialize runs before the activity is built, so the wait below sees only this load.
		VoteManager.GetInstance().Initialize();
		Activity loading = Robolectric.buildActivity(Activity_Vote_Loading.class, new Intent(m_App, Activity_Vote_Loading.class)).setup().get();
		TestSupport.WaitFor(loaded);
		// Advancing five seconds of looper time runs the loading screen's delayed step without
		// real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return loading;
	}

	/** リストの各行に表示された文字 */
	private static List<String> Rows(Activity a) {
		ListView list = a.findViewById(R.id.listView);
		List<String> ret = new ArrayList<String>();
		// A null adapter means no data has arrived yet, and the result is an empty list.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// A plain TextView row is taken whole. A composite row joins only its direct TextView
			// children with spaces, so images and nested groups are skipped; for example, "クロワッサン
			// 0ポイント".
			if (row instanceof TextView) { ret.add(((TextView)row).getText().toString()); continue; }
			StringBuilder sb = new StringBuilder();
			for (int n = 0; n < ((ViewGroup)row).getChildCount(); n++) {
				View v = ((ViewGroup)row).getChildAt(n);
				if (v instanceof TextView) sb.append(sb.length() > 0 ? " " : "").append(((TextView)v).getText());
			}
			ret.add(sb.toString());
		}
		return ret;
	}

	/** エントリーを開いて投票ボタンを押す → 出たダイアログ */
	private AlertDialog OpenVoteDialog(Activity main, int nPos) {
		shadowOf((ListView)main.findViewById(R.id.listView)).performItemClick(nPos);
		// 画像は UI スレッドの外で取る：取得を止めている間は表示されず、取得の後に表示される
		List<Runnable> aryLoad = new ArrayList<Runnable>();
		// Sending AsyncTask work into aryLoad holds the image fetch while the detail screen is
		// created, so the first check sees no drawable. The executor is reset right afterwards so
		// later tasks run normally.
		ShadowPausedAsyncTask.overrideExecutor(aryLoad::add);
		Activity detail = TestSupport.StartNext(Activity_Vote_Detail.class);
		ShadowPausedAsyncTask.overrideExecutor(null);
		assertNull(((ImageView)detail.findViewById(R.id.Image)).getDrawable());
		// Running the held tasks and then idling delivers their results to the UI thread.
		aryLoad.forEach(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(((ImageView)detail.findViewById(R.id.Image)).getDrawable());
		detail.findViewById(R.id.Button).performClick();
		// The vote button shows either the point picker or a message dialog, and either is
		// returned for the caller to inspect.
		return TestSupport.LastDialog();
	}

	/** 選べるポイントの数を確かめ、nPoint を選んで OK → お礼の画面 */
	private void Vote(Activity main, int nPos, int nItems, int nPoint) {
		AlertDialog dlg = OpenVoteDialog(main, nPos);
		// nItems is the number of point choices offered. Item nPoint-1 picks nPoint points, so
		// index 2 picks 3.
		assertEquals(nItems, shadowOf(dlg).getItems().length);
		shadowOf(dlg).clickOnItem(nPoint - 1);
		assertTrue(shadowOf(TestSupport.LastDialog()).getMessage().toString().startsWith(nPoint + "ポイントでよろしいでしょうか？"));
		TestSupport.LastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// peek leaves the intent queued for StartNext, and the wait covers the time the server
		// takes to answer.
		TestSupport.WaitFor(() -> shadowOf(m_App).peekNextStartedActivity() != null);
		TestSupport.StartNext(Activity_Vote_Thankyou.class);
	}

	@Test
	public void VoteAndRealTimeRanking() throws Exception {
		WriteEvents(24, -36);
		OpenLoading(() -> VoteManager.GetInstance().GetEventList().size() == 2);
		Activity select = TestSupport.StartNext(Activity_Vote_SelectEvent.class);
		// Only the open event E1 is listed, since E2 ended 36 hours ago.
		assertEquals(Arrays.asList("E1"), Rows(select));

		shadowOf((ListView)select.findViewById(R.id.listView)).performItemClick(0);
		// The controller is kept so the screen can later be paused and resumed.
		ActivityController<Activity_Vote_Main> ctl
			= Robolectric.buildActivity(Activity_Vote_Main.class, shadowOf(m_App).getNextStartedActivity()).setup();
		Activity main = ctl.get();
		TestSupport.WaitFor(() -> ((ListView)main.findViewById(R.id.listView)).getAdapter() != null);
		assertEquals(Arrays.asList("クロワッサン 0ポイント", "メロンパン 0ポイント", "カレーパン 0ポイント"), Rows(main));
		ListView list = main.findViewById(R.id.listView);
		assertNotNull(((ImageView)list.getAdapter().getView(0, null, list).findViewById(R.id.Thumbnail)).getDrawable());

		// 3ポイント投票 → 一覧に3、残りは7ポイント
		Vote(main, 0, 10, 3);
		// The first vote the server recorded; fields 1 to 3 must match what this vote sent.
		assertEquals(Arrays.asList("3", "101", "1"), Arrays.asList(m_Server.GetVotes().get(0)).subList(1, 4));
		// Pausing and resuming is what makes the list show the new total.
		ctl.pause().resume();
		assertEquals("クロワッサン 3ポイント", Rows(main).get(0));
		Vote(main, 1, 7, 7);

		// 10ポイント使い切ると選べない
		AlertDialog dlg = OpenVoteDialog(main, 2);
		assertEquals("投票可能なポイントがありません。", shadowOf(dlg).getMessage().toString());

		// リアルタイムランキングはサーバーが票から計算
		main.findViewById(R.id.Button_RealTime).performClick();
		Activity real = TestSupport.StartNext(Activity_Vote_RealTime.class);
		TestSupport.WaitFor(() -> ((ListView)real.findViewById(R.id.listView)).getAdapter() != null);
		// The rows are ordered by points, so メロンパン with 7 comes before クロワッサン with 3.
		assertEquals(Arrays.asList("1位 メロンパン 現在7ポイント", "2位 クロワッサン 現在3ポイント", "3位 カレーパン 現在0ポイント"), Rows(real));
	}

	@Test
	public void OpenAndPastWindows() throws Exception {
		// E1 は終了の12時間後：翌日まで投票でき、過去のランキングにはまだ出ない。E2 は36時間後：過去のみ
		WriteEvents(-12, -36);
		OpenLoading(() -> VoteManager.GetInstance().GetEventList().size() == 2);
		Activity select = TestSupport.StartNext(Activity_Vote_SelectEvent.class);
		assertEquals(Arrays.asList("E1"), Rows(select));

		// The archive button leads to the screen for choosing a past ranking.
		select.findViewById(R.id.Button_archive).performClick();
		Activity past = TestSupport.StartNext(Activity_Vote_RankingSelect.class);
		assertEquals(Arrays.asList("E2"), Rows(past));
		shadowOf((ListView)past.findViewById(R.id.listView)).performItemClick(0);
		Activity archive = TestSupport.StartNext(Activity_Vote_RankingArchive.class);
		TestSupport.WaitFor(() -> ((ListView)archive.findViewById(R.id.listView)).getAdapter() != null);
		// The archive screen's title comes from the chosen event.
		assertEquals("E2", ((TextView)archive.findViewById(R.id.Title)).getText().toString());
		assertEquals(Arrays.asList("1位 冷やしあんぱん 0ポイント"), Rows(archive));
	}

	@Test
	public void NoEventsAndServerDown() throws Exception {
		// イベントなし：ダイアログを出し、5秒の待ちの後も一覧を開かない
		WriteEvents();
		// The condition is a dialog appearing, since the event list stays empty.
		Activity loading = OpenLoading(() -> TestSupport.LastDialog() != null);
		AlertDialog dlg = TestSupport.LastDialog();
		assertEquals("現在イベントがありません。", shadowOf(dlg).getMessage().toString());
		assertNull(shadowOf(m_App).getNextStartedActivity());
		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// OK on the dialog finishes the loading screen.
		assertTrue(loading.isFinishing());

		// サーバー停止：同じダイアログで、一覧は開かない
		m_Server.Stop();
		// Compared by reference to dlg, so the wait ends only when a new dialog appears.
		OpenLoading(() -> TestSupport.LastDialog() != dlg);
		assertEquals("現在イベントがありません。", shadowOf(TestSupport.LastDialog()).getMessage().toString());
		assertNull(shadowOf(m_App).getNextStartedActivity());
	}
}
