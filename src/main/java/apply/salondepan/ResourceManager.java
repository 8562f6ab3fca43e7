/*
 * Holds process-wide preference data in a lazily created singleton and mirrors three of its fields
 * to the private SharedPreferences file "Preference". Initialize must be given a context first;
 * until then LoadPreferenceData and CommitPreferenceData return ERROR and do nothing. Callers
 * change fields on the object from GetPreferenceData and then call CommitPreferenceData to save
 * them. It also converts date strings to milliseconds and keeps a boot flag in memory.
 */
package apply.salondepan;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * リソース管理クラス <br>
 * 
 * スレッドセーフではありません <br>
 * データを追加する場合は独自の環境に書き換えてください。
 */
public class ResourceManager {
	/** 日付フォーマットパターン */
	public static final String DATE_FORMAT_PATTERN2 = "yyyy/MM/dd HH:mm:ss";

	/** 実行結果定義 */
	public enum EnResult {
		SUCCESS,		// 成功
		ERROR,			// 失敗
	}

	/** 永続化データ構造体 */
	public static class StPreferenceData {
		/** SampleDataの設定例 */
		public int m_sData;
		/**
		 * Reads as true when no value has been stored yet.
		 */
		public boolean m_bFirstBoot;
		public long m_lFirstBootTime;
		public String m_strDeviceID;				// C2DMデバイスID
	}

	/** 自身のクラス */
	static private ResourceManager m_Instance = null;

	/** 永続化データ */
	private StPreferenceData m_stPreferenceData = null;

	/** アプリケーションコンテキスト */
	private Context m_ApplicationContext = null;
	
	/** 起動フラグ */
	private boolean m_bIsBoot;

	/**
	 * コンストラクタ
	 */
	private ResourceManager() {
		;
	}

	static public ResourceManager GetInstance() {
		
		// インスタンスが存在しなかったら作成
		if (null == m_Instance) {
			m_Instance = new ResourceManager();

			// Before Initialize runs, the fields hold Java defaults: false, 0 and null.
			m_Instance.m_stPreferenceData = new ResourceManager.StPreferenceData();
		}
		return m_Instance;
	}

	/**
	 * 初期化
	 * @return EnResult
	 */
	public EnResult Initialize(Context _ApplicationContext) {
		/** アプリケーションコンテキストセット */
		m_ApplicationContext = _ApplicationContext;

		/** データの生成 */
		m_stPreferenceData = new ResourceManager.StPreferenceData();

		/** データのロード */
		LoadPreferenceData();
		
		/** データの初期値セット */
		CommitPreferenceData();

		// Initialize loads and then commits at once, so defaults picked during the load, such as
		// the first-boot time, are saved on the first run and stay fixed after.
		return EnResult.SUCCESS;
	}

	/**
	 * 終了処理
	 * @return EnResult
	 */
	static public EnResult Release() {
		if (m_Instance != null) {
			// After release, the next GetInstance creates an instance without a context, so
			// Initialize must run again before load or commit work.
			m_Instance.m_stPreferenceData = null;
			m_Instance = null;
		}
		return EnResult.SUCCESS;
	}

	/**
	 * データ読み込み
	 * @return EnResult
	 */
	public EnResult LoadPreferenceData() {
		if (m_ApplicationContext == null) {
			return EnResult.ERROR;
		}

		/** データを取得 */
		SharedPreferences csPref = m_ApplicationContext.getSharedPreferences("Preference", Context.MODE_PRIVATE);
		
		/** 値を取得して代入 */
		m_stPreferenceData.m_bFirstBoot = csPref.getBoolean("m_bFirstBoot", true);
		// A missing key takes the current time, so the first load records when it ran.
		m_stPreferenceData.m_lFirstBootTime = csPref.getLong("m_lFirstBootTime", new Date().getTime());
		// A missing id reads as an empty string, never null, after a load.
		m_stPreferenceData.m_strDeviceID = csPref.getString("m_strDeviceID", "");
		return EnResult.SUCCESS;
	}

	/**
	 * 永続化データ を保持
	 * @param _stPreferenceData <br>
	 *        永続化データ
	 * @return EnResult
	 */
	public EnResult SetPreferenceData(StPreferenceData _stPreferenceData) {
		// Keeps the caller's object itself, so later changes to it show here.
		m_stPreferenceData = _stPreferenceData;
		return EnResult.SUCCESS;
	}

	/**
	 * 持っている永続化データ を取得
	 * @return StPreferenceData
	 */
	public StPreferenceData GetPreferenceData() {
		return m_stPreferenceData;
	}

	/**
	 * 永続化データを保存。 登録したデータのコミット処理もここに記述
	 * @return EnResult
	 */
	public EnResult CommitPreferenceData() {
		if (m_ApplicationContext == null) {
			return EnResult.ERROR;
		}

		/** データを取得 */
		SharedPreferences csPref = m_ApplicationContext.getSharedPreferences("Preference", Context.MODE_PRIVATE);
		SharedPreferences.Editor csPreEditor = csPref.edit();
		csPreEditor.putBoolean("m_bFirstBoot", m_stPreferenceData.m_bFirstBoot);
		csPreEditor.putLong("m_lFirstBootTime", m_stPreferenceData.m_lFirstBootTime);
		csPreEditor.putString("m_strDeviceID", m_stPreferenceData.m_strDeviceID);
		csPreEditor.commit();
		return EnResult.SUCCESS;
	}

	/**
	 * 日付文字列をlong値に
	 * @param dateStr 日付文字列(yyyy/MM/dd HH:mm:ss)
	 * @param pattern 日付フォーマットパターン
	 * @return エポックからのミリ秒。
	 */
	static public long getDateStrToMillisec(String dateStr, String pattern) {
		// 0 is returned for a null string, for any pattern other than DATE_FORMAT_PATTERN2, and
		// when parsing fails.
		long date = 0;

		if (dateStr == null) date = 0;
		else if (DATE_FORMAT_PATTERN2.equals(pattern)) {
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_PATTERN2);
			try {
				// Parsing uses the default time zone, and the truncation below turns 12345 ms into
				// 12000 ms.
				date = sdf.parse(dateStr).getTime();
				// 秒単位に切り捨て
				date = date / 1000 * 1000;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}
	
	/** 起動フラグをセット */
	public void SetBoot(boolean _bIsBoot){
		
		// CommitPreferenceData does not write the boot flag, and it reads false on a new instance.
		m_bIsBoot = _bIsBoot;
	}
	
	/** 起動フラグを取得 */
	public boolean IsBoot(){
		
		return m_bIsBoot;
	}
}
