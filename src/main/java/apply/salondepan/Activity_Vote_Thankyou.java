/*
 * Shows a thank-you image, then closes itself three seconds later through a Handler callback.
 */
package apply.salondepan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class Activity_Vote_Thankyou extends Activity {
	
	Activity m_Activity;
	int m_nAppID;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote_thankyou);
		ImageView imgResult = (ImageView)findViewById(R.id.imageView1);
		String str_AppId = (getApplicationContext()).getString(R.string.app_id);
		// The app_id string resource must hold a number, or parseInt throws NumberFormatException;
		// for either of the two listed IDs the layout's image is replaced.
		m_nAppID = Integer.parseInt(str_AppId);

		// 特定のアプリIDでは結果画像を差し替え
		if(97184789==m_nAppID||23464679==m_nAppID)
		{
			imgResult.setImageResource(R.drawable.touhiyougo);
		}
		m_Activity = this;
		new Handler().postDelayed (new Runnable() {
            	@Override
                public void run() {
            		m_Activity.finish();
            	} 
            }, 3000);
	}
}
