/*
 * Performs an HTTP GET with 15-second connect and read timeouts, either on an AsyncTask worker
 * through RequestExecute or on the calling thread through SyncRequestExecute, and passes the
 * outcome to a ResponseCallback. Both entry points reset the retry counter and then call
 * ConnectionURL. ConnectionURL fills the shared m_stResponseData and calls itself again after a
 * non-200 status or a timeout. JSON and XML bodies arrive as text in m_strResult, and all other
 * bodies as an in-memory stream in m_isData. On the async path the optional ProgressDialog is
 * shown before the request and dismissed after the callback, or on cancellation.
 */
package apply.salondepan;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * 非同期にて通信する処理
 */
public class HttpConnection extends AsyncTask<String, Integer, Boolean>
{
	//接続リトライMAX数
	private final static int MAX_RETRY_COUNT = 2;

    //結果データ
    private StResponseData m_stResponseData;

    //プログレスダイアログ
    private ProgressDialog m_ProgressDialog = null;
    
    //コールバック関数
    private ResponseCallback m_CallBackFunction;
    
    //リトライ数
    private int m_RetryCount;
    
    //接続処理用構造体
    public static class StConectionData{
    	
    	public static class StHeader{
    		public String m_strKey;
    		public String m_strValue;
    		
    		public StHeader(String _strKey,String _strValue){
    			m_strKey  = _strKey;
    			m_strValue  = _strValue;
    		}
    	}
    	
    	/**
    	 * Headers are added to the request in insertion order, after the fixed Charset header.
    	 * AddHeader only appends, so duplicate names are kept and sent more than once.
    	 */
    	public ArrayList<StHeader> m_HeaderArray;
    	
		public StConectionData() {
    		m_HeaderArray = new ArrayList<StHeader>();
		}
    	
    	public void AddHeader(String _strKey,String _strValue){
    		m_HeaderArray.add(new StHeader(_strKey, _strValue));
    	}
    }
   
    
    //接続処理用データ
    private StConectionData m_stData;
    
    //結果用構造体
    public static class StResponseData{
    	
    	/**
    	 * Filled anew on each attempt by ConnectionURL. The URL is set only once a response
    	 * arrives, and the status code only after the body is read. Either m_strResult or m_isData
    	 * is set, depending on Content-Type.
    	 */
    	public String m_strURL;
    	public String m_strResult;
    	public InputStream m_isData;
    	public int m_sStatusCode;
    }

	/**
	 * コンストラクタ
	 */
	public HttpConnection() {
		super();
		m_stData = new StConectionData();
	}

	/**
	 * コンストラクタ(コールバック設定)
	 * @param _CallBackFunction コールバックインターフェイス
	 */
	public HttpConnection(HttpConnection.ResponseCallback _CallBackFunction) {
		super();
		m_stData = new StConectionData();
		m_CallBackFunction = _CallBackFunction;
	}
	
	/**
	 * コンストラクタ(プログレスダイアログ設定)
	 * @param _ProgressDialog　プログレスダイアログ
	 */
	public HttpConnection(HttpConnection.ResponseCallback _CallBackFunction,ProgressDialog _ProgressDialog) {
		super();
		m_ProgressDialog = _ProgressDialog;
		m_stData = new StConectionData();
		m_CallBackFunction = _CallBackFunction;
	}

  	/**
	 * コールバック関数設定
	 */
	public void setOnResposeCallBack(ResponseCallback _CallBack){
		m_CallBackFunction = _CallBack;
	}
   
