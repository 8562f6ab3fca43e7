/*
 * Sends one vote to the server and, once the request reports success, records that vote locally
 * before passing the response on to the caller's callback. The constructor registers this object
 * as the response handler, so onSuccess and onFailed here run before the caller's. Connection
 * builds the query URL from the app id, the device id held by ResourceManager and the StData
 * fields.
 */
package apply.salondepan.Vote_API;

import android.content.Context;
import android.content.SharedPreferences;

import apply.salondepan.HttpConnection;
import apply.salondepan.R;
import apply.salondepan.ResourceManager;

public class API_Vote_Entry extends HttpConnection implements HttpConnection.ResponseCallback{

	private Context m_Context;
	private ResponseCallback m_ChildCallBackFunction;
	private StData m_stData;


	public API_Vote_Entry(Context _Context, 
			               ResponseCallback _CallBackFunction,
			               StData _stData) { 
		super(_CallBackFunction);
		super.setOnResposeCallBack(this);
		m_Context = _Context;
		m_ChildCallBackFunction = _CallBackFunction;
		m_stData = _stData;
	}

	
	/** レスポンスデータ取得処理
	 */
	@Override
	public void onSuccess(StResponseData _stData) {
		//投票したものを保存しておく。
		SharedPreferences csPref = m_Context.getSharedPreferences("Preference", Context.MODE_PRIVATE);
		SharedPreferences.Editor csPreEditor = csPref.edit();
		// The key joins the entry ID and event ID directly, so entry 12 in event 5 is stored under
		// 125.
		csPreEditor.putInt(m_stData.strEntryID + m_stData.strEventID, m_stData.sPoint);

		// When no total is stored, the event starts at 10 points, so a first vote of 3 leaves 7
		// under eventID + totalpoint.
		int sCurentPoint = csPref.getInt(m_stData.strEventID + "totalpoint", 10);
		csPreEditor.putInt(m_stData.strEventID + "totalpoint", sCurentPoint-m_stData.sPoint);
		csPreEditor.commit();
		
		// The caller is told of success only after the preferences have been committed.
		m_ChildCallBackFunction.onSuccess(_stData);	
	}

	/** 通信エラー
	 */
	@Override
	public void onFailed(StResponseData _stData) {
		m_ChildCallBackFunction.onFailed(_stData);
	}
		
	
	
	public void Connection() {

		String strAppid = m_Context.getString(R.string.app_id);
		String strDeviceID = ResourceManager.GetInstance().GetPreferenceData().m_strDeviceID;

		String strEntryID = m_stData.strEntryID;
		String strEventID = m_stData.strEventID;
		int    sPoint     = m_stData.sPoint;

		String strURL =	"http://vote.example/api/vote.php"
				      + "?appid=" + strAppid
					  + "&device_id=" + strDeviceID
					  + "&point=" +sPoint
					  + "&entry_id=" +strEntryID
					  + "&index_id=" +strEventID
					  ;
		
		super.RequestExecute(strURL);	
	}

	
	
	public static class StData{
		public String strEntryID;
		public String strEventID;
		public int sPoint;
	}

}
