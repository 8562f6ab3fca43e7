/*
 * Tests the my-photo list and viewer. Photos are saved through TextureUtility.CopyFileSDCard, and
 * the list is opened from a bare launcher activity. Each screen is checked by its name text and
 * the colour at the centre of its image. SetUp leaves a file in external storage so the storage
 * counts as present even when no photo is saved.
 */
package apply.salondepan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoTest {
	private Application m_App;

	@Before
	public void SetUp() throws Exception {
		m_App = RuntimeEnvironment.getApplication();
		// CheckSDCard は外部ストレージが空でないことを求める
		File csExt = Environment.getExternalStorageDirectory();
		csExt.mkdirs();
		new File(csExt, "other.txt").createNewFile();
	}

	/** メニューの項目から一覧を開く */
	private Activity_MyPhoto OpenItem() {
		Activity csLauncher = Robolectric.buildActivity(Activity.class).setup().get();
		RIntentManager.StartIntentModuleMyPhoto(csLauncher, null);
		return TestSupport.StartNext(Activity_MyPhoto.class);
	}

	private void SavePhoto(String strName, int nColor) {
		// A small solid fill makes every pixel, including the centre one read later, the saved
		// colour.
		Bitmap bmp = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(nColor);
		assertEquals(TextureUtility.EnResult.SUCCESS, TextureUtility.CopyFileSDCard(m_App, strName, bmp));
	}

	private static void AssertPhoto(Activity act, String strName, int nColor) {
		assertEquals(strName, ((TextView)act.findViewById(R.id.textView)).getText().toString());
		Bitmap bmp = ((BitmapDrawable)((ImageView)act.findViewById(R.id.imageView)).getDrawable()).getBitmap();
		// Only red and blue are compared, each within 40, which tolerates JPEG loss in the saved
		// .jpg yet keeps pure red and pure blue 255 apart.
		int nPixel = bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2);
		assertTrue(Integer.toHexString(nPixel), Math.abs(Color.red(nPixel) - Color.red(nColor)) < 40
			&& Math.abs(Color.blue(nPixel) - Color.blue(nColor)) < 40);
	}

	@Test
	public void ListAndGallery() {
		SavePhoto("photo1", Color.RED);
		SavePhoto("photo2", Color.BLUE);
		Activity_MyPhoto list = OpenItem();

		ListView lv = list.findViewById(R.id.listView);
		// The shadow creates the row views so that getChildAt can reach them.
		shadowOf(lv).populateItems();
		assertEquals(2, lv.getChildCount());
		// findViewById on the activity returns the first matching view, which here is in the first
		// row.
		AssertPhoto(list, "photo1", Color.RED);
		assertEquals("photo2", ((TextView)lv.getChildAt(1).findViewById(R.id.textView)).getText().toString());
		assertNotNull(((ImageView)lv.getChildAt(1).findViewById(R.id.imageView)).getDrawable());
		assertEquals(View.GONE, list.findViewById(R.id.textView_Empty).getVisibility());

		// ２枚目をタップ → 閲覧画面、前へ戻れる
		shadowOf(lv).performItemClick(1);
		Activity_MyPhotoGallery gal = TestSupport.StartNext(Activity_MyPhotoGallery.class);
		AssertPhoto(gal, "photo2", Color.BLUE);
		// At the last photo Next is disabled; after Prev, at the first photo, Prev is disabled and
		// Next moves forward again.
		assertFalse(gal.findViewById(R.id.Button_Next).isEnabled());
		gal.findViewById(R.id.Button_Prev).performClick();
		AssertPhoto(gal, "photo1", Color.RED);
		assertFalse(gal.findViewById(R.id.Button_Prev).isEnabled());
		gal.findViewById(R.id.Button_Next).performClick();
		AssertPhoto(gal, "photo2", Color.BLUE);
	}

	@Test
	public void EmptyFolderShowsMessage() {
		Activity_MyPhoto list = OpenItem();
		// SetUp's file keeps the storage non-empty, so this is the empty-folder case, not a
		// missing card.
		assertEquals(0, ((ListView)list.findViewById(R.id.listView)).getCount());
		assertEquals(View.VISIBLE, list.findViewById(R.id.textView_Empty).getVisibility());
	}
}
