/*
 * Holds one image and its fixed drawing position; SetResources must precede Draw or Release, which
 * releases the image.
 */
package apply.salondepan.kb;

public class CSlotForeground {
	
	CImage	m_imageSlotFrame = null;	// スロット前面の画像
	Vector2	m_pos = new Vector2(0.0f, 0.0f);	// スロット前面の画像の静止位置
	
	// リソースを設定する
	public void SetResources(float x, float y, CImage image) {
		m_imageSlotFrame = image;
		m_pos.x = x;
		m_pos.y = y;
	}
	
	// 解放する
	public void Release() {
		m_imageSlotFrame.Release();
		m_imageSlotFrame = null;
	}
	
	// 描画する
	public void Draw() {
		m_imageSlotFrame.Draw(m_pos.x, m_pos.y);
	}
}
