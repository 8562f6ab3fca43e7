/*
 * Shows the entries of one event, passed in as the serialized "EventInfo" extra, with each entry's
 * locally stored vote points. onCreate sends a ranking request for the event. onSuccess keeps the
 * profiles from VoteManager whose IDs appear in the response, and ResetProfileList then reads
 * points from the "Preference" shared preferences and rebuilds the list adapter. onResume repeats
 * that rebuild, so points are re-read whenever the screen returns to the front. The buttons open
 * the information, how-to and real-time ranking screens. A missing event or a failed request shows
 * a dialog that closes the screen.
 */
package apply.salondepan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;
import android.widget.ListView;

import apply.salondepan.Structuer_Vote.StEventInfo;
import apply.salondepan.Structuer_Vote.StProfile;
import apply.salondepan.Vote_API.API_Vote_GetRanking;

import java.util.ArrayList;

import roukiru.RLib.RDeviceManager;

public class Activity_Vote_Main extends Activity 
implements OnClickListener,OnItemSelectedListener,OnItemClickListener,
			API_Vote_GetRanking.ResponseCallback
{
	private Activity m_Activity;
	private Adapter_Vote_Main m_Adapter;	
	/**
	 * Stays null until the ranking response arrives, so the onResume that follows onCreate finds
	 * nothing to rebuild.
	 */
	private ArrayList<StProfile> m_StProfileList = null;
	
	private StEventInfo m_stEventInfo;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_main);

        m_Activity = this;
        
        // 画面サイズ　ヘッダー
		Bitmap bmpTopLog = RDeviceManager.ResizeBmpResorceID(this, R.drawable.header_def, RDeviceManager.GetDeviceDisplayWidth(this));		
		((ImageView)findViewById(R.id.Image_Header)).setMinimumHeight(bmpTopLog.getHeight());
		((ImageView)findViewById(R.id.Image_Header)).setImageDrawable(new BitmapDrawable(bmpTopLog));        
        
        // ボタン        
        findViewById(R.id.Button_Info).setOnClickListener(this);
        findViewById(R.id.Button_Howto).setOnClickListener(this);
        findViewById(R.id.Button_RealTime).setOnClickListener(this);
		
		// リスト
		((ListView)findViewById(R.id.listView)).setOnItemSelectedListener(this);
        ((ListView)findViewById(R.id.listView)).setOnItemClickListener(this);
        
        // イベント情報
        m_stEventInfo = (StEventInfo)getIntent().getSerializableExtra("EventInfo");
        
		
		// イベント情報が無ければエラー
		if(m_stEventInfo == null) ShowErrorDialog();
		else {
			// レスポンス
			API_Vote_GetRanking API = new API_Vote_GetRanking(this,this,m_stEventInfo.strID);
			API.Connection();
		}
	}
    @Override
	public void onResume() {
		super.onResume();
		// 再設定
		ResetProfileList();

	}
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if(id == R.id.Button_Info) GoInfomation();
		else if(id == R.id.Button_RealTime) GoRanking_RealTime();
		else if(id == R.id.Button_Howto) GoHowto();
	}
	/**
	 * 投票機能とは
	 */
	private void GoInfomation(){
		Intent intent = new Intent(this, Activity_Vote_Infomation.class);
		// The image extra is added only for a non-empty path, which is appended to a fixed image
		// host prefix; otherwise the information screen gets only the title.
		if(m_stEventInfo.strImageURL1 != null && 0 != m_stEventInfo.strImageURL1.length()) {
			String strURL = "http://images.example";
			strURL = strURL + m_stEventInfo.strImageURL1;
			intent.putExtra("imageURL", strURL);
		}
		intent.putExtra("title", "投票機能とは");
		startActivity(intent);
	}
	/**
	 * リアルタイムランキング
	 */
	private void GoRanking_RealTime(){
		Intent intent = new Intent(this,Activity_Vote_RealTime.class);
		// The real-time screen reads this event ID under the same "index_id" key.
		intent.putExtra("index_id", m_stEventInfo.strID);
		startActivity(intent);		
	}
	/**
	 * 投票方法
	 */
	private void GoHowto(){
		Intent intent = new Intent(this, Activity_Vote_Infomation.class);
		if(m_stEventInfo.strImageURL2!= null && 0 != m_stEventInfo.strImageURL2.length()) {
			String strURL = "http://images.example";
			strURL = strURL + m_stEventInfo.strImageURL2;
			intent.putExtra("imageURL", strURL);
		}
		intent.putExtra("title", "投票方法");
		startActivity(intent);		
	}
	@Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	/**
	 * クリック
	 */
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 詳細画面
		Intent intent = new Intent(this, Activity_Vote_Detail.class);
		// position indexes m_StProfileList because the adapter was built from that same list.
		intent.putExtra("Name", m_StProfileList.get(position).strName);
		intent.putExtra("Message", m_StProfileList.get(position).strMessage);
		intent.putExtra("ImageURL", m_StProfileList.get(position).strImageURL);
		intent.putExtra("EntryID",m_StProfileList.get(position).strID);
		intent.putExtra("EventID", m_stEventInfo.strID);
		startActivity(intent);		
    }
	/**
	 *  プロフィールデータ生成
	 */
	private void ResetProfileList() {
		// Returns early before the response arrives (null) and when no stored profile matched,
		// leaving the list without an adapter.
		if(m_StProfileList == null
		   || 0 == m_StProfileList.size()) return;		
		int sIndex = 0;
		SharedPreferences csPref
			= getSharedPreferences("Preference", Context.MODE_PRIVATE);
		for(StProfile stData:m_StProfileList){
			// The key is the entry ID directly followed by the event ID, so entry "a1" in event
			// "e5" reads key "a1e5"; the value is 0 when nothing is stored.
			int sPoint = csPref.getInt(stData.strID+m_stEventInfo.strID , 0);
			// sIndex always equals stData's position, so this writes the point into stData itself.
			m_StProfileList.get(sIndex).sPoint = sPoint;
			sIndex++;
		}
		// A new adapter is built on every call rather than refreshing the old one.
		m_Adapter = new Adapter_Vote_Main(this, m_StProfileList);
		((ListView)findViewById(R.id.listView)).setAdapter(m_Adapter);
	}	
	/**
	 * エラーダイアログ
	 */
	private void ShowErrorDialog() {
		new AlertDialog.Builder(m_Activity)
		      .setTitle("エラー").setMessage("データの取得に失敗しました。")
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
		// The order follows VoteManager's stored list, not the response, and the break adds each
		// stored profile at most once; example: stored [A,B,C] and response [C,A] give [A,C].
		m_StProfileList = new ArrayList<StProfile>();
		// 保存したデータと比較
		ArrayList<StProfile> stProfileList = VoteManager.GetInstance().GetProfileList(); 
		for(StProfile stData:stProfileList){
			for(StProfile stTmpRegistProfile:_stData){
				if(0 == stTmpRegistProfile.strID.compareTo(stData.strID)){
					m_StProfileList.add(stData);
					break;
				}
			}
		}		
		// 再設定
		ResetProfileList();		
	}
	/**
	 * サーバーレスポンス(失敗)
	 */
	@Override
	public void onFailed() {
		ShowErrorDialog();		
	}
}
