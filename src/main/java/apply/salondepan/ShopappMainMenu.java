/*
 * Builds the main menu screen from the category and menu lists passed in the starting Intent, and
 * routes a tapped menu row to a module screen by its module ID. onCreate loads preferences and the
 * template number, initializes ResourceManager, and stores a GCM registration ID when none is
 * recorded. It then calls CreateMenu and scales the top logo. CreateMenu places each category's
 * matching rows under a heading, and AddMenuToCategory gives each row a corner background by its
 * position. A tap stores the chosen item in the static m_dSelMenu, which the map dialog and
 * onActivityResult read later to open the shop list.
 */
package apply.salondepan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import roukiru.RLib.RDeviceManager;
import roukiru.RLib.ROtherIntent;
import roukiru.RLib.RPreferences;

/**
 * The activity is the click listener for every menu row; each row's tag holds its DocMenuInfo, so
 * onClick needs no lookup.
 */
public class ShopappMainMenu extends Activity
implements View.OnClickListener
{
	//!< Activity
	private Activity m_csActivity = null;
	//!< プリファレンス
	private RPreferences m_csRPre = null;
	//!<  テンプレート
	private int m_nTemplateNo = 0;
	/**
	 * Obtained in onCreate before CreateMenu runs, since CreateMenu inflates every row with it.
	 */
	private LayoutInflater m_inflater;
	/**
	 * Set true by CreateMenu when a "message" row is built; onCreateOptionsMenu adds the settings
	 * item only when it is set.
	 */
	private boolean m_bSetting = false;

	//------------------------
	// GPS設定画面のリクエストコード
	private static final int INTENT_REQUEST_GPS_SETTING = 1;
	//------------------------

	//!< 選択されたメニュー
	public static DocMenuInfo m_dSelMenu = null;



	/**
	 * Categories in display order; CreateMenu adds one block per entry.
	 */
	private ArrayList<DocCategoryInfo> m_aryCategory = null; //!<カテゴリー情報

	/**
	 * Menu rows; CreateMenu scans the whole list once per category, so a row shows only under the
	 * category whose item ID equals its category ID.
	 */
	private ArrayList<DocMenuInfo> m_aryMenuInfo = null; //!<メニュー情報

	/**
	 * アクティビティー作成時に呼ばれる
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_menu);
		this.m_csActivity = this;
		// Preferences are opened once here and reused for the template number, the GCM flag and
		// the game clear flag.
		m_csRPre = new RPreferences(m_csActivity, m_csActivity.getString(R.string.PRE_NAME), Context.MODE_PRIVATE);
		// The Intent extras are cast without checking element types; getSerializableExtra yields
		// null when the key is absent.
		m_aryCategory = (ArrayList<DocCategoryInfo>)getIntent().getSerializableExtra(getString(R.string.INTENT_EXTRA_KEY_ARY_CATEGORY_INFO));
		m_aryMenuInfo = (ArrayList<DocMenuInfo>)getIntent().getSerializableExtra(getString(R.string.INTENT_EXTRA_KEY_ARY_MENU_INFO));
		// The template number falls back to TEMPLATE_NO_1 and selects the background and text
		// colors used below and in CreateMenu.
		m_nTemplateNo = m_csRPre.GetPreferencesInt(this.m_csActivity.getString(R.string.PRE_KEY_TEMPLATE_NO),DefShopapp.TEMPLATE_NO_1);

		//------------------------
		// 静的クラス初期化および登録処理
		ResourceManager.GetInstance().Initialize(this);

		// GCM登録処理
		int nGCMReg = m_csRPre.GetPreferencesInt(this.m_csActivity.getString(R.string.PRE_KEY_IMEI_REG_DEVICE_FLAG),0);
		// Either condition triggers the check: a zero registration flag, or an empty device ID in
		// the shared preference data.
		if( nGCMReg == 0 || ResourceManager.GetInstance().GetPreferenceData().m_strDeviceID.length() == 0 ){
			// Failures from the device and manifest checks are only logged; the code still asks
			// for a registration ID afterwards.
			try {
				GCMRegistrar.checkDevice(this);
				GCMRegistrar.checkManifest(this);
			}catch(ActivityNotFoundException | UnsupportedOperationException | IllegalStateException e){
				Log.d("GCM","Error");
			}
			// An empty ID means the device has no registration yet, so register is called; this
			// method stores no ID from that call.
			String regId = GCMRegistrar.getRegistrationId(this);
			if (regId.equals("")) {
				 // Automatically registers application on startup.
				 GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");

			}else {
			  // Device is already registered on GCM
				Log.v("GCM", "Already registered");
			  // A known ID is written to the preference data and committed, so later launches find
			  // a non-empty device ID.
			  ResourceManager.GetInstance().GetPreferenceData().m_strDeviceID = regId;
			  ResourceManager.GetInstance().CommitPreferenceData();

			}
		}

		m_inflater = (LayoutInflater)m_csActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_csRPre.GetPreferencesInt(this.m_csActivity.getString(R.string.PRE_KEY_IMEI_REG_DEVICE_FLAG),0);


		ScrollView svMainMenu =(ScrollView)findViewById(R.id.svMainMenu);
		// The scroll area takes the thin background color of the current template.
		svMainMenu.setBackgroundColor(DefShopapp.GetStringColorThinBackground(this.m_csActivity,this.m_nTemplateNo));

		// アプリ起動直後フラグ
		ResourceManager.GetInstance().SetBoot(true);

		// メニュー作成
		CreateMenu();
		// The logo is resized to the display width, and the view's minimum height is set to the
		// scaled bitmap's height so the full image fits.
		Bitmap bmpTopLog = RDeviceManager.ResizeBmpResorceID(this.m_csActivity.getApplicationContext(),
				R.drawable.logo,
				RDeviceManager.GetDeviceDisplayWidth(this.m_csActivity));
		((ImageView)m_csActivity.findViewById(R.id.ivToplogo)).setMinimumHeight(bmpTopLog.getHeight());
		((ImageView)m_csActivity.findViewById(R.id.ivToplogo)).setImageDrawable(new BitmapDrawable(bmpTopLog));


	}

	/**
	 * New表示及び更新判定処理
	 * @param dCategory カテゴリー情報
	 * @param nIndex インデックス情報
	 * @param csView ビュー情報
	 * @param dMenu メニュー情報
	 */
	private void ShowNewImage(DocCategoryInfo dCategory,int nIndex,View csView,DocMenuInfo dMenu )
	{
		// New表示対象のカテゴリーまたはモジュールか
		if( dCategory.m_strItemID.equals("information") ||
				dCategory.m_strItemID.equals("contents") ||
				dCategory.m_strItemID.equals("link") ||
				dMenu.m_strModuleID.equals("external_request") )

		{
			// マイフォトは除外
			if(dMenu.m_strModuleID.compareTo("myphoto") != 0)
			{
				// Reads the row by nIndex, not dMenu; CreateMenu passes the same list index, so
				// both refer to the same item. Rows outside the listed categories and modules, and
				// myphoto rows, keep the badge visibility from the layout.
				if( this.m_aryMenuInfo.get(nIndex).m_bUpdate ){
					((ImageView)csView.findViewById(R.id.newImage)).setVisibility(View.VISIBLE);
				}else{
					((ImageView)csView.findViewById(R.id.newImage)).setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 地図用データの取得
	 */
	public void GetMapData()
	{
	}

	/**
	 * アクティビティー消滅時に呼ばれる
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Called after super.onDestroy so the shared resources are released last.
		ResourceManager.Release();
	}

	/**
	 *  地図イベント処理
	 *  @param dModule Moduleパック
	 */
	public void SelectMenuMap( DocMenuInfo dModule )
	{

		// With GPS on, the shop list opens at once; otherwise a dialog offers the GPS settings or
		// the map anyway. Both paths use m_dSelMenu, which onClick set to the same item it passes
		// as dModule.
		if( RDeviceManager.isGpsEnable(this.m_csActivity) ){
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu );
		}else{
			new AlertDialog.Builder(m_csActivity).setTitle("GPS設定")
			.setMessage("GPS機能がオフになっています。次のように設定すると、正確に現在地を検出できるようになります:\n\n● GPS機能をオンにする\n\n● Wi-Fiをオンにする")
			.setPositiveButton("GPS設定画面へ" , new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which){
					// The listener checks which button fired, although it is attached only to the
					// positive button.
					if(DialogInterface.BUTTON_POSITIVE == which ){	// OK ボタンが押された場合
						try
						{
							//------------------------
							ROtherIntent.ExecIntentSettingGPSForResult(ShopappMainMenu.this.m_csActivity,INTENT_REQUEST_GPS_SETTING);
							// GPS設定画面を表示
							//------------------------
						}catch(ActivityNotFoundException e){
							// If no settings screen can be started, the shop list opens directly
							// so the tap still leads somewhere.
							RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu );
						}
					}
				}
			}).setNegativeButton("地図へ", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(DialogInterface.BUTTON_NEGATIVE == which){
						RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu );
					}
				}
			}).show();
		}

	}




	@Override
	public void onClick(View v) {
		// The tag was set by CreateMenu; it is stored in the static field before dispatch because
		// the map dialog and onActivityResult read it later.
		m_dSelMenu = (DocMenuInfo)v.getTag();

		// 最終更新フラグのみ無効化
		((ImageView)v.findViewById(R.id.newImage)).setVisibility(View.GONE);
		// The module ID picks the screen; an ID matching no branch does nothing beyond hiding the
		// New badge.
		if( m_dSelMenu.m_strModuleID.equals("game") ){	// ゲーム
			// The game screen gets the saved clear flag, which defaults to the off value when none
			// is stored.
			RIntentManager.StartIntentModuleGame(
					m_csActivity,
					 m_csRPre.GetPreferencesInt(this.m_csActivity.getString(R.string.PRE_KEY_GAME_CLEAR_FLAG),DefShopapp.GAME_CREAR_FLAG_OFF),
					 m_dSelMenu
					 );
		}else if( m_dSelMenu.m_strModuleID.equals("shopinfo") ){	// お店情報
			RIntentManager.StartIntentModuleShopInfo(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("map") ){	// 地図
			SelectMenuMap(m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("message") ){	// メッセージ
			RIntentManager.StartIntentModuleMessage(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("movie") ){	// 動画
			// Several unrelated module IDs all open the shop-list screen with the selected item.
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("coupon") ){	// クーポン
			RIntentManager.StartIntentModuleCouponList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("staff") ){	// 店舗スタッフ
			// staff and staff2 open the staff mode, and the catalog entries the catalog mode.
			RIntentManager.StartIntentModuleStaff(m_csActivity,DefShopapp.MODULE_STAFFCATALOG_MODE_STAFF,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("catalog2") ){	// カタログ２
			RIntentManager.StartIntentModuleStaff(m_csActivity,DefShopapp.MODULE_STAFFCATALOG_MODE_CATALOG,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("catalog3") ){	// カタログ
			RIntentManager.StartIntentModuleStaff(m_csActivity,DefShopapp.MODULE_STAFFCATALOG_MODE_CATALOG,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("catalog4") ){	// カタログ
			RIntentManager.StartIntentModuleStaff(m_csActivity,DefShopapp.MODULE_STAFFCATALOG_MODE_CATALOG,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("staff2") ){	// 店舗スタッフ
			RIntentManager.StartIntentModuleStaff(m_csActivity,DefShopapp.MODULE_STAFFCATALOG_MODE_STAFF,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("membership") ){	// 会員証
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("phone") ){	// 電話
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("twitter") ){	// Twitter
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("facebook") ){	// facebook
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("tabelog") ){	// 食べログ
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("gallery") ){	// ギャラリー
			RIntentManager.StartIntentModuleGallery(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("config") ){	// 設定
			RIntentManager.StartIntentModuleSetting(m_csActivity);
		}else if( m_dSelMenu.m_strModuleID.equals("link") ){	// リンク
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("inquiry") ){	// お問い合わせ
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("site") ){	// サイト
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("shopping") ){	// ショッピング
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("blog") ){	// ブログ
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("point") ){	// ポイント
			RIntentManager.StartIntentModulePoint(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("share") ){	// シェア
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("pamphlet") ){	// パンフレット
			RIntentManager.StartIntentModulePamphlet(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("pamphlet2") ){	// パンフレット2
			RIntentManager.StartIntentModulePamphlet(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("qrcode") ){	// QRコード
			RIntentManager.StartIntentModuleQRCode(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("hgallery") ){	// ハイブリッドギャラリー
			RIntentManager.StartIntentModuleHGallery(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("slot") ){	// スロット
			RIntentManager.StartIntentModuleSlot(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("myphoto") ){	// マイフォト
			RIntentManager.StartIntentModuleMyPhoto(m_csActivity,m_dSelMenu);
		}else if( m_dSelMenu.m_strModuleID.equals("external_request") ){	// 外部リクエスト
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if(m_dSelMenu.m_strModuleID.equals("pamphlet3")){
			RIntentManager.StartIntentModulePamphlet(m_csActivity,m_dSelMenu);
		}else if(m_dSelMenu.m_strModuleID.equals("link2")){
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu);
		}else if(m_dSelMenu.m_strModuleID.equals("sudoku")){
			RIntentManager.StartIntentModuleSudoku(m_csActivity,m_dSelMenu);
		}else if(m_dSelMenu.m_strModuleID.equals("voteindex")){
			// VoteManager is initialized before the vote loading screen starts, so that screen
			// begins with fresh vote state.
			VoteManager.GetInstance().Initialize();
			Intent intent = new Intent(this, Activity_Vote_Loading.class);
			startActivity(intent);
		}
	}


	/**
	 * 選択したメニューの表示順に基づいた背景設定を返却する
	 * @param nCategoryCount カテゴリーの数
	 * @param nMenuCount   メニューの数
	 * @return メニューの背景
	 */
	public static int GetModuleBackgroundResorceID( int nCategoryCount , int nMenuCount)
	{
		// The first argument is the number of rows in the category and the second is the row's
		// 1-based position, as AddMenuToCategory passes them. For 3 rows: position 1 gets the up
		// corner, 2 no corner, 3 the down corner; a single row gets both corners. A count of 0 or
		// less, or a position outside these cases, returns 0.
		int nResorceID = 0;
		if( nCategoryCount == 1 )
		{
			nResorceID = R.drawable.selector_menu_updown_corner;
		}else if( nCategoryCount == 2  ){
			if( nMenuCount == 1 ){
				nResorceID = R.drawable.selector_menu_up_corner;
			}else if( nMenuCount == 2 ){
				nResorceID = R.drawable.selector_menu_down_corner;
			}
		}else if( nCategoryCount >= 3  ){
			if( nMenuCount == 1 ){
				nResorceID = R.drawable.selector_menu_up_corner;
			}else if( nMenuCount == nCategoryCount ){
				nResorceID = R.drawable.selector_menu_down_corner;
			}else{
				nResorceID = R.drawable.selector_menu_no_corner;
			}
		}

		return nResorceID;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
	        // The superclass result is kept as the return value whether or not an item is added.
	        boolean ret = super.onCreateOptionsMenu(menu);

	        // Item ID 1 is the value onOptionsItemSelected matches to open the settings screen.
	        if(m_bSetting)  menu.add(0, 1, 0, getString(R.string.SETTING_NAME_SETTING));

	        return ret;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
	        //メニューの状態を制御
	        super.onPrepareOptionsMenu(menu);
	        // Returning true keeps the options menu showable.
	        return true;    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    boolean ret = true;

	        switch (item.getItemId()){

	        // ID 1 is the settings item added in onCreateOptionsMenu.
	        case 1:
				RIntentManager.StartIntentModuleSetting(m_csActivity);
	            break;
	        default:
	            // Returning false for other IDs reports the item as not handled here.
	            ret = false;
	            break;
	        }
	        return ret;
	    }


	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the GPS settings request is handled; other request codes fall through with no
		// action.
		switch(requestCode)
		{
		// The shop list opens whatever resultCode comes back, so the map still opens if GPS is
		// left off.
		case INTENT_REQUEST_GPS_SETTING:
			//------------------------
			// 店舗一覧画面を開く
			RIntentManager.StartIntentModuleShopList(m_csActivity,m_dSelMenu );
			//------------------------
			break;
		}
	}



	private boolean CreateMenu()
	{
		boolean bSuccess = true;

		// Clearing the container first means a repeated call rebuilds the menu without duplicated
		// blocks.
		LinearLayout llMenu = (LinearLayout)findViewById(R.id.llMenu);
		llMenu.removeAllViews();

		// カテゴリーごとのループ
		for( int nIndex = 0 ; nIndex < m_aryCategory.size() ; nIndex++ )
		{
			// Counts rows accepted for this category; the heading is added with the first accepted
			// row, and the final count sets the corner backgrounds.
			int nMenuCount = 0;
			ArrayList<View> tempView = new ArrayList<View>();
			DocCategoryInfo dCategory = m_aryCategory.get(nIndex);

			LinearLayout llOneCategory = new LinearLayout(m_csActivity);
			llOneCategory.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			llOneCategory.setOrientation(LinearLayout.VERTICAL);

			TextView tvCategoryName = new TextView(m_csActivity);
			tvCategoryName.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			tvCategoryName.setTextColor(DefShopapp.GetStringColorThinMainText(this.m_csActivity,this.m_nTemplateNo));
			tvCategoryName.setTextSize(16);
			tvCategoryName.setText(dCategory.m_strCategoryName);
			tvCategoryName.setPadding(RDeviceManager.ChangeDip(m_csActivity, 13), RDeviceManager.ChangeDip(m_csActivity, 20), 0, RDeviceManager.ChangeDip(m_csActivity, 5));

			// メニューごとのループ
			for( int nIndex2 = 0 ; nIndex2 < m_aryMenuInfo.size() ; nIndex2++ )
			{
				DocMenuInfo dMenu = m_aryMenuInfo.get(nIndex2);

				// カテゴリーIDが一致し、モジュールが実装されているものに対しては
				if( dCategory.m_strItemID.equals(dMenu.m_strCategoryID) ) {
					// Rows whose module ID is rejected by DefShopapp.IsMoudleExsit are skipped and
					// add no heading.
					if( DefShopapp.IsMoudleExsit(dMenu.m_strModuleID) != false ) {

						if(nMenuCount == 0)  llOneCategory.addView(tvCategoryName);
						//----------------------------------
						//  メッセージがある場合は設定メニューを有効にする
						if(m_aryMenuInfo.get(nIndex2).m_strModuleID.equals("message"))  this.m_bSetting = true;
						//----------------------------------

						// スロットの表示条件
						if(m_aryMenuInfo.get(nIndex2).m_strModuleID.equals("slot")){
        					// The slot row is shown only inside its opening window, which
        					// checkSlotDisplay evaluates each time the menu is built.
        					boolean bSlotAppendPermission = this.checkSlotDisplay();
        					if(bSlotAppendPermission == false){
        						// If this hidden slot row would have been the first, the heading
        						// just added is removed. A category with no shown rows is still
        						// added, but empty.
        						if(nMenuCount == 0) llOneCategory.removeView(tvCategoryName);
        						continue;
        					}
						}
						// Incremented after the slot check, so hidden rows do not count toward
						// corner positions.
						nMenuCount++;

						// Rows are inflated without a parent and attached later by
						// AddMenuToCategory.
						View csView = m_inflater.inflate(R.layout.main_menu_item, null);
						// アイコンと文字色の生成
						int sTextColor = DefShopapp.GetStringColorDarkBackground(this.m_csActivity,this.m_nTemplateNo);

						((LinearLayout)csView.findViewById(R.id.llMenuItem)).setOnClickListener(this);
						((LinearLayout)csView.findViewById(R.id.llMenuItem)).setTag(dMenu);
						((ImageView)csView.findViewById(R.id.ivMenuIcon)).setImageBitmap(
								DefShopapp.GetModuleIconResorceID(this,dMenu.m_strIconID, sTextColor));
						((TextView)csView.findViewById(R.id.tvMenuName)).setText(dMenu.m_strModuleName);
						((TextView)csView.findViewById(R.id.tvMenuName)).setTextColor(sTextColor);

						// New表示チェック
						ShowNewImage( dCategory,nIndex2,csView, dMenu);

						// Rows are collected instead of added directly, because each background
						// depends on the category's final row count, known only after the loop.
						tempView.add(csView);
					}
				}
			}

			// カテゴリーに表示するコンテンツにメニューを追加する
			AddMenuToCategory(tempView,llOneCategory,nMenuCount);

			// コンテンツエリアを追加する。
			llMenu.addView(llOneCategory);
		}

		return bSuccess;
	}

	//--------------------------------------
	// スロットの表示条件を満たしているか確認します。
	//--------------------------------------
	private boolean checkSlotDisplay(){
		// Stays false when no loader is created, so the slot row is hidden.
		boolean bPermission = false;
		String strAppID = getString(R.string.app_id);
		// The app ID from resources is appended as the appid query parameter.
		String strSlotDataUrl = "http://slotinfo.example/api/slot-info.php";
		strSlotDataUrl += "?appid="+strAppID;

		// The open and close times come from this loader.
		LoaderSlotInfo loader = LoaderSlotInfo.Create(strSlotDataUrl);
		if(loader!=null){

			// 現在時刻の取得
			Calendar calCurrent = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN);
			// SimpleDateFormat型にフォーマット
			SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss");
			// Formatting in the calendar's Tokyo time zone yields the current Tokyo wall-clock
			// time as fixed-width HH:mm:ss.
			fmt.setTimeZone(calCurrent.getTimeZone());

			// 現在時刻
			String strCurrent = fmt.format(calCurrent.getTime());

			// 現在時刻が開始より新しいか
			boolean bLaterThanFrom = false;
			// Zero-padded HH:mm:ss strings compare in time order, so string comparison works as
			// long as the loader's times use the same format. Both bounds are inclusive.
			if( strCurrent.compareTo(loader.GetSlotOpenTime()) >= 0 ){
				bLaterThanFrom = true;
			}
			// 現在時刻が終了より古いか
			boolean bEarlierThanTill = false;
			if( strCurrent.compareTo(loader.GetSlotCloseTime()) <= 0 ){
				bEarlierThanTill = true;
			}

			// 表示条件は開始～終了時刻の範囲内であること
			if(bLaterThanFrom == true && bEarlierThanTill == true){
				// Example: at "13:05:00" with open "10:00:00" and close "22:00:00", both checks
				// pass and the slot is shown.
				bPermission = true;
			}else{
				bPermission = false;
			}
		}
		return bPermission;

	}

	//--------------------------------------
	// 指定したカテゴリにメニューを追加する
	//--------------------------------------
	private void AddMenuToCategory(
			ArrayList<View> aryView,
			LinearLayout llOneCategory,
			int nMenuCount ){

		// The 1-based position of each row within the category, passed with the row count to pick
		// its background.
		int nTempViewCount = 0;

		for(View v : aryView){

			nTempViewCount++;
			((LinearLayout)v.findViewById(R.id.llMenuItem)).setBackgroundResource(
					GetModuleBackgroundResorceID(nMenuCount,nTempViewCount));
			// Rows are added in list order after the heading, so the first row takes the up corner
			// and the last the down corner.
			llOneCategory.addView(v);
		}
	}


}
