/*
 * Animates one float value through key poses by linear interpolation. The constructor makes n
 * poses (at least 2) and n-1 segments, each lasting 60 updates by default. Each UpdateAnimation
 * call returns the pose at the current count and then advances the count by one over the current
 * segment's length. The integer part of the count picks the segment and the fraction is the blend.
 * At the end the count is either held at the segment count, which IsAnimationEnd tests for, or
 * wrapped back into range when looping.
 */
package apply.salondepan.kb;

import java.util.ArrayList;

public class CAnimation 
{
	private boolean m_bAnimationLoop;
	private float m_fAnimationCount;
	private ArrayList<Integer> m_alKeyFrame = new ArrayList<Integer>();
	private ArrayList<Float> m_alPose = new ArrayList<Float>();
	
	//コンストラクタ
	public CAnimation(int nNumKeyPose, boolean bLoop)
	{
		m_bAnimationLoop = bLoop;
		m_fAnimationCount =0.0f;
		
		if( nNumKeyPose < 2 ) nNumKeyPose = 2; 
		
		for( int nKeyFrame = 0; nKeyFrame < nNumKeyPose - 1; nKeyFrame++)
		{
			m_alKeyFrame .add(60);
		}
		
		for( int nKeyPose = 0; nKeyPose < nNumKeyPose; nKeyPose++)
		{
			m_alPose.add(0.0f);
		}
	}
	
	//キーフレーム数の設定
	public void SetKeyFrame(int nIndex, int nKeyFrame)
	{
		if( (0 <= nIndex) && (nIndex < m_alKeyFrame.size()))
		{
			m_alKeyFrame.set(nIndex, nKeyFrame);
		}
	}
	
	//キーポーズの設定
	public void SetKeyPose(int nIndex, float fKeyPose)
	{
		if( (0 <= nIndex) && (nIndex < m_alPose.size()))
		{
			m_alPose.set(nIndex, fKeyPose);
		}
	}
	
	//更新処理
	public float UpdateAnimation()
	{
		int nKey;
		float t;
		float fP0, fP1;
		float fPose;
		
		// A count of 1.25 gives nKey 1 and t 0.25, so the pose is 0.75*P1 + 0.25*P2.
		nKey = (int)m_fAnimationCount;
		t = m_fAnimationCount - nKey;
		
		//線形補間
		if(m_fAnimationCount == m_alKeyFrame.size())
		{
			// When the count equals the segment count, nKey+1 would be past the last pose, so the
			// last segment is used with t=1 to give the final pose.
			fP0 = m_alPose.get(nKey -1);
			fP1 = m_alPose.get(nKey);
			t = 1.0f;
		}
		else
		{
			fP0 = m_alPose.get(nKey);
			fP1 = m_alPose.get(nKey + 1);
		}
		
		fPose = (1.0f - t) * fP0 + (fP1 * t);
		
		//終端では最後のキーフレームを使う
		m_fAnimationCount = m_fAnimationCount + (1.0f / m_alKeyFrame.get(Math.min(nKey, m_alKeyFrame.size() - 1)));
		
		//タイマーの更新
		if (m_fAnimationCount >= m_alKeyFrame.size())
		{
			if(m_bAnimationLoop == true)
			{
				// WrapFloat leaves a count exactly equal to the size in place rather than wrapping
				// it to 0.
				m_fAnimationCount = WrapFloat(0.0f, m_alKeyFrame.size(), m_fAnimationCount);
			}
			else
			{
				m_fAnimationCount = m_alKeyFrame.size();
			}
		}
		
		return fPose;
	}
	
	//アニメーション終了判定
	public boolean IsAnimationEnd()
	{
		if(m_fAnimationCount == m_alKeyFrame.size())
			return true;
		else
			return false;
	}
	
	//アニメーション時間の設定
	public void SetAnimationTime(float fTime)
	{
		// Only negative times are clamped; the time is in segment units, so 1.5 is halfway through
		// the second segment.
		if( fTime < 0 ){
			fTime = 0.0f;
		}
		m_fAnimationCount = fTime;
	}
	
	//値を[min, max]の範囲に折り返す
	private float WrapFloat(float min, float max, float val)
	{
		// It shifts val by whole multiples of (max-min) until it lies in [min,max], so min 0, max
		// 3 and val 3.5 give 0.5.
		float diff;

		if (max < min) 
		{
			float swap = max;
			max = min;
			min = swap;
		} else if (max == min) {
			// With equal bounds the range has no width, so max is returned directly.
			val = max;
			return val;
		}

		diff = max - min;
		while (val < min) {
			val += diff;
		}
		while (val > max) {
			val -= diff;
		}

		return val;
	}
}
