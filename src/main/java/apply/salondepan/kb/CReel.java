/*
 * Animates one vertical slot reel as a state machine that Update drives once per frame.
 * StartAnimation plays a short dip (START), which hands over to endless ROLLING that advances
 * m_fPositionY. EndAnimation or EndSpecialAnimation (ENDING) snaps m_fPositionY to the stop
 * position, while an offset animation starts from the current visual position and eases the reel
 * in. When the ending finishes, SetupHitJudge records three image IDs for GetHitJudge. Positions
 * are in image units, which Draw scales by the per-image step; SetDestImageID must be called
 * before an ending begins.
 */
package apply.salondepan.kb;

import java.util.ArrayList;

/*
 * リールクラス
 */
public class CReel {
	/**
	 * Number of stops recorded for hit checking; when the destination image is in the reel it
	 * lands in the middle slot, index 1.
	 */
	private static final int MAX_HIT_JUDGE = 3;
	private	float	m_fPositionX;		// X位置
	private	float	m_fPositionY = 0.0f;		// Y位置
	ArrayList<CSlotImage>	m_Images = new ArrayList<CSlotImage>();		// 描画用リール画像
	private	float	m_fDrawStartPosX = 0.0f;				// 描画開始位置
	private	float	m_fDrawStartPosY = 0.0f;
	private	float	m_fOffsetX = 0.0f;						// リール位置のオフセット値
	private	float	m_fOffsetY = 0.0f;
	private	float	m_fBorderTopY = 0.0f;					// リールの上境界線
	private	float	m_fBorderBottomY = 0.0f;				// リールの下境界線
	/**
	 * Images advanced per ROLLING update; the default moves one image every 12 updates.
	 */
	private	float	m_fRollingSpeed = (1.0f / 12.0f);		// リールの回転速度
	private	int[]	m_aHitJudgeID = new int[MAX_HIT_JUDGE];					// ヒット判定用データ
	private	CAnimation	m_Animation = null;					// アニメーション
	private	SlotGameAnimationDef.Type	m_nAnimationType = SlotGameAnimationDef.Type.STOP;	// アニメーションタイプ
	private	int		m_nDestImageID = 0;					// 目的の画像のID
	/**
	 * Animated offset in image units that Draw adds to m_fPositionY; it is reset to 0 when START
	 * or ENDING finishes.
	 */
	private	float	m_fAnimationOffsetPosY = 0.0f;

	// コンストラクタ
	public CReel() {
		m_nAnimationType = SlotGameAnimationDef.Type.STOP;
	}

	// 解放する
	public void Release() {
		// Empties the list only; the image objects themselves are not released here.
		m_Images.clear();
	}

	// リソース設定
	public void SetResources(ArrayList<CSlotImage> images,
				float fStartX, float fStartY,
				float fOffsetX, float fOffsetY,
				float fBorderTopY, float fBorderBottomY,
				float fRollingSpeed) {
		m_fDrawStartPosX = fStartX;
		m_fDrawStartPosY = fStartY;
		m_fOffsetX = fOffsetX;
		m_fOffsetY = fOffsetY;
		m_fBorderTopY = fBorderTopY;
		m_fBorderBottomY = fBorderBottomY;
		m_fRollingSpeed = fRollingSpeed;

		// リールの画像を登録
		for (CSlotImage reel_image : images) {
			m_Images.add(reel_image);
		}
	}

	// 更新する
	public boolean Update() {
		boolean bAnimationEnd = false;

		// STOP, and any other state, does nothing and reports false.
		switch (m_nAnimationType) {
		case START:
			bAnimationEnd = UpdateStartAnimation();
			break;
		case ROLLING:
			bAnimationEnd = UpdateRollingAnimation();
			break;
		case ENDING:
			bAnimationEnd = UpdateEndingAnimation();
			break;
		default:
			break;
		}

		return bAnimationEnd;
	}

