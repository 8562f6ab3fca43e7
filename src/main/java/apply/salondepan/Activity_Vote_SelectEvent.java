/*
 * Lists the events open for voting and passes the tapped one to the voting screen. It reads
 * VoteManager's event list, which the loading screen checks is non-empty before opening this one.
 * Events with sDisplay 0 are skipped. An event is kept when its start is at or before now and its
 * end plus one day is at or after now. The adapter is set only when at least one event remains;
 * otherwise the textView_Alert view is made visible. The archive button opens the past-event
 * selection either way.
 */
package apply.salondepan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import apply.salondepan.Structuer_Vote.StEventInfo;

import java.util.ArrayList;
import java.util.Date;

public class Activity_Vote_SelectEvent extends Activity
implements OnItemClickListener,OnClickListener {

	private Activity m_Activity;
	private Adapter_Vote_SelectMenu m_Adapter;
	/**
	 * Holds only the open events in VoteManager's order, so a list position indexes it directly.
	 */
	private ArrayList<StEventInfo> m_EventList;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_selectevent);
        m_Activity = this;
        
    	// リスト
		((ListView)findViewById(R.id.listView)).setOnItemClickListener(this);	
        // アーカイブ
        findViewById(R.id.Button_archive).setOnClickListener(this);
        
        // イベントリストと現在時間取得
        ArrayList<StEventInfo> stEventList
        	= VoteManager.GetInstance().GetEventList(); 
        m_EventList  = new ArrayList<StEventInfo>();
        long lCurrenTime = (new Date()).getTime();
        // リスト構成
        for(StEventInfo stEventInfo:stEventList) {
        	// 表示しては無いけないイベント
        	if(0 == stEventInfo.sDisplay) continue;
            // 開始日時
            long lStartTime = Utility.getDateStrToMillisec(stEventInfo.strStart);
            // 終了日時（終了日の翌日まで）
            long lEndTime = Utility.getDateStrToMillisec(stEventInfo.strEnd) + (24 * 60 * 60 * 1000);
        	// 開始前と終了後
            if(lCurrenTime < lStartTime)  continue;
            // Both bounds are inclusive: an event with start S and end E is listed when S <= now
            // <= E + 86,400,000 ms, so it still shows at exactly one day past E and not a
            // millisecond later.
            if(lCurrenTime > lEndTime) continue;
            m_EventList.add(stEventInfo);
        }
        // データ生成
        if(m_EventList.size() == 0) ShowErrorDialog();
        else {
        	m_Adapter = new Adapter_Vote_SelectMenu(this,m_EventList); 
        	((ListView)findViewById(R.id.listView)).setAdapter(m_Adapter);
        }    	
	}
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// イベント情報を渡して投票画面へ
		Intent intent = new Intent(this, Activity_Vote_Main.class);
		// The whole StEventInfo goes as a serializable extra, and Activity_Vote_Main reads it back
		// under the same "EventInfo" key.
		intent.putExtra("EventInfo", m_EventList.get(position));
		startActivity(intent);
    }	
	
	/**
	 * Renders rows the same way as the past-event screen's adapter: each row shows the event's
	 * strTitle.
	 */
	private class Adapter_Vote_SelectMenu extends ArrayAdapter<StEventInfo> {

	    private LayoutInflater mInflater;

	    public Adapter_Vote_SelectMenu(Context context, ArrayList<StEventInfo> objects) {

	        super(context, 0, objects);

	        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	    	StEventInfo item = this.getItem(position);
	        ViewHolder holder;
	        if (convertView == null) {

	            convertView = mInflater.inflate(R.layout.adapter_vote_selectevent, null);

	            holder = new ViewHolder();
	            holder.Name = (TextView)convertView.findViewById(R.id.Text);
	            convertView.setTag(holder);
	        } else {
	            holder = (ViewHolder)convertView.getTag();
	        }

	        holder.Name.setText(item.strTitle);
	        
	        return convertView;
	    }
	}	
	private static class ViewHolder {
	    public TextView Name;
	}
	
	/**
	 * エラーダイアログ
	 */
	private void ShowErrorDialog() {
		// Unlike the other screens, no dialog appears and the screen stays open, so the archive
		// button remains usable.
		findViewById(R.id.textView_Alert).setVisibility(View.VISIBLE);
	}
	/**
	 * タップ
	 */
	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.Button_archive)
			GoRanking_Archive();
	}
	/**
	 * アーカイブ
	 */
	private void GoRanking_Archive(){
        // 過去イベントのランキング選択
        Intent intent = new Intent(m_Activity, Activity_Vote_RankingSelect.class);
        m_Activity.startActivity(intent);
	}	
}
