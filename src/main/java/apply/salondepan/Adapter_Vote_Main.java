/*
 * Binds each StProfile to a reused or newly inflated row, setting its thumbnail bitmap, name and
 * point count. Adapter_Vote_Archive calls this getView and then edits the row it returns.
 */
package apply.salondepan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import apply.salondepan.Structuer_Vote.StProfile;

import java.util.ArrayList;

/**
 * 投票画面のリスト：サムネイル・名前・この端末が投票したポイント
 */
public class Adapter_Vote_Main extends ArrayAdapter<StProfile> {

	private LayoutInflater m_Inflater;

	public Adapter_Vote_Main(Context _Context, ArrayList<StProfile> _stProfileList) {
		super(_Context, 0, _stProfileList);
		m_Inflater = (LayoutInflater)_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StProfile item = getItem(position);
		if(convertView == null) {
			// With a null parent, the layout parameters declared on the row's root element are not
			// applied.
			convertView = m_Inflater.inflate(R.layout.adapter_vote_row, null);
		}

		((ImageView)convertView.findViewById(R.id.Thumbnail)).setImageBitmap(item.Image_Thumbnail);
		((TextView)convertView.findViewById(R.id.Name)).setText(item.strName);
		// ポイント
		((TextView)convertView.findViewById(R.id.Point)).setText(item.sPoint + "ポイント");

		// The thumbnail, name and points are set on every call, so a recycled row does not keep a
		// previous item's values.
		return convertView;
	}
}
