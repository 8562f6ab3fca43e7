/*
 * Tests the QR flow without a real scanner. The test reads the scan intent that Shopapp_QRCode
 * starts and answers it with receiveResult, as the scanner would. It then checks the result
 * screen, a cancel and the no-scanner dialog. OpenItem starts the module from a bare activity and
 * returns the intent it queued, which then builds Shopapp_QRCode.
 */
package apply.salondepan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roukiru.RLib.RPreferences;

@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {
	private static final String SCAN = "com.google.zxing.client.android.SCAN";

	/** 項目を開く → スキャナーに読み取りを頼む（次に開かれた画面を返す） */
	private Intent OpenItem() {
		Activity csLauncher = Robolectric.buildActivity(Activity.class).setup().get();
		RIntentManager.StartIntentModuleQRCode(csLauncher, null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void ScanShowsResultWithLinksAndRescans() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Template 3 is stored first so the result screen's background can be compared with that
		// template's colour.
		new RPreferences(app, app.getString(R.string.PRE_NAME), Context.MODE_PRIVATE)
			.SetPreferencesInt(app.getString(R.string.PRE_KEY_TEMPLATE_NO), 3);
		Shopapp_QRCode qr = Robolectric.buildActivity(Shopapp_QRCode.class, OpenItem()).setup().get();

		// スキャナーアプリとして答える
		Intent scan = shadowOf(app).getNextStartedActivity();
		assertEquals(SCAN, scan.getAction());
		assertEquals("QR_CODE_MODE", scan.getStringExtra("SCAN_MODE"));
		String strText = "http://server.example/shop 電話 +81 3-1234-5678";
		// receiveResult routes to onActivityResult with the request code of the scan intent, so
		// the RESULT_OK branch runs.
		shadowOf(qr).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", strText));
		assertTrue(qr.isFinishing());

		Activity_QRCode_Result res = TestSupport.StartNext(Activity_QRCode_Result.class);
		TextView tv = res.findViewById(R.id.textView);
		assertEquals(strText, tv.getText().toString());
		List<String> urls = new ArrayList<String>();
		// Collects every linked span; the text must carry both a web link and a tel: link.
		for (URLSpan span : ((Spanned)tv.getText()).getSpans(0, strText.length(), URLSpan.class)) urls.add(span.getURL());
		assertTrue(urls.toString(), urls.contains("http://server.example/shop"));
		assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.startsWith("tel:")));
		assertEquals(DefShopapp.GetStringColorThinBackground(res, 3),
			((ColorDrawable)res.findViewById(R.id.Layout_BG).getBackground()).getColor());

		// ボタンで読み取りをやり直す
		res.findViewById(R.id.Button_QRCode).performClick();
		// Pressing the button closes the result screen and queues Shopapp_QRCode, which asks the
		// scanner again.
		assertTrue(res.isFinishing());
		TestSupport.StartNext(Shopapp_QRCode.class);
		assertEquals(SCAN, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void CancelledAndNoScanner() {
		Shopapp_QRCode qr = Robolectric.buildActivity(Shopapp_QRCode.class, OpenItem()).setup().get();
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

		// キャンセル → 何も開かずに閉じる
		shadowOf(qr).receiveResult(scan, Activity.RESULT_CANCELED, null);
		// The cancel arrived with null data, which onActivityResult does not read because the
		// RESULT_OK check fails first; the screen just closes.
		assertTrue(qr.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// スキャナーアプリが無い → メッセージ、OKで閉じる
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With activity checking on, an unresolved start throws ActivityNotFoundException, which
		// reaches the catch in onCreate.
		qr = Robolectric.buildActivity(Shopapp_QRCode.class, OpenItem()).setup().get();
		AlertDialog dlg = TestSupport.LastDialog();
		assertTrue(dlg.isShowing());
		// The screen stays open until OK is pressed, since the dialog cannot be cancelled.
		assertFalse(qr.isFinishing());
		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(qr.isFinishing());
	}
}
