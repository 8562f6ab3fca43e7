/*
 * Shows the top of the ranking for a past event chosen on the selection screen: the "EventName"
 * extra becomes the title and "index_id" is sent in a ranking request. On success the first five
 * profiles, in response order, go to Adapter_Vote_Archive with its flag false. On failure a dialog
 * closes the screen.
 */
package apply.salondepan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import apply.salondepan.Structuer_Vote.StProfile;
import apply.salondepan.Vote_API.API_Vote_GetRanking;

import java.util.ArrayList;

public class Activity_Vote_RankingArchive extends Activity 
implements API_Vote_GetRanking.ResponseCallback {
	private Activity m_Activity;
	Adapter_Vote_Archive m_Adapter;

	private String strIndex_ID = "";

	ArrayList<StProfile> m_stProfileList;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_rankingarchive);
        m_Activity = this;
        
        // データセット
        String strEventName = getIntent().getStringExtra("EventName");
        // getStringExtra returns null when the extra is missing, and the request is sent with that
        // value.
        strIndex_ID = getIntent().getStringExtra("index_id");
        
        // タイトルセット
        ((TextView)findViewById(R.id.Title)).setText(strEventName);
        
		// レスポンス
		API_Vote_GetRanking API = new API_Vote_GetRanking(this,this,strIndex_ID);
		API.Connection();		
    }
	
	/**
	 * エラーダイアログ
	 */
	private void ShowErrorDialog() {
		new AlertDialog.Builder(m_Activity)
		      .setTitle("エラー").setMessage("情報の取得に失敗しました。")
		      .setPositiveButton("OK", new DialogInterface.OnClickListener(){
		          public void onClick(DialogInterface dialog, int which) {
		        	  m_Activity.finish();
		          }
		      }).show();		
	}
	/**
	 * サーバーレスポンス(成功)
	 */
	@Override
	public void onSuccess(ArrayList<StProfile> _stData) {
		int sCount = 0;
		m_stProfileList = new ArrayList<StProfile>();
		for(StProfile stData:_stData){
			// At most five entries are kept; a shorter response is shown whole, and an empty one
			// gives an empty list.
			if(5 <= sCount) break;
			m_stProfileList.add(stData);
			sCount++;
		}		
		// false here, where the real-time screen passes true for the same adapter.
		m_Adapter = new Adapter_Vote_Archive(this,m_stProfileList,false);
		((ListView)findViewById(R.id.listView)).setAdapter(m_Adapter);
		m_Adapter.notifyDataSetChanged();
	}
	/**
	 * サーバーレスポンス(失敗)
	 */
	@Override
	public void onFailed() {
		ShowErrorDialog();		
	}
}
