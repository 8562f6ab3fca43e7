/*
 * Builds the list of finished events from VoteManager's event list and opens the archived ranking
 * for the tapped one. Events with sDisplay 0 are skipped. The rest are filtered by comparing the
 * current time in milliseconds with their start and end strings, converted by
 * Utility.getDateStrToMillisec. An empty result shows a dialog whose OK closes the screen.
 */
package apply.salondepan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import apply.salondepan.Structuer_Vote.StEventInfo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Lists past events whose voting has closed (the day after the end date), as choices for the archived ranking.
 */
public class Activity_Vote_RankingSelect extends Activity
implements OnItemClickListener {

	private Activity m_Activity;
	private Adapter_Vote_SelectMenu m_Adapter;
	/**
	 * Holds only the filtered events in VoteManager's order, so a list position indexes it
	 * directly.
	 */
	private ArrayList<StEventInfo> m_stRankingEventList;
		
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_rankingselect);
        m_Activity = this;
        
        m_stRankingEventList = new ArrayList<StEventInfo>();
        
        // 現在時間オブジェクト取得
        long lCurrenTime = (new Date()).getTime();
        
        // リスト構成
        ArrayList<StEventInfo> stEventList = VoteManager.GetInstance().GetEventList();
        for(StEventInfo stEventInfo:stEventList) {
        	// 表示しては無いけないイベント
        	if(0 == stEventInfo.sDisplay) continue;
            // 開始日時
            long lStartTime = Utility.getDateStrToMillisec(stEventInfo.strStart);
            // 終了日時
            long lEndTime = Utility.getDateStrToMillisec(stEventInfo.strEnd);
        	// 開始前と終了前は除外
            if(lCurrenTime <= lStartTime)  continue;
            // An event is kept only when start < now and end + one day <= now, the same extra day
            // the open-event list adds to the end.
            if(lCurrenTime < lEndTime + (24 * 60 * 60 * 1000)) continue;
            // Example: if the end string converts to time T, the event is skipped at T +
            // 86,399,999 ms and listed from T + 86,400,000 ms on.
            m_stRankingEventList.add(stEventInfo);
        }
        
        // データ生成
        if(m_stRankingEventList.size() == 0) ShowErrorDialog();
        else {
        	// The adapter and click listener are set only here, so with no events the list stays
        	// empty and takes no taps behind the dialog.
        	m_Adapter = new Adapter_Vote_SelectMenu(this,m_stRankingEventList);
        	((ListView)findViewById(R.id.listView)).setAdapter(m_Adapter);
        	((ListView)findViewById(R.id.listView)).setOnItemClickListener(this);    
        }    	
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(m_Activity, Activity_Vote_RankingArchive.class);
		// position indexes m_stRankingEventList because the adapter was built from it.
		intent.putExtra("EventName", m_stRankingEventList.get(position).strTitle);
		intent.putExtra("index_id", m_stRankingEventList.get(position).strID);
		m_Activity.startActivity(intent);   
		
    }
	
	/**
	 * Each row shows the event's strTitle in the adapter_vote_selectevent layout; getView inflates
	 * that layout itself, so the resource ID passed to the superclass is not the one rows use.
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
	        // A row is inflated only when the list offers no recycled view; a recycled row reuses
	        // the ViewHolder stored in its tag instead of calling findViewById again.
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
	/**
	 * Kept in each row's tag so the title TextView is looked up once per row view.
	 */
	private static class ViewHolder {
	    public TextView Name;
	}
	/**
	 * エラーダイアログ
	 */
	private void ShowErrorDialog() {
		new AlertDialog.Builder(m_Activity)
		      .setTitle("エラー").setMessage("過去のイベントが現在ありません。")
		      .setPositiveButton("OK", new DialogInterface.OnClickListener(){
		          public void onClick(DialogInterface dialog, int which) {
		        	  m_Activity.finish();
		          }
		      }).show();		
	}
}
