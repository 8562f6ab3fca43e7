/*
 * Fetches the ranking for one event and hands the caller a list of profiles through the nested
 * ResponseCallback instead of the raw response. The constructor passes null to the parent and
 * registers itself as the handler, so the caller's callback is reached only through onSuccess and
 * onFailed here. Thumbnails are not downloaded; they are copied from profiles already held by
 * VoteManager, so they appear only if the profile list was loaded earlier.
 */
package apply.salondepan.Vote_API;

import android.content.Context;

import apply.salondepan.HttpConnection;
import apply.salondepan.R;
import apply.salondepan.Structuer_Vote;
import apply.salondepan.VoteManager;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class API_Vote_GetRanking extends HttpConnection 
								 implements HttpConnection.ResponseCallback{

	private Context m_Context;
	private ResponseCallback m_ChildCallBackFunction;
	private String m_strEventID;
	/**
	 * This list is created once per instance, and ParseJson only appends to it.
	 */
	private ArrayList<Structuer_Vote.StProfile> m_stProfileList;


	public API_Vote_GetRanking(Context _Context, 
			                     ResponseCallback _CallBackFunction,
			                                 String strEventID) { 
		super(null);
		super.setOnResposeCallBack(this);
		m_Context = _Context;
		m_ChildCallBackFunction = _CallBackFunction;
		m_strEventID = strEventID;
		m_stProfileList = new ArrayList<Structuer_Vote.StProfile>();
	}

	
	/** レスポンスデータ取得処理
	 */
	@Override
	public void onSuccess(StResponseData _stData) {
		boolean bResult = ParseJson(_stData.m_strResult);
		if(bResult) {
			m_ChildCallBackFunction.onSuccess(m_stProfileList);
		}
		else {
			m_ChildCallBackFunction.onFailed();
		}
	}

	/** 通信エラー
	 */
	@Override
	public void onFailed(StResponseData _stData) {
		m_ChildCallBackFunction.onFailed();
	}
		
	
	
	public void Connection() {

		String strAppid = m_Context.getString(R.string.app_id);
		String strURL =	"http://vote.example/api/vote_index.php"
				      + "?appid=" + strAppid
				      + "&index_id=" + m_strEventID
				      ;

		super.RequestExecute(strURL);
	}

	
		private boolean ParseJson(String strJson){
			if(strJson==null){return false;}
			if(strJson.length()==0){return false;}

			try{
				// Expects an object whose info array holds groups, each with a candidate array;
				// the candidates of every group are flattened into one list in response order.
				JSONObject rootObj = new JSONObject(strJson);
				JSONArray infoObj = rootObj.getJSONArray("info");
				for(int i=0; i<infoObj.length(); i++){
					JSONObject infosubObj = infoObj.getJSONObject(i);
					JSONArray candidateArray = infosubObj.getJSONArray("candidate");
					
					
					for(int sRanking=0; sRanking<candidateArray.length(); sRanking++){
						JSONObject pJsonData = candidateArray.getJSONObject(sRanking);
						Structuer_Vote.StProfile stData = new Structuer_Vote.StProfile();
						stData.strID = pJsonData.getString("entry_id");
						stData.strMessage = pJsonData.getString("text");
						stData.strImageURL = pJsonData.getString("image");
						stData.sPoint = pJsonData.getInt("point");
						
						stData.strName = pJsonData.getString("name");
						
						// 登録済みプロファイルからサムネイル取得
						ArrayList<Structuer_Vote.StProfile> stProfileList = VoteManager.GetInstance().GetProfileList();
						Iterator<Structuer_Vote.StProfile> pIterator = stProfileList.iterator();
						while(pIterator.hasNext()){
							Structuer_Vote.StProfile pTmp = pIterator.next();
							// The first profile with an equal ID supplies the thumbnail; when none
							// matches, the entry is added without one.
							if(0 == pTmp.strID.compareTo(stData.strID)){
								stData.Image_Thumbnail = pTmp.Image_Thumbnail;
								break;
							}
						}							

						m_stProfileList.add(stData);
					}
					
				}
				return true;
			}
			catch(JSONException e){
	            return false;
	        }
		}
	
	
	//データ送信用コールバック関数
	public interface ResponseCallback {
		/**
		 * Receives the parsed list. onFailed carries no data and is used both when the request
		 * fails and when parsing fails.
		 */
		void onSuccess(ArrayList<Structuer_Vote.StProfile> stProfileList);
		void onFailed();
	}
}
