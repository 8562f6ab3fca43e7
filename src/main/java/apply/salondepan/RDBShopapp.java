/*
 * Wraps one SQLite database with three tables: menu last-modified dates keyed by menu ID, gallery
 * item IDs kept in insertion order, and image info keyed by item ID and kind. OpenDB must succeed
 * before any other method is called, since each uses m_csDB directly. Each save uses insert with
 * CONFLICT_REPLACE, so saving an existing key replaces that row. A version change drops and
 * recreates all three tables, discarding saved data.
 */
package apply.salondepan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**-----------------------------------------------------------------*//**
 * @brief	ショップアプリのデータベース
 *			メニューの更新日、ギャラリー2の項目、画像情報を保存する
**//*-----------------------------------------------------------------*/
public class RDBShopapp
{
	private static final String TABLE_MENU_INFO = "menu_info";			//!< メニューの更新日
	private static final String TABLE_HGALLERY_INFO = "hgallery_info";	//!< ギャラリー2の項目
	private static final String TABLE_IMAGE_INFO = "image_info";		//!< 画像情報

	private	DBHelper		m_csHelper = null;
	/**
	 * Obtained once in OpenDB and used by every query until CloseDB.
	 */
	private	SQLiteDatabase	m_csDB = null;

	/**-----------------------------------------------------------------*//**
	 * @brief	データベースを開く
	 * @param	csContext	:	コンテキスト
	 * @param	strName		:	データベース名
	 * @param	nVersion	:	バージョン
	 * @return	開けた:true
	 *//*-----------------------------------------------------------------*/
	public boolean OpenDB(Context csContext, String strName, int nVersion)
	{
		try{
			this.m_csHelper = new DBHelper(csContext, strName, nVersion);
			// onCreate or onUpgrade runs inside getWritableDatabase, so a schema error surfaces
			// here and the method returns false.
			this.m_csDB = this.m_csHelper.getWritableDatabase();
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	データベースを閉じる
	 *//*-----------------------------------------------------------------*/
	public void CloseDB()
	{
		if(this.m_csHelper != null){
			// Closing the helper closes the database it opened; both fields are then cleared so
			// the object can be opened again.
			this.m_csHelper.close();
		}
		this.m_csHelper = null;
		this.m_csDB = null;
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	メニューの更新日を保存
	 * @param	dMenu	:	メニュー
	 *//*-----------------------------------------------------------------*/
	public void UpdateMenuInfoLastModified(DocMenuInfo dMenu)
	{
		ContentValues csValues = new ContentValues();
		csValues.put("item_id", dMenu.m_strItemID);
		csValues.put("last_modified", dMenu.m_strLastModified);
		// item_id is the primary key, so saving the same menu again replaces its date instead of
		// adding a row.
		this.m_csDB.insertWithOnConflict(TABLE_MENU_INFO, null, csValues, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	保存したメニューの更新日を取得
	 * @param	strItemID	:	メニューID
	 * @return	更新日　保存がなければnull
	 *//*-----------------------------------------------------------------*/
	public String GetMenuInfoLastModified(String strItemID)
	{
		String strRet = null;
		// The primary key allows at most one match, so only the first row is read.
		Cursor csCursor = this.m_csDB.query(TABLE_MENU_INFO, new String[]{"last_modified"}, "item_id = ?", new String[]{strItemID}, null, null, null);
		if(csCursor.moveToFirst() == true){
			strRet = csCursor.getString(0);
		}
		csCursor.close();
		return strRet;
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	ギャラリー2の項目を全削除
	 *//*-----------------------------------------------------------------*/
	public void DeleteAllHGalleryTable()
	{
		// A null where-clause deletes every row. AUTOINCREMENT does not reuse old _id values, so
		// rows saved later still sort after earlier ones.
		this.m_csDB.delete(TABLE_HGALLERY_INFO, null, null);
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	ギャラリー2の項目を保存
	 * @param	dGallery	:	項目
	 *//*-----------------------------------------------------------------*/
	public void UpdateHGalleryInfoTable(DocHGalleryInfo dGallery)
	{
		ContentValues csValues = new ContentValues();
		csValues.put("item_id", dGallery.m_strItemID);
		// item_id is UNIQUE, so saving a duplicate deletes the old row and inserts one with a new
		// _id, moving that item to the end of the saved order.
		this.m_csDB.insertWithOnConflict(TABLE_HGALLERY_INFO, null, csValues, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	画像情報を保存（項目ID＋種類ごと）
	 * @param	dImage	:	画像情報
	 *//*-----------------------------------------------------------------*/
	public void UpdateImageInfoTable(DocImageInfo dImage)
	{
		ContentValues csValues = new ContentValues();
		csValues.put("item_id", dImage.m_strItemID);
		csValues.put("kind", dImage.m_nImageKind);
		csValues.put("flag", dImage.m_nImageFlag);
		csValues.put("url_path", dImage.m_strImageURLPath);
		// The (item_id, kind) key keeps one row per kind for each item, so one item can hold
		// several kinds of image.
		this.m_csDB.insertWithOnConflict(TABLE_IMAGE_INFO, null, csValues, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	ギャラリー2の項目を取得（保存順）
	 * @param	strSelection		:	条件
	 * @param	arySelectionArgs	:	条件の値
	 * @return	項目の一覧
	 *//*-----------------------------------------------------------------*/
	public ArrayList<DocHGalleryInfo> GetHGalleryInfoTable(String strSelection, String[] arySelectionArgs)
	{
		ArrayList<DocHGalleryInfo> aryRet = new ArrayList<DocHGalleryInfo>();
		// Sorted by _id, which is insertion order; a null selection returns every item.
		Cursor csCursor = this.m_csDB.query(TABLE_HGALLERY_INFO, new String[]{"item_id"}, strSelection, arySelectionArgs, null, null, "_id");
		while(csCursor.moveToNext() == true){
			DocHGalleryInfo dGallery = new DocHGalleryInfo();
			dGallery.m_strItemID = csCursor.getString(0);
			aryRet.add(dGallery);
		}
		csCursor.close();
		return aryRet;
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	画像情報を1件取得
	 * @param	strItemID	:	項目ID
	 * @param	nKind		:	画像種類
	 * @return	画像情報　なければ空の画像情報
	 *//*-----------------------------------------------------------------*/
	public DocImageInfo GetOneImageData(String strItemID, int nKind)
	{
		// With no stored row, the result keeps flag 0 and an empty URL path, never null.
		DocImageInfo dImage = new DocImageInfo();
		dImage.m_strItemID = strItemID;
		dImage.m_nImageKind = nKind;
		// kind is bound as text; the INTEGER column's affinity makes SQLite compare it as a
		// number.
		Cursor csCursor = this.m_csDB.query(TABLE_IMAGE_INFO, new String[]{"flag", "url_path"}, "item_id = ? AND kind = ?", new String[]{strItemID, String.valueOf(nKind)}, null, null, null);
		if(csCursor.moveToFirst() == true){
			dImage.m_nImageFlag = csCursor.getInt(0);
			dImage.m_strImageURLPath = csCursor.getString(1);
		}
		csCursor.close();
		return dImage;
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	テーブルの作成
	**//*-----------------------------------------------------------------*/
	private static class DBHelper extends SQLiteOpenHelper
	{
		public DBHelper(Context csContext, String strName, int nVersion)
		{
			super(csContext, strName, null, nVersion);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			db.execSQL("CREATE TABLE " + TABLE_MENU_INFO + " (item_id TEXT PRIMARY KEY, last_modified TEXT)");
			// _id records save order for GetHGalleryInfoTable; UNIQUE on item_id lets a replace
			// find the old row.
			db.execSQL("CREATE TABLE " + TABLE_HGALLERY_INFO + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, item_id TEXT UNIQUE)");
			db.execSQL("CREATE TABLE " + TABLE_IMAGE_INFO + " (item_id TEXT, kind INTEGER, flag INTEGER, url_path TEXT, PRIMARY KEY(item_id, kind))");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int nOldVersion, int nNewVersion)
		{
			//作り直す
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_MENU_INFO);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_HGALLERY_INFO);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMAGE_INFO);
			// Calling onCreate makes the rebuilt schema match a fresh install.
			this.onCreate(db);
		}
	}
}
