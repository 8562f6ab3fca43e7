/*
 * Checks shared helpers directly: template colour and text lookups, and date parsing that returns
 * 0 on a mismatch. It also covers HttpConnection choosing text or stream by Content-Type and its
 * retry count, saving a photo to external storage, CHitManager draws and CAnimation interpolation.
 */
package apply.salondepan;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Calendar;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apply.salondepan.kb.CAnimation;
import apply.salondepan.kb.CHitManager;
import stubserver.StubServer;

/** 各画面が使う共通部分の規則 */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void templateLookups() {
		// 21 は欠番、0 と 42 は範囲外
		for (int nTemplate : new int[] { 21, 0, 42 }) {
			// Each such number must give 0 for the colour and an empty string for the text.
			assertEquals(0, DefShopapp.GetStringColorThinBackground(app, nTemplate));
			assertEquals("", DefShopapp.GetStringThinMainText(app, nTemplate));
		}
		assertEquals(0xFFE0F4E9, DefShopapp.GetStringColorThinBackground(app, 3));
		assertEquals("#FF145130", DefShopapp.GetStringThinMainText(app, 3));
	}

	@Test
	public void dateParsing() {
		Calendar cal = Calendar.getInstance();
		// clear zeroes the milliseconds, so the expected value is in whole seconds.
		cal.clear();
		cal.set(2026, Calendar.DECEMBER, 1, 13, 5, 9);
		long lExpected = cal.getTimeInMillis();
		assertEquals(lExpected, Utility.getDateStrToMillisec("2026/12/01/13/05/09", Utility.DATE_FORMAT_PATTERN1));
		// The default pattern takes dashes and colons.
		assertEquals(lExpected, Utility.getDateStrToMillisec("2026-12-01 13:05:09"));
		// 秒より下は切り捨て
		assertEquals(lExpected, Utility.getDateStrToMillisec("2026-12-01 13:05:09.999"));
		assertEquals(lExpected, ResourceManager.getDateStrToMillisec("2026/12/01 13:05:09", ResourceManager.DATE_FORMAT_PATTERN2));

		// Separators that do not match the pattern, a null string, or a pattern without the time
		// part all yield 0, with no exception.
		assertEquals(0, Utility.getDateStrToMillisec("2026/12/01 13:05:09", Utility.DATE_FORMAT_PATTERN1));
		assertEquals(0, Utility.getDateStrToMillisec("12/01/2026"));
		assertEquals(0, Utility.getDateStrToMillisec(null));
		assertEquals(0, Utility.getDateStrToMillisec("2026-12-01 13:05:09", "yyyyMMdd"));
		assertEquals(0, ResourceManager.getDateStrToMillisec("2026-12-01 13:05:09", ResourceManager.DATE_FORMAT_PATTERN2));
		assertEquals(0, ResourceManager.getDateStrToMillisec("2026/12/01 13:05:09", "yyyy/MM/dd"));
	}

	/** 非同期で取得し、成功なら結果、失敗なら null と状態コード */
	private HttpConnection.StResponseData Get(String strURL, boolean bSuccess) {
		// One-element arrays let the anonymous callback hand back its result; WaitFor polls until
		// a callback has run, since the request completes asynchronously.
		HttpConnection.StResponseData[] res = new HttpConnection.StResponseData[1];
		boolean[] bResult = new boolean[1];
		new HttpConnection(new HttpConnection.ResponseCallback() {
			public void onSuccess(HttpConnection.StResponseData d) { bResult[0] = true; res[0] = d; }
			public void onFailed(HttpConnection.StResponseData d) { bResult[0] = false; res[0] = d; }
		}).RequestExecute(strURL);
		TestSupport.WaitFor(() -> res[0] != null);
		assertEquals(bSuccess, bResult[0]);
		return res[0];
	}

	@Test
	public void httpConnectionContentTypesAndFailure() throws Exception {
		StubServer server = TestSupport.StartServer();
		try {
			HttpConnection.StResponseData json = Get("http://slotinfo.example/api/slot-info.php?appid=10001", true);
			// A JSON answer comes back as text with no stream.
			assertTrue(json.m_strResult.startsWith("{"));
			assertNull(json.m_isData);
			HttpConnection.StResponseData xml = Get("http://server.example/api/modules2.php", true);
			assertTrue(xml.m_strResult.contains("<shopapp"));
			HttpConnection.StResponseData png = Get("http://images.example/img/hgallery01.png", true);
			// An image comes back as a stream with no text.
			assertNull(png.m_strResult);
			// 画像は接続を閉じた後も全部読める
			assertArrayEquals(Files.readAllBytes(new File(server.GetDataDir(), "img/hgallery01.png").toPath()), png.m_isData.readAllBytes());

			// charset なし・大文字の charset の JSON は文字列、Content-Type なしはデータ
			HttpServer typed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			// Port 0 lets the system pick a free port; the query string becomes the Content-Type
			// header, and a request without a query gets none.
			typed.createContext("/", ex -> {
				if (ex.getRequestURI().getQuery() != null) ex.getResponseHeaders().set("Content-Type", ex.getRequestURI().getQuery());
				ex.sendResponseHeaders(200, 2);
				try (OutputStream os = ex.getResponseBody()) { os.write("{}".getBytes()); }
			});
			typed.start();
			String strURL = "http://server.example:" + typed.getAddress().getPort() + "/";
			try {
				assertEquals("{}", Get(strURL + "?application/json", true).m_strResult);
				assertEquals("{}", Get(strURL + "?application/json;%20charset=UTF-8", true).m_strResult);
				assertArrayEquals("{}".getBytes(), Get(strURL, true).m_isData.readAllBytes());
			} finally {
				typed.stop(0);
			}

			// 200 以外は MAX_RETRY_COUNT(2) 回まで再試行して失敗になる
			HttpConnection.StResponseData missing = Get("http://images.example/img/missing.png", false);
			assertEquals(404, missing.m_sStatusCode);
			// The first try plus 2 retries means 3 requests reach the server.
			assertEquals(3, server.GetRequestCount("/img/missing.png"));
		} finally {
			server.Stop();
		}
	}

	@Test
	public void copyFileSDCard() throws Exception {
		Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		File sd = Environment.getExternalStorageDirectory();
		sd.mkdirs();
		// 空のストレージはカード無しとみなす
		assertEquals(TextureUtility.EnResult.ERROR_NOTFOUND_SDCARD, TextureUtility.CopyFileSDCard(app, "photo1", bmp));

		// One directory is enough for the storage to count as present; the photo is written as
		// photo1.jpg in a folder named after the app.
		new File(sd, "DCIM").mkdir();
		assertEquals(TextureUtility.EnResult.SUCCESS, TextureUtility.CopyFileSDCard(app, "photo1", bmp));
		File saved = new File(sd, app.getString(R.string.app_name) + "/photo1.jpg");
		assertTrue(saved.length() > 0);
	}

	@Test
	public void hitManager() {
		// A rate of 1.0 must hit on every draw, and -1.0 on none.
		CHitManager always = new CHitManager(1.0f, new float[] { 1.0f, 0.0f });
		CHitManager never = new CHitManager(-1.0f, new float[] { 2.0f });
		// Repeating 100 times makes a lucky random pass unlikely.
		for (int i = 0; i < 100; i++) {
			assertTrue(always.IsHit());
			assertFalse(never.IsHit());
			// 抽選値以下の最初のしきい値の位置。どれにも届かなければ -1
			assertEquals(1, always.GetHitID(0));
			assertEquals(-1, never.GetHitID(2));
			assertEquals(-1, always.GetHitID(3));
		}
	}

	@Test
	public void animation() {
		// Three poses 0, 10 and 20 with segments of 2 and 4 frames: the first segment steps by
		// 10/2 = 5 (0, 5), the second by 10/4 = 2.5 (10, 12.5, 15, 17.5), six updates in all.
		CAnimation anim = new CAnimation(3, false);
		anim.SetKeyPose(0, 0.0f);
		anim.SetKeyPose(1, 10.0f);
		anim.SetKeyPose(2, 20.0f);
		anim.SetKeyFrame(0, 2);
		anim.SetKeyFrame(1, 4);
		float[] aExpected = { 0.0f, 5.0f, 10.0f, 12.5f, 15.0f, 17.5f };
		for (float fExpected : aExpected) {
			assertFalse(anim.IsAnimationEnd());
			assertEquals(fExpected, anim.UpdateAnimation(), 0.0001f);
		}
		// After the sixth update the animation has ended, and a further update stays at the last
		// pose, 20.
		assertTrue(anim.IsAnimationEnd());
		assertEquals(20.0f, anim.UpdateAnimation(), 0.0001f);
		assertTrue(anim.IsAnimationEnd());
	}
}
