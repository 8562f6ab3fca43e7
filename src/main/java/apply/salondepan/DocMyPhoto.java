/*
 * Serializable record of one saved photo, passed as a list to the photo viewer.
 */
package apply.salondepan;

import java.io.Serializable;

/**
 * まいふぉと（保存した写真１枚）の情報
 */
public class DocMyPhoto implements Serializable {
	private static final long serialVersionUID = 1L;

	public String m_strFilePath = "";		//!< 写真ファイルのパス
	public String m_strFileName = "";		//!< 写真の名前（拡張子なし）
}
