/*
 * Gives the Robolectric tests a per-test server data copy they may edit, plus a polling wait that
 * keeps the paused main looper running so background work can post its results back. It also
 * follows screen changes by building whichever activity the app last asked to start, and exposes
 * the newest dialog for checks.
 */
package apply.salondepan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * テスト共通処理：サーバーの代役の起動、非同期処理の待ち合わせ、次の画面の起動
 */
public class TestSupport {

	/** stubs/data の一時コピーでサーバーの代役を起動する */
	public static StubServer StartServer() {
		try {
			Path dir = Files.createTempDirectory("stubdata");
			Path src = new File("stubs/data").toPath();
			try (Stream<Path> files = Files.walk(src)) {
				// Files.walk lists the root first and each directory before its contents, so
				// directories are created before their files. The root maps to dir itself, which
				// is replaced while it is still empty.
				for (Path p : (Iterable<Path>)files::iterator) {
					Files.copy(p, dir.resolve(src.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			// 80 番ポートが空くまで待つ（別の JVM のテストが使っている間）
			long lEnd = System.currentTimeMillis() + 180000;
			while (true) {
				try {
					return StubServer.Start(dir.toFile());
				} catch (java.net.BindException e) {
					if (System.currentTimeMillis() > lEnd) throw e;
					Thread.sleep(200);
				}
			}
		} catch (IOException | InterruptedException e) {
			// Checked failures are wrapped so that @Before methods calling this need no throws
			// clause.
			throw new RuntimeException(e);
		}
	}

	/** メインルーパーを回しながら条件が成り立つまで待つ（最大20秒） */
	public static void WaitFor(BooleanSupplier cond) {
		// The deadline is 20000 ms, after which fail throws AssertionError.
		long lEnd = System.currentTimeMillis() + 20000;
		while (true) {
			// Idling before each check runs tasks that background threads posted, which most
			// conditions depend on.
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) return;
			if (System.currentTimeMillis() > lEnd) fail("timed out");
			try {
				// The sleep gives background threads time to progress between polls.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** 最後に開かれた画面を起動する */
	public static <T extends Activity> T StartNext(Class<T> cls) {
		// Pops the queued intent, so each call consumes one; the class check fails the test when
		// another screen was opened.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// setup drives the activity through create, start and resume before returning it.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** 最後に表示されたダイアログ */
	public static AlertDialog LastDialog() {
		// May still return a dialog from an earlier step, so callers compare references to detect
		// a new one.
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
