/*
 * Fetches every candidate profile and stores each one in the VoteManager singleton, downloading
 * thumbnails as it goes. Connection requests the list with the app id. onSuccess parses the body
 * and then reports success to the caller even when the body is null, empty or malformed; only a
 * request failure reaches onFailed.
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

public class API_Vote_GetProfile extends HttpConnection 
								 implements HttpConnection.ResponseCallback{

	private Context m_Context;
	private ResponseCallback m_ChildCallBackFunction;


	public API_Vote_GetProfile(Context _Context, 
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
		// 解析結果にかかわらず成功として通知する
		ParseJson(_stData.m_strResult);
		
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
		String strURL =	"http://vote.example/api/voteentry.php"
				      + "?appid=" + strAppid;
		

		super.RequestExecute(strURL);	
	}

	
	/**
	 * Expects a JSON array of objects with id, name, image, thumbnail, text and an integer
	 * display; profiles read before a JSONException stay in VoteManager.
	 */
	private boolean ParseJson(String strJson){
		if(strJson==null){return false;}
		if(strJson.length()==0){return false;}
		
        try{			
				JSONArray rootObj = new JSONArray(strJson);
				for(int i=0; i<rootObj.length(); i++){
					JSONObject pJsonData = rootObj.getJSONObject(i);
					Structuer_Vote.StProfile stData = new Structuer_Vote.StProfile();
					stData.strID = pJsonData.getString("id");
					stData.strName = pJsonData.getString("name");
					stData.strImageURL = pJsonData.getString("image");
					stData.strThumbnailURL = pJsonData.getString("thumbnail");
					stData.sDisplay = pJsonData.getInt("display");
					stData.strMessage = pJsonData.getString("text");
					
					// サムネイル画像の取得
					if(1 == stData.sDisplay){
						if(0 != stData.strThumbnailURL.length()){
							String strBaseURL = "http://vote.example/";
							int sLen = strBaseURL.length()-1;
							String strURL = strBaseURL.substring(0, sLen);
							strURL += stData.strThumbnailURL;
							
							// Each download blocks inside ParseJson, so the callback is delayed by
							// one image fetch for every displayed profile that has a thumbnail.
							API_SyncLoadImage syncLoadImage = new API_SyncLoadImage();
							stData.Image_Thumbnail = syncLoadImage.Connection(strURL);
						}
					}					
					
					VoteManager.GetInstance().AddProfile(stData);					
				}
				return true;
			}
			catch(JSONException e){
	            return false;
	        }
	}

}
