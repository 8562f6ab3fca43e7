package apply.salondepan;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

/**
 * C2DM（GCM）登録処理
 */
public class RC2DMProcess {

	/** デバイス登録（登録が解除されたときにもう一度登録を要求する） */
	public void RegDevice(Context csContext) {
		// メインメニューと同じ送信者IDで登録を要求する。IDは REGISTRATION ブロードキャストで届く
		GCMRegistrar.register(csContext, "YOUR_GCM_SENDER_ID");
	}
}
