/*
 * Drives the real launch path end to end. The splash's background fetch must finish and queue the
 * main menu before that activity is built. The server is stopped in finally, so a failed step does
 * not leave it running.
 */
package apply.salondepan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * アプリの起動（README の起動コマンド：mvn -B test -Dtest=AppStart）。
 * サーバーの代役を起動し、Robolectric 上でランチャー画面 ShopappSplash を開いてメインメニューまで進め、
 * 画面の文字を表示してスクリーンショットを target/app-start.png に保存する。何も検証しない。
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void Start() throws Exception {
		StubServer server = TestSupport.StartServer();
		try {
			Robolectric.buildActivity(ShopappSplash.class).setup();
			final Activity[] menu = new Activity[1];
			// setup only starts the fetch; polling for a queued start waits until onPostExecute
			// has launched the main menu.
			TestSupport.WaitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
			menu[0] = TestSupport.StartNext(ShopappMainMenu.class);
			View root = menu[0].getWindow().getDecorView();
			PrintTexts(root);
			// Measuring and laying out at exactly the bitmap's size gives the view tree bounds to
			// draw into.
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 800);
			Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bmp));
			try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
				bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: target/app-start.png");
		} finally {
			server.Stop();
		}
	}

	private static void PrintTexts(View view) {
		// An invisible or gone view skips its whole subtree.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) System.out.println("  " + ((TextView)view).getText());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) PrintTexts(((ViewGroup)view).getChildAt(i));
		}
	}
}
