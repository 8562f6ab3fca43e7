/*
 * Holds one backdrop image and the fixed position it is drawn at; SetResources must run before
 * Draw or Release.
 */
package apply.salondepan.kb;

public class CSlotBackground {
	
	CImage	m_imageSlotReelBack = null;		// スロットリール背面画像
	Vector2	m_pos = new Vector2(0.0f, 0.0f);	// スロットリール背面画像位置
	
	// リソースを設定する
	public void SetResources(float x, float y, CImage image) {
		m_imageSlotReelBack = image;
		m_pos.x = x;
		m_pos.y = y;
	}
	
	// 解放する
	public void Release() {
		m_imageSlotReelBack.Release();
		m_imageSlotReelBack = null;
	}
	
	// 描画する
	public void Draw() {
		m_imageSlotReelBack.Draw(m_pos.x, m_pos.y);
	}
}
