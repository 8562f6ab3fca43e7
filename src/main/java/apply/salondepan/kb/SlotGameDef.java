/*
 * Constants for the slot game: reel symbol drawables, shadow and reach images, which symbols count
 * as hits, forced hit indices and how bet lines are drawn.
 */
package apply.salondepan.kb;

import apply.salondepan.R;

public class SlotGameDef {

	// テスト
	public static final boolean TEST = false;

	// リール画像ID
	public static final int REEL_IMAGE_ID[] = {
		R.drawable.slot_img_000,
		R.drawable.slot_img_001,
		R.drawable.slot_img_002,
		R.drawable.slot_img_003,
		R.drawable.slot_img_004,
		R.drawable.icon,
	};

	// 影
	public static final int SLOT_SHADOW_IMAGE_ID[] = {
		R.drawable.shadow2,
		R.drawable.shadow,
	};

	// リーチ
	public static final int REACH_IMAGE_ID = R.drawable.slot_reach;

	// リール画像の当たり
	public static final boolean REEL_HIT_DEF[] = {
		false,
		false,
		false,
		false,
		true,
		true,
	};

	// あたりの指定
	public static final int FORCE_HIT_INDEX_0 = 4;
	/**
	 * Indices 4 and 5 are the two REEL_IMAGE_ID entries whose REEL_HIT_DEF flag is true; the two
	 * arrays are parallel, so they must keep the same length and order.
	 */
	public static final int FORCE_HIT_INDEX_1 = 5;

	// 賭けラインの最大数
	public static final int MAX_BET_LINE_NUM = 3;

	// 色
	public static final int BET_LINE_COLOR = 0xFFFFFF00;	// 黄色
	public static final int BET_LINE_WIDTH = 10;
}
