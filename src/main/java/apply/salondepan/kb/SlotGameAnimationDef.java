package apply.salondepan.kb;

/**
 * Durations are counted in frames of ONE_FRAME seconds, for example 90 frames × 0.016666668 is 1.5
 * seconds.
 */
public class SlotGameAnimationDef {

	// 1フレーム当たりの時間　0.016 == 60FPS
	public static final float ONE_FRAME = 0.016666668f;

	// アライメントアニメーションの種類
	enum Type{
		START,		// 開始時のトランジション
		ROLLING,	// 回転中
		ENDING,		// 停止時のアニメーション
		STOP,		// アニメーションするリール以外が停止
	}

	public static final int TIME_REEL_IMAGE_START = 90;							// 90 = 1.5秒　画像の移動スピード
	public static final int TIME_REEL_IMAGE_ROLLING = 300;							// 300 = 5秒　画像の移動スピード
	public static final int TIME_REEL_IMAGE_ENDING = 60;						// 60 = 1秒　画像の移動スピード
	public static final float MOVE_REEL_IMAGE_START_VERTICAL = -89.888885f;		// 開始時の縦方向の移動量
	public static final float MOVE_REEL_ENDING_Y = 0.3f;					// ストップ時のスクロール量のY値

	// 絵柄
	public static final int REEL_ENDING_ANIMATION_IMAGE_OFFSET = 4;				// 四角形の時オフセットインデックス
	public static final int NUM_REEL_IMAGE_OVER = 1;							// 画像描画余分
	/**
	 * Together with NUM_REEL_IMAGE_OVER, 3 + 1 = 4 images per reel are drawn.
	 */
	public static final int NUM_REEL_IMAGE_VERTICAL = 3;	// 縦の描画枚数
	public static final int NUM_REEL_START_KEYFRAME_ANIMATION = 3;				// スタートアニメーションの枚数
	public static final int NUM_REEL_ENDING_KEYFRAME_ANIMATION = 3;				// 終了アニメーションの枚数
}
