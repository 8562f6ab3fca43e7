/*
 * Sends form-encoded POST requests to a fixed server base URL and returns the reply either as an
 * in-memory InputStream or as an int. Every content getter puts an appid, and for the contents
 * endpoint a modid, into name-value pairs and hands them to PostExecuteRtInputStream, which
 * returns null on any failure. PostRegDeviceID goes through PostExecuteRtInt, which turns failures
 * into negative codes. The image URL helpers only join the base URL with a relative path. Each
 * call blocks the calling thread and creates and shuts down its own client.
 */
package apply.salondepan;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * Holds no state. Every member except PostRegDeviceID is static, so most callers never create an
 * instance.
 */
public class HttpRequest
{
    /**********************************************************************************
     *
     * 変数
     *
     **********************************************************************************/
	//--------------------------------------------------
	// サーバーのURL
	//--------------------------------------------------
    // とりあえずはドメイン URLのみの指定でOK
	public final static String 	HTTP_SEVER_URL = "http://server.example/";
	/**
	 * Appended to the base URL. This endpoint is used only by PostGetMenuData.
	 */
	public final static String  API_MODULES_PHP      = "api/modules2.php";
    /**
     * Used only by PostRegDeviceID.
     */
    public final static String  REG_GCM_PHP      = "api/registration-gcm.php";
    /**
     * Used by every getter that sends a modid.
     */
    public final static String  GET_CONTENTS_PHP = "api/contents.php";
    
    
    /**********************************************************************************
     * 
     * 静的アクセス関数(File : ダウンロード)
     * 
     **********************************************************************************/
    //--------------------------------------------------
    // ダウンロードURL
    //--------------------------------------------------
    static public String GetDownloadImgURL( String strURL )
    {
        // Plain concatenation. A relative path such as img/a.png becomes the base URL followed by
        // img/a.png. A path with a leading slash produces a double slash, and a null path becomes
        // the text "null".
        return String.format("%s%s", HTTP_SEVER_URL, strURL );
    }
	
    /*--------------------------------------------------
     * 個人画像(全身)
     *-------------------------------------------------*/
    static public String GetPersonImgURL( int nAppID, String strURL ){
        // The result depends only on strURL, so it equals GetDownloadImgURL for the same path.
        return String.format("%s%s", HTTP_SEVER_URL, strURL );
    }
    
    /*--------------------------------------------------
     * 個人画像(顔)
     *---------------------------------------------------*/
    static public String GetPersonImg2URL( int nAppID, String strURL ){
        // Same result as GetPersonImgURL for the same path.
        return String.format("%s%s", HTTP_SEVER_URL, strURL );
    }
	
    /*--------------------------------------------------
     * ギャラリーURL
     *-------------------------------------------------*/
    public static String GetGalleryImgURL( int nAppID,String strURL )
    {
        // Same concatenation as the other image URL helpers.
        return String.format("%s%s", HTTP_SEVER_URL, strURL );
    }
    

    
    /**********************************************************************************
     * 
     * POST関数
     * 
     **********************************************************************************/
    
    /***************************************************************************
     * ISにて取得
     **************************************************************************/
    static public InputStream PostExecuteRtInputStream(String strRequestPHP
                                  ,List<NameValuePair> nameValuePair )
    {
        // オブジェクト作成
        HttpClient  httpclient  = new DefaultHttpClient();
        // The path is appended with no separator, so strRequestPHP must be relative, as the
        // endpoint constants are.
        HttpPost    httppost    = new HttpPost( HTTP_SEVER_URL + strRequestPHP );
        // Stays null unless a 200 reply with a body longer than two characters arrives, so callers
        // must treat null as failure.
        InputStream    is          = null;

        // パラメータセット用
        HttpParams  httpParms   = new BasicHttpParams();

        // タイムアウトセット
        httpParms.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
        // 30000 ms each for connect and read, double the GET limits in HttpConnection.
        httpParms.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);

        // POST用パラメータセット
        httppost.setParams( httpParms );

