package apply.salondepan.kb;

/**
 * サーフェイスの定義（1080 × 1140 のデザイン座標）
 */
public class SlotGameSurfaceDef {

	// 影の描画位置（上段と下段の行の上）
	public static final Vector2 SHADOW_DRAW_POS[] = {
		new Vector2(540.0f, 142.5f),
		new Vector2(540.0f, 997.5f),
	};
}
