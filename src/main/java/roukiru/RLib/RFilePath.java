/*
 * Returns the app's private data directory from its application info.
 */
package roukiru.RLib;

import android.content.Context;

/**
 * ファイルパス取得の基底クラス
 */
public class RFilePath {

	/** 「/パッケージディレクトリ」のパスを取得 */
	static public String GetPackageDirPath(Context csContext) {
		return csContext.getApplicationInfo().dataDir;
	}
}
