/*
 * Shows the current top entries of the event whose ID arrives in the "index_id" extra. A ranking
 * request runs in onCreate. On success the first five profiles, in response order, go to
 * Adapter_Vote_Archive with its flag true, where the archive screen passes false. A failed request
 * shows a dialog that closes the screen.
 */
package apply.salondepan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import apply.salondepan.Structuer_Vote.StProfile;
import apply.salondepan.Vote_API.API_Vote_GetRanking;

import java.util.ArrayList;

public class Activity_Vote_RealTime extends Activity
implements API_Vote_GetRanking.ResponseCallback  {
	private Activity m_Activity;
	private String strIndex_ID = "";
	Adapter_Vote_Archive m_Adapter;	

	ArrayList<StProfile> m_stProfileList;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vote_realtime);
        m_Activity = this;
        
        // データセット
        strIndex_ID = getIntent().getStringExtra("index_id");
        
		// レスポンス
		API_Vote_GetRanking API = new API_Vote_GetRanking(this,this,strIndex_ID);
		API.Connection();		
    }
	/**
	 * サーバーレスポンス(成功)
	 */
	@Override
	public void onSuccess(ArrayList<StProfile> _stData) {
		int sCount = 0;
		m_stProfileList = new ArrayList<StProfile>();
		for(StProfile stData:_stData){
			// Stops after five entries; fewer are shown as received, and an empty response gives
			// an empty list rather than the error dialog.
			if(5 <= sCount) break;
			m_stProfileList.add(stData);
			sCount++;
		}
		
		m_Adapter = new Adapter_Vote_Archive(this,m_stProfileList,true);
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
}
