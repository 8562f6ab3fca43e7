package apply.salondepan;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 投票機能のデータ構造
 */
public class Structuer_Vote {

	/** イベント情報 */
	public static class StEventInfo implements Serializable {
		private static final long serialVersionUID = 1L;

		public String strID;			// イベントID
		public String strTitle;			// タイトル
		public String strStart;			// 開始日時(yyyy-MM-dd HH:mm:ss)
		public String strEnd;			// 終了日時(yyyy-MM-dd HH:mm:ss)
		public String strImageURL1;		// 投票機能とは 画像
		public String strImageURL2;		// 投票方法 画像
		public int sDisplay;			// 表示するか(0:しない)
	}

	/** エントリー（候補者）情報 */
	public static class StProfile {
		public String strID;			// エントリーID
		public String strName;			// 名前
		public String strImageURL;		// 画像
		public String strThumbnailURL;	// サムネイル
		public int sDisplay;			// 表示するか(0:しない)
		public String strMessage;		// メッセージ
		public int sPoint;				// ポイント
		public Bitmap Image_Thumbnail;	// サムネイル画像
	}
}
