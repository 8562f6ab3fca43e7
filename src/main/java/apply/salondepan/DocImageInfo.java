/*
 * Serializable image record, stored in the database's image_info table under item ID plus kind and
 * passed between screens in intents.
 */
package apply.salondepan;

import java.io.Serializable;

/**
 * 画像情報
 */
public class DocImageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String m_strItemID = "";			//!< 画像を持つ項目のID
	public int m_nImageKind = 0;			//!< 画像種類（DefShopapp.DB_IMAGE_INFO_KIND_*）
	public int m_nImageFlag = 0;			//!< 画像の有無（0:なし）
	public String m_strImageURLPath = "";	//!< 画像のURLパス
}
