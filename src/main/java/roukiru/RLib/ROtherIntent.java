/*
 * Opens the system location settings; the calling activity's onActivityResult gets the given
 * request code when the user comes back.
 */
package roukiru.RLib;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * 他アプリ・設定画面へのインテント
 */
public class ROtherIntent {

	/** 位置情報の設定画面を結果付きで開く */
	static public void ExecIntentSettingGPSForResult(Activity csActivity, int nRequestCode) {
		csActivity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), nRequestCode);
	}
}
