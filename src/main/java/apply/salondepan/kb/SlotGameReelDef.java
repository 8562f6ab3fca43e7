/*
 * Fixed odds and layout for three reels: identical descending hit-threshold tables ending at 0.0f,
 * and for each reel an order of image indices, each a permutation of 0 to 5.
 */
package apply.salondepan.kb;

/**
 * リールの定義
 */
public class SlotGameReelDef {

	// 出目の確率（CHitManager.GetHitID が先頭から見て、乱数がしきい値以上の最初の画像を選ぶ）
	// SlotGameDef.REEL_IMAGE_ID と同じ並び、最後は 0.0f
	public static final float IMAGE_HIT_RATIO_0[] = { 0.85f, 0.70f, 0.55f, 0.40f, 0.20f, 0.0f };
	public static final float IMAGE_HIT_RATIO_1[] = { 0.85f, 0.70f, 0.55f, 0.40f, 0.20f, 0.0f };
	public static final float IMAGE_HIT_RATIO_2[] = { 0.85f, 0.70f, 0.55f, 0.40f, 0.20f, 0.0f };

	// 各リールの画像の並び（SlotGameDef.REEL_IMAGE_ID のインデックス）
	public static final int REEL_IMAGE[][] = {
		{ 0, 1, 2, 3, 4, 5 },
		{ 2, 4, 0, 5, 1, 3 },
		{ 5, 3, 1, 4, 2, 0 },
	};
}
