/*
 * Shows the vote explanation layout and sets its title from the "Title" intent extra; everything
 * else on the screen comes from the layout itself.
 */
package apply.salondepan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Activity_Vote_Explanation extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_explanation);

        // データの取得
        String strTitle = getIntent().getStringExtra("Title");

        // データの設定
        ((TextView) findViewById(R.id.Title)).setText(strTitle);
    }
}
