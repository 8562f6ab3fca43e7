/*
 * Binds one check box to an integer preference that turns the notification dialog on or off.
 * onCreate reads the stored flag, defaulting to on, and sets the box before attaching the
 * listener. Each later change writes the matching on or off constant back through RPreferences.
 */
package apply.salondepan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import roukiru.RLib.RPreferences;

/**-----------------------------------------------------------------*//**
 * @brief	設定画面
 *			お知らせをダイアログで表示するかの設定
**//*-----------------------------------------------------------------*/
public class ShopappSetting extends Activity
implements CompoundButton.OnCheckedChangeListener
{
	private	RPreferences	m_csRPre = null;		//!< プリファレンス

	/**-----------------------------------------------------------------*//**
	 * @brief	生成
	 * @param	savedInstanceState	:	インテントの状態
	 *//*-----------------------------------------------------------------*/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.shopapp_setting);
		// A single RPreferences instance, opened in private mode, is used both for the read in
		// onCreate and for each write in onCheckedChanged.
		this.m_csRPre = new RPreferences(this, this.getString(R.string.PRE_NAME), Context.MODE_PRIVATE);

		//保存がなければON
		int nFlag = this.m_csRPre.GetPreferencesInt(this.getString(R.string.PRE_KEY_NOTIFICATION_DIALOG_FLAG), DefShopapp.NOTIFICATION_DIALOG_FLAG_ON);
		CheckBox cbNotification = (CheckBox)this.findViewById(R.id.cbNotificationDialog);
		// Any stored value other than the on constant shows as unchecked.
		cbNotification.setChecked(nFlag == DefShopapp.NOTIFICATION_DIALOG_FLAG_ON);
		// Attached after setChecked, so setting the initial state does not write the preference.
		cbNotification.setOnCheckedChangeListener(this);
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	チェックが変わったら保存
	 *//*-----------------------------------------------------------------*/
	@Override
	public void onCheckedChanged(CompoundButton csButton, boolean bChecked)
	{
		// Saved on every change, so the setting persists without a save button; the stored value
		// is always one of the two constants.
		this.m_csRPre.SetPreferencesInt(this.getString(R.string.PRE_KEY_NOTIFICATION_DIALOG_FLAG),
				bChecked ? DefShopapp.NOTIFICATION_DIALOG_FLAG_ON : DefShopapp.NOTIFICATION_DIALOG_FLAG_OFF);
	}
}