        // POST Wait!
        try
        {
            // UTF-8でエンコード
            if(nameValuePair!=null){
                // With a null list the POST carries no body. Otherwise the pairs are form-encoded
                // as UTF-8, for example appid=5&modid=map.
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            }
            HttpResponse response   = httpclient.execute(httppost);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            HttpEntity entity = response.getEntity();
            // The whole body is read into memory before the status is checked, so error replies
            // are also downloaded in full.
            entity.writeTo(byteArrayOutputStream);

            // Any status other than 200 leaves the result null.
            if( response.getStatusLine().getStatusCode() == 200 ) // 成功
            {
                // Decoded with the platform default charset and then re-encoded with the same
                // default, so the returned stream carries the body in that charset.
                String strData = byteArrayOutputStream.toString();
                // Bodies of two characters or fewer count as empty. For example, "[]" or "{}"
                // gives null, while "[1]" gives a stream.
                if( strData != null && strData.length() > 2 )
                {
                    // ストリームにしなおす
                    is = new ByteArrayInputStream(strData.getBytes());
                }
            }
        }
        catch (UnsupportedEncodingException e)
        {
            // Prints the trace and falls through to return null.
            e.printStackTrace();
        }
        catch (IOException e)
        {
            // Network, timeout and protocol errors likewise leave the result null.
            e.printStackTrace();
        }
        finally
        {
            // 読み終えた接続を閉じる
            httpclient.getConnectionManager().shutdown();
        }

