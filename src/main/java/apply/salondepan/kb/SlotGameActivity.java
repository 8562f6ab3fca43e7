/*
 * Runs a slot game where each spin costs one coin. onCreate loads remote slot settings and saved
 * player data from SharedPreferences, and grants a daily login bonus. If a win is already stored
 * it goes straight to the privilege screen; otherwise it wires the start and stop buttons and
 * starts a 16 ms Handler loop. Touches move m_nSlotMachineState from SET_BET to SLOT_START or from
 * ROLLING to ENDING, and Update advances it one state per tick through the reel view's animations
 * to a hit judgement. A win sets a persisted flag, stops the loop and shows a dialog whose OK
 * opens the privilege screen and finishes this activity.
 */
package apply.salondepan.kb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apply.salondepan.DocMenuInfo;
import apply.salondepan.LoaderSlotInfo;
import apply.salondepan.R;
import apply.salondepan.ShopappPrivilegeInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class SlotGameActivity extends Activity {

	private static final boolean PLAYER_HIT_ON = true;
	private static final boolean PLAYER_DEFAULT_HIT = false;		// あたりなし
	private static final int PLAYER_DEFAULT_MONEY = 0;			// 初期所持金
	/**
	 * Preference keys for the win flag and the coin count, read in InitializePlayerData and
	 * written by SavePlayerData.
	 */
	private static final String PLAYER_HIT_KEY = "PLAYER_HIT_DATA";
	private static final String PLAYER_DATA_KEY = "PLAYER_MONEY_DATA";
    /**
     * Delay in milliseconds between Update ticks, a little over 60 ticks per second.
     */
    private static final int UPDATE_SPAN = 16;

	// このアクティビティ
	private final Activity m_Activity = this;

	/**
	 * Null when Create fails; onCreate then takes the error branch, so no button listeners, state
	 * or update loop are ever set up.
	 */
	private LoaderSlotInfo m_LoaderSlotInfo;
	// 更新用スレッド
	private Handler m_UpdateThread = null;

	// 更新用スレッドは終了したかどうか
	private boolean m_bUpdateThreadTerminated = false;

	// レバー
	private ImageView m_ivStartButton;			// スタートボタン
	private ImageView m_ivStopButton;			// ストップボタン

	private AnimationDrawable m_animStartButton;	// スタート
	private AnimationDrawable m_animStopButton;	// ストップ

	// プレイヤーの所持金
	private int m_nPlayerMoney = PLAYER_DEFAULT_MONEY;

	// 現状の賭け数
	private int m_nBetLineNum;

	// あたりが出たかどうか
	private boolean m_bIsAlreadyHit = PLAYER_DEFAULT_HIT;

	// 絵柄画像
	ArrayList<CSlotImage> m_Images = new ArrayList<CSlotImage>();

	// サーフェースビュー
	SlotGameSurfaceView m_sgsv = null;

	// 状態
	enum MACHINE_STATE {
		SET_BET,						// 賭け設定状態
		SLOT_START,						// スロット回転開始
		ROLLING,						// スロット回転中
		ENDING,							// スロット回転終了
		HIT_JUDGE,						// 当たり判定
		WIN,							// 当たり
		LOSE,							// ハズレ
		UPDATE_RESULT,					// 結果更新
	}
	/**
	 * The touch listeners make two transitions (SET_BET to SLOT_START, ROLLING to ENDING) and
	 * Update makes every other one; it stays null when slot info failed to load.
	 */
	private MACHINE_STATE m_nSlotMachineState;

	// カレンダー
	private Calendar m_Calendar;

	// あたり
	AlertDialog m_HitDialog = null;

	// プライマリキー
	private final String LOGIN_YEAR = "LOGIN_YEAR";
	private final String LOGIN_MONTH = "LOGIN_MONTH";
	private final String LOGIN_DAY = "LOGIN_DAY";

	// あたり確率
	private int m_nHitRate = 0;
	// メニュー情報
	private DocMenuInfo m_dMenu = null;

	// メッセージ
	private String m_strHitTitle = null;
	private String m_strHitText = null;

	/**
	 * onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// レイアウトの設定
		setContentView(R.layout.slot_game_activity_main);

		// サーフェスビューの取得
		while (m_sgsv == null) {
			m_sgsv = (SlotGameSurfaceView)findViewById(R.id.SlotGameSurfaceView1);
		}

		// 情報の読み込み
		m_dMenu = (DocMenuInfo)getIntent().getSerializableExtra(getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO));
		m_LoaderSlotInfo = LoaderSlotInfo.Create("http://slotservice.example/api/slot-info.php?appid=" + getString(R.string.app_id));

		// The dialog cannot be cancelled and its button finishes the activity; reels and the
		// surface view are still prepared, but nothing here makes the game playable.
		if (m_LoaderSlotInfo == null){
			new AlertDialog.Builder(this)
			.setTitle("情報の取得に失敗しました")
			.setPositiveButton("確認", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					m_Activity.finish();
				}
			})
			.setCancelable(false)
			.create().show();

			// 画像の初期化
			InitializeImageData();

			// 賭ける領域の初期化
			InitializeBetLineNum();

			// サーフェースビューの設定
			m_sgsv.setZOrderOnTop(true);
			getWindow().setFormat(PixelFormat.TRANSPARENT);

			// サーフェースビューの初期化
			m_sgsv.SetReelImages(m_Images);
			m_sgsv.Initialize();
		}else{
			// カレンダーの初期化
			InitializeCalendar();

			// プレイヤーデータの取得
			InitializePlayerData();

			// ログインボーナスの処理
			JudgeLoginBonus();

			// あたり確率の補正
			NormalizeHitRate();

			// 一度あたっているかどうかの処理
			if(m_bIsAlreadyHit){
				// A stored win skips the game entirely; CallPrivilegePage finishes this activity
				// before any button or loop exists.
				CallPrivilegePage();
			}else{
				// Must follow InitializePlayerData, because it builds the hit dialog from
				// m_strHitTitle and m_strHitText.
				InitializeButtonEvent();	// ボタンイベントの初期化

				// 画像の初期化
				InitializeImageData();

				// 賭ける領域の初期化
				InitializeBetLineNum();

				// サーフェースビューの設定
				m_sgsv.setZOrderOnTop(true);
				getWindow().setFormat(PixelFormat.TRANSPARENT);

				// サーフェースビューの初期化
				m_sgsv.SetReelImages(m_Images);
				m_sgsv.Initialize();

				// 状態の設定
				m_nSlotMachineState = MACHINE_STATE.SET_BET;

				// 更新スレッドの初期化
				InitializeUpdateThread();

				// コイン数の更新
				UpdateNumberOfCoin();
			}
		}
	}

	/**
	 * Activity再開処理
	 */
	public void onResume() {
		// Only clears the flag that makes Update return early; the Handler chain itself never
		// stopped reposting.
		super.onResume();

		// スレッド停止フラグを解除
		m_bUpdateThreadTerminated = false;
	}

	/**
	 * Activity中断処理
	 * 一時中断された時
	 */
	public void onPause() {
		// Ticks keep firing while paused but return at once, so the reel state freezes until
		// onResume.
		super.onPause();

		// スレッド停止フラグをセット
		m_bUpdateThreadTerminated = true;
	}

	/**
	 * Activity終了処理
	 */
	@Override
	public void onDestroy() {

		// プレイヤーデータの保存（読み込めなかった時は保存済みのデータを残す）
		if (m_LoaderSlotInfo != null) SavePlayerData();

		// 画像の解放
		ReleaseImageData();

		// 更新スレッドの破棄
		m_UpdateThread = null;
		// Nulling the handler ends the repost chain after its next run, and the flag makes that
		// last run skip Update.
		m_bUpdateThreadTerminated = true;

		if (m_sgsv != null){
			m_sgsv.Release();
			m_sgsv = null;
		}
		if(m_HitDialog != null){
			m_HitDialog.cancel();
		}

		// レイアウトのクリーンアップ
		CleanUpView(findViewById(R.id.FrameLayout1));
		System.gc();

		// 親クラスの処理
		super.onDestroy();
	}

	/**
	 * カレンダーの初期化
	 */
	private void InitializeCalendar(){

		// カレンダーの取得
		m_Calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN);
	}

	/**
	 * ログインしたときの処理
	 */
	private void JudgeLoginBonus(){
		// Runs after InitializePlayerData, so a bonus overwrites the loaded coins and win flag;
		// NormalizeHitRate then clamps whichever rate is in effect.
		boolean bIsBonusDay = false;

		// プレイヤーデータの読み込み
		SharedPreferences prefs = getSharedPreferences("eda.shopapp.app.demo04.kb", MODE_PRIVATE);
		// With nothing saved, the defaults give the first day of 1970, which is always earlier
		// than now and so grants the first bonus.
		int nPrevYear = prefs.getInt(LOGIN_YEAR, 1970);
		int nPrevMonth = prefs.getInt(LOGIN_MONTH, 0);
		int nPrevDay = prefs.getInt(LOGIN_DAY, 1);

		// カレンダーに保存
		Calendar prev = Calendar.getInstance(m_Calendar.getTimeZone());
		// set changes only the date fields, so prev keeps the current time of day, read a moment
		// after m_Calendar. A saved date one day back gives a positive nDiff; a saved date of
		// today gives zero or negative, so no bonus.
		prev.set(nPrevYear, nPrevMonth, nPrevDay);

		int nDiff = m_Calendar.compareTo(prev);

		// 日付が変わった時
		if(nDiff > 0){
			bIsBonusDay = true;
		}

		// ボーナス
		if(bIsBonusDay){
			SetLoginBonus();

			// 保存
			SharedPreferences.Editor prefsSave = getSharedPreferences("eda.shopapp.app.demo04.kb", MODE_PRIVATE).edit();

			// 今日の年月日を保存
			prefsSave.putInt(LOGIN_YEAR, m_Calendar.get(Calendar.YEAR));
			// MONTH is stored zero-based, the same form prev.set reads it back in.
			prefsSave.putInt(LOGIN_MONTH, m_Calendar.get(Calendar.MONTH));
			prefsSave.putInt(LOGIN_DAY, m_Calendar.get(Calendar.DAY_OF_MONTH));

			prefsSave.commit();
		}
	}

	/**
	 * ログインボーナスのセット
	 */
	private void SetLoginBonus(){
		if (m_LoaderSlotInfo != null){
			// The bonus replaces the coin count rather than adding to it: 5 saved coins and a
			// bonus of 10 leave 10.
			m_nPlayerMoney = m_LoaderSlotInfo.GetBonusCoin();
			m_nHitRate = m_LoaderSlotInfo.GetHitRate();
		} else {
			m_nPlayerMoney = 0;
			m_nHitRate = 0;	// 0%だとあたり出ない
		}
		// Each new day clears a stored win, so the player can play again.
		m_bIsAlreadyHit = false;

		// コイン数の更新
		UpdateNumberOfCoin();

		// メッセージ
		new AlertDialog.Builder(this)
		.setTitle("ようこそ！")
		.setMessage("本日のボーナスコインは" + String.valueOf(m_nPlayerMoney) +"枚です。")
		.setPositiveButton("OK", null)
		.create().show();
	}

	/**
	 * プレイヤーの各種データの初期化
	 * 所持金・あたり確率・あたったかどうか
	 */
	private void InitializePlayerData(){
		SharedPreferences prefs = getSharedPreferences("eda.shopapp.app.demo04.kb", MODE_PRIVATE);

		// A stored true here sends onCreate straight to the privilege screen.
		m_bIsAlreadyHit = prefs.getBoolean(PLAYER_HIT_KEY, PLAYER_DEFAULT_HIT);
		// The server rate may be replaced by the bonus path and is clamped afterwards.
		m_nHitRate = m_LoaderSlotInfo.GetHitRate();
		m_nPlayerMoney = prefs.getInt(PLAYER_DATA_KEY, PLAYER_DEFAULT_MONEY);

		m_strHitTitle = m_LoaderSlotInfo.GetHitTitle();
		// Fallbacks keep the hit dialog's title and message non-null when the server provides
		// none.
		if(m_strHitTitle == null){
			m_strHitTitle = "Title";
		}
		m_strHitText = m_LoaderSlotInfo.GetHitText();
		if(m_strHitText == null){
			m_strHitText = "Text";
		}
	}

	/**
	 * プレイヤーデータ保存
	 */
	private void SavePlayerData(){
		SharedPreferences.Editor prefs = getSharedPreferences("eda.shopapp.app.demo04.kb", MODE_PRIVATE).edit();

		// Called from UPDATE_RESULT and from onDestroy; a win is saved only by onDestroy, because
		// the loop stops before UPDATE_RESULT runs for a win.
		prefs.putBoolean(PLAYER_HIT_KEY, m_bIsAlreadyHit);
		prefs.putInt(PLAYER_DATA_KEY, m_nPlayerMoney);

		prefs.commit();
	}

	/**
	 * Neither accessor refreshes the coin text or saves the value.
	 */
	public int GetPlayerMoeny() {
		return m_nPlayerMoney;
	}

	/**
	 * 所持金のセット
	 * @param nPlayerMoney
	 */
	public void SetPlayerMoney(int nPlayerMoney) {
		m_nPlayerMoney = nPlayerMoney;
	}

	/**
	 * 絵柄画像の読み込み
	 */
	private void InitializeImageData(){
		Resources res = getResources();

		// インスタンス生成
		for(int nImageID : SlotGameDef.REEL_IMAGE_ID){
			// m_Images holds one CSlotImage per entry of SlotGameDef.REEL_IMAGE_ID, at the same
			// index.
			m_Images.add(new CSlotImage(res, nImageID));
		}


	}

	/**
	 * 絵柄画像の解放
	 */
	private void ReleaseImageData(){
		if(m_Images != null){
			for(CSlotImage release_image : m_Images){
				release_image.Release();
			}
			m_Images.clear();
			// Nulling the list makes a second call a no-op through the check above.
			m_Images = null;
		}
	}

	/**
	 * 賭ける領域の初期化
	 */
	private void InitializeBetLineNum(){
		// Always a single line; the start button refuses a spin when the count is below one.
		m_nBetLineNum = 1;
	}

	/**
	 * ボタンイベントの初期化
	 */
	private void InitializeButtonEvent(){
		m_ivStartButton = (ImageView)findViewById(R.id.StartButton);
		m_ivStartButton.setImageResource(R.drawable.slot_start_button_animation);
		m_animStartButton = (AnimationDrawable)m_ivStartButton.getDrawable();
		// The start button animates only while the machine waits for a spin.
		m_animStartButton.start();

		m_ivStartButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// A spin is accepted only while betting and costs one coin: with 1 coin the
					// press leaves 0, and later presses are ignored until a bonus refills the
					// count.
					if(m_nSlotMachineState == MACHINE_STATE.SET_BET && m_nBetLineNum >= 1 && m_nPlayerMoney >= 1){
						m_nPlayerMoney--;
						// コイン数の更新
						UpdateNumberOfCoin();

						m_sgsv.InitializeAnimation(SlotGameAnimationDef.Type.START);
						TriggerStartButton();
						m_nSlotMachineState = MACHINE_STATE.SLOT_START;
					}
					break;

				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_OUTSIDE:
					// A release in SET_BET is ignored, so lifting the finger after a refused press
					// changes nothing.
					if(m_nSlotMachineState == MACHINE_STATE.SLOT_START ||
							m_nSlotMachineState == MACHINE_STATE.ROLLING ||
							m_nSlotMachineState == MACHINE_STATE.ENDING){
						ReleaseStartButton();
					}
					break;
				}
				// Returning true consumes ACTION_DOWN, so the matching UP or CANCEL events reach
				// this listener.
				return true;
			}
		});

		m_ivStopButton = (ImageView)findViewById(R.id.StopButton);
		m_ivStopButton.setImageResource(R.drawable.slot_stop_button_animation);
		m_animStopButton = (AnimationDrawable)m_ivStopButton.getDrawable();
		m_animStopButton.stop();

		m_ivStopButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// An early stop is allowed only while rolling; otherwise ROLLING ends when the
					// reel view's update reports completion.
					if(m_nSlotMachineState == MACHINE_STATE.ROLLING){
						m_sgsv.InitializeAnimation(SlotGameAnimationDef.Type.ENDING);
						TriggerStopButton();
						m_nSlotMachineState = MACHINE_STATE.ENDING;
					}
					break;

				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_OUTSIDE:
					if(m_nSlotMachineState == MACHINE_STATE.ENDING){
						ReleaseStopButton();
					}
					break;
				}

				return true;
			}
		});

		AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this);
		dlgBuilder.setTitle(m_strHitTitle)
				  .setMessage(m_strHitText);
		dlgBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				CallPrivilegePage();
			}
		});
		// With no cancel, OK is the only way out of the dialog, and OK leaves for the privilege
		// screen; Update is the one that shows it.
		dlgBuilder.setCancelable(false);
		m_HitDialog = dlgBuilder.create();
	}

	/**
	 * 更新スレッドの初期化
	 */
	private void InitializeUpdateThread(){
		//////////////////////////////////////////////////////
		// 更新処理用のスレッド初期化
		//////////////////////////////////////////////////////

		if (m_UpdateThread == null) {
			Runnable run = new Runnable() {

				// Reposts itself every UPDATE_SPAN milliseconds on the main thread only while
				// m_UpdateThread is non-null, so StopUpdateThread ends the chain after the current
				// run. The terminated flag only skips Update; the chain keeps going while paused.
				public void run() {
					Update();
					if (m_UpdateThread != null) {
						m_UpdateThread.postDelayed(this, UPDATE_SPAN);
					}
				}

			};
			m_UpdateThread = new Handler();
			m_UpdateThread.postDelayed(run, UPDATE_SPAN);
			m_bUpdateThreadTerminated = false;
		}
	}

	/**
	 * 更新処理
	 */
	private void Update(){
		//////////////////////////////////////////////////////
		// 当たり判定などを行う
		//////////////////////////////////////////////////////

		if(m_bUpdateThreadTerminated){
			return;
		}

		// The bet line count is pushed to the view on every tick, even between spins.
		m_sgsv.SetLine(m_nBetLineNum);

		// 現在の状態で処理を分岐
		switch (m_nSlotMachineState) {

		// スタート
		case SLOT_START:
			// Each animation state ends when m_sgsv.Update returns true. That tick prepares the
			// next animation and changes state, so SLOT_START needs at least three ticks to reach
			// HIT_JUDGE.
			if(m_sgsv.Update(SlotGameAnimationDef.Type.START)){
				m_sgsv.InitializeAnimation(SlotGameAnimationDef.Type.ROLLING);
				m_nSlotMachineState = MACHINE_STATE.ROLLING;
			}
			break;

		// 回転中
		case ROLLING:
			if(m_sgsv.Update(SlotGameAnimationDef.Type.ROLLING)){
				m_sgsv.InitializeAnimation(SlotGameAnimationDef.Type.ENDING);
				m_nSlotMachineState = MACHINE_STATE.ENDING;
			}
			break;

		// ストップ
		case ENDING:
			if(m_sgsv.Update(SlotGameAnimationDef.Type.ENDING)){
				m_nSlotMachineState = MACHINE_STATE.HIT_JUDGE;
			}
			break;

		// 当たり判定
		case HIT_JUDGE:
			// -1 from HitJudge means no winning line for the bet count; any other value counts as
			// a win.
			if (m_sgsv.HitJudge(m_nBetLineNum) != -1){
				m_nSlotMachineState = MACHINE_STATE.WIN;
			} else {
				m_nSlotMachineState = MACHINE_STATE.LOSE;
			}
			break;

		// あたり
		case WIN:
	        // A win moves to UPDATE_RESULT, but the check after the switch stops the loop in this
	        // same tick. So for a win the coin text is not refreshed here and nothing is saved.
	        m_bIsAlreadyHit = true;
	        m_nSlotMachineState = MACHINE_STATE.UPDATE_RESULT;
			break;

		 // ハズレ
		case LOSE:
			m_nSlotMachineState = MACHINE_STATE.UPDATE_RESULT;
			break;

		// 結果更新
		case UPDATE_RESULT:
			// コイン数の更新
			UpdateNumberOfCoin();

			// プレイヤーデータの保存
			SavePlayerData();

			// ストップボタン
			SetStopButtonAnimation(R.drawable.slot_stop_button_animation);
			// Leaves the stop button stopped on its first frame and restarts the start button, the
			// same idle look InitializeButtonEvent sets up.
			m_animStopButton.selectDrawable(0);
			m_animStopButton.stop();

			// スタートボタンの更新
			SetStartButtonAnimation(R.drawable.slot_start_button_animation);
			m_animStartButton.stop();
			m_animStartButton.start();

			// 状態の設定
			m_nSlotMachineState = MACHINE_STATE.SET_BET;
			break;
		default:
			break;
		}

		// あたっている場合の処理
		if(m_bIsAlreadyHit){
			// The loop stops before the dialog opens: with the handler null, run() does not
			// repost, so no later tick can show the dialog again.
			StopUpdateThread();
			m_HitDialog.show();

		}
	}

	/**
	 * 再帰的にビューの画像を解放
	 * @param view	View
	 */
	private void CleanUpView(View view) {
		// ImageViewだったら解放
		if(view instanceof ImageView) {
			ImageView iv = (ImageView)view;
			// Clearing each ImageView's drawable drops the view's references to its images before
			// System.gc is requested in onDestroy.
			iv.setImageDrawable(null);
		}
		if(view instanceof ViewGroup) { 		// GroupViewだったら再帰する
			ViewGroup vg = (ViewGroup)view;
			int nNumView = vg.getChildCount();
			for(int nView = 0; nView < nNumView; ++nView) {
				CleanUpView(vg.getChildAt(nView));
			}
		}
	}

	/**
	 * コイン数の更新
	 */
	private void UpdateNumberOfCoin(){
		TextView txtNumCoin = (TextView)findViewById(R.id.coin_text);
		txtNumCoin.setText(String.valueOf(m_nPlayerMoney));
	}

	/**
	 * PrivilegeInfoの呼び出し
	 */
	private void CallPrivilegePage(){
		// The loop stops first so no tick runs while the next screen starts; the menu info from
		// onCreate's intent is forwarded under the same extra key.
		StopUpdateThread();

		// PrivilegeInfoの呼び出し
		Intent csIntent = new Intent(Intent.ACTION_VIEW);
		csIntent.putExtra(getString(R.string.INTENT_EXTRA_KEY_NEW_MENU_INFO), m_dMenu);
    	csIntent.setClass(getApplicationContext(), ShopappPrivilegeInfo.class);
    	startActivity(csIntent);

    	// このアクティビティの終了
    	finish();
	}

	private void StopUpdateThread(){
		// 更新スレッド停止
		m_UpdateThread = null;
		m_bUpdateThreadTerminated = true;
	}

	/**
	 * スタートボタンを押した時
	 */
	private void TriggerStartButton(){
		// The pressed drawable replaces the idle one and is kept stopped.
		SetStartButtonAnimation(R.drawable.slot_start_button_animation_over);

        // 各種エフェクトの停止
        while(m_animStartButton.isRunning()){
        	m_animStartButton.stop();
        }

        // stop followed by start restarts the stop button's animation for the rolling phase.
        m_animStopButton.stop();
        m_animStopButton.start();
	}

	/**
	 * スタートボタンを離した時
	 */
	private void ReleaseStartButton(){
		SetStartButtonAnimation(R.drawable.slot_start_button_animation);

		m_animStartButton.selectDrawable(0);
        while(m_animStartButton.isRunning()){
        	m_animStartButton.stop();
        }
	}

	/**
	 * ストップボタンを押した時
	 */
	private void TriggerStopButton(){
		// The pressed stop drawable stays still until the spin result resets it.
		SetStopButtonAnimation(R.drawable.slot_stop_button_animation_over);

        while(m_animStopButton.isRunning()){
            m_animStopButton.stop();
        }
	}

	/**
	 * ストップボタンを離した時
	 */
	private void ReleaseStopButton(){
		SetStopButtonAnimation(R.drawable.slot_stop_button_animation);
		m_animStopButton.selectDrawable(0);
        while(m_animStopButton.isRunning()){
        	m_animStopButton.stop();
        }
	}

	/**
	 * スタートボタンのアニメーションをセット
	 * @param nResource 画像リソース
	 */
	private void SetStartButtonAnimation(int nResource){
		// setImageResource installs a new drawable, so the field must be read again; stop or start
		// on the old reference would no longer affect the view.
		m_ivStartButton.setImageResource(nResource);
		m_animStartButton = (AnimationDrawable)m_ivStartButton.getDrawable();
	}

	/**
	 * ストップボタンのアニメーションをセット
	 * @param nResource 画像リソース
	 */
	private void SetStopButtonAnimation(int nResource){
		m_ivStopButton.setImageResource(nResource);
		m_animStopButton = (AnimationDrawable)m_ivStopButton.getDrawable();
	}

	/**
	 * あたり確率を0～100に収めて設定
	 */
	private void NormalizeHitRate(){
		// Clamps the rate to 0–100 before handing it to CHitRateManager: 150 becomes 100 and -5
		// becomes 0.
		if(m_nHitRate < 0){
			m_nHitRate = 0;
		}else if(m_nHitRate > 100){
			m_nHitRate = 100;
		}
		CHitRateManager.SetHitRateInPercentage(m_nHitRate);
	}
}
