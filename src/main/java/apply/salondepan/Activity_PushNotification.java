/*
 * Shows the push notification's "message" extra as plain full-screen text with no title bar; the
 * fullscreen flag and the no-title request come before setContentView, because
 * requestWindowFeature must be called before any content is set.
 */
package apply.salondepan;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class Activity_PushNotification  extends Activity {
	private TextView text = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//プッシュ通知からプッシュメッセージを取得
		String strMessage = getIntent().getStringExtra("message");

		//全画面表示対応
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setLayout( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT );

		//プッシュメッセージをテキストとして表示
		text = new TextView( this );
		text.setText(strMessage);
		setContentView(text);
	}
}
