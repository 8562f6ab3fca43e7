/*
 * Sends a QR-only scan request to an external scanner app and, when it returns RESULT_OK for this
 * request, opens the result screen with the scanned text under the "Text" extra. The activity
 * finishes after every result. If no scanner is installed, a message box is shown and its OK
 * finishes the activity.
 */
package apply.salondepan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import roukiru.RLib.RAlertDialog;

/**
 * QRコード読み取り
 * 読み取りはバーコードスキャナーアプリに任せ、結果を結果画面へ渡す
 */
public class Shopapp_QRCode extends Activity {
	//!< スキャナーアプリのリクエストコード
	private static final int INTENT_REQUEST_SCAN = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//スキャナーアプリを起動
		Intent csIntent = new Intent("com.google.zxing.client.android.SCAN");
		csIntent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		try {
			startActivityForResult(csIntent, INTENT_REQUEST_SCAN);
		} catch (ActivityNotFoundException e) {
			//スキャナーアプリが無い
			RAlertDialog.RMessageBox(this, "QRコードを読み取るアプリがありません。", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//読み取れた場合は結果画面へ、キャンセルの場合はそのまま戻る
		if (requestCode == INTENT_REQUEST_SCAN && resultCode == RESULT_OK) {
			Intent csIntent = new Intent();
			csIntent.setClass(this, Activity_QRCode_Result.class);
			csIntent.putExtra("Text", data.getStringExtra("SCAN_RESULT"));
			startActivity(csIntent);
		}
		// Runs for cancels too, so this screen does not stay open once the scanner has answered.
		finish();
	}
}
