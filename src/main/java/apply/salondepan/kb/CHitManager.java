/*
 * Makes random hit decisions by comparing uniform floats in [0,1) against configured thresholds.
 * Every constructor seeds the generator from the current time in milliseconds plus the free heap
 * size. IsHit and IsHitOneTwo each make one draw against their own ratio. GetHitID picks one of
 * three threshold arrays by index and returns the position of the first threshold at or below the
 * draw. All methods share the one generator, so each call moves the sequence on.
 */
package apply.salondepan.kb;

import android.util.Log;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public class CHitManager
{
	Random  m_Rand = new Random();
	float m_fHitRatio = 0.5f;
	float m_fHitOneTwoRatio = 0.5f;
	float[] m_aIndexHitRatio_0;
	float[] m_aIndexHitRatio_1;
	float[] m_aIndexHitRatio_2;
	
	public CHitManager(float fHitRatio, float fHitOneTwoRatio,
						float[] aIndexHitRatio_0, float[] aIndexHitRatio_1, float[] aIndexHitRatio_2)
	{
	    //カレンダーオブジェクトを作成
	    Calendar c;
	     
	    //日本時間のカレンダーオブジェクトを取得
	    c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN);
	     
	    //ミリ秒までの値を取得
	    long lMilliSecSeed = c.getTimeInMillis();
	    
	    //フリーメモリ情報を取得
	    long lFreeMemSeed = Runtime.getRuntime().freeMemory();
	    
		//固定seedの無効化
	    m_Rand.setSeed(lMilliSecSeed + lFreeMemSeed);
	    
	    m_fHitRatio = fHitRatio;
	    m_fHitOneTwoRatio = fHitOneTwoRatio;
	    m_aIndexHitRatio_0 = aIndexHitRatio_0;
	    m_aIndexHitRatio_1 = aIndexHitRatio_1;
	    m_aIndexHitRatio_2 = aIndexHitRatio_2;
	}
	
	/**
	 * One array serves indices 0, 1 and 2, and the one-two ratio keeps its 0.5 default.
	 */
	public CHitManager(float fHitRatio, float[] aIndexHitRatio)
	{
	    //カレンダーオブジェクトを作成
	    Calendar c;
	     
	    //日本時間のカレンダーオブジェクトを取得
	    c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN);
	     
	    //ミリ秒までの値を取得
	    long lMilliSecSeed = c.getTimeInMillis();
	    
	    //フリーメモリ情報を取得
	    long lFreeMemSeed = Runtime.getRuntime().freeMemory();
	    
		//固定seedの無効化
	    m_Rand.setSeed(lMilliSecSeed + lFreeMemSeed);
	    
	    m_fHitRatio = fHitRatio;
	    m_aIndexHitRatio_0 = aIndexHitRatio;
	    m_aIndexHitRatio_1 = aIndexHitRatio;
	    m_aIndexHitRatio_2 = aIndexHitRatio;
	}
	
	/**
	 * The one-two ratio is not set here, so IsHitOneTwo uses the 0.5 default.
	 */
	public CHitManager(float fHitRatio, float[] aIndexHitRatio_0,
			float[] aIndexHitRatio_1, float[] aIndexHitRatio_2)
	{
	    //カレンダーオブジェクトを作成
	    Calendar c;
	     
	    //日本時間のカレンダーオブジェクトを取得
	    c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN);
	    
	    //ミリ秒までの値を取得
	    long lMilliSecSeed = c.getTimeInMillis();
	    
	    //フリーメモリ情報を取得
	    long lFreeMemSeed = Runtime.getRuntime().freeMemory();
	    
		//固定seedの無効化
	    m_Rand.setSeed(lMilliSecSeed + lFreeMemSeed);
	    
	    m_fHitRatio = fHitRatio;
	    m_aIndexHitRatio_0 = aIndexHitRatio_0;
	    m_aIndexHitRatio_1 = aIndexHitRatio_1;
	    m_aIndexHitRatio_2 = aIndexHitRatio_2;
	}
	
	public boolean IsHit()
	{
		boolean bHit = false;
		
		float fTempHitRatio = m_Rand.nextFloat();
		// Because the test is <=, a ratio of 0.3 hits on about 30% of draws and a ratio of 1.0
		// hits on every draw.
		if( fTempHitRatio <= m_fHitRatio ) bHit = true;
		
		return bHit;
	}
	
	public boolean IsHitOneTwo()
	{
		boolean bHit = false;
		
		float fTempHitRatio = m_Rand.nextFloat();
		if( fTempHitRatio <= m_fHitOneTwoRatio ) bHit = true;
		
		return bHit;
	}
	
	/**
	 * With thresholds {0.9, 0.5, 0.0}, a draw of 0.62 fails 0.9, matches 0.5 and returns 1. A draw
	 * below every threshold, or an index other than 0–2, returns -1.
	 */
	public int GetHitID(int nIndex)
	{
		int nID = -1;
		float[] rTempHitRatio;
		
		//ランダムに[0~1.0]の値を取得
		double fTempHitRatio = m_Rand.nextFloat();
		// The draw is logged before matching, so logs show the value behind each chosen ID.
		Log.d("TEMP_HIT_RATIO", String.valueOf(fTempHitRatio));
		
		//インデックスから検索する配列を選んでいる
		switch(nIndex)
		{
			case 0:
			{
				rTempHitRatio = m_aIndexHitRatio_0;
			}	
			break;
			
			case 1:
			{
				rTempHitRatio = m_aIndexHitRatio_1;
			}	
			break;
			
			case 2:
			{
				rTempHitRatio = m_aIndexHitRatio_2;
			}	
			break;
			
			default:	//例外
				return -1;
		}
		
		//matchループ処理	
		int nLoop = 0;	//ループ回数合わせ
		for( float fIndexHitRatio: rTempHitRatio)
		{
			if( fTempHitRatio >= fIndexHitRatio)	//マッチ
			{
				nID = nLoop;
				break;
			}
			nLoop++;
		}
		return nID;
	}
	
	public float GetRandomFloat()
	{
		return m_Rand.nextFloat();
	}
}
