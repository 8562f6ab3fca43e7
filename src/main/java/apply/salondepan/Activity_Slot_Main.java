/*
 * Runs a slot-machine screen on a fixed tick: a single-thread scheduler calls Update every 16 ms
 * off the UI thread, then posts a message to a Handler that calls Draw on the UI thread. Both
 * touch the shared light timer, so Update and Draw are synchronized on the activity. Draw flips
 * the top and bottom light views whenever the timer runs out and always redraws the CSlot.
 * onResume starts the tick through Initialize, while onPause and the back key shut the scheduler
 * down.
 */
package apply.salondepan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Activity_Slot_Main extends Activity implements View.OnTouchListener {
	//各絵柄の出現率を調整
	public static int RATE_SEVEN = 500;
	public static int RATE_BAR = 200;
	public static int RATE_BELL = 100;
	public static int RATE_WATERMELON = 50;
	public static int RATE_CHERRY = 5;

	/**
	 * Tick period in milliseconds: 16 ms gives about 62 ticks per second.
	 */
	private final int UPDATE_SPAN = 16;
	private ScheduledExecutorService m_UpdateThread = null;
	private Handler m_DrawThread = null;

	private int m_sLightTimer = 0;

	private CSlot m_cSlot = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slot_main);

		// Slot部分初期化
		m_cSlot = new CSlot(this, (SurfaceView) findViewById(R.id.surfaceView1));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	private void Initialize() {
		if(m_DrawThread == null) {
			// 画面更新スレッド起動
			m_DrawThread = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					Draw();
				}
			};
		}

		if(m_UpdateThread == null) {
			// 更新スレッド起動
			m_UpdateThread = Executors.newSingleThreadScheduledExecutor();
			m_UpdateThread.scheduleAtFixedRate(new Runnable() {
				@Override
				public void run() {
					Update();

					// Handlerに描画スレッド
					Message msg = new Message();
					msg.obj = (new Date()).toString();
					// A new Message has what 0, so this drops any draw not yet handled and at most
					// one draw waits when the UI thread falls behind.
					m_DrawThread.removeMessages(0);
					m_DrawThread.sendMessage(msg);
				}
			}, UPDATE_SPAN, UPDATE_SPAN, TimeUnit.MILLISECONDS);
		}

		// 62 ticks of 16 ms give about 0.99 s between light flips.
		m_sLightTimer = 62;
	}

	private synchronized void Update() {
		m_sLightTimer--;

		// スロットの更新
		m_cSlot.Update();
	}

	private synchronized void Draw() {
		if (m_sLightTimer <= 0) {
			m_sLightTimer = 62;

			View Light_Bottom = findViewById(R.id.light_bottom);
			Light_Bottom.setVisibility(Light_Bottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

			View Light_Top = findViewById(R.id.light_top);
			Light_Top.setVisibility(Light_Top.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
		}

		// スロットの描画
		m_cSlot.Draw();
	}

	@Override
	protected void onPause() {
 		// Shutting down and nulling lets the next onResume build a new scheduler; the Handler is
 		// reused.
 		if(m_UpdateThread != null) {
			m_UpdateThread.shutdown();
			m_UpdateThread = null;
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		Initialize();

		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && m_UpdateThread != null) {
			m_UpdateThread.shutdown();
			m_DrawThread = null;
			m_UpdateThread = null;
		}

		return super.onKeyDown(keyCode, event);
	}
}
