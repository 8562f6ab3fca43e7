/*
 * Handles C2DM broadcasts in two independent branches. A REGISTRATION result either asks
 * RC2DMProcess to register again when the device was unregistered, or, on success, posts the id to
 * the server through AsyncRegDeviceID and stores it in ResourceManager's preference data. A
 * RECEIVE message either schedules Activity_PushNotification with the message text or posts a
 * status-bar notification, depending on the notification-dialog preference.
 */
package apply.salondepan;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.Calendar;

import roukiru.RLib.RPreferences;

public class RC2DMReceiver extends BroadcastReceiver {

	public RC2DMReceiver() {
	}

	@Override
	public void onReceive(Context c, Intent intent) {

		if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
			String strDevRegID = intent.getStringExtra("registration_id");
			// The error extra is checked first, so an intent carrying both an error and a
			// registration id does nothing; unregistered is checked before the id for the same
			// reason.
			if (intent.getStringExtra("error") != null) {
				// C2DMError
			} else if (intent.getStringExtra("unregistered") != null) {
				// Unregistered
				RC2DMProcess csC2DM = new RC2DMProcess();
				csC2DM.RegDevice(c);
			} else if (strDevRegID != null) {
				// Registration Success
				AsyncRegDeviceID asyncRegDevID = new AsyncRegDeviceID(c);
				// The server post runs on a background thread, and the id is written to
				// preferences right below without waiting for its result.
				asyncRegDevID.execute(strDevRegID);

				// DeviceID書き込み
				ResourceManager.GetInstance().Initialize(c);
				ResourceManager.GetInstance().GetPreferenceData().m_strDeviceID = strDevRegID;
				ResourceManager.GetInstance().CommitPreferenceData();
			}
		}

		// C2DMを受け取る
		if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
			String strRecvMsg = intent.getStringExtra("message");
			String strAppID = intent.getStringExtra("appid");
			if (strAppID != null && strAppID.length() > 0) {
				try {
					Integer.parseInt(strAppID);
				} catch (NumberFormatException nfe) {
				}
			}

			// アプリケーションIDの取得
			Integer.parseInt(c.getString(R.string.app_id));

			// アラーム初期化
			AlarmManager amAlarm = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);

			// 現在時刻を取得
			Calendar csCurrentCalendar = Calendar.getInstance();
			csCurrentCalendar.setTimeInMillis(System.currentTimeMillis());

			RPreferences csRPre = new RPreferences(c, c.getString(R.string.PRE_NAME), Context.MODE_PRIVATE);
			int nNotificationFlag = csRPre.GetPreferencesInt(c.getString(R.string.PRE_KEY_NOTIFICATION_DIALOG_FLAG), DefShopapp.NOTIFICATION_DIALOG_FLAG_ON);

			// The flag defaults to 1, so until the setting has been saved, a message opens
			// Activity_PushNotification instead of posting a status-bar notification.
			if (nNotificationFlag == DefShopapp.NOTIFICATION_DIALOG_FLAG_ON) {
				csRPre.SetPreferencesInt(c.getString(R.string.PRE_KEY_C2DM_DISP_FLAG), 1);

				Intent csIntent = new Intent(c, Activity_PushNotification.class);
				csIntent.putExtra(c.getString(R.string.INTENT_EXTRA_KEY_NOTIFICATION_MSG), strRecvMsg);
				PendingIntent pendingIntent = PendingIntent.getActivity(c, 1, csIntent, Intent.FLAG_ACTIVITY_NEW_TASK);

				Calendar csCalendar = Calendar.getInstance();
				csCalendar.setTimeInMillis(System.currentTimeMillis());
				// The alarm time is the current time plus 2000 ms, so the screen opens about two
				// seconds after the message arrives.
				csCalendar.add(Calendar.MILLISECOND, 2000);

				// Cancelling first drops any alarm still scheduled with a matching PendingIntent,
				// so messages arriving close together leave one launch pending.
				amAlarm.cancel(pendingIntent);
				amAlarm.set(AlarmManager.RTC, csCalendar.getTimeInMillis(), pendingIntent);
			} else {
				Intent NotificationIntent = new Intent(c, ShopappSplash.class);
				PendingIntent pend = PendingIntent.getActivity(c, 0, NotificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);

				// The ticker and body are fixed text, so the received message is not shown here,
				// and tapping the notification opens ShopappSplash.
				Notification csNotification = new Notification.Builder(c).setSmallIcon(R.drawable.icon).setTicker("お知らせがあります").setWhen(System.currentTimeMillis()).setContentTitle(c.getString(R.string.app_name)).setContentText("お知らせがあります").setContentIntent(pend).build();

				NotificationManager mManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
				// The string resource id serves as the notification id, so each new notification
				// replaces the previous one instead of stacking.
				mManager.notify(R.string.app_name, csNotification);
			}
		}
	}

	/** カレンダーから日付文字列取得 */
	public String GetStrDate(Calendar csCalendar) {
		// Calendar months are zero-based, hence the +1; %2d pads with a space rather than a zero,
		// so minute 5 prints as " 5".
		String strDate = String.format("%4d年%2d月%2d日 %2d時%2d分",
				csCalendar.get(Calendar.YEAR),
				csCalendar.get(Calendar.MONTH) + 1, csCalendar.get(Calendar.DAY_OF_MONTH),
				csCalendar.get(Calendar.HOUR_OF_DAY), csCalendar.get(Calendar.MINUTE));

		return strDate;
	}

	/** デバイスID登録タスク */
	public class AsyncRegDeviceID extends AsyncTask<String, Void, Integer> {

		Context m_csContext = null;

		public AsyncRegDeviceID(Context csContext) {
			m_csContext = csContext;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Integer doInBackground(String... params) {

			int nRet = -1;
			if (!isCancelled()) {
				HttpRequest csHpRequest = new HttpRequest();
				// The app_id string resource must hold a decimal integer, or parseInt throws
				// NumberFormatException on the background thread.
				nRet = csHpRequest.PostRegDeviceID(m_csContext, Integer.parseInt(m_csContext.getString(R.string.app_id)),
						params[0]);
			}
			return nRet;
		}

		@Override
		protected void onPostExecute(Integer result) {

			// デバイスIDの登録に成功したらフラグを保存しておく
			if (result != -1) {
				// Any result other than -1 counts as success and stores 1 under the registration
				// flag key.
				RPreferences csRPre = new RPreferences(m_csContext, m_csContext.getString(R.string.PRE_NAME), Context.MODE_PRIVATE);
				csRPre.SetPreferencesInt(m_csContext.getString(R.string.PRE_KEY_IMEI_REG_DEVICE_FLAG), 1);
			}
		}
	}
}
