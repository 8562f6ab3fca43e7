/*
 * Holds the app's fixed identifiers and the static lookups that turn them into answers: template
 * numbers, module and icon id strings, display-type, flag and image-kind numbers. IsMoudleExsit
 * and GetModuleIconResorceID run an ordered equals chain over the string constants; the icon
 * method then decodes the matched drawable and hands it to TextureUtility.ConvertColor for
 * tinting. The ten template methods switch on a template number and read one color or string
 * resource per template, giving 0 or an empty string when nothing matches. No state is kept
 * between calls, because every field is a static final constant and every method is static. The
 * staff and catalog image-kind constants come in two numberings that agree for 0 through 12 and
 * differ above that.
 */
package apply.salondepan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Serves only as a namespace. Every field and method is static, so callers write DefShopapp.X and
 * never need an instance. Because the constants are compile-time values, the switch statements
 * below can use them as case labels, and other classes may inline them when compiled.
 */
public class DefShopapp {
	//共通
	public static final int TEMPLATE_NO_1 = 1;
	public static final int TEMPLATE_NO_2 = 2;
	public static final int TEMPLATE_NO_3 = 3;
	public static final int TEMPLATE_NO_4 = 4;
	public static final int TEMPLATE_NO_5 = 5;
	public static final int TEMPLATE_NO_6 = 6;
	public static final int TEMPLATE_NO_7 = 7;
	public static final int TEMPLATE_NO_8 = 8;
	public static final int TEMPLATE_NO_9 = 9;
	public static final int TEMPLATE_NO_10 = 10;
	public static final int TEMPLATE_NO_11 = 11;
	public static final int TEMPLATE_NO_12 = 12;
	public static final int TEMPLATE_NO_13 = 13;
	public static final int TEMPLATE_NO_14 = 14;
	public static final int TEMPLATE_NO_15 = 15;
	public static final int TEMPLATE_NO_16 = 16;
	public static final int TEMPLATE_NO_17 = 17;
	public static final int TEMPLATE_NO_18 = 18;
	public static final int TEMPLATE_NO_19 = 19;
	public static final int TEMPLATE_NO_20 = 20;
	/**
	 * The sequence jumps from 20 to 22. No constant holds 21 and no switch below has a case for
	 * it, so a template number of 21 gets 0 from every int color method and an empty string from
	 * GetStringThinMainText.
	 */
	public static final int TEMPLATE_NO_22 = 22;
	public static final int TEMPLATE_NO_23 = 23;
	public static final int TEMPLATE_NO_24 = 24;
	public static final int TEMPLATE_NO_25 = 25;
	public static final int TEMPLATE_NO_26 = 26;
	public static final int TEMPLATE_NO_27 = 27;
	public static final int TEMPLATE_NO_28 = 28;
	public static final int TEMPLATE_NO_29 = 29;
	public static final int TEMPLATE_NO_30 = 30;
	public static final int TEMPLATE_NO_31 = 31;
	public static final int TEMPLATE_NO_32 = 32;
	public static final int TEMPLATE_NO_33 = 33;
	public static final int TEMPLATE_NO_34 = 34;
	public static final int TEMPLATE_NO_35 = 35;
	public static final int TEMPLATE_NO_36 = 36;
	public static final int TEMPLATE_NO_37 = 37;
	public static final int TEMPLATE_NO_38 = 38;
	public static final int TEMPLATE_NO_39 = 39;
	public static final int TEMPLATE_NO_40 = 40;
	/**
	 * 41 is the highest template number handled. Any value above it, 0, or a negative number
	 * matches no case in any lookup method and gets that method's default result.
	 */
	public static final int TEMPLATE_NO_41 = 41;


