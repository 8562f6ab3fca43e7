/*
 * Shows a vertical column of images passed in through the launching intent. onCreate adds one
 * empty full-width ImageView per entry to the gallery layout, then starts AsyncLoadImage. The task
 * downloads each image in list order on a background thread. It writes each successful download to
 * a per-item PNG file, and reads that file instead when a download yields null. onPostExecute then
 * assigns the bitmaps to the ImageViews by index, so the layout's child order must match the image
 * list's order.
 */
package apply.salondepan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import apply.salondepan.Vote_API.API_SyncLoadImage;

/**-----------------------------------------------------------------*//**
 * @brief	スクロール型のギャラリー
 *				画像を縦に並べて表示する
**//*-----------------------------------------------------------------*/
public class Activity_GalleryScrollView extends Activity
{
	/**
	 * Read from the intent extra; its order decides which ImageView each bitmap lands in.
	 */
	private	ArrayList<DocImageInfo>	m_aryImage = null;				//!< 画像データ
	private	LinearLayout			m_llGallery = null;				//!< 画像を並べるレイアウト
	/**
	 * Parsed from the app_id string resource; a non-numeric value makes Integer.parseInt throw in
	 * onCreate.
	 */
	private	int						m_nAppID = 0;					//!< アプリID

	/**-----------------------------------------------------------------*//**
	 * @brief	生成
	 * @param	savedInstanceState	:	インテントの状態
	 *//*-----------------------------------------------------------------*/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_gallery_scrollview);

		//各種変数初期化
		this.m_nAppID = Integer.parseInt(this.getString(R.string.app_id));
		this.m_llGallery = (LinearLayout)this.findViewById(R.id.galleryLayout);

		//受取インテントとデータ
		this.m_aryImage = (ArrayList<DocImageInfo>)this.getIntent().getSerializableExtra(this.getString(R.string.INTENT_EXTRA_KEY_ARY_IMAGE_INFO));

		//画像の数だけ表示先を並べる
		for(int nIndex = 0; nIndex < this.m_aryImage.size(); nIndex++){
			ImageView ivImage = new ImageView(this);
			// Lets the view fit its height to the bitmap's aspect ratio within the full-width
			// slot.
			ivImage.setAdjustViewBounds(true);
			this.m_llGallery.addView(ivImage, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}

		//非同期で画像を取得
		new AsyncLoadImage().execute();
	}


	/**-----------------------------------------------------------------*//**
	 * @brief	画像の取得　非同期
	**//*-----------------------------------------------------------------*/
	public class AsyncLoadImage extends AsyncTask<Integer, Integer, Integer>{
		/**
		 * Filled on the background thread and read only in onPostExecute, one entry per image in
		 * list order, with null for images that were neither downloaded nor saved.
		 */
		private ArrayList<Bitmap> m_aryBitmap = new ArrayList<Bitmap>();	//!< 取得した画像

		/**-----------------------------------------------------------------*//**
		 * @brief	処理中（非同期）　サーバーから順に画像を取得して保存　取得できない画像は保存したものを読む
		 * @param	params	引数1
		 * @return	処理完了:0
		**//*-----------------------------------------------------------------*/
		@Override
		protected Integer doInBackground(Integer... params){
			Activity csActivity = Activity_GalleryScrollView.this;
			// Creates the cache folder before any file is written; if it already exists, mkdirs
			// just returns false.
			new File(RShopappFile.GetDirPathHGalleryImg(csActivity)).mkdirs();
			for(int nIndex = 0; nIndex < Activity_GalleryScrollView.this.m_aryImage.size(); nIndex++){
				DocImageInfo dImage = Activity_GalleryScrollView.this.m_aryImage.get(nIndex);
				String strURL = HttpRequest.GetGalleryImgURL(Activity_GalleryScrollView.this.m_nAppID, dImage.m_strImageURLPath);
				// Built from the item ID, so the save below and the fallback read use the same
				// path for an item.
				String strFile = RShopappFile.GetFilePathHGalleryImg(csActivity, dImage.m_strItemID);
				Bitmap bmpImage = new API_SyncLoadImage().Connection(strURL);
				if(bmpImage != null){
					//取得した画像を保存（オフライン表示用）
					try{
						FileOutputStream out = new FileOutputStream(strFile);
						// PNG is lossless, so the quality value 100 has no effect here.
						bmpImage.compress(Bitmap.CompressFormat.PNG, 100, out);
						out.close();
					}catch(IOException e){
						// A failed save is only logged; the downloaded bitmap is still shown.
						e.printStackTrace();
					}
				}else{
					//取得できない場合は保存した画像　それもなければnullのまま（何も表示しない）
					bmpImage = BitmapFactory.decodeFile(strFile);
				}
				// Added even when null, so the list index stays aligned with the ImageView index.
				this.m_aryBitmap.add(bmpImage);
			}
			return 0;
		}

		/**-----------------------------------------------------------------*//**
		 * @brief	処理後（非同期）　画像を表示
		 * @param	result 処理完了:0
		**//*-----------------------------------------------------------------*/
		@Override
		protected void onPostExecute(Integer result){
			// Runs on the UI thread; child nIndex was created for image nIndex in onCreate, and a
			// null bitmap leaves that slot blank.
			for(int nIndex = 0; nIndex < this.m_aryBitmap.size(); nIndex++){
				((ImageView)Activity_GalleryScrollView.this.m_llGallery.getChildAt(nIndex)).setImageBitmap(this.m_aryBitmap.get(nIndex));
			}
		}
	}
}