	// スタートアニメーション開始
	public void StartAnimation() {
		m_nAnimationType = SlotGameAnimationDef.Type.START;

		m_Animation = new CAnimation(SlotGameAnimationDef.NUM_REEL_START_KEYFRAME_ANIMATION, false);
		
		m_Animation.SetKeyFrame(0, 30);
		m_Animation.SetKeyFrame(1, 10);
		// Poses 0, -0.33, 0 pull the reel back a third of an image and return it before rolling
		// starts.
		m_Animation.SetKeyPose(0, 0.0f);
		m_Animation.SetKeyPose(1, -0.33f);
		m_Animation.SetKeyPose(2, 0.0f);
	}

	// エンディングアニメーション開始
	public void EndAnimation() {
		m_nAnimationType = SlotGameAnimationDef.Type.ENDING;

		int nNumAnimation = SlotGameAnimationDef.NUM_REEL_ENDING_KEYFRAME_ANIMATION;
		float fEndingPosWeight = 0.2f;

		// 現在フレームから狙ったフレームまでの距離を測る
		m_Animation = new CAnimation(nNumAnimation, false);
		m_Animation.SetKeyFrame(0, 20);
		m_Animation.SetKeyFrame(1, 20);

		// With 10 images and the destination at index 3: 10 - 3 + 1 = 8, so the reel stops at
		// position 8, which SetupHitJudge maps back to index 3 in its middle slot.
		int nSelectedIndex = m_Images.size() - GetIndexByResourceID(m_nDestImageID) + 1;
		nSelectedIndex = WrapInt(0, m_Images.size() - 1, nSelectedIndex);

		// Distance forward from the current whole position to the target, made non-negative by
		// adding one lap.
		int nPosInt = (int)m_fPositionY;
		int nImageOffset = nSelectedIndex - nPosInt;
		if (nImageOffset < 0) {
			nImageOffset += m_Images.size();
		}
		
		// 最低いくつループするか
		if (nImageOffset < SlotGameAnimationDef.REEL_ENDING_ANIMATION_IMAGE_OFFSET) {
			nImageOffset += m_Images.size();
		}

		// Makes the first pose cancel the jump of m_fPositionY: at 5.4 with offset 13, fPosDiff is
		// -12.6, and 8 - 12.6 = -4.6 is 5.4 less one full lap.
		float fPosDiff = -(nImageOffset - (m_fPositionY - nPosInt));
		m_fPositionY = nSelectedIndex;

		m_Animation.SetKeyPose(0, fPosDiff);
		// The reel eases to 20% of the distance, then settles exactly on the target.
		m_Animation.SetKeyPose(1, fPosDiff * fEndingPosWeight);
		m_Animation.SetKeyPose(2, 0.0f);
	}
	
	// エンディングアニメーションの特殊演出を開始
	public void EndSpecialAnimation(int nType) {
		m_nAnimationType = SlotGameAnimationDef.Type.ENDING;
		
		// 0 and 1 choose the two special endings; any other value falls back to the normal ending.
		if(0 == nType) {
			SpecialAnimationForward();
		} else if( 1 == nType) {
			SpecialAnimationBackward();
		} else {
			EndAnimation();
		}
	}

	// スタートアニメーションの更新
	public boolean UpdateStartAnimation() {
		boolean bFinished = false;

		if (m_Animation != null) {
			m_fAnimationOffsetPosY = m_Animation.UpdateAnimation();

			if (m_Animation.IsAnimationEnd()) {
				m_fAnimationOffsetPosY = 0.0f;
				// Hands over to ROLLING and returns true, so the caller can tell that rolling
				// began.
				m_nAnimationType = SlotGameAnimationDef.Type.ROLLING;
				m_Animation = null;

				bFinished = true;
			} else {
				bFinished = false;
			}
		}
		
		return bFinished;
	}

	// 回転の更新
	public boolean UpdateRollingAnimation() {
		boolean bFinished = false;

		m_fPositionY += m_fRollingSpeed;
		// Keeps the position within 0..number of images; with no images the range is empty and the
		// position becomes 0.
		m_fPositionY = WrapFloat(0.0f, m_Images.size(), m_fPositionY);

		return bFinished;
	}

