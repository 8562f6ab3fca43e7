/*
 * Waits for two conditions before opening the event selection screen: a profile request whose
 * success starts an index request, and a five-second timer. Each path sets its own flag and calls
 * GoNext, so whichever finishes last moves on. A failed request, or an empty event list in
 * VoteManager after the index request, shows a dialog whose OK closes the screen.
 */
package apply.salondepan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import apply.salondepan.HttpConnection.ResponseCallback;
import apply.salondepan.HttpConnection.StResponseData;
import apply.salondepan.Vote_API.API_Vote_GetIndex;
import apply.salondepan.Vote_API.API_Vote_GetProfile;

public class Activity_Vote_Loading extends Activity
implements ResponseCallback {
	Activity m_Activity;
	
	/**
	 * Set only after the index request succeeds with a non-empty event list; paired with
	 * bFinishTime to gate GoNext.
	 */
	private boolean bFinishLoading = false;
	private boolean bFinishTime = false;
	// 5秒待機のタイマー（画面を離れたら取り消す）
	private Handler m_Handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote_loading);
		m_Activity = this;
		
		// 以前のデータを解放
		VoteManager.Realease();		
		// サーバーからデータ取得
		API_Vote_GetProfile API = new API_Vote_GetProfile(m_Activity,this);
		API.Connection();		
		// 5秒待機
		m_Handler.postDelayed (new Runnable() {
            	@Override
                public void run() {
            		bFinishTime = true;
            		GoNext();
            	} 
            }, 5000);
	}	
	@Override
	protected void onDestroy() {
		// Dropping pending callbacks stops the timer from calling GoNext and starting the next
		// screen after this one is destroyed.
		m_Handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	/**
	 * 成功
	 */
	@Override
	public void onSuccess(StResponseData _stData) {
		
		// 終了通知
		ResponseCallback callBack = new ResponseCallback() {
			@Override
			public void onSuccess(StResponseData _stData) {
				// The event list comes from VoteManager after the index request; an empty list
				// shows the dialog and leaves bFinishLoading unset, so the timer does not advance.
				if(VoteManager.GetInstance().GetEventList().size() == 0) ShowErrorDialog();
				else { bFinishLoading = true; GoNext(); }
			}
			@Override
			public void onFailed(StResponseData _stData) {
				ShowErrorDialog();
			}
		};
		
		// レスポンス
		API_Vote_GetIndex API = new API_Vote_GetIndex(this,callBack);
		// A separate callback object is needed because this activity's own onSuccess and onFailed
		// already handle the profile request.
		API.Connection();		
	}
	/**
	 * 失敗
	 */
	@Override
	public void onFailed(StResponseData _stData) {
		ShowErrorDialog();
	}	
	/**
	 * 次へ
	 */
	private void GoNext(){
		// Example: if loading ends at 2 s, this call does nothing and the timer's call at 5 s
		// moves on; if loading ends at 7 s, the loading call moves on.
		if(bFinishLoading && bFinishTime) {
			Intent intent = new Intent(m_Activity, Activity_Vote_SelectEvent.class);
			m_Activity.startActivity(intent);
			m_Activity.finish();
		}
	}
	/**
	 * エラーダイアログ
	 */
	private void ShowErrorDialog() {
		new AlertDialog.Builder(m_Activity)
		      .setTitle("エラー").setMessage("現在イベントがありません。")
		      .setPositiveButton("OK", new DialogInterface.OnClickListener(){
		          public void onClick(DialogInterface dialog, int which) {
		        	  m_Activity.finish();
		          }
		      }).show();		
	}
}
