/*
 * Pairs an item ID with its image info; unlike its neighbours, it is not Serializable.
 */
package apply.salondepan;

/**
 * ギャラリー2（縦横比のちがう画像）情報
 */
public class DocHGalleryInfo {
	public String m_strItemID = "";							//!< 項目ID
	public DocImageInfo m_csGalleryImg = new DocImageInfo();	//!< 画像
}
