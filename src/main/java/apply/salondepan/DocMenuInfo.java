/*
 * Serializable menu entry parsed from the menu XML. The category ID comes from the enclosing
 * category element, and only the item ID and last-modified value are written to the database.
 */
package apply.salondepan;

import java.io.Serializable;

/**
 * メニュー（モジュール）情報
 */
public class DocMenuInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String m_strItemID = "";			//!< メニューID
	public String m_strCategoryID = "";		//!< 所属カテゴリーID
	public String m_strModuleID = "";		//!< モジュールID
	public String m_strModuleName = "";		//!< 表示名
	public String m_strIconID = "";			//!< アイコンID
	public String m_strLastModified = "";	//!< サーバーでの最終更新日時
	public boolean m_bUpdate = false;		//!< 前回から更新されているか（New表示）
}