	// エンディングアニメーションの更新
	public boolean UpdateEndingAnimation() {
		// Starts true, so an ENDING without an animation reports finished at once.
		boolean bFinished = true;

		if (m_Animation != null) {
			m_fAnimationOffsetPosY = m_Animation.UpdateAnimation();

			if (m_Animation.IsAnimationEnd()) {
				// Runs before the state becomes STOP, while m_fPositionY holds the whole target
				// index.
				SetupHitJudge();
				m_fAnimationOffsetPosY = 0.0f;
				m_nAnimationType = SlotGameAnimationDef.Type.STOP;
				m_Animation = null;

				bFinished = true;
			} else {
				bFinished = false;
			}
		}

		return bFinished;
	}

	// 描画する
	public void Draw() {
		int nCntImage = 0;

		for (CImage image : m_Images) {
			float fDrawPosX = m_fDrawStartPosX + m_fPositionX + m_fOffsetX;
			// Image i sits i steps below the reel position; X is the same for every image.
			float fDrawPosY = m_fDrawStartPosY + (m_fPositionY + m_fAnimationOffsetPosY + nCntImage) * m_fOffsetY;

			// Images pushed past either border wrap to the other side, so the strip appears
			// endless.
			fDrawPosY = WrapFloat(m_fBorderTopY, m_fBorderBottomY, fDrawPosY);

			image.Draw(fDrawPosX, fDrawPosY);

			nCntImage++;
		}
	}

	// アニメーションの状態からヒットのためのデータ準備をする
	private void SetupHitJudge() {
		int nImageNum = m_Images.size();

		for (int nJudgeIdx = 0; nJudgeIdx < MAX_HIT_JUDGE; nJudgeIdx++) {
			// With 10 images at position 8, slots 0, 1 and 2 take indices 2, 3 and 4, wrapping
			// past either end.
			int nImageIndex = WrapInt(0, nImageNum - 1, (nImageNum - (int)m_fPositionY) + nJudgeIdx);
			m_aHitJudgeID[nJudgeIdx] = m_Images.get(nImageIndex).GetImageID();
		}
	}

	// ヒット判定
	public int GetHitJudge(int nIndex) {
		// Returns -1 for an out-of-range slot; until an ending finishes, the slots hold 0.
		return (nIndex >= 0 && nIndex < MAX_HIT_JUDGE) ? m_aHitJudgeID[nIndex] : -1;
	}

	// アニメーションを設定
	public void SetAnimation(CAnimation anim) {
		// Replaces the animation without changing the state, so Update applies it only in START or
		// ENDING.
		m_Animation = anim;
	}

	// アニメーションタイプを取得
	public SlotGameAnimationDef.Type GetAnimationType() {
		return m_nAnimationType;
	}

	// リールを停止させたい画像のIDを設定
	public void SetDestImageID(int nID) {
		m_nDestImageID = nID;
	}

	// リソースIDからこのリールの内部データ上のIndexを得る
	public int GetIndexByResourceID(int nResourceID) {
		int nSelectedIndex = -1;
		int nLoop = 0;

		for (CSlotImage img : m_Images) {
			if (img.GetImageID() == nResourceID) {
				nSelectedIndex = nLoop;
				break;
			}
			nLoop++;
		}

		return nSelectedIndex;
	}
	
	// Float型で循環パラメータを考慮
	private float WrapFloat(float min, float max, float val) {
		if (max < min) {
			// 大小関係を正す
			float swap = max;
			max = min;
			min = swap;
		} else if (max == min) {
			// 意味がないのでそのまま返す
			val = max;
			return val;
		}

		float diff = max - min;
		while (val < min) {
			val += diff;
		}
		while (val > max) {
			val -= diff;
		}

		return val;
	}

	// Int型で循環パラメータを考慮
	private int WrapInt(int nMin, int nMax, int nVal) {
		int nTempVal = nVal;
		if (nMax < nMin) {
			// 大小関係を正す
			int swap = nMax;
			nMax = nMin;
			nMin = swap;
		} else if (nMax == nMin) {
			// 意味がないのでそのまま返す
			nTempVal = nMax;
			return nTempVal;
		}

		int diff = nMax - nMin + 1;
		while (nTempVal < nMin) {
			nTempVal += diff;
		}
		while (nTempVal > nMax) {
			nTempVal -= diff;
		}

		return nTempVal;
	}
	
