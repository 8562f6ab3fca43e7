/*
 * Shows a non-cancelable message box with a single OK button, so the user closes it only by OK,
 * which runs the given listener.
 */
package roukiru.RLib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * ダイアログ表示
 */
public class RAlertDialog {

	/** OKボタンだけのメッセージボックス */
	static public void RMessageBox(Activity csActivity, String strMessage, DialogInterface.OnClickListener csListener) {
		new AlertDialog.Builder(csActivity)
			.setMessage(strMessage)
			.setCancelable(false)
			.setPositiveButton("OK", csListener)
			.show();
	}
}
