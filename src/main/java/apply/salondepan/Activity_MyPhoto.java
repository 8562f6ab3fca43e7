/*
 * Lists the .jpg files in a folder named after the app on external storage, sorted by name. Each
 * row shows a reduced thumbnail and the file name without its extension. The collected list sits
 * in m_aryMyPhoto, backs an ArrayAdapter, and is passed whole with the tapped position to the
 * photo viewer.
 */
package apply.salondepan;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * まいふぉと一覧
 * TextureUtility.CopyFileSDCard が外部ストレージの「アプリ名」フォルダに保存した JPEG を並べる
 */
public class Activity_MyPhoto extends Activity {
	private Activity m_csActivity = null;
	private ArrayList<DocMyPhoto> m_aryMyPhoto = new ArrayList<DocMyPhoto>();	//!< 写真一覧

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myphoto);
		m_csActivity = this;

		//保存フォルダの写真を名前順に取得
		File csDir = new File(Environment.getExternalStorageDirectory().getPath(), getString(R.string.app_name));
		// listFiles returns null when the folder is missing or unreadable; the list then stays
		// empty and the empty view is shown.
		File[] aryFile = csDir.listFiles();
		if (aryFile != null) {
			// Files in one folder share a parent path, so sorting by path gives name order.
			Arrays.sort(aryFile);
			for (File csFile : aryFile) {
				String strName = csFile.getName();
				// The check is case-sensitive, so a file ending in .JPG is skipped.
				if (strName.endsWith(".jpg")) {
					DocMyPhoto dPhoto = new DocMyPhoto();
					dPhoto.m_strFilePath = csFile.getPath();
					// Drops the four characters of ".jpg", e.g. "cake.jpg" becomes "cake".
					dPhoto.m_strFileName = strName.substring(0, strName.length() - 4);
					m_aryMyPhoto.add(dPhoto);
				}
			}
		}

		//一覧の設定（写真が無い場合はメッセージを表示）
		ListView csList = (ListView)findViewById(R.id.listView);
		csList.setEmptyView(findViewById(R.id.textView_Empty));
		// The resource ID 0 is never used for inflation, because getView is overridden and
		// inflates its own row layout.
		csList.setAdapter(new ArrayAdapter<DocMyPhoto>(this, 0, m_aryMyPhoto) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.adapter_myphoto, parent, false);
				}
				DocMyPhoto dPhoto = getItem(position);
				//写真は縮小して表示
				BitmapFactory.Options csOpt = new BitmapFactory.Options();
				// Decodes at a quarter of the width and height, about a sixteenth of the pixels,
				// each time a row is bound.
				csOpt.inSampleSize = 4;
				((ImageView)convertView.findViewById(R.id.imageView)).setImageBitmap(BitmapFactory.decodeFile(dPhoto.m_strFilePath, csOpt));
				((TextView)convertView.findViewById(R.id.textView)).setText(dPhoto.m_strFileName);
				return convertView;
			}
		});

		//タップした写真を閲覧画面で開く
		csList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RIntentManager.StartIntentModuleMyPhotoGallery(m_csActivity, m_aryMyPhoto, position);
			}
		});
	}
}
