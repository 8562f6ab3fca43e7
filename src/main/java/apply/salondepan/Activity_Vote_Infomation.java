/*
 * Shows an information image with an optional title and a button to a second page. onCreate reads
 * the image URL, the next image URL and the title from the intent, and hides the button when there
 * is no next URL. It then starts LoadingEvent, which downloads the image on a worker thread,
 * scales it to the display width and hides the progress bar. The button opens another copy of this
 * screen with the next URL as its image.
 */
package apply.salondepan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apply.salondepan.Vote_API.API_SyncLoadImage;

import roukiru.RLib.RDeviceManager;

public class Activity_Vote_Infomation extends Activity implements View.OnClickListener {
    private Activity m_Activity;
    private String m_strImageURL = "";
    private String m_strNextImageURL = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_infomation);

        m_Activity = this;

        // パラメータの取得
        Intent intent = getIntent();
        m_strImageURL = intent.getStringExtra("imageURL");
        m_strNextImageURL = intent.getStringExtra("nextimageURL");

        String strTitle = intent.getStringExtra("title");
        if(strTitle != null) {
            ((TextView) findViewById(R.id.Title)).setText(strTitle);
        }

        // Showing the error does not stop onCreate: the load below still starts with the same
        // empty or null URL, and OK finishes the screen.
        if(m_strImageURL == null || m_strImageURL.length() == 0) {
            // エラー
            ShowErrorDialog();
        }

        if(m_strNextImageURL == null || m_strNextImageURL.length() == 0) {
            findViewById(R.id.button).setVisibility(View.GONE);
        }

        // ボタンのイベント登録
        findViewById(R.id.button).setOnClickListener(this);

        // メイン非同期処理
        LoadingEvent loadingEvent = new LoadingEvent(this, m_strImageURL);
        loadingEvent.execute(0);
    }

    private void ShowErrorDialog() {
        new AlertDialog.Builder(m_Activity)
                .setTitle("エラー")
                .setMessage("情報の取得に失敗しました。")
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                m_Activity.finish();
                            }
                        })
                .show();
    }

    @Override
    protected void onDestroy() {
        ((ImageView)m_Activity.findViewById(R.id.imageView)).setImageDrawable(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.button) {
            // The new copy gets no "nextimageURL", so its own button is hidden and the chain ends
            // after two pages; this screen is not finished, so back returns to it.
            Intent intent = new Intent(this, Activity_Vote_Infomation.class);
            intent.putExtra("imageURL", m_strNextImageURL);
            intent.putExtra("title", "投票方法");
            m_Activity.startActivity(intent);
        }
    }

    /**
     * Static, so it reaches the activity only through the reference passed in.
     */
    public static class LoadingEvent extends AsyncTask<Integer, Integer, Integer> {
        private String m_strURL = "";
        private Bitmap m_Image = null;
        private Activity m_Activity;

        public LoadingEvent(Activity _Activity, String _strURL)
        {
            m_Activity = _Activity;
            m_strURL = _strURL;
        }

        @Override
        protected void onPreExecute()
        {

        }

        @Override
        protected Integer doInBackground(Integer... params) {
            m_Image = new API_SyncLoadImage().Connection(m_strURL);
            // Always returns 0; success or failure shows only in whether m_Image was set.
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // 画像のサイズ取得
            m_Image = RDeviceManager.ResizeBmp(m_Image, RDeviceManager.GetDeviceDisplayWidth(m_Activity));
            ((ImageView)m_Activity.findViewById(R.id.imageView)).setImageBitmap(m_Image);

            m_Activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        }
    }
}
