/*
 * Displays the text read from a QR code with its links made clickable, tints the background to
 * match the saved template, and offers a button that reopens the scanner.
 */
package apply.salondepan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import roukiru.RLib.RPreferences;

public class Activity_QRCode_Result extends Activity {
    Activity m_Activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_result);

		m_Activity = this;

		//QRコードの読み込み文字を取得
		String strText = getIntent().getStringExtra("Text");

		//画面に読み込み文字を表示
		TextView TextView_QRCode_Result = (TextView)findViewById(R.id.textView);
		TextView_QRCode_Result.setText(strText);

		//文字リンクの自動設定
		Linkify.addLinks(TextView_QRCode_Result,Linkify.ALL);

		//背景色の変更
		RPreferences cPreference = new RPreferences(this, this.getString(R.string.PRE_NAME), Context.MODE_PRIVATE);
		// The template number comes from the app's private preferences, falling back to
		// TEMPLATE_NO_1 when none is saved, and it selects the thin background colour.
		int sTemplateNo = cPreference.GetPreferencesInt(getString(R.string.PRE_KEY_TEMPLATE_NO), DefShopapp.TEMPLATE_NO_1);
		View Layout_BG = findViewById(R.id.Layout_BG);
		Layout_BG.setBackgroundColor(DefShopapp.GetStringColorThinBackground(this,sTemplateNo));

		//QRコード再起動ボタンの設定
		View Button_QRCode = findViewById(R.id.Button_QRCode);
		Button_QRCode.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				// The scanner starts fresh and this result screen finishes, so repeated scans do
				// not stack result screens.
				intent.setClass(m_Activity, Shopapp_QRCode.class);
				m_Activity.startActivity(intent);
				m_Activity.finish();
			}
		});
	}
}
