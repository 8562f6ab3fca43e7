/*
 * Wraps a Bitmap that is drawn centred on a point through one static CRenderer shared by all
 * instances, with a scale and an alpha. The offsets are half the bitmap's width and height. Draw
 * scales them by the current scale factor to build the destination rectangle around the point, and
 * Resize recomputes them from the new size. SetRenderer must be called before any Draw. Release
 * recycles the bitmap and drops the paint and rectangle, so no Draw, Resize or SetAlpha may follow
 * it.
 */
package apply.salondepan.kb;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 画像を扱うクラス
 */
public class CImage 
{
    //------------------------------------------------------------
    //メンバ変数
    //------------------------------------------------------------
    // イメージ描画クラス
    static CRenderer m_sRenderer;
    
    // 画像
    Bitmap m_Image;
    
    // 座標変換用
    int m_nOffsetX = 0;
    int m_nOffsetY = 0;
    /**
     * The scale only widens or narrows the destination rectangle at draw time; the bitmap pixels
     * are not changed.
     */
    float m_fScale = 1.0f;
    
    // Paint
    Paint m_Paint;
    
    // 描画領域
    Rect m_Rect = new Rect();
    
    //------------------------------------------------------------
    //コンストラクタ
    //------------------------------------------------------------
    public CImage(Resources res, int nImageID)
    {
        // imageをResourceから作成
        m_Image = BitmapFactory.decodeResource(res, nImageID);
        
        m_Paint = new Paint();
        
        // The halves are integers, so a 101-pixel-wide bitmap gets offset 50 and is drawn 100 wide
        // at scale 1.
        m_nOffsetX = m_Image.getWidth()/2;
        m_nOffsetY = m_Image.getHeight()/2;
    }

    public CImage(Bitmap image)
    {
        m_Image = image;
        m_Paint = new Paint();
        
        m_nOffsetX = m_Image.getWidth()/2;
        m_nOffsetY = m_Image.getHeight()/2;
    }
    
    //------------------------------------------------------------
    /**
     * リソースを開放する
     */
    public void Release()
    {
        m_Image.recycle();
        m_Image = null;
        m_Paint = null;
        m_Rect = null;
    }
    
    /**
     * 描画
     * @param x
     * @param y
     */
    public void Draw(float x, float y)
    {
        // A 200x100 bitmap at scale 0.5 drawn at (300,200) has offsets 100 and 50, giving the
        // rectangle (250,175)-(350,225).
        m_Rect.set((int)(x - m_nOffsetX*m_fScale), (int)(y - m_nOffsetY*m_fScale),
                (int)(m_nOffsetX*m_fScale + x), (int)(m_nOffsetY*m_fScale + y));
        
        m_sRenderer.Draw(m_Image, m_Rect, m_Paint);
    }
    
    //------------------------------------------------------------
    // イメージのリサイズ
    //------------------------------------------------------------
    public void Resize(int nWidth, int nHeight)
    {
        if (m_Image == null) {
            return;
        }
        
        // The scaled copy is made from the old bitmap, so the old one can only be recycled
        // afterwards. At the same size the old bitmap itself may come back, and it is kept. The
        // offsets then follow the new size.
        Bitmap scaled = Bitmap.createScaledBitmap(m_Image, nWidth, nHeight, true);
        if (scaled != m_Image) m_Image.recycle();
        
        m_Image = scaled;
        
        m_nOffsetX = m_Image.getWidth()/2;
        m_nOffsetY = m_Image.getHeight()/2;
        
    }
    
    //------------------------------------------------------------
    // イメージの幅を取得
    //------------------------------------------------------------
    public int GetWidth()
    {
        // This returns 0 once Release has cleared the bitmap.
        return (m_Image==null) ? 0 : m_Image.getWidth();
    }
    
    public int GetHeight()
    {
    	return (m_Image==null) ? 0 : m_Image.getHeight();
    }
    
    //------------------------------------------------------------
    /**
     * イメージのアルファ値を設定
     * 0～255を直接入れる
     */
    public void SetAlpha( int nAlpha )
    {
        // Out-of-range values are clamped, so 300 becomes 255 and -5 becomes 0.
        if( nAlpha < 0 )        nAlpha =         0;
        else if( nAlpha > 255 ) nAlpha = 255;
        
        m_Paint.setAlpha( nAlpha );
    }
    
    /**
     * イメージのアルファ値を設定
     * 0.0~1.0を入れる
     * @param fAlpha
     */
    public void SetAlpha( float fAlpha )
    {
        if(fAlpha < 0.0f)       fAlpha = 0.0f;
        else if(fAlpha > 1.0f)  fAlpha = 1.0f;
        
        // The product is truncated, so 0.5 gives 127.
        m_Paint.setAlpha( (int)( fAlpha * 255 ) );
    }
    
    //------------------------------------------------------------
    // イメージのサイズを変更
    //------------------------------------------------------------
    public void SetScale(float fScale){
        // The scale is not clamped and takes effect on the next Draw.
        m_fScale = fScale;
    }
    
    //------------------------------------------------------------
    // レンダラを設定する
    //------------------------------------------------------------
    public static void SetRenderer( CRenderer renderer )
    {
        // The renderer is static, so setting it once affects every CImage.
        m_sRenderer = renderer;
    }
}
