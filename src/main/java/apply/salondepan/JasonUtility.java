/*
 * Fetches a URL with an HTTP GET and parses the whole body as a UTF-8 JSON object. It returns null
 * for any status other than 200 and for any exception.
 */
package apply.salondepan;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * JSON取得クラス
 */
public class JasonUtility
{
	/**
	 * URLからJSONを取得する（GET）
	 * @param url URL
	 * @return JSONオブジェクト　取得・解析に失敗した場合はnull
	 */
	public static JSONObject GetJSON( String url )
	{
		try
		{
			HttpURLConnection csConnection = (HttpURLConnection)new URL( url ).openConnection();
			// Limits connecting and each read wait to 30 seconds, so a stalled server ends in an
			// exception and a null result.
			csConnection.setConnectTimeout( 30000 );
			csConnection.setReadTimeout( 30000 );
			try
			{
				if ( csConnection.getResponseCode() != HttpURLConnection.HTTP_OK )
				{
					return null;
				}
				// 全て読み込む
				InputStream is = csConnection.getInputStream();
				ByteArrayOutputStream csOut = new ByteArrayOutputStream();
				byte[] aryBuf = new byte[4096];
				// Reads until read returns -1, so the full body is held in memory before parsing.
				for ( int nRead = is.read( aryBuf ); nRead >= 0; nRead = is.read( aryBuf ) )
				{
					csOut.write( aryBuf, 0, nRead );
				}
				is.close();
				return new JSONObject( csOut.toString( "UTF-8" ) );
			}
			finally
			{
				// Runs on every path, including the early null return.
				csConnection.disconnect();
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		return null;
	}
}
