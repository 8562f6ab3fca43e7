/*
 * Serializable holder for one category's ID and name, both defaulting to empty strings.
 */
package apply.salondepan;

import java.io.Serializable;

/**
 * カテゴリー情報
 */
public class DocCategoryInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String m_strItemID = "";			//!< カテゴリーID
	public String m_strCategoryName = "";	//!< カテゴリー名
}
