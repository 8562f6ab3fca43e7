/*
 * Loads slot settings (bonus coins, open and close time strings, hit rate, prize title and
 * description) from the JSON that JasonUtility.GetJSON returns for a URL, and exposes them through
 * getters. The constructor is private, so Create is the only way to get one, and Create returns
 * null when loading fails.
 */
package apply.salondepan;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * スロット情報クラス
 *
 */
public class LoaderSlotInfo
{
	private int m_nBonusCoin = 0;
	/**
	 * These defaults are replaced by a successful Load. Create discards any object whose Load
	 * failed.
	 */
	private String m_strFrom = "23:59:59";
	private String m_strTill = "00:00:00";
	private int m_nHitRate = 0;
	private String m_strHitTitle = "";
	private String m_strHitText = "";
	
	private LoaderSlotInfo()
	{
		;
	}

	/**
	 * Createメソッド
	 * @param url URL
	 */
	public static LoaderSlotInfo Create( String url )
	{
		LoaderSlotInfo obj;
		if ( url == null )
		{
			obj = null;
		}
		else
		{
			obj = new LoaderSlotInfo();
			if ( obj != null )
			{
				boolean bInitializeSuccess = obj.Load( url );
				if ( !bInitializeSuccess )
				{
					obj = null;
				}
			}
		}
		return obj;
	}
	
	
	/**
	 * ボーナス枚数を取得する
	 * @return ボーナス枚数
	 */
	public int GetBonusCoin()
	{
		return m_nBonusCoin;
	}

	/**
	 * 開始時刻を取得する
	 * @return 開始時刻
	 */
	public String GetSlotOpenTime()
	{
		return m_strFrom;
	}
	
	/**
	 * 終了時刻を取得する
	 * @return 終了時刻
	 */
	public String GetSlotCloseTime()
	{
		return m_strTill;
	}
	
	/**
	 * 当選率を取得する
	 * @return 当選率
	 */
	public int GetHitRate()
	{
		return m_nHitRate;
	}
	
	/**
	 * 景品を取得する
	 * @return 景品
	 */
	public String GetHitTitle()
	{
		return m_strHitTitle;
	}
	
	/**
	 * 景品(説明)を取得する
	 * @return 景品(説明)
	 */
	public String GetHitText()
	{
		return m_strHitText;
	}
	
	/***************************************************************************
	 * json解析
	 **************************************************************************/
	public boolean Load( String url )
	{
		// jsonのロード
		JSONObject jso = JasonUtility.GetJSON( url );
		if (jso != null)
		{
			try
			{
				// スロット情報を取得
				m_nBonusCoin = jso.getInt("coin" );
				m_strFrom    = jso.getString("from");
				m_strTill    = jso.getString("till");
				
				m_nHitRate   = jso.getInt("rate");
				m_strHitTitle  = jso.getString("title");
				m_strHitText = jso.getString("description");
				
				return true;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		return false;
	}
}
