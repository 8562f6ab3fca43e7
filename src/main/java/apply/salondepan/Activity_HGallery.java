/*
 * Shows the gallery by loading its entries in the background and handing their images to the
 * scroll-view gallery screen. On creation it reads the app ID from resources and the menu entry
 * from the intent, then starts AsnycGetGalleryInfo. With a network connection the task posts for
 * gallery XML, parses it, replaces the stored gallery and image rows, stamps the menu's
 * last-modified date and clears the selected menu's update flag. Offline it rebuilds the list from
 * the database instead. onPostExecute then either launches the gallery and finishes, or shows an
 * error box that finishes on OK, and the back key cancels the task.
 */
package apply.salondepan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;

import java.io.InputStream;
import java.util.ArrayList;

import roukiru.RLib.RAlertDialog;
import roukiru.RLib.RDeviceManager;

/**-----------------------------------------------------------------*//**
 * @brief	管理画面一覧　ギャラリー
 *				
**//*-----------------------------------------------------------------*/
public class Activity_HGallery extends Activity
{
	/**
	 * Written by doInBackground on the worker thread and read afterwards in onPostExecute on the
	 * UI thread; if it is null or empty at that point, the screen goes to the error dialog.
	 */
	private	ArrayList<DocHGalleryInfo>	m_aryGallery = null;			//!< ギャラリーデータ
	private	Activity					m_csActivity = null;
	private	int							m_nAppID = 0;					//!< アプリID
	private	DocMenuInfo					m_dMenu = null;					//!< メニューのデータ
	/**
	 * Kept so the back key can cancel the running task.
	 */
	private AsnycGetGalleryInfo			m_dGetGallery = null;			//!< ギャラリーデータの取得

	/**-----------------------------------------------------------------*//**
	 * @brief	生成
	 * @param	savedInstanceState	:	インテントの状態
	 *//*-----------------------------------------------------------------*/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//各種変数初期化
		this.m_csActivity = this;
		// The app ID is a numeric string resource; a non-numeric value makes parseInt throw
		// NumberFormatException during onCreate.
		this.m_nAppID = Integer.parseInt(this.getApplicationContext().getString(R.string.app_id));
		
