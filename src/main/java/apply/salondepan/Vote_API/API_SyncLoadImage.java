/*
 * Downloads images and decodes them into Bitmaps without going through the shared request path.
 * Connection opens the URL directly and returns the decoded Bitmap, while readBitmap decodes a
 * stream it is given and then always passes that stream to close.
 */
package apply.salondepan.Vote_API;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import apply.salondepan.HttpConnection;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class API_SyncLoadImage extends HttpConnection 
                                implements HttpConnection.ResponseCallback{
	
	private StResponseData m_Reponse = null;

	/**
	 * Returns null when the URL is malformed, the stream cannot be opened or decoding fails,
	 * because every exception is caught and printed here.
	 */
	public Bitmap Connection(String _strURL) {
		
		Bitmap Image = null;
		
		try {
			URL url = new URL(_strURL);
			InputStream istream = url.openStream();
			Image = BitmapFactory.decodeStream(istream);
			istream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	    return Image;
	}

	
	@Override
	public void onSuccess(StResponseData _stData) {
		m_Reponse = _stData;
	}

	
	@Override
	public void onFailed(StResponseData _stData) {
	}
	
	/**
	 * Returns null for a null stream or a failed decode, and the stream is closed in both the
	 * success and the failure case.
	 */
	public static Bitmap readBitmap(InputStream input) {
		Bitmap bitmap = null;
		if (input != null) {
			try {
				bitmap = BitmapFactory.decodeStream(input);
			} catch (Exception e) {
				return bitmap;
			} finally {
				close(input);
			}
		}
		return bitmap;
	}

	/**
	 * Any IOException from close is swallowed, so callers never see it.
	 */
	public static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}

}
