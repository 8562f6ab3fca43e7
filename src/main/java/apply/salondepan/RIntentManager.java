/*
 * Static helpers that each open one app screen: they build an explicit Intent, put the data that
 * screen needs as extras, and start it from the given Activity or Context. Most methods name the
 * target by the application package name plus a class name, so each target class must sit directly
 * in the package whose name equals the application package name. The slot and my-photo methods use
 * class literals instead. Extra keys come from string resources, apart from one literal key, so
 * receiving screens must read them with the same keys. The helpers keep no state and report
 * nothing about whether the start succeeded.
 */
package apply.salondepan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import apply.salondepan.kb.SlotGameActivity;

import java.util.ArrayList;

/**
 * インテント データ管理クラス
 * IntentのgetExtra()のキーはstring.xmlに文字列で定義しておくこと
 */
public class RIntentManager {

	/**
	 * スプラッシュ画面へインテント
	 * @param csActivity
	 */
	static public void StartIntentSplash(Context csActivity) {
		// ACTION_VIEW is set, but the explicit component set below decides which activity starts.
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		// getPackageName gives the application package, so ShopappSplash must be in that package
		// for this name to resolve.
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappSplash");

		csActivity.startActivity(csIntent);
	}

	/**
	 * メインメニュー画面へインテント
	 */
	static public void StartIntentMainMenu(Activity csActivity, ArrayList<DocCategoryInfo> aryCategory,
		ArrayList<DocMenuInfo> aryMenuInfo) {
		// The category and menu lists are handed whole to ShopappMainMenu, which must read them
		// under the two list keys.
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		// Intent has no ArrayList-specific putExtra overload, so the Serializable one is used and
		// the lists' elements must be serializable for the intent to be delivered.
		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_ARY_CATEGORY_INFO), aryCategory);
		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_ARY_MENU_INFO), aryMenuInfo);
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappMainMenu");

		csActivity.startActivity(csIntent);
	}

	/**
	 * スライドパズル画面へインテント
	 */
	static public void StartIntentModuleGame(Activity csActivity, int nClearFlag, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		// Most module screens receive their menu entry under this same
		// INTENT_EXTRA_KEY_NEW_MENU_INFO key.
		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);

		// Only OFF opens the puzzle. Any other value goes to the clear screen.
		if (nClearFlag == DefShopapp.GAME_CREAR_FLAG_OFF) {
			csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappGameSlidePuzzle");
		} else {
			csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappGameClear");
		}
		// Either target receives the same menu extra.
		csActivity.startActivity(csIntent);
	}

	/**
	 * 数独画面へインテント
	 */
	static public void StartIntentModuleSudoku(Activity csActivity, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappSudoku");
		csActivity.startActivity(csIntent);
	}

	/**
	 * 店鋪情報画面へインテント
	 */
	static public void StartIntentModuleShopInfo(Activity csActivity, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappShopInfo");
		csActivity.startActivity(csIntent);
	}

	/**
	 * メッセージ画面へインテント
	 */
	static public void StartIntentModuleMessage(Activity csActivity, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		// The message screen is the ShopappNews activity.
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappNews");
		csActivity.startActivity(csIntent);
	}

	/**
	 * 店舗一覧画面へインテント
	 */
	static public void StartIntentModuleShopList(Activity csActivity, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappShopList");
		// ShopappShopList receives the menu entry only.
		csActivity.startActivity(csIntent);
	}

	/**
	 * クーポン一覧画面へインテント
	 */
	static public void StartIntentModuleCouponList(Activity csActivity, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappCouponList");
		csActivity.startActivity(csIntent);
	}

	/**
	 * クーポン画面へインテント
	 */
	static public void StartIntentModuleCoupon(Activity csActivity, DocMenuInfo dMenu, DocCouponInfo dCoupon) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		// The coupon goes under the INTENT_EXTRA_KEY_DOC_NEWS_INFO key, so ShopappCoupon must read
		// it under that key.
		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_DOC_NEWS_INFO), dCoupon);
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappCoupon");
		csActivity.startActivity(csIntent);
	}

	/**
	 * スタッフカタログ画面へインテント
	 */
	static public void StartIntentModuleStaff(Activity csActivity, int nCatalogFlag, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		// The catalog mode travels as an int extra beside the menu entry, and nothing here checks
		// its value.
		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_CATALOG_MODE_FLAG), nCatalogFlag);
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappStaffCatalog");
		csActivity.startActivity(csIntent);
	}

	/**
	 * ギャラリー画面へインテント
	 */
	static public void StartIntentModuleGallery(Activity csActivity, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappGallery");
		csActivity.startActivity(csIntent);
	}

	/**
	 * 縦横比のちがう画像ギャラリー画面へインテント
	 * @param csActivity
	 * @param dMenu
	 */
	static public void StartIntentModuleHGallery(Activity csActivity, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		// This variant opens Activity_HGallery rather than ShopappGallery, with the same menu
		// extra.
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".Activity_HGallery");
		csActivity.startActivity(csIntent);
	}

	/**
	 * ギャラリー画像一覧画面へインテント
	 */
	static public void StartIntentModuleGalleryImage(Activity csActivity, ArrayList<DocImageInfo> aryImage) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_ARY_IMAGE_INFO), aryImage);
		// Builds the same intent as StartIntentModuleScrollViewGallery, with the same key and the
		// same Activity_GalleryScrollView target.
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".Activity_GalleryScrollView");
		csActivity.startActivity(csIntent);
	}

	/**
	 * 端末にあわせた縦横比画像ギャラリー画像一覧画面へインテント
	 * @param csActivity
	 * @param aryImage
	 */
	static public void StartIntentModuleHGalleryImage(Activity csActivity, ArrayList<DocImageInfo> aryImage) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_ARY_IMAGE_INFO), aryImage);
		// Uses the same image-list key as the plain gallery, but the list goes to
		// Activity_HGalleryImage.
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".Activity_HGalleryImage");
		csActivity.startActivity(csIntent);
	}

	/** スクロール型のギャラリー画面 */
	static public void StartIntentModuleScrollViewGallery(Activity _activity, ArrayList<DocImageInfo> aryImage) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.putExtra(_activity.getString(R.string.INTENT_EXTRA_KEY_ARY_IMAGE_INFO), aryImage);
		intent.setClassName(_activity.getPackageName(), _activity.getPackageName() + ".Activity_GalleryScrollView");
		_activity.startActivity(intent);
	}

	/**
	 * ポイントカード画面へインテント
	 */
	static public void StartIntentModulePoint(Activity csActivity, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappPoint");
		// ShopappPoint receives the menu entry only.
		csActivity.startActivity(csIntent);
	}

	/**
	 * 設定画面へインテント
	 */
	static public void StartIntentModuleSetting(Activity csActivity) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		// The settings screen is started with no extras.
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappSetting");
		csActivity.startActivity(csIntent);
	}

	/**
	 * パンフレットの一覧を表示する画面へインテント
	 */
	static public void StartIntentModulePamphlet(Activity csActivity, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappPamphlet");
		// ShopappPamphlet gets the menu entry, while a single pamphlet is opened through
		// StartIntentModulePamphletImage with a DocPamphletInfo.
		csActivity.startActivity(csIntent);
	}

	/**
	 * パンフレットの画像を表示する画面へインテント
	 */
	static public void StartIntentModulePamphletImage(Activity csActivity, DocPamphletInfo dDoc) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		// The pamphlet travels under its own INTENT_EXTRA_KEY_PAMPHLET_INFO key, not the menu key.
		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_PAMPHLET_INFO), dDoc);
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".ShopappPamphletImage");
		csActivity.startActivity(csIntent);
	}

	/**
	 * QRコード読み取り画面を開く
	 */
	static public void StartIntentModuleQRCode(Activity csActivity, DocMenuInfo dMenu) {
		Intent csIntent = new Intent(Intent.ACTION_VIEW);

		// Shopapp_QRCode is started with no extras.
		csIntent.setClassName(csActivity.getPackageName(), csActivity.getPackageName() + ".Shopapp_QRCode");
		csActivity.startActivity(csIntent);
	}

	/**
	 * スロットゲームをおこなう
	 */
	static public void StartIntentModuleSlot(Activity csActivity, DocMenuInfo dMenu) {
		// No action is set here. setClass resolves the target from the class literal, so
		// SlotGameActivity can live in the kb subpackage. The application context only supplies
		// the package, and csActivity still performs the launch.
		Intent csIntent = new Intent();

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		csIntent.setClass(csActivity.getApplicationContext(), SlotGameActivity.class);
		csActivity.startActivity(csIntent);
    }

	/**
	 * まいふぉと一覧画面を開く
	 */
	static public void StartIntentModuleMyPhoto(Activity csActivity, DocMenuInfo dMenu) {
		Intent csIntent = new Intent();

		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), dMenu);
		// Activity_MyPhoto is named by class literal, like the slot screen.
		csIntent.setClass(csActivity.getApplicationContext(), Activity_MyPhoto.class);
		csActivity.startActivity(csIntent);
    }

	/**
	 * まいふぉと閲覧画面を開く
	 */
	static public void StartIntentModuleMyPhotoGallery(Activity csActivity, ArrayList<DocMyPhoto> _MyPhotoList, int _SelectIndex) {
		Intent csIntent = new Intent();

		// The my-photo list reuses the image-list key, although its elements are DocMyPhoto.
		csIntent.putExtra(csActivity.getString(R.string.INTENT_EXTRA_KEY_ARY_IMAGE_INFO), _MyPhotoList);
		// "SelectIndex" is a literal key, not a string resource, so Activity_MyPhotoGallery must
		// read exactly this name to get the index.
		csIntent.putExtra("SelectIndex", _SelectIndex);
		csIntent.setClass(csActivity.getApplicationContext(), Activity_MyPhotoGallery.class);
		csActivity.startActivity(csIntent);
    }

}
