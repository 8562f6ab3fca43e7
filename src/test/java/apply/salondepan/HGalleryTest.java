/*
 * Tests the horizontal gallery module against the stub server. The cases are a first online load
 * that stores rows and images, an offline reopen served from the database and saved files, an
 * error dialog for empty or broken XML, and Back during a held load. Open mimics a main-menu tap
 * by setting the static selected menu before starting Activity_HGallery. Each test gets a fresh
 * server from SetUp and TearDown.
 */
package apply.salondepan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StubServer;

/**
 * 横ギャラリー（メニュー hgallery）：Activity_HGallery からスクロール型のギャラリーまで
 */
@RunWith(RobolectricTestRunner.class)
public class HGalleryTest {
	private StubServer m_csServer;
	private Application m_csApp;

	@Before
	public void SetUp() {
		m_csServer = TestSupport.StartServer();
		m_csApp = RuntimeEnvironment.getApplication();
	}

	@After
	public void TearDown() {
		m_csServer.Stop();
	}

	/** メインメニューのクリックと同じく m_dSelMenu を設定して開く */
	private Activity_HGallery Open() {
		DocMenuInfo dMenu = new DocMenuInfo();
		dMenu.m_strItemID = "m10";
		dMenu.m_strModuleID = "hgallery";
		dMenu.m_strLastModified = "2026-12-10 12:00:00";
		// Marked as changed; OnlineThenOffline expects a finished load to clear it, and
		// BackCancelsLoad expects a cancelled one to leave it set.
		dMenu.m_bUpdate = true;
		ShopappMainMenu.m_dSelMenu = dMenu;
		// A plain Activity serves only as the context that starts the gallery intent.
		RIntentManager.StartIntentModuleHGallery(Robolectric.buildActivity(Activity.class).setup().get(), dMenu);
		return TestSupport.StartNext(Activity_HGallery.class);
	}

	/** flag 0 を除いた2枚が順に読み込まれて表示される */
	private void AssertGallery(Activity_HGallery csHGallery) {
		// The scroll view is taken as the next queued start only after Activity_HGallery is
		// finishing.
		TestSupport.WaitFor(csHGallery::isFinishing);
		Activity_GalleryScrollView csView = TestSupport.StartNext(Activity_GalleryScrollView.class);
		LinearLayout llGallery = csView.findViewById(R.id.galleryLayout);
		assertEquals(2, llGallery.getChildCount());
		// Waiting on the last child covers both images, since they load in order.
		TestSupport.WaitFor(() -> ((ImageView)llGallery.getChildAt(1)).getDrawable() != null);
		// Widths 480 and 320 tell which image file landed in which slot.
		assertEquals(480, ((BitmapDrawable)((ImageView)llGallery.getChildAt(0)).getDrawable()).getBitmap().getWidth());	// hgallery01.png
		assertEquals(320, ((BitmapDrawable)((ImageView)llGallery.getChildAt(1)).getDrawable()).getBitmap().getWidth());	// hgallery03.png
	}

	@Test
	public void OnlineThenOffline() throws Exception {
		AssertGallery(Open());
		assertFalse(ShopappMainMenu.m_dSelMenu.m_bUpdate);
		RDBShopapp csDB = new RDBShopapp();
		assertTrue(csDB.OpenDB(m_csApp, "shopapp2.db", 8));
		// Three rows are stored although only two are shown, so the hidden row is still saved.
		assertEquals(3, csDB.GetHGalleryInfoTable(null, null).size());
		assertEquals("img/hgallery03.png", csDB.GetOneImageData("hg03", 13).m_strImageURLPath);
		assertEquals("2026-12-10 12:00:00", csDB.GetMenuInfoLastModified("m10"));
		csDB.CloseDB();

		// 接続なし・サーバー停止：データベースの2件を、保存した画像で表示する
		shadowOf((ConnectivityManager)m_csApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With the null network info just set, RDeviceManager.isNetWorkConnected returns false;
		// stopping the server as well leaves only the database and the saved files.
		m_csServer.Stop();
		assertTrue(new File(RShopappFile.GetFilePathHGalleryImg(m_csApp, "hg03")).exists());
		AssertGallery(Open());
	}

	@Test
	public void EmptyOrBadAnswerShowsError() throws Exception {
		// An empty body and truncated XML must both end in the same error path.
		for (String strAnswer : new String[]{"", "<hgallery><item id="}) {
			Files.write(new File(m_csServer.GetDataDir(), "hgallery.xml").toPath(), strAnswer.getBytes("UTF-8"));
			// Reset so that LastDialog only sees dialogs from this round.
			ShadowAlertDialog.reset();
			Activity_HGallery csHGallery = Open();
			// The progress dialog shown while loading is skipped, so the wait ends at the error
			// box.
			TestSupport.WaitFor(() -> TestSupport.LastDialog() != null && !(TestSupport.LastDialog() instanceof ProgressDialog));
			assertEquals(m_csApp.getString(R.string.STR_MSG_ERROR), shadowOf(TestSupport.LastDialog()).getMessage());
			TestSupport.LastDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(csHGallery.isFinishing());
			assertNull(shadowOf(m_csApp).getNextStartedActivity());
		}
	}

	@Test
	public void BackCancelsLoad() {
		// 読み込みを止めておき、戻るキーの後で流す
		PausedExecutorService csExecutor = new PausedExecutorService();
		// With a paused executor the background work does not run until runAll, so Back arrives
		// while the load is pending.
		ShadowPausedAsyncTask.overrideExecutor(csExecutor);
		Activity_HGallery csHGallery = Open();
		csHGallery.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		csExecutor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(csHGallery.isFinishing());
		assertTrue(ShopappMainMenu.m_dSelMenu.m_bUpdate);
		assertNull(shadowOf(m_csApp).getNextStartedActivity());
	}
}