		//受取インテントとデータ
		this.m_dMenu = (DocMenuInfo)this.getIntent().getSerializableExtra(this.m_csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO));
		
		//非同期処理開始
		this.m_dGetGallery = new AsnycGetGalleryInfo();
		// No arguments are passed; doInBackground ignores its params.
		this.m_dGetGallery.execute();
	}
	
	/**-----------------------------------------------------------------*//**
	 * @brief	再開
	 *//*-----------------------------------------------------------------*/
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	/**-----------------------------------------------------------------*//**
	 * @brief	破棄
	 *//*-----------------------------------------------------------------*/
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	/**-----------------------------------------------------------------*//**
	 * @brief	戻るボタンの処理
	 * @param	keyCode	:	押されたキー
	 * @param	event	:	イベントの状態
	 *//*-----------------------------------------------------------------*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean bRet = true;
		
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			//戻るキーを押された場合戻る
			if(this.m_dGetGallery != null){
				// cancel(false) does not interrupt the worker: doInBackground notices it only at
				// its isCancelled checks, and onCancelled then runs instead of onPostExecute.
				this.m_dGetGallery.cancel(false);
			}
			bRet = super.onKeyDown(keyCode, event);
			break;
		default:
			bRet = super.onKeyDown(keyCode, event);
		}

		return bRet;
	}
	
	
	
	/**-----------------------------------------------------------------*//**
	 * @brief	ギャラリーのデータの取得　非同期
	**//*-----------------------------------------------------------------*/
	public class AsnycGetGalleryInfo extends AsyncTask<Integer, Integer, Integer>{
		/**
		 * Stays null when the menu needs no update, which is why both onPostExecute and
		 * onCancelled check it before dismissing.
		 */
		private ProgressDialog progressDialog = null;
		
		
		/**-----------------------------------------------------------------*//**
		 * @brief	処理前
		 * 			プログレスダイアログの設定
		**//*-----------------------------------------------------------------*/
		@Override
		protected void onPreExecute(){
			//更新フラグが立っているのみ処理を実行
			if(Activity_HGallery.this.m_dMenu.m_bUpdate == true){
				this.progressDialog = new ProgressDialog(Activity_HGallery.this.m_csActivity);
				this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				this.progressDialog.setMessage(Activity_HGallery.this.m_csActivity.getString(R.string.STR_READING));
				this.progressDialog.show();
			}
		}	//onPreExecute()

		
		/**-----------------------------------------------------------------*//**
		 * @brief	処理中（非同期）
		 * @param	params	引数1
		 * @return	処理完了:0	エラー:-1		ユーザーによるキャンセル:-2
		**//*-----------------------------------------------------------------*/
		@Override
		protected Integer doInBackground(Integer... params){
			// Stays -1 when the network is up but no stream comes back, or when offline and the
			// database cannot be opened; either way onPostExecute shows the error box.
			int nRet = -1;
			
			if(this.isCancelled() == true){
				return -2;
			}
			
			// The network path refreshes the database from the server; the stored copy is read
			// only when there is no connection.
			if(RDeviceManager.isNetWorkConnected(Activity_HGallery.this.m_csActivity) == true){
				//Webデータ取得
				InputStream isGallery = HttpRequest.PostGetHGalleryData(Activity_HGallery.this.m_nAppID);
				if(this.isCancelled() == true){
					return -2;
				}
				
				// Once a stream arrives the result becomes 0 even if parsing gives null or the
				// database fails to open, so onPostExecute still has to check the list itself.
				if(isGallery != null){
					RXmlParser RXml = new RXmlParser();
					Activity_HGallery.this.m_aryGallery = RXml.GetHGalleryXmlData(isGallery);
					if(this.isCancelled() == true){
						return -2;
					}
					if(Activity_HGallery.this.m_aryGallery != null){
						RDBShopapp csDB = new RDBShopapp();
						// The file name and version 8 are repeated in the offline branch and must
						// stay the same in both.
						if(csDB.OpenDB(Activity_HGallery.this.m_csActivity.getApplicationContext(), "shopapp2.db", 8) == true){
							//全削除
							csDB.DeleteAllHGalleryTable();
							
							//データを更新
							for(int nIndex = 0; nIndex < Activity_HGallery.this.m_aryGallery.size(); nIndex++){
								DocHGalleryInfo dGallery = Activity_HGallery.this.m_aryGallery.get(nIndex);
								//参照部分
								csDB.UpdateHGalleryInfoTable(dGallery);
								
								//画像部分
								csDB.UpdateImageInfoTable(dGallery.m_csGalleryImg);
							}
							// Cancellation is checked only after every row is written, so a
							// cancelled run leaves the new rows stored but the last-modified date
							// and the update flag unchanged.
							if(this.isCancelled() == true){
								csDB.CloseDB();
								return -2;
							}
							
							//ここまで来た場合更新日を更新
							csDB.UpdateMenuInfoLastModified(Activity_HGallery.this.m_dMenu);
							// The flag reset after closing is the static
							// ShopappMainMenu.m_dSelMenu one, not m_dMenu from the intent, and it
							// is reset only when the database opened.
							csDB.CloseDB();
							
							//更新フラグを戻す
							ShopappMainMenu.m_dSelMenu.m_bUpdate = false;
						}
					}
					nRet = 0;
				}
			}else{
				//データベースから取得
				RDBShopapp csDB = new RDBShopapp();
				if(csDB.OpenDB(Activity_HGallery.this.m_csActivity.getApplicationContext(), "shopapp2.db", 8) == true){
					nRet = 0;
					// Passing null for both arguments reads the stored gallery rows; each row's
					// image is then looked up by its item ID with the gallery image kind and
					// written back into the same slot.
					Activity_HGallery.this.m_aryGallery = csDB.GetHGalleryInfoTable(null, null);
					//画像データの取得
					for(int nIndex = 0; nIndex < Activity_HGallery.this.m_aryGallery.size(); nIndex++){
						DocHGalleryInfo dGallery = Activity_HGallery.this.m_aryGallery.get(nIndex);
						//画像データの取得
						dGallery.m_csGalleryImg = csDB.GetOneImageData(dGallery.m_strItemID, DefShopapp.DB_IMAGE_INFO_KIND_HGALLERY);
						//ドキュメントの変更
						Activity_HGallery.this.m_aryGallery.set(nIndex, dGallery);
					}
					csDB.CloseDB();
				}
			}
			return nRet;
		}	//doInBackground(Integer... params)

		
		/**-----------------------------------------------------------------*//**
		 * @brief	処理後（非同期）
		 * @param	result 処理完了:0	エラー:-1
		**//*-----------------------------------------------------------------*/
		@Override
		protected void onPostExecute(Integer result){
			//プログレスダイアログを閉じる
			if(this.progressDialog != null){
				this.progressDialog.dismiss();
			}
			
			//値の確認
			if(result.intValue() == 0 && Activity_HGallery.this.m_aryGallery != null && Activity_HGallery.this.m_aryGallery.size() > 0){
				ArrayList<DocImageInfo> aryImage = new ArrayList<DocImageInfo>();
				//データを作成
				for(int nIndex = 0; nIndex < Activity_HGallery.this.m_aryGallery.size(); nIndex++){
					DocImageInfo dImage = Activity_HGallery.this.m_aryGallery.get(nIndex).m_csGalleryImg;
					// Only entries with a non-zero image flag and a non-empty URL path are shown;
					// for example, of three entries where one has flag 0, two images go to the
					// gallery. The filtered list may still end up empty and is passed on anyway.
					if(dImage.m_nImageFlag != 0 && dImage.m_strImageURLPath.length() > 0){
						aryImage.add(dImage);
					}
				}
				
				//画像モジュールへ飛ばす
				RIntentManager.StartIntentModuleScrollViewGallery(Activity_HGallery.this.m_csActivity, aryImage);
				// Finishing after the launch keeps this loading screen out of the back stack.
				Activity_HGallery.this.finish();
			}else{
				RAlertDialog.RMessageBox(Activity_HGallery.this.m_csActivity
						, Activity_HGallery.this.m_csActivity.getString(R.string.STR_MSG_ERROR)
						, new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog, int which){
								//何もせずに戻る
								Activity_HGallery.this.finish();
							}
					});
			}
		}	//onPostExecute(Integer result)
	
		
		/**-----------------------------------------------------------------*//**
		 * @brief   キャンセルした場合の処理
		**//*-----------------------------------------------------------------*/
		@Override
		protected void onCancelled(){	
			if(this.progressDialog != null){
				this.progressDialog.dismiss();
			}
			// Finishes the screen so a cancelled load never reaches the gallery or the error box.
			Activity_HGallery.this.m_csActivity.finish();
		}
	}
}
