/*
 * Shows one photo from the list handed over by the intent, starting at the SelectIndex extra (0 if
 * absent). Previous and next buttons step through the list. ShowPhoto is the one place that
 * updates m_nIndex, the image, the name and both buttons' enabled state.
 */
package apply.salondepan;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * まいふぉと閲覧
 * 選んだ写真を表示し、前後の写真へ移動できる
 */
public class Activity_MyPhotoGallery extends Activity {
	private ArrayList<DocMyPhoto> m_aryMyPhoto = null;	//!< 写真一覧
	private int m_nIndex = 0;							//!< 表示中の写真の位置

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myphoto_gallery);

		//受取インテントとデータ
		m_aryMyPhoto = (ArrayList<DocMyPhoto>)getIntent().getSerializableExtra(getString(R.string.INTENT_EXTRA_KEY_ARY_IMAGE_INFO));
		// Must lie within the list, since ShowPhoto passes it straight to get.
		m_nIndex = getIntent().getIntExtra("SelectIndex", 0);

		//前へ・次へボタン
		findViewById(R.id.Button_Prev).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowPhoto(m_nIndex - 1);
			}
		});
		findViewById(R.id.Button_Next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowPhoto(m_nIndex + 1);
			}
		});

		ShowPhoto(m_nIndex);
	}

	/**
	 * 指定位置の写真を表示する
	 * @param nIndex 写真の位置
	 */
	private void ShowPhoto(int nIndex) {
		m_nIndex = nIndex;
		DocMyPhoto dPhoto = m_aryMyPhoto.get(m_nIndex);
		((ImageView)findViewById(R.id.imageView)).setImageBitmap(BitmapFactory.decodeFile(dPhoto.m_strFilePath));
		((TextView)findViewById(R.id.textView)).setText(dPhoto.m_strFileName);

		//前後に写真がある場合のみ移動できる
		findViewById(R.id.Button_Prev).setEnabled(0 < m_nIndex);
		// Disabling at each end keeps button presses within 0 to size-1; e.g. with 3 photos, index
		// 2 disables Next and index 0 disables Prev.
		findViewById(R.id.Button_Next).setEnabled(m_nIndex < m_aryMyPhoto.size() - 1);
	}
}