	// エンディングアニメーションの表特殊演出
	private void SpecialAnimationForward() {
		int nNumAnimation = 6;
		float fEndingPosWeight = 0.8f;
		
		// 現在フレームから狙ったフレームまでの距離を測る
		m_Animation = new CAnimation(nNumAnimation, false);
		
		m_Animation.SetKeyFrame(0, 10);
		m_Animation.SetKeyFrame(1, 10);
		m_Animation.SetKeyFrame(2, 40);
		m_Animation.SetKeyFrame(3, 30);
		m_Animation.SetKeyFrame(4, 10);

		int nSelectedIndex = m_Images.size() - GetIndexByResourceID(m_nDestImageID) + 1;
		nSelectedIndex = WrapInt(0, m_Images.size() - 1, nSelectedIndex);

		// 回転比較用の目標値
		int nPosInt = (int)m_fPositionY;
		int nImageOffset = nSelectedIndex - nPosInt;
		if (nImageOffset < 0) {
			nImageOffset += m_Images.size();
		}
		
		// 最低いくつループするか
		if (nImageOffset < SlotGameAnimationDef.REEL_ENDING_ANIMATION_IMAGE_OFFSET) {
			nImageOffset += m_Images.size();
		}

		// アニメーションの基準となる開始位置
		float fPosDiff = -(nImageOffset - (m_fPositionY - nPosInt));
		m_fPositionY = nSelectedIndex;

		m_Animation.SetKeyPose(0, fPosDiff);
		// 通常のスロット演出より下に行かなくなる補正を加える
		m_Animation.SetKeyPose(1, fPosDiff * fEndingPosWeight * 0.95f);
		m_Animation.SetKeyPose(2, fPosDiff * fEndingPosWeight * 0.7f);
		m_Animation.SetKeyPose(3, -1.0f);
		m_Animation.SetKeyPose(4, -1.0f);
		m_Animation.SetKeyPose(5, 0.0f);
	}
	
	// エンディングアニメーションの裏特殊演出
	private void SpecialAnimationBackward() {
		int nNumAnimation = 6;
		float fEndingPosWeight = 0.8f;
		
		// 現在フレームから狙ったフレームまでの距離を測る
		m_Animation = new CAnimation(nNumAnimation, false);
		
		m_Animation.SetKeyFrame(0, 30);
		m_Animation.SetKeyFrame(1, 10);
		m_Animation.SetKeyFrame(2, 25);
		m_Animation.SetKeyFrame(3, 30);
		m_Animation.SetKeyFrame(4, 10);

		int nSelectedIndex = m_Images.size() - GetIndexByResourceID(m_nDestImageID) + 1;
		nSelectedIndex = WrapInt(0, m_Images.size() - 1, nSelectedIndex);

		// 回転比較用の目標値
		int nPosInt = (int)m_fPositionY;
		int nImageOffset = nSelectedIndex - nPosInt;
		if (nImageOffset < 0) {
			nImageOffset += m_Images.size();
		}
		
		// 最低いくつループするか
		if (nImageOffset < SlotGameAnimationDef.REEL_ENDING_ANIMATION_IMAGE_OFFSET) {
			nImageOffset += m_Images.size();
		}

		// アニメーションの基準となる開始位置
		float fPosDiff = -(nImageOffset - (m_fPositionY - nPosInt));
		m_fPositionY = nSelectedIndex;

		m_Animation.SetKeyPose(0, fPosDiff);
		m_Animation.SetKeyPose(1, 0.0f);
		// 通常のスロット演出より跳ね上がる補正を加える
		m_Animation.SetKeyPose(2, -fPosDiff * fEndingPosWeight * 0.2f);
		m_Animation.SetKeyPose(3, 1.0f);
		m_Animation.SetKeyPose(4, 1.0f);
		m_Animation.SetKeyPose(5, 0.0f);
	}
}