	/**
	 * モジュールが存在するか
	 * @param strModuleID	モジュールID
	 * @return	存在すればtrue
	 */
	public static boolean IsMoudleExsit(String strModuleID)
	{
		// Starts at false, so any id not named in the chain below yields false. The branches only
		// ever flip it to true.
		boolean bExsit = false;

		// The call runs on strModuleID itself, so a null id throws NullPointerException here
		// before any comparison. String.equals is exact and case-sensitive: "Game" or " game"
		// returns false. The MODULE_ID constants are declared further down the class, which is
		// legal because methods may refer to static fields declared later.
		if(strModuleID.equals(MODULE_ID_GAME))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_SHOP_INFO))
		{
			// Module ids are compared by their string values, not by constant names. The caller
			// must pass "shopinfo" exactly; "shop_info" would fall through every branch and return
			// false.
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_MAP))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_MESSAGE))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_MOVIE))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_COUPON))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_STAFF))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_CATALOG2))
		{
			// Only the numbered catalog ids are listed here. MODULE_ID_CATALOG ("catalog") has no
			// branch in this chain, so IsMoudleExsit("catalog") returns false while "catalog2",
			// "catalog3" and "catalog4" return true. Adding a branch would change that result for
			// every caller.
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_CATALOG3))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_CATALOG4))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_STAFF2))
		{
			// "staff" and "staff2" are separate entries. equals compares whole strings, so neither
			// matches the other and neither is matched by prefix.
			bExsit = true;
		}

		else if(strModuleID.equals(MODULE_ID_MEMBER_SHIP))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_PHONE))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_TWITTER))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_FACEBOOK))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_TABELOG))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_GALLERY))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_OUT_LINK))
		{
			// MODULE_ID_OUT_LINK holds "link", so the caller must pass "link", not "out_link". Its
			// sibling MODULE_ID_OUT_LINK2 holds "link2", checked near the end of the chain.
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_INQUIRY))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_SITE))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_EXTERNAL_REQUEST))
		{
			// The value keeps its underscore, "external_request". A hyphenated or camel-cased form
			// from a caller matches nothing and yields false.
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_SHOPPING))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_BLOG))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_POINT))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_SHARE))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_CONFIG))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_PAMPHLET))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_PAMPHLET2))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_QRCODE))
		{
			// Module ids and icon ids are disjoint string sets. Every icon id starts with "menu_"
			// and no module id does, so passing an icon id here, or a module id to
			// GetModuleIconResorceID, finds no match.
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_HGALLERY))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_SLOT))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_SUDOKU))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_MYPHOTO))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_VOTE))
		{
			// MODULE_ID_VOTE holds "voteindex". A caller passing "vote" gets false.
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_PAMPHLET3))
		{
			bExsit = true;
		}
		else if(strModuleID.equals(MODULE_ID_OUT_LINK2))
		{
			// Last accepted id. Because all the accepted values are distinct, branch order only
			// affects how many comparisons run, never the result. A new module needs both a
			// constant and a branch here to be reported as existing.
			bExsit = true;
		}

		// True only when the id equals one of the listed constants exactly. Empty or unknown ids
		// come back false.
		return 	bExsit;
	}

	/**
	 * アイコンIDからアイコン画像を求める
	 * @param _Activity 		アクティビティ
	 * @param strIconID         アイコンID
	 * @param _sColorRGB		アイコンカラーRGB
	 * @return	色変換したアイコン画像（該当なしはnull）
	 */
	public static Bitmap GetModuleIconResorceID(Activity _Activity, String strIconID, int _sColorRGB){
		// 0 is never a valid Android resource id, so it marks "no icon matched" and drives the
		// null return further down. Every branch replaces it with a generated R.drawable id.
		int sResorceID = 0;

		// As in IsMoudleExsit, strIconID is the receiver of equals, so a null icon id throws
		// NullPointerException. A matching id must carry the "menu_" prefix and the exact case of
		// the constant.
		if(strIconID.equals(ICON_ID_ARROW))
		{
			// Each branch picks a drawable named after the icon id plus "_1" (for example,
			// "menu_arrow" becomes menu_arrow_1). The name is written into each branch rather than
			// built from the string at runtime, so a new icon needs its own constant and branch.
			sResorceID = R.drawable.menu_arrow_1;
		}
		else if(strIconID.equals(ICON_ID_ATTEND))
		{
			sResorceID = R.drawable.menu_attend_1;
		}
		else if(strIconID.equals(ICON_ID_BEER))
		{
			sResorceID = R.drawable.menu_beer_1;
		}
		else if(strIconID.equals(ICON_ID_BIKE))
		{
			sResorceID = R.drawable.menu_bike_1;
		}
		else if(strIconID.equals(ICON_ID_BLOG))
		{
			sResorceID = R.drawable.menu_blog_1;
		}
		else if(strIconID.equals(ICON_ID_CAR))
		{
			sResorceID = R.drawable.menu_car_1;
		}
		else if(strIconID.equals(ICON_ID_CART))
		{
			sResorceID = R.drawable.menu_cart_1;
		}
		else if(strIconID.equals(ICON_ID_CATALOG))
		{
			sResorceID = R.drawable.menu_catalog_1;
		}
		else if(strIconID.equals(ICON_ID_CATALOG2))
		{
			// "menu_catalog" and "menu_catalog2" are different ids with different drawables.
			// equals keeps them apart, so the order of these two branches does not matter.
			sResorceID = R.drawable.menu_catalog2_1;
		}
		else if(strIconID.equals(ICON_ID_COUPON))
		{
			sResorceID = R.drawable.menu_coupon_1;
		}
		else if(strIconID.equals(ICON_ID_COUPON2))
		{
			sResorceID = R.drawable.menu_coupon2_1;
		}
		else if(strIconID.equals(ICON_ID_ESTHETIC))
		{
			sResorceID = R.drawable.menu_esthetic_1;
		}
		else if(strIconID.equals(ICON_ID_EYELASH))
		{
			sResorceID = R.drawable.menu_eyelash_1;
		}
		else if(strIconID.equals(ICON_ID_FACEBOOK))
		{
			sResorceID = R.drawable.menu_facebook_1;
		}
		else if(strIconID.equals(ICON_ID_GALLERY))
		{
			sResorceID = R.drawable.menu_gallery_1;
		}
		else if(strIconID.equals(ICON_ID_GAME))
		{
			sResorceID = R.drawable.menu_game_1;
		}
		else if(strIconID.equals(ICON_ID_GIRL))
		{
			sResorceID = R.drawable.menu_girl_1;
		}
		else if(strIconID.equals(ICON_ID_GLASS))
		{
			sResorceID = R.drawable.menu_glass_1;
		}
		else if(strIconID.equals(ICON_ID_HEART))
		{
			sResorceID = R.drawable.menu_heart_1;
		}
		else if(strIconID.equals(ICON_ID_LINK))
		{
			sResorceID = R.drawable.menu_link_1;
		}
		else if(strIconID.equals(ICON_ID_LIST))
		{
			sResorceID = R.drawable.menu_list_1;
		}
		else if(strIconID.equals(ICON_ID_MAIL))
		{
			sResorceID = R.drawable.menu_mail_1;
		}
		else if(strIconID.equals(ICON_ID_MAP))
		{
			sResorceID = R.drawable.menu_map_1;
		}
		else if(strIconID.equals(ICON_ID_MAPPIN))
		{
			sResorceID = R.drawable.menu_mappin_1;
		}
		else if(strIconID.equals(ICON_ID_MEMBER))
		{
			sResorceID = R.drawable.menu_member_1;
		}
		else if(strIconID.equals(ICON_ID_MENU))
		{
			sResorceID = R.drawable.menu_menu_1;
		}
		else if(strIconID.equals(ICON_ID_MOVIE))
		{
			sResorceID = R.drawable.menu_movie_1;
		}
		else if(strIconID.equals(ICON_ID_MOVIE2))
		{
			sResorceID = R.drawable.menu_movie2_1;
		}
		else if(strIconID.equals(ICON_ID_NAIL))
		{
			sResorceID = R.drawable.menu_nail_1;
		}
		else if(strIconID.equals(ICON_ID_NEWS))
		{
			sResorceID = R.drawable.menu_news_1;
		}
		else if(strIconID.equals(ICON_ID_OFFICIAL))
		{
			sResorceID = R.drawable.menu_official_1;
		}
		else if(strIconID.equals(ICON_ID_POINT))
		{
			sResorceID = R.drawable.menu_point_1;
		}
		else if(strIconID.equals(ICON_ID_POINT2))
		{
			sResorceID = R.drawable.menu_point2_1;
		}
		else if(strIconID.equals(ICON_ID_PROFILE))
		{
			sResorceID = R.drawable.menu_profile_1;
		}
		else if(strIconID.equals(ICON_ID_QRCODE))
		{
			// The QR icon id is "menu_qr", not "menu_qrcode". A caller must pass the shorter
			// string to get menu_qr_1.
			sResorceID = R.drawable.menu_qr_1;
		}
		else if(strIconID.equals(ICON_ID_RESERVE))
		{
			sResorceID = R.drawable.menu_reserve_1;
		}
		else if(strIconID.equals(ICON_ID_SCISSORS))
		{
			sResorceID = R.drawable.menu_scissors_1;
		}
		else if(strIconID.equals(ICON_ID_SETTING))
		{
			sResorceID = R.drawable.menu_setting_1;
		}
		else if(strIconID.equals(ICON_ID_SHOP_INFO))
		{
			sResorceID = R.drawable.menu_shop_info_1;
		}
		else if(strIconID.equals(ICON_ID_SLOT))
		{
			sResorceID = R.drawable.menu_slot_1;
		}
		else if(strIconID.equals(ICON_ID_SLOT2))
		{
			sResorceID = R.drawable.menu_slot2_1;
		}
		else if(strIconID.equals(ICON_ID_STAR))
		{
			sResorceID = R.drawable.menu_star_1;
		}
		else if(strIconID.equals(ICON_ID_SUDOKU))
		{
			// ICON_ID_SUDOKU holds "menu_numpla", so a sudoku icon is requested with that string
			// and yields menu_numpla_1. "menu_sudoku" matches nothing and returns null.
			sResorceID = R.drawable.menu_numpla_1;
		}
		else if(strIconID.equals(ICON_ID_TEL))
		{
			sResorceID = R.drawable.menu_tel_1;
		}
		else if(strIconID.equals(ICON_ID_TEXT))
		{
			sResorceID = R.drawable.menu_text_1;
		}
		else if(strIconID.equals(ICON_ID_TEXT2))
		{
			sResorceID = R.drawable.menu_text2_1;
		}
		else if(strIconID.equals(ICON_ID_TEXT3))
		{
			sResorceID = R.drawable.menu_text3_1;
		}
		else if(strIconID.equals(ICON_ID_TEXT4))
		{
			sResorceID = R.drawable.menu_text4_1;
		}
		else if(strIconID.equals(ICON_ID_TWITTER))
		{
			sResorceID = R.drawable.menu_twitter_1;
		}
		else if(strIconID.equals(ICON_ID_WEB))
		{
			sResorceID = R.drawable.menu_web_1;
		}
		else if(strIconID.equals(ICON_ID_WEB2))
		{
			sResorceID = R.drawable.menu_web2_1;
		}
		else if(strIconID.equals(ICON_ID_YENMARK))
		{
			// Last icon branch. An id that reaches past it unmatched leaves sResorceID at 0.
			sResorceID = R.drawable.menu_yenmark_1;
		}


		// Null is the result for unknown ids. Callers must be ready for it, since the method does
		// not throw on an unmatched id.
		Bitmap bitmap=null;

		// With no match, the method never touches _Activity or _sColorRGB, so even a null activity
		// returns null here without an exception.
		if (sResorceID==0)
		{
			// 該当アイコンなし：nullを返す
		}
		else
		{
			// Decodes the drawable through the activity's Resources on each call; no bitmap is
			// cached, so repeated calls decode again. _Activity must be non-null on this path, or
			// getResources() throws NullPointerException.
			Bitmap bmp = BitmapFactory.decodeResource(_Activity.getResources(), sResorceID);
			// The tint value is passed through unchanged, and the returned bitmap is whatever
			// ConvertColor produces from the decoded one. How the RGB int is read is decided
			// there, not in this class.
			bitmap = TextureUtility.ConvertColor( bmp, _sColorRGB );
		}
		// Either the converted bitmap or null for an unknown id.
		return bitmap;
	}
	/**
	 * モジュールID  カタログ
	 */
	public static final String MODULE_ID_CATALOG = "catalog";

	/**
	 * モジュールID  ゲーム
	 */
	public static final String MODULE_ID_GAME = "game";

	/**
	 * モジュールID  店舗案内
	 */
	public static final String MODULE_ID_SHOP_INFO = "shopinfo";

	/**
	 * モジュールID  地図
	 */
	public static final String MODULE_ID_MAP = "map";

	/**
	 * モジュールID  新規お知らせ
	 */
	public static final String MODULE_ID_MESSAGE = "message";

	/**
	 * モジュールID  動画
	 */
	public static final String MODULE_ID_MOVIE = "movie";

	/**
	 * モジュールID  クーポン
	 */
	public static final String MODULE_ID_COUPON = "coupon";
	/**
	 * モジュールID  スタッフ
	 */
	public static final String MODULE_ID_STAFF = "staff";
	/**
	 * モジュールID  カタログ2
	 */
	public static final String MODULE_ID_CATALOG2 = "catalog2";

	/**
	 * モジュールID  カタログ3
	 */
	public static final String MODULE_ID_CATALOG3 = "catalog3";

	/**
	 * モジュールID  カタログ4
	 */
	public static final String MODULE_ID_CATALOG4 = "catalog4";
	/**
	 * モジュールID  スタッフ2
	 */
	public static final String MODULE_ID_STAFF2 = "staff2";
	/**
	 * モジュールID  会員証
	 */
	public static final String MODULE_ID_MEMBER_SHIP = "membership";

	/**
	 * モジュールID  電話
	 */
	public static final String MODULE_ID_PHONE = "phone";

	/**
	 * モジュールID  ツイッター
	 */
	public static final String MODULE_ID_TWITTER = "twitter";

	/**
	 * モジュールID  フェイスブック
	 */
	public static final String MODULE_ID_FACEBOOK = "facebook";

	/**
	 * モジュールID  食べログ
	 */
	public static final String MODULE_ID_TABELOG = "tabelog";

	/**
	 * モジュールID  ギャラリー
	 */
	public static final String MODULE_ID_GALLERY = "gallery";

	/**
	 * モジュールID  外部リンク
	 */
	public static final String MODULE_ID_OUT_LINK = "link";

	/**
	 * モジュールID  問い合わせ
	 */
	public static final String MODULE_ID_INQUIRY = "inquiry";

	/**
	 * モジュールID  トップサイト
	 */
	public static final String MODULE_ID_SITE = "site";

	/**
	 * モジュールID  依頼受付
	 */
	public static final String MODULE_ID_EXTERNAL_REQUEST = "external_request";

	/**
	 * モジュールID  Webショップ
	 */
	public static final String MODULE_ID_SHOPPING = "shopping";

	/**
	 * モジュールID  ブログ
	 */
	public static final String MODULE_ID_BLOG = "blog";

	/**
	 * モジュールID  ポイント
	 */
	public static final String MODULE_ID_POINT = "point";

	/**
	 * モジュールID  共有
	 */
	public static final String MODULE_ID_SHARE = "share";

	/**
	 * モジュールID  設定
	 */
	public static final String MODULE_ID_CONFIG = "config";
	/**
	 * モジュールID  パンフレット
	 */
	public static final String MODULE_ID_PAMPHLET = "pamphlet";
	/**
	 * モジュールID  パンフレット2
	 */
	public static final String MODULE_ID_PAMPHLET2 = "pamphlet2";
	/**
	 * モジュールID  QRコード
	 */
	public static final String MODULE_ID_QRCODE = "qrcode";
	/**
	 * モジュールID  ギャラリー2
	 */
	public static final String MODULE_ID_HGALLERY = "hgallery";
	/**
	 * モジュールID  スロット
	 */
	public static final String MODULE_ID_SLOT = "slot";
	/**
	 * モジュールID  数独
	 */
	public static final String MODULE_ID_SUDOKU = "sudoku";
	/**
	 * モジュールID  My画像
	 */
	public static final String MODULE_ID_MYPHOTO = "myphoto";
	/**
	 * モジュールID  アンケート
	 */
	public static final String MODULE_ID_VOTE = "voteindex";

	/**
	 * モジュールID  パンフレット3
	 */
	public static final String MODULE_ID_PAMPHLET3 = "pamphlet3";
	/**
	 * モジュールID  外部リンク2
	 */
	public static final String MODULE_ID_OUT_LINK2 = "link2";




	//ICON ID
	/**
	 * ICON ID  矢印
	 */
	public static final String ICON_ID_ARROW = "menu_arrow";
	/**
	 * ICON ID  出勤
	 */
	public static final String ICON_ID_ATTEND = "menu_attend";
	/**
	 * ICON ID  ビール
	 */
	public static final String ICON_ID_BEER = "menu_beer";
	/**
	 * ICON ID  自転車
	 */
	public static final String ICON_ID_BIKE = "menu_bike";
	/**
	 * ICON ID  ブログ
	 */
	public static final String ICON_ID_BLOG = "menu_blog";
	/**
	 * ICON ID  車
	 */
	public static final String ICON_ID_CAR = "menu_car";
	/**
	 * ICON ID  カート
	 */
	public static final String ICON_ID_CART = "menu_cart";
	/**
	 * ICON ID  カタログ
	 */
	public static final String ICON_ID_CATALOG = "menu_catalog";
	/**
	 * ICON ID  カタログ
	 */
	public static final String ICON_ID_CATALOG2 = "menu_catalog2";
	/**
	 * ICON ID  クーポン
	 */
	public static final String ICON_ID_COUPON = "menu_coupon";
	/**
	 * ICON ID  クーポン
	 */
	public static final String ICON_ID_COUPON2 = "menu_coupon2";
	/**
	 * ICON ID  エステサロン
	 */
	public static final String ICON_ID_ESTHETIC = "menu_esthetic";
	/**
	 * ICON ID  まつげサロン
	 */
	public static final String ICON_ID_EYELASH = "menu_eyelash";
	/**
	 * ICON ID  フェイスブック
	 */
	public static final String ICON_ID_FACEBOOK = "menu_facebook";
	/**
	 * ICON ID  ギャラリー
	 */
	public static final String ICON_ID_GALLERY = "menu_gallery";
	/**
	 * ICON ID  ゲーム
	 */
	public static final String ICON_ID_GAME = "menu_game";
	/**
	 * ICON ID  女性
	 */
	public static final String ICON_ID_GIRL = "menu_girl";
	/**
	 * ICON ID  グラス
	 */
	public static final String ICON_ID_GLASS = "menu_glass";
	/**
	 * ICON ID  ハート
	 */
	public static final String ICON_ID_HEART = "menu_heart";
	/**
	 * ICON ID  リンク
	 */
	public static final String ICON_ID_LINK = "menu_link";
	/**
	 * ICON ID  リスト
	 */
	public static final String ICON_ID_LIST = "menu_list";
	/**
	 * ICON ID  メール
	 */
	public static final String ICON_ID_MAIL = "menu_mail";
	/**
	 * ICON ID  地図
	 */
	public static final String ICON_ID_MAP = "menu_map";
	/**
	 * ICON ID  マップピン
	 */
	public static final String ICON_ID_MAPPIN = "menu_mappin";
	/**
	 * ICON ID  メンバー
	 */
	public static final String ICON_ID_MEMBER = "menu_member";
	/**
	 * ICON ID  メニュー
	 */
	public static final String ICON_ID_MENU = "menu_menu";
	/**
	 * ICON ID  動画
	 */
	public static final String ICON_ID_MOVIE = "menu_movie";
	/**
	 * ICON ID  動画2
	 */
	public static final String ICON_ID_MOVIE2 = "menu_movie2";
	/**
	 * ICON ID  ネイル
	 */
	public static final String ICON_ID_NAIL = "menu_nail";
	/**
	 * ICON ID  新聞
	 */
	public static final String ICON_ID_NEWS = "menu_news";
	/**
	 * ICON ID  公式マーク
	 */
	public static final String ICON_ID_OFFICIAL = "menu_official";
	/**
	 * ICON ID  ポイント
	 */
	public static final String ICON_ID_POINT = "menu_point";
	/**
	 * ICON ID  ポイント2
	 */
	public static final String ICON_ID_POINT2 = "menu_point2";
	/**
	 * ICON ID  プロフィール
	 */
	public static final String ICON_ID_PROFILE = "menu_profile";
	/**
	 * ICON ID  QRコード
	 */
	public static final String ICON_ID_QRCODE = "menu_qr";
	/**
	 * ICON ID  予約
	 */
	public static final String ICON_ID_RESERVE = "menu_reserve";
	/**
	 * ICON ID  ハサミ
	 */
	public static final String ICON_ID_SCISSORS = "menu_scissors";
	/**
	 * ICON ID  設定
	 */
	public static final String ICON_ID_SETTING = "menu_setting";
	/**
	 * ICON ID  お店情報
	 */
	public static final String ICON_ID_SHOP_INFO = "menu_shop_info";
	/**
	 * ICON ID  スロット
	 */
	public static final String ICON_ID_SLOT = "menu_slot";
	/**
	 * ICON ID  スロット
	 */
	public static final String ICON_ID_SLOT2 = "menu_slot2";
	/**
	 * ICON ID  星
	 */
	public static final String ICON_ID_STAR = "menu_star";
	/**
	 * ICON ID  数独（ナンプレ）
	 */
	public static final String ICON_ID_SUDOKU = "menu_numpla";
	/**
	 * ICON ID  TEL
	 */
	public static final String ICON_ID_TEL = "menu_tel";
	/**
	 * ICON ID  TEXT
	 */
	public static final String ICON_ID_TEXT = "menu_text";
	/**
	 * ICON ID  TEXT
	 */
	public static final String ICON_ID_TEXT2 = "menu_text2";
	/**
	 * ICON ID  TEXT
	 */
	public static final String ICON_ID_TEXT3 = "menu_text3";
	/**
	 * ICON ID  TEXT
	 */
	public static final String ICON_ID_TEXT4 = "menu_text4";
	/**
	 * ICON ID  ツイッター
	 */
	public static final String ICON_ID_TWITTER = "menu_twitter";
	/**
	 * ICON ID  Web
	 */
	public static final String ICON_ID_WEB = "menu_web";
	/**
	 * ICON ID  Web
	 */
	public static final String ICON_ID_WEB2 = "menu_web2";
	/**
	 * ICON ID  円マーク
	 */
	public static final String ICON_ID_YENMARK = "menu_yenmark";




	/**ショップ情報画面での表示タイプ*/
	public static final String SHOP_INFO_DISP_TYPE_URL = "url";
	/**
	 * Shop-info display types are plain Strings, "url" and "image". Callers must compare them with
	 * equals, not ==, when matching a value read from data.
	 */
	public static final String SHOP_INFO_DISP_TYPE_IMAGE = "image";

	/**ゲームのクリアフラグ  ON*/
	public static final int GAME_CREAR_FLAG_ON = 1;
	/**ゲームのクリアフラグ  OFF*/
	public static final int GAME_CREAR_FLAG_OFF = 0;
	/**お知らせダイアログフラグ  on*/
	public static final int NOTIFICATION_DIALOG_FLAG_ON = 1;
	/**お知らせダイアログフラグ  off*/
	public static final int NOTIFICATION_DIALOG_FLAG_OFF = 0;

	//DB画像種類
	/**スタッフ画像 リストサムネイル*/
	public static final int DB_IMAGE_INFO_KIND_STAFF_THMUB = 0;
	/**スタッフ画像 詳細画像1*/
	public static final int DB_IMAGE_INFO_KIND_STAFF_IMAGE1 = 1;
	/**スタッフ画像 詳細画像2*/
	public static final int DB_IMAGE_INFO_KIND_STAFF_IMAGE2 = 2;
	/**スタッフ画像 詳細画像3*/
	public static final int DB_IMAGE_INFO_KIND_STAFF_IMAGE3 = 3;
	/**スタッフ画像 詳細画像4*/
	public static final int DB_IMAGE_INFO_KIND_STAFF_IMAGE4 = 4;
	/**スタッフ画像 詳細画像5*/
	public static final int DB_IMAGE_INFO_KIND_STAFF_IMAGE5 = 5;
	/**カタログ画像 サムネイル*/
	public static final int DB_IMAGE_INFO_KIND_CATALOG_THMUB = 6;
	/**カタログ画像 詳細画像1*/
	public static final int DB_IMAGE_INFO_KIND_CATALOG_IMAGE1 = 7;
	/**カタログ画像 詳細画像2*/
	public static final int DB_IMAGE_INFO_KIND_CATALOG_IMAGE2 = 8;
	/**カタログ画像 詳細画像3*/
	public static final int DB_IMAGE_INFO_KIND_CATALOG_IMAGE3 = 9;
	/**カタログ画像 詳細画像4*/
	public static final int DB_IMAGE_INFO_KIND_CATALOG_IMAGE4 = 10;
	/**カタログ画像 詳細画像5*/
	public static final int DB_IMAGE_INFO_KIND_CATALOG_IMAGE5 = 11;
	/**ギャラリーイメージ*/
	public static final int DB_IMAGE_INFO_KIND_GALLERY = 12;
	/**ギャラリー2イメージ*/
	public static final int DB_IMAGE_INFO_KIND_HGALLERY = 13;
	/**画像種類 店舗情報画像*/
	public static final int DB_IMAGE_KIND_SHOP_INFO_IMAGE = 14;
	/**画像種類 スタンプ画像*/
	public static final int DB_IMAGE_KIND_POINT_IMAGE = 15;

	/**
	 * スタッフ/カタログ表示モード  スタッフ
	 */
	public static final int MODULE_STAFFCATALOG_MODE_STAFF = 0;
	/**
	 * スタッフ/カタログ表示モード  カタログ
	 */
	public static final int MODULE_STAFFCATALOG_MODE_CATALOG = 1;



	/**ImageType ギャラリー*/
	public static final int IMAGE_KIND_GALLERY_IMAGE = 12;
	/**ImageType カタログ*/
	public static final int IMAGE_KIND_CATALOG_IMAGE5 = 11;
	/**ImageType カタログ*/
	public static final int IMAGE_KIND_CATALOG_IMAGE4 = 10;
	/**ImageType カタログ*/
	public static final int IMAGE_KIND_CATALOG_IMAGE3 = 9;
	/**ImageType カタログ*/
	public static final int IMAGE_KIND_CATALOG_IMAGE2 = 8;
	/**ImageType カタログ*/
	public static final int IMAGE_KIND_CATALOG_IMAGE1 = 7;
	/**ImageType カタログサムネイル*/
	public static final int IMAGE_KIND_CATALOG_THUMB = 6;

	/**ImageType スタッフ*/
	public static final int IMAGE_KIND_STAFF_IMAGE1 = 1;
	/**ImageType スタッフ*/
	public static final int IMAGE_KIND_STAFF_IMAGE2 = 2;
	/**ImageType スタッフ*/
	public static final int IMAGE_KIND_STAFF_IMAGE3 = 3;
	/**ImageType スタッフ*/
	public static final int IMAGE_KIND_STAFF_IMAGE4 = 4;
	/**ImageType スタッフ*/
	public static final int IMAGE_KIND_STAFF_IMAGE5 = 5;
	/**ImageType スタッフサムネイル*/
	public static final int IMAGE_KIND_STAFF_THUMB = 0;
	/**画像種類 店舗情報画像*/
	public static final int IMAGE_KIND_SHOP_INFO_IMAGE = 13;
	/**画像種類 スタンプ画像*/
	public static final int IMAGE_KIND_POINT_IMAGE = 14;
	/**パンフレットサムネイル*/
	public static final int IMAGE_KIND_PAMPHLET_THUMB = 15;

	/**パンフレットImage*/
	public static final int IMAGE_KIND_PAMPHLET_IMAGE = 16;


	/****************************************
	 * ダイアログ　色 ダークグランド
	 **********************************************/

	/**
	 *ダイアログ　色決定
	 */
	public static int GetStringColorDarkBackground(Context csContext ,  int nTempNo  )
	{
		// 0 is what unmatched template numbers get. As an Android ARGB int it is fully transparent
		// black, so an unknown template quietly draws nothing visible instead of failing.
		int nColor = 0;
		// Plain int switch with no default branch. Template numbers outside the case list leave
		// nColor at 0, and csContext is then never used, so a null context returns 0 without an
		// exception.
		switch(nTempNo)
		{

		// Worked case: nTempNo 1 reads R.color.public_dark_color_background1 through the context's
		// Resources. Each case ends in break, so exactly one color is read per call. Removing a
		// break would fall through and overwrite the value with the next template's color.
		case TEMPLATE_NO_1: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background1); break;
		case TEMPLATE_NO_2: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background2); break;
		case TEMPLATE_NO_3: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background3); break;
		case TEMPLATE_NO_4: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background4); break;
		case TEMPLATE_NO_5: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background5); break;
		case TEMPLATE_NO_6: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background6); break;
		case TEMPLATE_NO_7: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background7); break;
		case TEMPLATE_NO_8: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background8); break;
		case TEMPLATE_NO_9: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background9); break;
		case TEMPLATE_NO_10: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background10); break;
		case TEMPLATE_NO_11: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background11); break;
		case TEMPLATE_NO_12: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background12); break;
		case TEMPLATE_NO_13: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background13); break;
		case TEMPLATE_NO_14: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background14); break;
		case TEMPLATE_NO_15: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background15); break;
		case TEMPLATE_NO_16: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background16); break;
		case TEMPLATE_NO_17: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background17); break;
		case TEMPLATE_NO_18: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background18); break;
		case TEMPLATE_NO_19: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background19); break;
		case TEMPLATE_NO_20: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background20); break;
		// Case 22 follows case 20 directly. A template number of 21 finds no case and returns 0.
		case TEMPLATE_NO_22: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background22); break;
		case TEMPLATE_NO_23: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background23); break;
		case TEMPLATE_NO_24: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background24); break;
		case TEMPLATE_NO_25: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background25); break;
		case TEMPLATE_NO_26: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background26); break;
		case TEMPLATE_NO_27: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background27); break;
		case TEMPLATE_NO_28: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background28); break;
		case TEMPLATE_NO_29: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background29); break;
		case TEMPLATE_NO_30: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background30); break;
		case TEMPLATE_NO_31: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background31); break;
		case TEMPLATE_NO_32: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background32); break;
		case TEMPLATE_NO_33: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background33); break;
		case TEMPLATE_NO_34: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background34); break;
		case TEMPLATE_NO_35: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background35); break;
		case TEMPLATE_NO_36: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background36); break;
		case TEMPLATE_NO_37: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background37); break;
		case TEMPLATE_NO_38: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background38); break;
		case TEMPLATE_NO_39: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background39); break;
		case TEMPLATE_NO_40: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background40); break;
		// Last case. Numbers above 41 return the default 0.
		case TEMPLATE_NO_41: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_background41); break;
		}

		// Despite the method name, the result is a packed int color, not a String. Callers pass it
		// straight to color setters.
		return nColor;
	}

	/**
	 *ダイアログ　色決定
	 */
	public static int GetStringColorDarkMainText(Context csContext ,  int nTempNo  )
	{
		// Same dispatch as the dark background lookup, but over the dark main-text colors. The
		// resource suffix equals the template number, so template 12 reads
		// public_dark_color_main_text12. Unknown numbers give 0.
		int nColor = 0;
		switch(nTempNo)
		{
		// The context is dereferenced only inside a matched case. A valid template with a null
		// context throws NullPointerException at this point.
		case TEMPLATE_NO_1: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text1); break;
		case TEMPLATE_NO_2: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text2); break;
		case TEMPLATE_NO_3: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text3); break;
		case TEMPLATE_NO_4: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text4); break;
		case TEMPLATE_NO_5: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text5); break;
		case TEMPLATE_NO_6: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text6); break;
		case TEMPLATE_NO_7: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text7); break;
		case TEMPLATE_NO_8: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text8); break;
		case TEMPLATE_NO_9: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text9); break;
		case TEMPLATE_NO_10: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text10); break;
		case TEMPLATE_NO_11: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text11); break;
		case TEMPLATE_NO_12: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text12); break;
		case TEMPLATE_NO_13: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text13); break;
		case TEMPLATE_NO_14: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text14); break;
		case TEMPLATE_NO_15: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text15); break;
		case TEMPLATE_NO_16: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text16); break;
		case TEMPLATE_NO_17: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text17); break;
		case TEMPLATE_NO_18: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text18); break;
		case TEMPLATE_NO_19: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text19); break;
		case TEMPLATE_NO_20: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text20); break;
		case TEMPLATE_NO_22: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text22); break;
		case TEMPLATE_NO_23: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text23); break;
		case TEMPLATE_NO_24: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text24); break;
		case TEMPLATE_NO_25: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text25); break;
		case TEMPLATE_NO_26: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text26); break;
		case TEMPLATE_NO_27: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text27); break;
		case TEMPLATE_NO_28: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text28); break;
		case TEMPLATE_NO_29: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text29); break;
		case TEMPLATE_NO_30: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text30); break;
		case TEMPLATE_NO_31: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text31); break;
		case TEMPLATE_NO_32: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text32); break;
		case TEMPLATE_NO_33: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text33); break;
		case TEMPLATE_NO_34: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text34); break;
		case TEMPLATE_NO_35: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text35); break;
		case TEMPLATE_NO_36: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text36); break;
		case TEMPLATE_NO_37: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text37); break;
		case TEMPLATE_NO_38: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text38); break;
		case TEMPLATE_NO_39: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text39); break;
		case TEMPLATE_NO_40: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text40); break;
		case TEMPLATE_NO_41: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_main_text41); break;
		}

		// Packed color int for the matched template, or 0.
		return nColor;
	}

	/**
	 *ダイアログ　色決定
	 */
	public static int GetStringColorDarkSubText(Context csContext ,  int nTempNo  )
	{
		// Dark sub-text lookup. It follows the same key set as the other dark methods, so a
		// template that exists in one switch but not another would give inconsistent dialog
		// colors; all four dark switches list the same forty numbers.
		int nColor = 0;
		switch(nTempNo)
		{
		// For example, template 3 yields the int stored under public_dark_color_sub_text3.
		case TEMPLATE_NO_1: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text1); break;
		case TEMPLATE_NO_2: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text2); break;
		case TEMPLATE_NO_3: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text3); break;
		case TEMPLATE_NO_4: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text4); break;
		case TEMPLATE_NO_5: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text5); break;
		case TEMPLATE_NO_6: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text6); break;
		case TEMPLATE_NO_7: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text7); break;
		case TEMPLATE_NO_8: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text8); break;
		case TEMPLATE_NO_9: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text9); break;
		case TEMPLATE_NO_10: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text10); break;
		case TEMPLATE_NO_11: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text11); break;
		case TEMPLATE_NO_12: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text12); break;
		case TEMPLATE_NO_13: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text13); break;
		case TEMPLATE_NO_14: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text14); break;
		case TEMPLATE_NO_15: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text15); break;
		case TEMPLATE_NO_16: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text16); break;
		case TEMPLATE_NO_17: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text17); break;
		case TEMPLATE_NO_18: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text18); break;
		case TEMPLATE_NO_19: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text19); break;
		case TEMPLATE_NO_20: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text20); break;
		case TEMPLATE_NO_22: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text22); break;
		case TEMPLATE_NO_23: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text23); break;
		case TEMPLATE_NO_24: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text24); break;
		case TEMPLATE_NO_25: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text25); break;
		case TEMPLATE_NO_26: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text26); break;
		case TEMPLATE_NO_27: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text27); break;
		case TEMPLATE_NO_28: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text28); break;
		case TEMPLATE_NO_29: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text29); break;
		case TEMPLATE_NO_30: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text30); break;
		case TEMPLATE_NO_31: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text31); break;
		case TEMPLATE_NO_32: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text32); break;
		case TEMPLATE_NO_33: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text33); break;
		case TEMPLATE_NO_34: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text34); break;
		case TEMPLATE_NO_35: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text35); break;
		case TEMPLATE_NO_36: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text36); break;
		case TEMPLATE_NO_37: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text37); break;
		case TEMPLATE_NO_38: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text38); break;
		case TEMPLATE_NO_39: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text39); break;
		case TEMPLATE_NO_40: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text40); break;
		case TEMPLATE_NO_41: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_sub_text41); break;
		}

		// 0 for template numbers with no case, including 21.
		return nColor;
	}

	/**
	 *ダイアログ　色決定
	 */
	public static int GetStringColorDarkBorder(Context csContext ,  int nTempNo  )
	{
		// Dark border lookup. Like the others, it reads a resource on every call instead of
		// caching, so each call costs one Resources lookup.
		int nColor = 0;
		switch(nTempNo)
		{
		// Template 1 maps to public_dark_color_border1. The case-to-suffix match holds for every
		// case in this switch.
		case TEMPLATE_NO_1: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border1); break;
		case TEMPLATE_NO_2: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border2); break;
		case TEMPLATE_NO_3: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border3); break;
		case TEMPLATE_NO_4: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border4); break;
		case TEMPLATE_NO_5: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border5); break;
		case TEMPLATE_NO_6: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border6); break;
		case TEMPLATE_NO_7: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border7); break;
		case TEMPLATE_NO_8: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border8); break;
		case TEMPLATE_NO_9: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border9); break;
		case TEMPLATE_NO_10: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border10); break;
		case TEMPLATE_NO_11: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border11); break;
		case TEMPLATE_NO_12: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border12); break;
		case TEMPLATE_NO_13: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border13); break;
		case TEMPLATE_NO_14: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border14); break;
		case TEMPLATE_NO_15: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border15); break;
		case TEMPLATE_NO_16: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border16); break;
		case TEMPLATE_NO_17: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border17); break;
		case TEMPLATE_NO_18: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border18); break;
		case TEMPLATE_NO_19: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border19); break;
		case TEMPLATE_NO_20: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border20); break;
		case TEMPLATE_NO_22: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border22); break;
		case TEMPLATE_NO_23: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border23); break;
		case TEMPLATE_NO_24: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border24); break;
		case TEMPLATE_NO_25: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border25); break;
		case TEMPLATE_NO_26: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border26); break;
		case TEMPLATE_NO_27: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border27); break;
		case TEMPLATE_NO_28: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border28); break;
		case TEMPLATE_NO_29: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border29); break;
		case TEMPLATE_NO_30: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border30); break;
		case TEMPLATE_NO_31: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border31); break;
		case TEMPLATE_NO_32: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border32); break;
		case TEMPLATE_NO_33: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border33); break;
		case TEMPLATE_NO_34: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border34); break;
		case TEMPLATE_NO_35: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border35); break;
		case TEMPLATE_NO_36: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border36); break;
		case TEMPLATE_NO_37: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border37); break;
		case TEMPLATE_NO_38: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border38); break;
		case TEMPLATE_NO_39: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border39); break;
		case TEMPLATE_NO_40: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border40); break;
		case TEMPLATE_NO_41: 	nColor = csContext.getResources().getColor(R.color.public_dark_color_border41); break;
		}

		// Border color int, or 0 when the template number is outside 1–20 and 22–41.
		return nColor;
	}


	/****************************************
	 * ダイアログ　色 Thin
	 **********************************************/

	/**
	 *ダイアログ　色決定
	 */
	public static int GetStringColorThinBackground(Context csContext ,  int nTempNo  )
	{
		// Thin-dialog background lookup. It has the same key set and default as the dark family
		// but reads from the public_thin_color_background resources.
		int nColor = 0;
		switch(nTempNo)
		{
		// For example, template 40 reads public_thin_color_background40. Each case breaks
		// immediately, so no second color replaces the first.
		case TEMPLATE_NO_1: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background1); break;
		case TEMPLATE_NO_2: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background2); break;
		case TEMPLATE_NO_3: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background3); break;
		case TEMPLATE_NO_4: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background4); break;
		case TEMPLATE_NO_5: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background5); break;
		case TEMPLATE_NO_6: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background6); break;
		case TEMPLATE_NO_7: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background7); break;
		case TEMPLATE_NO_8: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background8); break;
		case TEMPLATE_NO_9: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background9); break;
		case TEMPLATE_NO_10: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background10); break;
		case TEMPLATE_NO_11: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background11); break;
		case TEMPLATE_NO_12: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background12); break;
		case TEMPLATE_NO_13: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background13); break;
		case TEMPLATE_NO_14: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background14); break;
		case TEMPLATE_NO_15: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background15); break;
		case TEMPLATE_NO_16: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background16); break;
		case TEMPLATE_NO_17: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background17); break;
		case TEMPLATE_NO_18: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background18); break;
		case TEMPLATE_NO_19: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background19); break;
		case TEMPLATE_NO_20: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background20); break;
		case TEMPLATE_NO_22: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background22); break;
		case TEMPLATE_NO_23: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background23); break;
		case TEMPLATE_NO_24: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background24); break;
		case TEMPLATE_NO_25: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background25); break;
		case TEMPLATE_NO_26: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background26); break;
		case TEMPLATE_NO_27: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background27); break;
		case TEMPLATE_NO_28: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background28); break;
		case TEMPLATE_NO_29: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background29); break;
		case TEMPLATE_NO_30: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background30); break;
		case TEMPLATE_NO_31: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background31); break;
		case TEMPLATE_NO_32: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background32); break;
		case TEMPLATE_NO_33: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background33); break;
		case TEMPLATE_NO_34: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background34); break;
		case TEMPLATE_NO_35: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background35); break;
		case TEMPLATE_NO_36: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background36); break;
		case TEMPLATE_NO_37: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background37); break;
		case TEMPLATE_NO_38: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background38); break;
		case TEMPLATE_NO_39: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background39); break;
		case TEMPLATE_NO_40: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background40); break;
		case TEMPLATE_NO_41: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_background41); break;
		}

		// Packed color int, or 0 when unmatched.
		return nColor;
	}

	/**
	 *ダイアログ　色決定
	 */
	public static int GetStringColorThinMainText(Context csContext ,  int nTempNo  )
	{
		// Thin main-text color as an int. GetStringThinMainText just below keys the same template
		// numbers to string resources instead.
		int nColor = 0;
		switch(nTempNo)
		{
		// Template 2 reads public_thin_color_main_text2. A null context matters only when a case
		// matches.
		case TEMPLATE_NO_1: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text1); break;
		case TEMPLATE_NO_2: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text2); break;
		case TEMPLATE_NO_3: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text3); break;
		case TEMPLATE_NO_4: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text4); break;
		case TEMPLATE_NO_5: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text5); break;
		case TEMPLATE_NO_6: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text6); break;
		case TEMPLATE_NO_7: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text7); break;
		case TEMPLATE_NO_8: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text8); break;
		case TEMPLATE_NO_9: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text9); break;
		case TEMPLATE_NO_10: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text10); break;
		case TEMPLATE_NO_11: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text11); break;
		case TEMPLATE_NO_12: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text12); break;
		case TEMPLATE_NO_13: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text13); break;
		case TEMPLATE_NO_14: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text14); break;
		case TEMPLATE_NO_15: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text15); break;
		case TEMPLATE_NO_16: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text16); break;
		case TEMPLATE_NO_17: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text17); break;
		case TEMPLATE_NO_18: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text18); break;
		case TEMPLATE_NO_19: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text19); break;
		case TEMPLATE_NO_20: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text20); break;
		case TEMPLATE_NO_22: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text22); break;
		case TEMPLATE_NO_23: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text23); break;
		case TEMPLATE_NO_24: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text24); break;
		case TEMPLATE_NO_25: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text25); break;
		case TEMPLATE_NO_26: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text26); break;
		case TEMPLATE_NO_27: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text27); break;
		case TEMPLATE_NO_28: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text28); break;
		case TEMPLATE_NO_29: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text29); break;
		case TEMPLATE_NO_30: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text30); break;
		case TEMPLATE_NO_31: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text31); break;
		case TEMPLATE_NO_32: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text32); break;
		case TEMPLATE_NO_33: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text33); break;
		case TEMPLATE_NO_34: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text34); break;
		case TEMPLATE_NO_35: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text35); break;
		case TEMPLATE_NO_36: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text36); break;
		case TEMPLATE_NO_37: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text37); break;
		case TEMPLATE_NO_38: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text38); break;
		case TEMPLATE_NO_39: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text39); break;
		case TEMPLATE_NO_40: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text40); break;
		case TEMPLATE_NO_41: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_main_text41); break;
		}

		// 0 when the template number has no case.
		return nColor;
	}

	/**
	 *ダイアログ　色決定（文字列）
	 */
	public static String GetStringThinMainText(Context csContext ,  int nTempNo  )
	{
		// The only lookup here that returns a String. It starts from an empty string, so unmatched
		// template numbers come back empty rather than null, and callers need not null-check.
		String strColor = "";
		// Same forty cases as the color methods, but each reads through Context.getString, which
		// resolves the R.string id for the current configuration.
		switch(nTempNo)
		{
		// Template 1 yields the text stored under public_thin_string_main_text1. What that text
		// contains is set in the string resources, not here.
		case TEMPLATE_NO_1: 	strColor = csContext.getString(R.string.public_thin_string_main_text1); break;
		case TEMPLATE_NO_2: 	strColor = csContext.getString(R.string.public_thin_string_main_text2); break;
		case TEMPLATE_NO_3: 	strColor = csContext.getString(R.string.public_thin_string_main_text3); break;
		case TEMPLATE_NO_4: 	strColor = csContext.getString(R.string.public_thin_string_main_text4); break;
		case TEMPLATE_NO_5: 	strColor = csContext.getString(R.string.public_thin_string_main_text5); break;
		case TEMPLATE_NO_6: 	strColor = csContext.getString(R.string.public_thin_string_main_text6); break;
		case TEMPLATE_NO_7: 	strColor = csContext.getString(R.string.public_thin_string_main_text7); break;
		case TEMPLATE_NO_8: 	strColor = csContext.getString(R.string.public_thin_string_main_text8); break;
		case TEMPLATE_NO_9: 	strColor = csContext.getString(R.string.public_thin_string_main_text9); break;
		case TEMPLATE_NO_10: 	strColor = csContext.getString(R.string.public_thin_string_main_text10); break;
		case TEMPLATE_NO_11: 	strColor = csContext.getString(R.string.public_thin_string_main_text11); break;
		case TEMPLATE_NO_12: 	strColor = csContext.getString(R.string.public_thin_string_main_text12); break;
		case TEMPLATE_NO_13: 	strColor = csContext.getString(R.string.public_thin_string_main_text13); break;
		case TEMPLATE_NO_14: 	strColor = csContext.getString(R.string.public_thin_string_main_text14); break;
		case TEMPLATE_NO_15: 	strColor = csContext.getString(R.string.public_thin_string_main_text15); break;
		case TEMPLATE_NO_16: 	strColor = csContext.getString(R.string.public_thin_string_main_text16); break;
		case TEMPLATE_NO_17: 	strColor = csContext.getString(R.string.public_thin_string_main_text17); break;
		case TEMPLATE_NO_18: 	strColor = csContext.getString(R.string.public_thin_string_main_text18); break;
		case TEMPLATE_NO_19: 	strColor = csContext.getString(R.string.public_thin_string_main_text19); break;
		case TEMPLATE_NO_20: 	strColor = csContext.getString(R.string.public_thin_string_main_text20); break;
		case TEMPLATE_NO_22: 	strColor = csContext.getString(R.string.public_thin_string_main_text22); break;
		case TEMPLATE_NO_23: 	strColor = csContext.getString(R.string.public_thin_string_main_text23); break;
		case TEMPLATE_NO_24: 	strColor = csContext.getString(R.string.public_thin_string_main_text24); break;
		case TEMPLATE_NO_25: 	strColor = csContext.getString(R.string.public_thin_string_main_text25); break;
		case TEMPLATE_NO_26: 	strColor = csContext.getString(R.string.public_thin_string_main_text26); break;
		case TEMPLATE_NO_27: 	strColor = csContext.getString(R.string.public_thin_string_main_text27); break;
		case TEMPLATE_NO_28: 	strColor = csContext.getString(R.string.public_thin_string_main_text28); break;
		case TEMPLATE_NO_29: 	strColor = csContext.getString(R.string.public_thin_string_main_text29); break;
		case TEMPLATE_NO_30: 	strColor = csContext.getString(R.string.public_thin_string_main_text30); break;
		case TEMPLATE_NO_31: 	strColor = csContext.getString(R.string.public_thin_string_main_text31); break;
		case TEMPLATE_NO_32: 	strColor = csContext.getString(R.string.public_thin_string_main_text32); break;
		case TEMPLATE_NO_33: 	strColor = csContext.getString(R.string.public_thin_string_main_text33); break;
		case TEMPLATE_NO_34: 	strColor = csContext.getString(R.string.public_thin_string_main_text34); break;
		case TEMPLATE_NO_35: 	strColor = csContext.getString(R.string.public_thin_string_main_text35); break;
		case TEMPLATE_NO_36: 	strColor = csContext.getString(R.string.public_thin_string_main_text36); break;
		case TEMPLATE_NO_37: 	strColor = csContext.getString(R.string.public_thin_string_main_text37); break;
		case TEMPLATE_NO_38: 	strColor = csContext.getString(R.string.public_thin_string_main_text38); break;
		case TEMPLATE_NO_39: 	strColor = csContext.getString(R.string.public_thin_string_main_text39); break;
		case TEMPLATE_NO_40: 	strColor = csContext.getString(R.string.public_thin_string_main_text40); break;
		case TEMPLATE_NO_41: 	strColor = csContext.getString(R.string.public_thin_string_main_text41); break;
		}

		// Resolved string, or the empty starting value when no case matched.
		return strColor;
	}

	/**
	 *ダイアログ　色決定
	 */
	public static int GetStringColorThinSubText(Context csContext ,  int nTempNo  )
	{
		// Thin sub-text lookup with the same structure and default of 0 as the other int color
		// methods.
		int nColor = 0;
		switch(nTempNo)
		{
		// Template 5 reads public_thin_color_sub_text5. Case order does not affect the result,
		// because the labels are distinct constants.
		case TEMPLATE_NO_1: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text1); break;
		case TEMPLATE_NO_2: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text2); break;
		case TEMPLATE_NO_3: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text3); break;
		case TEMPLATE_NO_4: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text4); break;
		case TEMPLATE_NO_5: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text5); break;
		case TEMPLATE_NO_6: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text6); break;
		case TEMPLATE_NO_7: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text7); break;
		case TEMPLATE_NO_8: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text8); break;
		case TEMPLATE_NO_9: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text9); break;
		case TEMPLATE_NO_10: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text10); break;
		case TEMPLATE_NO_11: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text11); break;
		case TEMPLATE_NO_12: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text12); break;
		case TEMPLATE_NO_13: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text13); break;
		case TEMPLATE_NO_14: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text14); break;
		case TEMPLATE_NO_15: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text15); break;
		case TEMPLATE_NO_16: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text16); break;
		case TEMPLATE_NO_17: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text17); break;
		case TEMPLATE_NO_18: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text18); break;
		case TEMPLATE_NO_19: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text19); break;
		case TEMPLATE_NO_20: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text20); break;
		case TEMPLATE_NO_22: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text22); break;
		case TEMPLATE_NO_23: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text23); break;
		case TEMPLATE_NO_24: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text24); break;
		case TEMPLATE_NO_25: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text25); break;
		case TEMPLATE_NO_26: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text26); break;
		case TEMPLATE_NO_27: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text27); break;
		case TEMPLATE_NO_28: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text28); break;
		case TEMPLATE_NO_29: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text29); break;
		case TEMPLATE_NO_30: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text30); break;
		case TEMPLATE_NO_31: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text31); break;
		case TEMPLATE_NO_32: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text32); break;
		case TEMPLATE_NO_33: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text33); break;
		case TEMPLATE_NO_34: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text34); break;
		case TEMPLATE_NO_35: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text35); break;
		case TEMPLATE_NO_36: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text36); break;
		case TEMPLATE_NO_37: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text37); break;
		case TEMPLATE_NO_38: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text38); break;
		case TEMPLATE_NO_39: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text39); break;
		case TEMPLATE_NO_40: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text40); break;
		case TEMPLATE_NO_41: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_sub_text41); break;
		}

		// Sub-text color int, or 0 when unmatched.
		return nColor;
	}

	/**
	 *ダイアログ　色決定
	 */
	public static int GetStringColorThinBorder(Context csContext ,  int nTempNo  )
	{
		// Thin border lookup. It is the fifth thin-family method, and together with the string
		// variant it covers background, main text, sub text and border.
		int nColor = 0;
		switch(nTempNo)
		{
		// For example, template 30 reads public_thin_color_border30. Each case ends in break.
		case TEMPLATE_NO_1: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border1); break;
		case TEMPLATE_NO_2: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border2); break;
		case TEMPLATE_NO_3: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border3); break;
		case TEMPLATE_NO_4: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border4); break;
		case TEMPLATE_NO_5: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border5); break;
		case TEMPLATE_NO_6: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border6); break;
		case TEMPLATE_NO_7: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border7); break;
		case TEMPLATE_NO_8: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border8); break;
		case TEMPLATE_NO_9: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border9); break;
		case TEMPLATE_NO_10: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border10); break;
		case TEMPLATE_NO_11: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border11); break;
		case TEMPLATE_NO_12: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border12); break;
		case TEMPLATE_NO_13: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border13); break;
		case TEMPLATE_NO_14: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border14); break;
		case TEMPLATE_NO_15: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border15); break;
		case TEMPLATE_NO_16: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border16); break;
		case TEMPLATE_NO_17: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border17); break;
		case TEMPLATE_NO_18: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border18); break;
		case TEMPLATE_NO_19: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border19); break;
		case TEMPLATE_NO_20: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border20); break;
		case TEMPLATE_NO_22: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border22); break;
		case TEMPLATE_NO_23: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border23); break;
		case TEMPLATE_NO_24: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border24); break;
		case TEMPLATE_NO_25: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border25); break;
		case TEMPLATE_NO_26: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border26); break;
		case TEMPLATE_NO_27: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border27); break;
		case TEMPLATE_NO_28: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border28); break;
		case TEMPLATE_NO_29: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border29); break;
		case TEMPLATE_NO_30: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border30); break;
		case TEMPLATE_NO_31: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border31); break;
		case TEMPLATE_NO_32: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border32); break;
		case TEMPLATE_NO_33: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border33); break;
		case TEMPLATE_NO_34: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border34); break;
		case TEMPLATE_NO_35: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border35); break;
		case TEMPLATE_NO_36: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border36); break;
		case TEMPLATE_NO_37: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border37); break;
		case TEMPLATE_NO_38: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border38); break;
		case TEMPLATE_NO_39: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border39); break;
		case TEMPLATE_NO_40: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border40); break;
		case TEMPLATE_NO_41: 	nColor = csContext.getResources().getColor(R.color.public_thin_color_border41); break;
		}

		// Border color int, or 0 for template numbers outside the case list.
		return nColor;
	}

	/****************************************
	 * ダイアログ　色 Coupon
	 **********************************************/

	/**
	 *クーポン枠　色決定
	 */
	public static int GetStringColorCoupon(Context csContext ,  int nTempNo  )
	{
		// Coupon frame color keyed by template number. Its resources use the
		// public_color_coupon_border prefix, with no dark or thin variant, so both dialog styles
		// share one coupon color per template.
		int nColor = 0;
		switch(nTempNo)
		{
		// Template 1 maps to public_color_coupon_border1. The context is used only inside a
		// matched case.
		case TEMPLATE_NO_1: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border1); break;
		case TEMPLATE_NO_2: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border2); break;
		case TEMPLATE_NO_3: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border3); break;
		case TEMPLATE_NO_4: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border4); break;
		case TEMPLATE_NO_5: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border5); break;
		case TEMPLATE_NO_6: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border6); break;
		case TEMPLATE_NO_7: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border7); break;
		case TEMPLATE_NO_8: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border8); break;
		case TEMPLATE_NO_9: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border9); break;
		case TEMPLATE_NO_10: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border10); break;
		case TEMPLATE_NO_11: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border11); break;
		case TEMPLATE_NO_12: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border12); break;
		case TEMPLATE_NO_13: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border13); break;
		case TEMPLATE_NO_14: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border14); break;
		case TEMPLATE_NO_15: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border15); break;
		case TEMPLATE_NO_16: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border16); break;
		case TEMPLATE_NO_17: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border17); break;
		case TEMPLATE_NO_18: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border18); break;
		case TEMPLATE_NO_19: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border19); break;
		case TEMPLATE_NO_20: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border20); break;
		case TEMPLATE_NO_22: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border22); break;
		case TEMPLATE_NO_23: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border23); break;
		case TEMPLATE_NO_24: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border24); break;
		case TEMPLATE_NO_25: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border25); break;
		case TEMPLATE_NO_26: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border26); break;
		case TEMPLATE_NO_27: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border27); break;
		case TEMPLATE_NO_28: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border28); break;
		case TEMPLATE_NO_29: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border29); break;
		case TEMPLATE_NO_30: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border30); break;
		case TEMPLATE_NO_31: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border31); break;
		case TEMPLATE_NO_32: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border32); break;
		case TEMPLATE_NO_33: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border33); break;
		case TEMPLATE_NO_34: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border34); break;
		case TEMPLATE_NO_35: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border35); break;
		case TEMPLATE_NO_36: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border36); break;
		case TEMPLATE_NO_37: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border37); break;
		case TEMPLATE_NO_38: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border38); break;
		case TEMPLATE_NO_39: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border39); break;
		case TEMPLATE_NO_40: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border40); break;
		// Last coupon case. 42 and above, 21, and values below 1 all skip the switch.
		case TEMPLATE_NO_41: 	nColor = csContext.getResources().getColor(R.color.public_color_coupon_border41); break;
		}

		// Coupon border color int, or 0 when the template number matched no case.
		return nColor;
	}




}
