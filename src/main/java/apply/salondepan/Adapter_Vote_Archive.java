/*
 * Extends the voting row with a rank taken from the list position. In real-time mode it also
 * replaces the base class's point text with a current-total label.
 */
package apply.salondepan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apply.salondepan.Structuer_Vote.StProfile;

import java.util.ArrayList;

/**
 * ランキングのリスト：順位・サムネイル・名前・ポイント
 * リアルタイムの場合はポイントを現在の集計として表示する
 */
public class Adapter_Vote_Archive extends Adapter_Vote_Main {

	/**  リアルタイム表示か **/
	private boolean m_bRealTime;

	public Adapter_Vote_Archive(Context _Context, ArrayList<StProfile> _stProfileList, boolean _bRealTime) {
		super(_Context, _stProfileList);
		m_bRealTime = _bRealTime;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class fills in the thumbnail, name and points first; the lines below then
		// overwrite parts of that row.
		convertView = super.getView(position, convertView, parent);

		// 順位はサーバーの並び順
		TextView tvRank = (TextView)convertView.findViewById(R.id.Rank);
		tvRank.setVisibility(View.VISIBLE);
		// Position 0 shows as 1位, so the rank is correct only if the list is already in ranking
		// order.
		tvRank.setText((position + 1) + "位");
		if(m_bRealTime) ((TextView)convertView.findViewById(R.id.Point)).setText("現在" + getItem(position).sPoint + "ポイント");

		return convertView;
	}
}
