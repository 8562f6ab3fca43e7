/*
 * Tests push registration and incoming push messages through broadcasts delivered with the main
 * looper idled. Registration sets a preference flag to 1 once the stub server has the ID, and the
 * stored device ID is read through ResourceManager. A message either schedules an alarm that opens
 * Activity_PushNotification or, with the dialog flag off, posts a notification that relaunches the
 * splash.
 */
package apply.salondepan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.google.android.gcm.GCMRegistrar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import roukiru.RLib.RPreferences;
import stubserver.StubServer;

/** プッシュ登録とプッシュメッセージ */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private StubServer server;
	private Application app;
	private RPreferences pre;

	@Before
	public void setUp() {
		server = TestSupport.StartServer();
		app = RuntimeEnvironment.getApplication();
		// Same preference file and mode as the splash, so flags written by the app are read here.
		pre = new RPreferences(app, app.getString(R.string.PRE_NAME), Context.MODE_PRIVATE);
	}

	@After
	public void tearDown() {
		server.Stop();
	}

	private int RegFlag() {
		// Default 0; the tests expect it to become 1 only after a registration has reached the
		// server.
		return pre.GetPreferencesInt(app.getString(R.string.PRE_KEY_IMEI_REG_DEVICE_FLAG), 0);
	}

	private String DeviceID() {
		return ResourceManager.GetInstance().GetPreferenceData().m_strDeviceID;
	}

	private void Receive(String strAction, String strKey, String strValue) {
		Intent intent = new Intent(strAction).setPackage(app.getPackageName()).putExtra(strKey, strValue);
		app.sendBroadcast(intent);
		// Idling runs the receiver, and anything it posted, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void registrationReachesServerAndUnregisteredAsksAgain() {
		// メインメニューと同じ呼び出し
		GCMRegistrar.register(app, "YOUR_GCM_SENDER_ID");
		TestSupport.WaitFor(() -> RegFlag() == 1);
		String strID = GCMRegistrar.getRegistrationId(app);
		// Exactly one registration, matching the ID the registrar holds.
		assertEquals(List.of(strID), server.GetRegistrations());
		assertEquals(strID, DeviceID());

		// An unregistered notice makes the app register again; the second upload carries a new ID,
		// which also replaces the stored device ID.
		Receive("com.google.android.c2dm.intent.REGISTRATION", "unregistered", "apply.salondepan");
		TestSupport.WaitFor(() -> server.GetRegistrations().size() == 2);
		String strNewID = GCMRegistrar.getRegistrationId(app);
		assertNotEquals(strID, strNewID);
		assertEquals(strNewID, server.GetRegistrations().get(1));
		assertEquals(strNewID, DeviceID());
	}

	@Test
	public void registrationWithoutServerAnswerKeepsFlagOff() {
		// With the server down the upload cannot succeed, which keeps the flag at 0 while the ID
		// is still stored.
		server.Stop();
		Receive("com.google.android.c2dm.intent.REGISTRATION", "registration_id", "reg-1");
		// 登録タスクの後ろに並べて、その終わりを待つ
		boolean[] bDone = new boolean[1];
		AsyncTask.SERIAL_EXECUTOR.execute(() -> bDone[0] = true);
		TestSupport.WaitFor(() -> bDone[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("reg-1", DeviceID());
		assertEquals(0, RegFlag());
	}

	@Test
	public void messageOpensScreenAfterAlarm() {
		// Taken before the broadcast so the trigger time can be bounded on both sides.
		long lBefore = System.currentTimeMillis();
		Receive("com.google.android.c2dm.intent.RECEIVE", "message", "本日はセールです");
		ShadowAlarmManager sAlarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertEquals(1, sAlarm.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = sAlarm.getScheduledAlarms().get(0);
		assertEquals(AlarmManager.RTC, alarm.getType());
		// The trigger must lie about 2000 ms after receipt: no earlier than the start time plus
		// 2000 and no later than now plus 2000.
		assertTrue(alarm.getTriggerAtMs() >= lBefore + 2000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 2000);

		sAlarm.fireAlarm(alarm);
		Activity_PushNotification act = TestSupport.StartNext(Activity_PushNotification.class);
		TextView tv = (TextView) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("本日はセールです", tv.getText().toString());
	}

	@Test
	public void messageWithDialogOffPostsNotification() throws Exception {
		// Turning the dialog flag off switches the message to a notification and schedules no
		// alarm.
		pre.SetPreferencesInt(app.getString(R.string.PRE_KEY_NOTIFICATION_DIALOG_FLAG), DefShopapp.NOTIFICATION_DIALOG_FLAG_OFF);
		Receive("com.google.android.c2dm.intent.RECEIVE", "message", "本日はセールです");
		assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());

		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(R.string.app_name);
		assertEquals(app.getString(R.string.app_name), shadowOf(n).getContentTitle().toString());
		assertEquals("お知らせがあります", n.tickerText.toString());
		// Sending the content intent starts the splash, so tapping the notice relaunches the app
		// from its start.
		n.contentIntent.send();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(ShopappSplash.class.getName(), next.getComponent().getClassName());
	}
}