        //
        return is;
    }
    

    /***************************************************************************
     * INTで取得
     **************************************************************************/
    static public int PostExecuteRtInt(String strRequestPHP
                                      ,List<NameValuePair> nameValuePair )
    {
        // オブジェクト作成
        HttpClient httpclient = new DefaultHttpClient();
        // Request setup is the same as in PostExecuteRtInputStream; only the reply handling
        // differs.
        HttpPost   httppost   = new HttpPost( HTTP_SEVER_URL + strRequestPHP );

        // パラメータセット用
        HttpParams httpParms = new BasicHttpParams();
        
        // タイムアウトセット
        httpParms.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
        httpParms.setIntParameter(CoreConnectionPNames.SO_TIMEOUT        , 30000);

        // POST用パラメータセット
        httppost.setParams( httpParms );

        // POST Wait!
        try
        {
            // UTF-8でエンコード
            if(nameValuePair!=null){
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            }
            HttpResponse response = httpclient.execute(httppost);
            
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            HttpEntity entity = response.getEntity(); 
            entity.writeTo(byteArrayOutputStream);
            
            // A non-200 status, an empty body and an IO error all fall through to -1, and -5 marks
            // a 200 reply that is not a number. A server that itself answers -1 or -5 cannot be
            // told apart from these failures.
            if( response.getStatusLine().getStatusCode() == 200 ) // 成功
            {   
                String strData = byteArrayOutputStream.toString();
                // Unlike the stream variant, this tries any non-empty body, even a single
                // character.
                if( strData != null && strData.length() > 0 )
                {   
                    try
                    {
                        // The body must be a bare integer. "12" gives 12, but " 12" or "12\n"
                        // makes parseInt throw, which gives -5. Returning here still runs the
                        // finally block that shuts the client down.
                        return  Integer.parseInt(strData);
                    }
                    catch( NumberFormatException e )
                    {
                        // 数値でない応答
                        return -5;
                    }
                }
            }
        }
        catch( UnsupportedEncodingException e ) { e.printStackTrace(); }
        catch( IOException                  e ) { e.printStackTrace(); }
        finally { httpclient.getConnectionManager().shutdown(); }

        //
        return -1;
    }

    
    
    /**
     * メニュー
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetMenuData(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>( 1 );
        // Only appid is sent, and it goes to the modules endpoint rather than the contents
        // endpoint. The list capacity matches the single pair.
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID) ) );

        return PostExecuteRtInputStream(API_MODULES_PHP, nameValuePair );
    }
  
    
    /****************************************************************************
     * android 用のデバイス登録
     * 
     * param(0) = appid
     * param(1) = regid
     **************************************************************************/
    public int PostRegDeviceID(Context csContext 
                              ,int     nAppID
                              ,String  strDevRegID )
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        // The only instance method in the class. It sends the app ID and the device registration
        // ID and returns the server's integer, or -1 or -5 from PostExecuteRtInt.
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        nameValuePair.add( new BasicNameValuePair("regid", strDevRegID ) );

        return PostExecuteRtInt(REG_GCM_PHP, nameValuePair );
    }
    
    /**
     * スタッフ情報取得
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetStaffData(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        // This and every later getter send the same appid pair to the contents endpoint, and only
        // the modid differs.
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid staff2. Like every getter in this group, the result is a stream or null.
        nameValuePair.add( new BasicNameValuePair("modid", "staff2" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * カタログ（パンフレット）
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetCatalogData(int nAppID, String strModuleID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // strModuleID is sent unchanged, so this behaves exactly like PostGetPamphletInfo.
        nameValuePair.add( new BasicNameValuePair("modid", strModuleID ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * ギャラリー
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetGalleryData(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid gallery.
        nameValuePair.add( new BasicNameValuePair("modid", "gallery" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * ギャラリー横方向
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetHGalleryData(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid hgallery, the only difference from PostGetGalleryData.
        nameValuePair.add( new BasicNameValuePair("modid", "hgallery" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }

    /**
     * MAP
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetMapData(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid map.
        nameValuePair.add( new BasicNameValuePair("modid", "map" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * 動画
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetMovieData(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid movie.
        nameValuePair.add( new BasicNameValuePair("modid", "movie" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * 会員
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetMembershipData(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid membership.
        nameValuePair.add( new BasicNameValuePair("modid", "membership" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * 電話
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetPhoneData(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid phone.
        nameValuePair.add( new BasicNameValuePair("modid", "phone" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * twitter
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetTwitterData(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid twitter.
        nameValuePair.add( new BasicNameValuePair("modid", "twitter" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * Facebook 
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetFacebookData(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid facebook.
        nameValuePair.add( new BasicNameValuePair("modid", "facebook" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    
    
    /**
     * Tabelog
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetTabelogData(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid tabelog.
        nameValuePair.add( new BasicNameValuePair("modid", "tabelog" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    
    
    /**
     * クーポン
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetCouponInfo(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid coupon.
        nameValuePair.add( new BasicNameValuePair("modid", "coupon" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * ゲーム
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetGameInfo(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid game.
        nameValuePair.add( new BasicNameValuePair("modid", "game" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    
    /**
     * 外部リンク
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetOutLinkInfo(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid link.
        nameValuePair.add( new BasicNameValuePair("modid", "link" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * 外部リンク２
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetOutLinkInfo2(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid link2, the only difference from PostGetOutLinkInfo.
        nameValuePair.add( new BasicNameValuePair("modid", "link2" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    
    /**
     * Shop Infomation
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetShopInfo(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid shopinfo.
        nameValuePair.add( new BasicNameValuePair("modid", "shopinfo" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * Site
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetSiteInfo(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid site.
        nameValuePair.add( new BasicNameValuePair("modid", "site" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * 外部業者
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetExternal_requestInfo(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid external_request.
        nameValuePair.add( new BasicNameValuePair("modid", "external_request" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    
    /**
     * ブログ
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetBlogInfo(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid blog.
        nameValuePair.add( new BasicNameValuePair("modid", "blog" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * 通販
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetShoppingInfo(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid shopping.
        nameValuePair.add( new BasicNameValuePair("modid", "shopping" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * お問い合わせ
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetInquiryInfo(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid inquiry.
        nameValuePair.add( new BasicNameValuePair("modid", "inquiry" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * ポイントカード
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetPointInfo(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid point.
        nameValuePair.add( new BasicNameValuePair("modid", "point" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /**
     * ソーシャルシェア  
     * @param nAppID アプリケーション ID
     */
    static public InputStream PostGetShareInfo(int nAppID)
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("appid", String.valueOf(nAppID)));
        // modid share.
        nameValuePair.add( new BasicNameValuePair("modid", "share" ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
    
    /***************************************************************************
     * パンフレット系のいずれか
     **************************************************************************/
    public static InputStream PostGetPamphletInfo( int nAppID , String _strModName )
    {
        // パラメータのセット
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add( new BasicNameValuePair("appid", String.valueOf(nAppID)) );
        // A generic form of the fixed-modid getters above. For example, PostGetPamphletInfo(id,
        // "map") sends the same pairs as PostGetMapData(id).
        nameValuePair.add( new BasicNameValuePair("modid", _strModName ) );

        return PostExecuteRtInputStream( GET_CONTENTS_PHP, nameValuePair );
    }
}