	/**
	 * 非同期通信要求(取得)
	 */
	public void RequestExecute(String _strURL){
		// The counter is shared by every recursive attempt, so resetting it here allows up to
		// MAX_RETRY_COUNT retries. AsyncTask permits execute only once per instance, so this works
		// once per object.
		m_RetryCount = 0;
		execute(_strURL);	
	}
	
	
	/**
	 * 同期通信要求(取得)
	 */
	public void SyncRequestExecute(String _strURL){
		m_RetryCount = 0;
		// Blocks the calling thread for every attempt, including the timeouts of failed ones.
		boolean bResult = ConnectionURL(_strURL);
		
		// With no callback set, the result is dropped, and m_stResponseData still holds the last
		// attempt.
		if(m_CallBackFunction != null){
			if(bResult == true){
				m_CallBackFunction.onSuccess(m_stResponseData);
			}else{
				m_CallBackFunction.onFailed(m_stResponseData);
			}
		}
		
	}
	
	
	/**
	 * サーバに接続(String)
	 */
    private boolean ConnectionURL(String _strURL) {

 		Boolean bResult = false;
 		
		DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpParams httpParms = new BasicHttpParams();
        
        // Both limits are 15000 ms. With up to three attempts, a host that never answers can hold
        // the caller for about 45 s.
        httpParms.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
        httpParms.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
        
        HttpProtocolParams.setContentCharset(httpParms, HTTP.UTF_8);
        
        HttpGet httpGet = new HttpGet(_strURL);

        //文字コードヘッダーの設定
        httpGet.setHeader("Charset", "UTF-8"); 
        
        //パラメータの設定
        httpGet.setParams(httpParms);
        
        //ヘッダーの追加
        for(StConectionData.StHeader tmpHeader:m_stData.m_HeaderArray){
        	httpGet.addHeader(tmpHeader.m_strKey, tmpHeader.m_strValue);
        }
             
		try {
			// A protocol error ends the attempt with false and no retry. Other IO errors do the
			// same in the outer catch; only the two timeout types retry.
			try {
				
				// Replaced on every attempt, so after retries the callback sees only the last one.
				// If execute throws, m_strURL stays null and the status stays 0.
				m_stResponseData = new StResponseData();
				HttpResponse tmpResponse = httpclient.execute(httpGet);
				m_stResponseData.m_strURL = _strURL;
				
                HttpEntity entity = tmpResponse.getEntity();
                if (entity != null) {
                	ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                	// Content-Type の無い応答もある。種類は大文字小文字と charset を問わずに見る
                	String strType = (entity.getContentType() == null) ? "" : entity.getContentType().getValue().toLowerCase(Locale.ROOT);
                	// Matching is by prefix on the lowercased type. For example,
                	// "Application/JSON; charset=UTF-8" matches here. toString decodes with the
                	// platform default charset, not the declared charset.
                	if( strType.startsWith("application/json") ){
    					entity.writeTo(byteArrayOutputStream);
                    	m_stResponseData.m_strResult = byteArrayOutputStream.toString();
					}
					else if( strType.startsWith("text/xml") ){
						entity.writeTo(byteArrayOutputStream);
						m_stResponseData.m_strResult = byteArrayOutputStream.toString();
					}
					else{
					   // 下の consumeContent と接続の終了の後も読めるように、メモリに読み込んで渡す
					   entity.writeTo(byteArrayOutputStream);
					   // A missing Content-Type yields an empty string and lands here, so the body
					   // goes to m_isData and m_strResult stays null.
					   m_stResponseData.m_isData = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
					}
                
                	
                				
                	entity.consumeContent();
                }
				
                m_stResponseData.m_sStatusCode = tmpResponse.getStatusLine().getStatusCode();
                // Only exactly 200 counts as success. A 204 or 404, for example, goes to the retry
                // branch even though the body was already stored.
                if(m_stResponseData.m_sStatusCode == 200){
                	bResult = true;
                }
                else{
                	// isRetry increments before it checks. The first failure makes the count 1 and
                	// the second makes it 2, both allowed; the third makes it 3 and stops, so
                	// there are at most three attempts.
                	if (isRetry()) {
                		// The nested call builds its own client and response object and returns
                		// its own result. This frame's finally then shuts down only this frame's
                		// client.
                		bResult = ConnectionURL(_strURL);
            		}
                	else{
                		bResult = false;
                	}
                }
				
			} catch (ClientProtocolException e) {
			} 
		// タイムアウト例外処理1
		} catch (ConnectTimeoutException e) {

			// Timeouts retry under the same counter as non-200 statuses. Once retries run out,
			// bResult stays false.
			if (isRetry()) {
				bResult = ConnectionURL(_strURL);
			}
			
		// タイムアウト例外処理2
		} catch (SocketTimeoutException e){
			
			if (isRetry()) {
				bResult = ConnectionURL(_strURL);
			}
			
		} catch (IOException e) {
			// 例外処理
		} finally {
			// Runs on every path, including after a nested retry returns, so each attempt's client
			// is shut down.
			httpclient.getConnectionManager().shutdown();
		}
        
        return bResult;
    }

   
	/**
     * リトライチェック
     * @return true : 可能 / false : 不可能
     */
    private boolean isRetry() {
    	// The attempt is counted even when false is returned, so the counter only goes back to
    	// zero at the next entry point.
    	boolean ret = false;
    	m_RetryCount++;
    	if (MAX_RETRY_COUNT >= m_RetryCount) {
    		ret = true;
    	}
    	return ret;
    }

    
	/**
	 * 通信キャンセル
	 */
	public void ConnectionCancel(){
		// cancel(false) does not interrupt a request in progress. It makes AsyncTask call
		// onCancelled instead of onPostExecute, so neither callback method fires.
		cancel(false);
	}
    
	
	/**
	 * 実行前処理(非同期)
	 */
	@Override
	protected void onPreExecute() {
		//プログレスダイアログを表示
		if(m_ProgressDialog != null){
		    m_ProgressDialog.show();
	    }
	}

	/**
	 * 実行用(非同期)
	 * 
	 * @return 結果(成功 = true / 失敗 = false)
	 */
	@Override
	protected Boolean doInBackground(String... params) {
		
		
		//キャンセルされた場合
		if(isCancelled()){
			// Checked only before connecting. Once the request starts, cancellation takes effect
			// only at completion.
			return false;
		}

		// Only the first parameter is read; RequestExecute always passes exactly one URL.
		String strURL = params[0];

		//サーバに接続
		return ConnectionURL(strURL);
	}
	
	/**
	 * 結果の反映(非同期)
	 * 
	 * @param 結果(成功 = true / 失敗 = false)
	 */
	@Override
	protected void onPostExecute(final Boolean _bResult) {
		//結果表示
		if( _bResult ){
			// Runs on the UI thread after doInBackground. The callback runs before the dialog is
			// dismissed.
			m_CallBackFunction.onSuccess(m_stResponseData);
		}else{
			m_CallBackFunction.onFailed(m_stResponseData);
		}
		
		if(m_ProgressDialog!= null){
		      //経過を破棄
		      m_ProgressDialog.dismiss();
		}
	}

	/**
	 * キャンセル（非同期）
	 */
	@Override
	protected void  onCancelled() {
		super.onCancelled();
		//経過を破棄
		if(m_ProgressDialog != null){	
			m_ProgressDialog.dismiss();
		}
	}
	
	//コールバックインターフェイス
	public interface ResponseCallback{
		/**
		 * For async requests these run on the UI thread; for SyncRequestExecute they run on the
		 * caller's thread. Both receive the shared response object.
		 */
		public void onSuccess(StResponseData stResponseData);/*成功時*/
		public void onFailed(StResponseData stResponseData);/*通信失敗時*/
	}
}
