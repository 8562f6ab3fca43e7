/*
 * Robolectric tests of the launch path from the splash screen into the main menu, and of static
 * helpers the menu relies on. Each test gets its own StubServer in SetUp, serving a temporary copy
 * of stubs/data, and stops it in TearDown, so WriteData can change answers without affecting other
 * tests. StartApp builds the splash, pumps the main looper until the splash is finishing, then
 * builds the activity it queued. Rows and Row walk the menu layout two levels deep, categories
 * then rows, to read headings, item names and New marks. Several tests rebuild activities after
 * editing server files or shadowed system services, then check the new state.
 */
package apply.salondepan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShopappMainMenuTest {
	/**
	 * Replaced before every test; its data directory is the copy that WriteData edits.
	 */
	private StubServer m_csServer;

	@Before
	public void SetUp() {
		m_csServer = TestSupport.StartServer();
	}

	@After
	public void TearDown() {
		m_csServer.Stop();
	}

	/** 起動画面からメインメニューを開く */
	private ShopappMainMenu StartApp() {
		ShopappSplash csSplash = Robolectric.buildActivity(ShopappSplash.class).setup().get();
		// StartNext reads the intent the splash queued and fails if none is there, so it must run
		// only after this wait.
		TestSupport.WaitFor(csSplash::isFinishing);
		return TestSupport.StartNext(ShopappMainMenu.class);
	}

	/** カテゴリー見出しとメニュー名（New表示は*付き） */
	private List<String> Rows(Activity csActivity) {
		List<String> aryRows = new ArrayList<String>();
		// llMenu holds one ViewGroup per category, and the cast assumes that every child is one.
		ViewGroup llMenu = csActivity.findViewById(R.id.llMenu);
		for (int i = 0; i < llMenu.getChildCount(); i++) {
			ViewGroup llCategory = (ViewGroup)llMenu.getChildAt(i);
			for (int j = 0; j < llCategory.getChildCount(); j++) {
				View v = llCategory.getChildAt(j);
				// Any child other than an llMenuItem row is read as a heading TextView and wrapped
				// in brackets. Item rows add their name plus '*' when newImage is VISIBLE, so
				// "お店情報*" means the New mark is shown.
				if (v.getId() != R.id.llMenuItem) {
					aryRows.add("[" + ((TextView)v).getText() + "]");
				} else {
					aryRows.add(((TextView)v.findViewById(R.id.tvMenuName)).getText()
							+ (v.findViewById(R.id.newImage).getVisibility() == View.VISIBLE ? "*" : ""));
				}
			}
		}
		return aryRows;
	}

	/** 表示名の行 */
	private View Row(Activity csActivity, String strName) {
		ViewGroup llMenu = csActivity.findViewById(R.id.llMenu);
		for (int i = 0; i < llMenu.getChildCount(); i++) {
			ViewGroup llCategory = (ViewGroup)llMenu.getChildAt(i);
			for (int j = 0; j < llCategory.getChildCount(); j++) {
				// Children with a null tag, such as headings, are skipped; any other tag is cast
				// to DocMenuInfo and matched by m_strModuleName.
				Object tag = llCategory.getChildAt(j).getTag();
				if (tag != null && ((DocMenuInfo)tag).m_strModuleName.equals(strName)) return llCategory.getChildAt(j);
			}
		}
		// fail throws AssertionError, so the return below is never reached.
		fail("no row " + strName);
		return null;
	}

	private void WriteData(String strFile, String strText) throws Exception {
		// Creates or overwrites the file as UTF-8 in the running server's directory; activities
		// built after the call receive the new content.
		Files.write(new File(m_csServer.GetDataDir(), strFile).toPath(), strText.getBytes(StandardCharsets.UTF_8));
	}

	private void Click(AlertDialog csDialog, int nButton) {
		// Idling the main looper right after the click lets the dialog handler and any work it
		// posts finish before the caller asserts.
		csDialog.getButton(nButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String NextStarted() {
		// Pops one queued intent per call; if nothing was started, getComponent is called on null
		// and throws NullPointerException.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void StartShowsMenuWithNewMarkAndSlotWindow() throws Exception {
		// m01は保存済みと同じ更新日、m02は違う更新日、ほかは保存なし
		RDBShopapp csDB = new RDBShopapp();
		// The rows are written and the database is closed before StartApp, so the menu compares
		// against them at launch.
		assertTrue(csDB.OpenDB(RuntimeEnvironment.getApplication(), "shopapp2.db", 8));
		DocMenuInfo dMenu = new DocMenuInfo();
		dMenu.m_strItemID = "m01";
		dMenu.m_strLastModified = "2026-12-01 10:00:00";
		csDB.UpdateMenuInfoLastModified(dMenu);
		dMenu.m_strItemID = "m02";
		dMenu.m_strLastModified = "2000-01-01 00:00:00";
		csDB.UpdateMenuInfoLastModified(dMenu);
		csDB.CloseDB();

		ShopappMainMenu csMenu = StartApp();
		// The expected list pins the exact order of headings and items, and the asterisks record
		// which items show New after the seeded dates are compared.
		assertEquals(Arrays.asList("[インフォメーション]", "お知らせ", "お店情報*", "地図*",
				"[コンテンツ]", "ギャラリー*", "スロット*", "人気投票*", "QRコード*", "マイフォト",
				"[リンク]", "ホームページ*"), Rows(csMenu));
		// Launch must have stored template number 3; 0 is the default when the key is absent, so a
		// missing write fails the check.
		assertEquals(3, csMenu.getSharedPreferences(csMenu.getString(R.string.PRE_NAME), 0)
				.getInt(csMenu.getString(R.string.PRE_KEY_TEMPLATE_NO), 0));

		// 時間外のスロットは出ない
		WriteData("slot-info.json", "{\"coin\":10,\"from\":\"23:59:59\",\"till\":\"00:00:00\",\"rate\":20,\"title\":\"t\",\"description\":\"d\"}");
		// Rebuilding the menu with the same intent makes it read slot-info.json again. The window
		// from 23:59:59 till 00:00:00 is expected to hide the slot row while the vote row stays.
		ShopappMainMenu csMenu2 = Robolectric.buildActivity(ShopappMainMenu.class, csMenu.getIntent()).setup().get();
		assertFalse(Rows(csMenu2).contains("スロット*"));
		assertTrue(Rows(csMenu2).contains("人気投票*"));
	}

	@Test
	public void StartWithoutPushReceiverInManifest() {
		// プッシュの登録を受けるレシーバーがない：マニフェストチェックの例外を受けてメニューを開く
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeReceiver(new ComponentName(RuntimeEnvironment.getApplication(), RC2DMReceiver.class));
		// Reaching the menu and its vote row is itself the proof that launch got past the missing
		// receiver.
		assertTrue(Rows(StartApp()).contains("人気投票*"));
	}

	@Test
	public void MapItemOpensShopList() {
		ShopappMainMenu csMenu = StartApp();
		ShadowActivity csShadow = shadowOf(csMenu);
		LocationManager csLocation = (LocationManager)csMenu.getSystemService(Context.LOCATION_SERVICE);
		// Built from the package name because NextStarted returns full class names.
		String strShopList = csMenu.getPackageName() + ".ShopappShopList";

		// GPSオフ：「地図へ」
		shadowOf(csLocation).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Row(csMenu, "地図").performClick();
		// With GPS off, the row tap shows a dialog, and its negative button goes straight to the
		// shop list.
		Click(TestSupport.LastDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(strShopList, NextStarted());

		// GPSオフ：設定画面から戻ると店舗一覧
		Row(csMenu, "地図").performClick();
		Click(TestSupport.LastDialog(), DialogInterface.BUTTON_POSITIVE);
		// The positive button starts the location source settings screen for a result. Feeding
		// RESULT_CANCELED back through receiveResult must still lead to the shop list.
		ShadowActivity.IntentForResult csSetting = csShadow.getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, csSetting.intent.getAction());
		csShadow.receiveResult(csSetting.intent, Activity.RESULT_CANCELED, null);
		assertEquals(strShopList, NextStarted());

		// GPSオン：そのまま店舗一覧
		shadowOf(csLocation).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// With the provider enabled, no dialog is clicked; the tap alone must queue the shop list.
		Row(csMenu, "地図").performClick();
		assertEquals(strShopList, NextStarted());
	}

	@Test
	public void SettingSavesNotificationFlag() throws Exception {
		ShopappMainMenu csMenu = StartApp();
		// RoboMenu lets onCreateOptionsMenu run without a window; the settings entry is found by
		// item id 1.
		RoboMenu csOptions = new RoboMenu(csMenu);
		csMenu.onCreateOptionsMenu(csOptions);
		MenuItem csItem = csOptions.findItem(1);
		assertEquals("設定", csItem.getTitle().toString());
		csMenu.onOptionsItemSelected(csItem);

		ShopappSetting csSetting = TestSupport.StartNext(ShopappSetting.class);
		CheckBox cbFlag = csSetting.findViewById(R.id.cbNotificationDialog);
		// The checkbox starts checked. One click must store NOTIFICATION_DIALOG_FLAG_OFF, and the
		// default of -1 makes a missing write fail.
		assertTrue(cbFlag.isChecked());
		cbFlag.performClick();
		String strKey = csSetting.getString(R.string.PRE_KEY_NOTIFICATION_DIALOG_FLAG);
		assertEquals(DefShopapp.NOTIFICATION_DIALOG_FLAG_OFF, csSetting.getSharedPreferences(csSetting.getString(R.string.PRE_NAME), 0).getInt(strKey, -1));
		// 保存した値で開く
		CheckBox cbAgain = Robolectric.buildActivity(ShopappSetting.class).setup().get().findViewById(R.id.cbNotificationDialog);
		assertFalse(cbAgain.isChecked());

		// メッセージのないメニューでは設定がない
		String strMenu = new String(Files.readAllBytes(new File("stubs/data/menu.xml").toPath()), StandardCharsets.UTF_8);
		WriteData("menu.xml", strMenu.replace("module=\"message\"", "module=\"coupon\""));
		ShopappMainMenu csMenu2 = StartApp();
		RoboMenu csOptions2 = new RoboMenu(csMenu2);
		csMenu2.onCreateOptionsMenu(csOptions2);
		assertNull(csOptions2.findItem(1));
	}

	@Test
	public void MissingAttributesKeepDefaults() throws Exception {
		// 更新日のないメニューはNew表示、画像のない項目は image="" と同じく飛ばす
		String strMenu = new String(Files.readAllBytes(new File("stubs/data/menu.xml").toPath()), StandardCharsets.UTF_8);
		// The replaced text includes the leading space, so this only takes effect while menu.xml
		// contains that attribute exactly.
		WriteData("menu.xml", strMenu.replace(" lastmodified=\"2026-12-10 12:00:00\"", ""));
		WriteData("hgallery.xml", "<hgallery><item id=\"hg01\" flag=\"1\" image=\"img/hgallery01.png\" /><item id=\"hg02\" flag=\"1\" /></hgallery>");
		ShopappMainMenu csMenu = StartApp();
		assertTrue(Rows(csMenu).contains("ギャラリー*"));
		Row(csMenu, "ギャラリー").performClick();
		Activity_HGallery csHGallery = TestSupport.StartNext(Activity_HGallery.class);
		// Activity_HGallery is expected to finish by itself after loading and to have queued the
		// gallery scroll view.
		TestSupport.WaitFor(csHGallery::isFinishing);
		ViewGroup llGallery = TestSupport.StartNext(Activity_GalleryScrollView.class).findViewById(R.id.galleryLayout);
		// A single child means hg02 added nothing to galleryLayout.
		assertEquals(1, llGallery.getChildCount());
	}

	@Test
	public void SplashErrorShowsDialogAndOkFinishes() throws Exception {
		// 壊れた答え
		WriteData("menu.xml", "<html>broken");
		ExpectError();
		// ネットワークなし
		ConnectivityManager csConnect = (ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is saved before being nulled and restored afterwards, so the
		// server-stop case that follows fails only for lack of a response.
		NetworkInfo csNetwork = csConnect.getActiveNetworkInfo();
		shadowOf(csConnect).setActiveNetworkInfo(null);
		ExpectError();
		shadowOf(csConnect).setActiveNetworkInfo(csNetwork);
		// 答えなし
		m_csServer.Stop();
		ExpectError();
	}

	private void ExpectError() {
		// The dialog shown before this call is captured first, so the wait can tell a new dialog
		// from one left by an earlier case.
		AlertDialog csBefore = TestSupport.LastDialog();
		ShopappSplash csSplash = Robolectric.buildActivity(ShopappSplash.class).setup().get();
		TestSupport.WaitFor(() -> TestSupport.LastDialog() != csBefore);
		assertEquals(csSplash.getString(R.string.STR_MSG_ERROR), shadowOf(TestSupport.LastDialog()).getMessage().toString());
		// The splash stays open while the error shows, and only the OK button finishes it.
		assertFalse(csSplash.isFinishing());
		Click(TestSupport.LastDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(csSplash.isFinishing());
		// No activity may have been queued by this failed launch.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void MenuBackgroundCorners() {
		// Read with the first argument as row count and the second as a 1-based position: a single
		// row gets both corners, the first row the up corner, the last row the down corner, and
		// middle rows none; for example (4,3) gives no corner.
		assertEquals(R.drawable.selector_menu_updown_corner, ShopappMainMenu.GetModuleBackgroundResorceID(1, 1));
		assertEquals(R.drawable.selector_menu_up_corner, ShopappMainMenu.GetModuleBackgroundResorceID(2, 1));
		assertEquals(R.drawable.selector_menu_down_corner, ShopappMainMenu.GetModuleBackgroundResorceID(2, 2));
		assertEquals(R.drawable.selector_menu_up_corner, ShopappMainMenu.GetModuleBackgroundResorceID(4, 1));
		assertEquals(R.drawable.selector_menu_no_corner, ShopappMainMenu.GetModuleBackgroundResorceID(4, 3));
		assertEquals(R.drawable.selector_menu_down_corner, ShopappMainMenu.GetModuleBackgroundResorceID(4, 4));
	}

	@Test
	public void ModuleExist() {
		// Matching is exact and case sensitive: catalog2 is known but catalog is not, and Message
		// fails where message passes.
		assertTrue(DefShopapp.IsMoudleExsit("message"));
		assertTrue(DefShopapp.IsMoudleExsit("catalog2"));
		assertFalse(DefShopapp.IsMoudleExsit("catalog"));
		assertFalse(DefShopapp.IsMoudleExsit("Message"));
	}

	@Test
	public void IconIsRecoloured() {
		Activity csActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// One pixel of the source drawable at (20,20) is the reference for the recoloured bitmap.
		int nSrc = BitmapFactory.decodeResource(csActivity.getResources(), R.drawable.menu_news_1).getPixel(20, 20);
		Bitmap bmp = DefShopapp.GetModuleIconResorceID(csActivity, "menu_news", 0x102030);
		// 各色に足して255で止める
		int nExpect = (nSrc & 0xFF000000)
				| Math.min(255, ((nSrc >> 16) & 0xFF) + 0x10) << 16
				| Math.min(255, ((nSrc >> 8) & 0xFF) + 0x20) << 8
				| Math.min(255, (nSrc & 0xFF) + 0x30);
		// Compared as hex strings so a failure prints readable ARGB values.
		assertEquals(Integer.toHexString(nExpect), Integer.toHexString(bmp.getPixel(20, 20)));
		// An icon name with no matching drawable gives null instead of a bitmap.
		assertNull(DefShopapp.GetModuleIconResorceID(csActivity, "menu_none", 0x102030));
	}
}
