/*
 * Static helpers over Android's display metrics, bitmap scaling, location and connectivity
 * services; the class keeps no state.
 */
package roukiru.RLib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 端末情報管理クラス
 */
public class RDeviceManager {

	/** dip をピクセルに変換 */
	static public int ChangeDip(Context csContext, int nDip) {
		// Adding 0.5f before the cast rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5
		// + 0.5 = 5.
		return (int)(nDip * csContext.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 画面の横幅（ピクセル） */
	static public int GetDeviceDisplayWidth(Context csContext) {
		return csContext.getResources().getDisplayMetrics().widthPixels;
	}

	/** 横幅に合わせて縦横比を保ったまま拡大縮小する（nullはnullのまま） */
	static public Bitmap ResizeBmp(Bitmap bmp, int nWidth) {
		// A zero width would divide by zero below, so such a bitmap, like null, is returned
		// untouched.
		if (bmp == null || bmp.getWidth() == 0) {
			return bmp;
		}
		// Integer math keeps the aspect ratio, floored at 1: 200×100 scaled to width 50 gives
		// height 25, but 1000×1 scaled to width 100 gives 0, which is raised to 1.
		int nHeight = Math.max(1, bmp.getHeight() * nWidth / bmp.getWidth());
		return Bitmap.createScaledBitmap(bmp, nWidth, nHeight, true);
	}

	/** リソース画像を横幅に合わせて読み込む */
	static public Bitmap ResizeBmpResorceID(Context csContext, int nResID, int nWidth) {
		return ResizeBmp(BitmapFactory.decodeResource(csContext.getResources(), nResID), nWidth);
	}

	/** GPSが有効か */
	static public boolean isGpsEnable(Context csContext) {
		LocationManager csLocation = (LocationManager)csContext.getSystemService(Context.LOCATION_SERVICE);
		return csLocation.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/** ネットワークに接続しているか */
	static public boolean isNetWorkConnected(Context csContext) {
		ConnectivityManager csConnect = (ConnectivityManager)csContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo csInfo = csConnect.getActiveNetworkInfo();
		// No active network yields null info, which counts as disconnected.
		return csInfo != null && csInfo.isConnected();
	}
}
