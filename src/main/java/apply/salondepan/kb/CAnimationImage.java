/*
 * Pairs a CImage with two non-looping CAnimation tracks, one for scale and one for alpha, and
 * draws it at a set position. SetResources must run before Update, SetAnimationTime or
 * IsAnimationEnd, because these dereference the tracks without checks; Draw and Release also need
 * the image it supplies. While the animating flag is on, each Update advances both tracks by one
 * step and pushes the results into the image. Draw is gated separately by the display flag, so a
 * frozen image can still be shown.
 */
package apply.salondepan.kb;

public class CAnimationImage
{
	int m_nNumScaleAnimKeyframe;
	int m_nNumAlphaAnimKeyframe;
	CAnimation m_ScaleAnimation;
	CAnimation m_AlphaAnimation;
	float m_fPosX;
	float m_fPosY;
	CImage m_Image;
	boolean m_bIsAnimating;
	boolean m_bIsDisplay;
	
	//コンストラクタ
	public CAnimationImage()
	{
		m_nNumScaleAnimKeyframe = 0;
		m_nNumAlphaAnimKeyframe = 0;
		m_ScaleAnimation = null;
		m_AlphaAnimation = null;
		m_fPosX = 0.0f;
		m_fPosY = 0.0f;
		m_Image = null;
		m_bIsAnimating = false;
		m_bIsDisplay = false;
	}
	
	//解放
	public void Release()
	{
		m_Image.Release();
		m_Image = null;
		m_ScaleAnimation = null;
		m_AlphaAnimation = null;
	}
	
	//更新処理
	public void Update()
	{
		if(m_bIsAnimating)
		{
			// The alpha value is a float, so CImage clamps it to 0.0–1.0 before scaling it to
			// 0–255.
			m_Image.SetScale(m_ScaleAnimation.UpdateAnimation());
			m_Image.SetAlpha(m_AlphaAnimation.UpdateAnimation());
		}
	}
	
	//描画
	public void Draw()
	{
		if(m_bIsDisplay)
		{
			m_Image.Draw(m_fPosX, m_fPosY);
		}
	}
	
	//アニメーションの初期化
	private void Initialize(CAnimationParam[] aScaleAnimation, CAnimationParam[] aAlphaAnimation)
	{
		// Element i supplies pose i and the length of the segment from pose i to i+1, so the last
		// element's keyframe is ignored; three params give three poses and two segments. With one
		// param the second pose stays 0, and an empty array fails when index -1 is read.
		m_nNumScaleAnimKeyframe = aScaleAnimation.length;
		m_nNumAlphaAnimKeyframe = aAlphaAnimation.length;
		
		m_ScaleAnimation = new CAnimation(m_nNumScaleAnimKeyframe, false);
		m_AlphaAnimation = new CAnimation(m_nNumAlphaAnimKeyframe, false);
		
		int i;
		//アニメーションデータのロード
		for( i = 0; i < m_nNumScaleAnimKeyframe -1; i++)
		{
			m_ScaleAnimation.SetKeyFrame(i, aScaleAnimation[i].keyframe);
			m_ScaleAnimation.SetKeyPose(i, aScaleAnimation[i].pose);
		}
		m_ScaleAnimation.SetKeyPose(m_nNumScaleAnimKeyframe -1, 
									aScaleAnimation[m_nNumScaleAnimKeyframe -1].pose);
		
		for( i = 0; i < m_nNumAlphaAnimKeyframe -1; i++)
		{
			m_AlphaAnimation.SetKeyFrame(i, aAlphaAnimation[i].keyframe);
			m_AlphaAnimation.SetKeyPose(i, aAlphaAnimation[i].pose);
		}
		m_AlphaAnimation.SetKeyPose(m_nNumAlphaAnimKeyframe -1, 
				aAlphaAnimation[m_nNumAlphaAnimKeyframe -1].pose);
	}
	
	//アニメーション終了判定
	public boolean IsAnimationEnd()
	{
		// Tracks of different total length end together only when the longer one finishes.
		if( m_ScaleAnimation.IsAnimationEnd() && m_AlphaAnimation.IsAnimationEnd() )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	//イメージ設定
	public void SetResources(CImage image, CAnimationParam[] aScaleAnimation, 
								CAnimationParam[] aAlphaAnimation)
	{
		m_Image = image;
		Initialize(aScaleAnimation, aAlphaAnimation);
	}
	
	//位置設定
	public void SetPosition(float x, float y)
	{
		m_fPosX = x;
		m_fPosY = y;
	}
	
	//アニメーションタイム設定
	public void SetAnimationTime(float fTime)
	{
		// Both tracks get the same segment-unit time, even if their segment lengths differ.
		m_ScaleAnimation.SetAnimationTime(fTime);
		m_AlphaAnimation.SetAnimationTime(fTime);
	}
	
	//アニメーション状態設定
	public void SetAnimationFlag(boolean bAnimation)
	{
		m_bIsAnimating = bAnimation;
	}
	
	//表示状態設定
	public void SetDisplayFlag(boolean bDisplay)
	{
		m_bIsDisplay = bDisplay;
	}
}
