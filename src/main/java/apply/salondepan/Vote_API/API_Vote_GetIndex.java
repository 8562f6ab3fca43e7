/*
 * Fetches the list of vote events and loads each one into the VoteManager singleton before telling
 * the caller. Connection requests the index with the app id. The response arrives in onSuccess,
 * which parses it with ParseJson. The original response goes to the caller's onSuccess only if
 * parsing succeeded; otherwise it goes to onFailed.
 */
package apply.salondepan.Vote_API;

import android.content.Context;

import apply.salondepan.HttpConnection;
import apply.salondepan.R;
import apply.salondepan.Structuer_Vote;
import apply.salondepan.VoteManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class API_Vote_GetIndex extends HttpConnection 
								 implements HttpConnection.ResponseCallback{

	private Context m_Context;
	private ResponseCallback m_ChildCallBackFunction;


	public API_Vote_GetIndex(Context _Context, 
			                     ResponseCallback _CallBackFunction) { 
		super(_CallBackFunction);
		super.setOnResposeCallBack(this);
		m_Context = _Context;
		m_ChildCallBackFunction = _CallBackFunction;
	}

	
	/** レスポンスデータ取得処理
	 */
	@Override
	public void onSuccess(StResponseData _stData) {
		boolean bResult = ParseJson(_stData.m_strResult);
		if(bResult) {
			m_ChildCallBackFunction.onSuccess(_stData);
		}
		else {
			m_ChildCallBackFunction.onFailed(_stData);
		}
	}

	/** 通信エラー
	 */
	@Override
	public void onFailed(StResponseData _stData) {
		m_ChildCallBackFunction.onFailed(_stData);
	}
		
	
	
	public void Connection() {

		String strAppid = m_Context.getString(R.string.app_id);
		String strURL =	"http://vote.example/api/voteindex.php"
				      + "?appid=" + strAppid;
		

		super.RequestExecute(strURL);	
	}

	
		/**
		 * Expects a JSON array of objects, each with id, title, start, end, image1, image2 and an
		 * integer display; a null or empty body counts as failure.
		 */
		private boolean ParseJson(String strJson){
			if(strJson==null){return false;}
			if(strJson.length()==0){return false;}
			
			try{
				JSONArray rootObj = new JSONArray(strJson);
				for(int i=0; i<rootObj.length(); i++){
					JSONObject pJsonData = rootObj.getJSONObject(i);
					Structuer_Vote.StEventInfo stData = new Structuer_Vote.StEventInfo();
					stData.strID = pJsonData.getString("id");
					stData.strTitle = pJsonData.getString("title");
					stData.strStart = pJsonData.getString("start");
					stData.strEnd   = pJsonData.getString("end");
					stData.strImageURL1 = pJsonData.getString("image1");
					stData.strImageURL2 = pJsonData.getString("image2");					
					stData.sDisplay = pJsonData.getInt("display");
					// Events are added as they are read, so a missing key in a later element makes
					// the whole call fail while the earlier events stay in VoteManager.
					VoteManager.GetInstance().AddEventInfo(stData);
				}
				return true;
			}
			catch(JSONException e){
	            return false;
	        }
		}
}
