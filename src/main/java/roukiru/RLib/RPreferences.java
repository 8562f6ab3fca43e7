package roukiru.RLib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * プリファレンス管理クラス
 */
public class RPreferences {
	//!< プリファレンス
	private SharedPreferences m_csPre = null;

	/**
	 * コンストラクタ
	 * @param csContext	コンテキスト
	 * @param strName	プリファレンス名
	 * @param nMode		モード
	 */
	public RPreferences(Context csContext, String strName, int nMode) {
		m_csPre = csContext.getSharedPreferences(strName, nMode);
	}

	/** int値を取得（なければ既定値） */
	public int GetPreferencesInt(String strKey, int nDefault) {
		return m_csPre.getInt(strKey, nDefault);
	}

	/** int値を保存 */
	public void SetPreferencesInt(String strKey, int nValue) {
		m_csPre.edit().putInt(strKey, nValue).commit();
	}
}
