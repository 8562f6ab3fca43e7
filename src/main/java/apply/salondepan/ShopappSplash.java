/*
 * Splash activity that shows the logo, then in an AsyncTask checks connectivity, fetches the menu
 * XML for this app ID and parses it into category and menu lists. It then stores the template
 * number in preferences and flags each menu whose last-modified value differs from the local
 * database. The two lists are filled on the background thread and read only in onPostExecute. On
 * success that method hands them to the main menu and finishes; on failure it shows a
 * non-cancelable error box whose OK finishes the splash.
 */
package apply.salondepan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;

import roukiru.RLib.RAlertDialog;
import roukiru.RLib.RDeviceManager;
import roukiru.RLib.RPreferences;

/**-----------------------------------------------------------------*//**
 * @brief	起動画面
 *			メニューを取得してメインメニューを開く
**//*-----------------------------------------------------------------*/
public class ShopappSplash extends Activity
{
	/**
	 * Filled by the XML parser in doInBackground and passed unchanged to the main menu on success.
	 */
	private	ArrayList<DocCategoryInfo>	m_aryCategory = new ArrayList<DocCategoryInfo>();	//!< カテゴリー情報
	private	ArrayList<DocMenuInfo>		m_aryMenuInfo = new ArrayList<DocMenuInfo>();		//!< メニュー情報

	/**-----------------------------------------------------------------*//**
	 * @brief	生成
	 * @param	savedInstanceState	:	インテントの状態
	 *//*-----------------------------------------------------------------*/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//ロゴを表示
		ImageView ivLogo = new ImageView(this);
		ivLogo.setImageResource(R.drawable.logo);
		this.setContentView(ivLogo);

		//非同期処理開始
		new AsyncGetMenuInfo().execute();
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	メニューの取得　非同期
	**//*-----------------------------------------------------------------*/
	public class AsyncGetMenuInfo extends AsyncTask<Integer, Integer, Integer>{

		/**-----------------------------------------------------------------*//**
		 * @brief	処理中（非同期）
		 * @return	処理完了:0	エラー:-1
		**//*-----------------------------------------------------------------*/
		@Override
		protected Integer doInBackground(Integer... params){
			Activity csActivity = ShopappSplash.this;
			// Each failure returns -1, which onPostExecute turns into the error dialog, and the
			// later steps do not run.
			if(RDeviceManager.isNetWorkConnected(csActivity) == false){
				return -1;
			}

			//Webデータ取得
			InputStream isMenu = HttpRequest.PostGetMenuData(Integer.parseInt(csActivity.getString(R.string.app_id)));
			if(isMenu == null){
				return -1;
			}
			RXmlParser RXml = new RXmlParser();
			if(RXml.GetMenuXmlData(isMenu, ShopappSplash.this.m_aryCategory, ShopappSplash.this.m_aryMenuInfo) == false){
				return -1;
			}

			//テンプレート番号を保存
			RPreferences csRPre = new RPreferences(csActivity, csActivity.getString(R.string.PRE_NAME), Context.MODE_PRIVATE);
			// Saved before the database step, so the template number persists even when opening
			// the database then fails.
			csRPre.SetPreferencesInt(csActivity.getString(R.string.PRE_KEY_TEMPLATE_NO), RXml.m_nTemplateNo);

			//保存した更新日と違うメニュー（保存なしを含む）に更新フラグを立てる
			RDBShopapp csDB = new RDBShopapp();
			if(csDB.OpenDB(csActivity.getApplicationContext(), "shopapp2.db", 8) == false){
				return -1;
			}
			for(DocMenuInfo dMenu : ShopappSplash.this.m_aryMenuInfo){
				// String.equals gives false for a null argument, so a menu for which the lookup
				// returns null is flagged as updated too.
				dMenu.m_bUpdate = !dMenu.m_strLastModified.equals(csDB.GetMenuInfoLastModified(dMenu.m_strItemID));
			}
			csDB.CloseDB();

			return 0;
		}	//doInBackground(Integer... params)

		/**-----------------------------------------------------------------*//**
		 * @brief	処理後
		 * @param	result 処理完了:0	エラー:-1
		**//*-----------------------------------------------------------------*/
		@Override
		protected void onPostExecute(Integer result){
			if(result.intValue() == 0){
				//メインメニューへ
				RIntentManager.StartIntentMainMenu(ShopappSplash.this, ShopappSplash.this.m_aryCategory, ShopappSplash.this.m_aryMenuInfo);
				// Finishing after the start keeps the splash off the back stack, so Back from the
				// main menu does not return here.
				ShopappSplash.this.finish();
			}else{
				RAlertDialog.RMessageBox(ShopappSplash.this
						, ShopappSplash.this.getString(R.string.STR_MSG_ERROR)
						, new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog, int which){
								//何もせずに終了
								ShopappSplash.this.finish();
							}
					});
			}
		}	//onPostExecute(Integer result)
	}
}
