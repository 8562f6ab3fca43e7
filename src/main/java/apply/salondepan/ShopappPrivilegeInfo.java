/*
 * Shows a prize title and text taken from LoaderSlotInfo, created for this app's ID. When the
 * loader cannot be created, the layout's own text stays in place.
 */
package apply.salondepan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 特典ページ（スロットで当たった景品を表示する）
 */
public class ShopappPrivilegeInfo extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privilege_info);

		// スロットと同じ情報から景品を取得
		LoaderSlotInfo loader = LoaderSlotInfo.Create("http://slotservice.example/api/slot-info.php?appid=" + getString(R.string.app_id));
		// A null loader leaves both text views as the layout defines them.
		if (loader != null) {
			((TextView)findViewById(R.id.tvPrivilegeTitle)).setText(loader.GetHitTitle());
			((TextView)findViewById(R.id.tvPrivilegeText)).setText(loader.GetHitText());
		}
	}
}
