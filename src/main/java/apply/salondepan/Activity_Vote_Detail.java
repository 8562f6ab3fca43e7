/*
 * Shows one vote entry and lets the user vote points for it. onCreate fills the name and message
 * from the intent, loads the entry image on a worker thread, reads the points still available for
 * the event (default 10), and hides the vote button when a point value is already stored for this
 * entry and event. Tapping the button offers 1 to that many points and then asks for confirmation.
 * Vote posts the choice through API_Vote_Entry: success opens the thank-you screen, and failure
 * shows an error that closes this one.
 */
package apply.salondepan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apply.salondepan.Vote_API.API_SyncLoadImage;
import apply.salondepan.Vote_API.API_Vote_Entry;

public class Activity_Vote_Detail extends Activity implements View.OnClickListener {
    private Activity m_Activity;

    // 選択したID
    private String strEntryID = "";
    private String strEventID = "";

    // 投票可能なポイント
    private int sPoint = 0;
    private int sTotalPoint = 0;

    /**
     * Rebuilt from the first sTotalPoint labels each time the button is tapped.
     */
    private CharSequence[] sPointItem = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_detail);
        m_Activity = this;

        // ボタンのコールバック登録
        findViewById(R.id.Button).setOnClickListener(this);

        // データのセット
        String strName = getIntent().getStringExtra("Name");
        String strMessage = getIntent().getStringExtra("Message");
        String strImageURL = getIntent().getStringExtra("ImageURL");
        strEntryID = getIntent().getStringExtra("EntryID");
        strEventID = getIntent().getStringExtra("EventID");

        ((TextView) findViewById(R.id.Name)).setText(strName);
        ((TextView) findViewById(R.id.Message)).setText(strMessage);

        if (strImageURL != null && strImageURL.length() != 0) {
            // The base has no trailing "/", so strImageURL is expected to begin with one.
            String strURL = "http://images.example" + strImageURL;
            // 画像の取得は UI スレッドの外で行い、取れたら表示する
            new AsyncTask<Integer, Integer, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Integer... params) {
                    return new API_SyncLoadImage().Connection(strURL);
                }
                @Override
                protected void onPostExecute(Bitmap Image) {
                    // A null bitmap from the loader leaves the image view as laid out.
                    if (Image != null) {
                        ((ImageView)findViewById(R.id.Image)).setImageBitmap(Image);
                    }
                }
            }.execute(0);
        }

        // 投票済みボタンの非表示化
        SharedPreferences csPref = getSharedPreferences("Preference", Context.MODE_PRIVATE);

        // The key is the event ID followed by "totalpoint", so event "E1" reads "E1totalpoint";
        // with nothing stored the user may give 10 points.
        sTotalPoint = csPref.getInt(strEventID + "totalpoint", 10);

        // すでに投票済みなら表示しない
        int sPoint = csPref.getInt(strEntryID + strEventID, 0);
        if(sPoint != 0) {
            findViewById(R.id.Button).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.Button).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.Button) {
            DispAlertView();
        }
    }

    private void DispAlertView(){

        // ダイアログの党録部
        CharSequence[] items = {	"１ポイント",
                "２ポイント",
                "３ポイント",
                "４ポイント",
                "５ポイント",
                "６ポイント",
                "７ポイント",
                "８ポイント",
                "９ポイント",
                "１０ポイント"	};

        // 各投票者の合計投票数が目標ポイント以下なら投票ダイアログ、それ以外はエラーダイアログ（投票済み措置）

        sPointItem = new CharSequence[sTotalPoint];
        // Copies the first sTotalPoint labels, so sTotalPoint must lie between 0 and 10, the
        // length of items; for example, 3 leaves the 1- to 3-point choices.
        for(int sItemCount=0; sItemCount<sTotalPoint; sItemCount++){
            sPointItem[sItemCount] = items[sItemCount];
        }

        // もしも配列の要素がないなら投票済みと判断する
        if(sPointItem.length == 0){

            ShowErrorDialog_Vote();

        }else{

            // ダイアログの生成
            new AlertDialog.Builder(this)
                    .setTitle("投票ポイントを選択してください。")
                    .setItems(sPointItem, new DialogInterface.OnClickListener() {
                        public void onClick( DialogInterface dialog, int item ) {
                            // Rows are zero-based, so picking the third row gives 3 points, which
                            // the confirmation then shows and sends.
                            sPoint = item + 1;
                            ShowCheckVote();
                        }
                    })
                    .show();
        }
    }

    private void GoNext() {
        Intent intent = new Intent(this, Activity_Vote_Thankyou.class);
        startActivity(intent);
        // Finishing here means back from the thank-you screen skips this entry.
        finish();
    }

    private void Vote(int _sSelectPoint) {
        // Routes the server result: success moves on, and failure shows an error that closes this
        // screen.
        HttpConnection.ResponseCallback callback = new HttpConnection.ResponseCallback() {
            @Override
            public void onSuccess(HttpConnection.StResponseData _stData) {
                GoNext();
            }

            @Override
            public void onFailed(HttpConnection.StResponseData _stData) {
                ShowErrorDialog();
            }
        };

        // 投票データ
        API_Vote_Entry.StData stData = new API_Vote_Entry.StData();
        stData.sPoint = _sSelectPoint;
        stData.strEntryID = this.strEntryID;
        stData.strEventID = this.strEventID;

        // The request carries the chosen point and both IDs; the callback decides what happens
        // next.
        API_Vote_Entry csVote_Entry = new API_Vote_Entry(this, callback, stData);
        csVote_Entry.Connection();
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

    // Dialog_Vote用　投票済みですと表示
    private void ShowErrorDialog_Vote() {
        new AlertDialog.Builder(m_Activity)
                .setTitle("確認")
                .setMessage("投票可能なポイントがありません。")
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the dialog closes; the screen stays open.
                                dialog.cancel(); //終了
                            }
                        })
                .show();
    }

    // 確認ダイアログ
    private void ShowCheckVote(){
        new AlertDialog.Builder(m_Activity)
                .setTitle("確認")
                .setMessage(sPoint + "ポイントでよろしいでしょうか？\n※投票はトータルで10ポイントのみです")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the field set by the point list, which is the same value the
                        // message above showed.
                        Vote(sPoint);
                    }
                })
                .setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }
}
