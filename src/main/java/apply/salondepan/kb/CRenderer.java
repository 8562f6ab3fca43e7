/*
 * Double-buffers drawing to an Android SurfaceHolder. Draw calls paint onto an off-screen ARGB
 * bitmap, Begin locks the surface canvas and clears both canvases, and End copies the bitmap to
 * the surface at the origin and posts it. Each frame needs the order Begin, Draw, End.
 */
package apply.salondepan.kb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.SurfaceHolder;

public class CRenderer {
	Bitmap	m_BackBuffer;
	Canvas	m_BackDrawer;
	Canvas	m_FrontDrawer;
	Paint	m_Paint;
	Rect	m_Scale;

	public CRenderer(int nBackBufferWidth, int nBackBufferHeight) {
		m_BackBuffer = Bitmap.createBitmap(nBackBufferWidth, nBackBufferHeight, Bitmap.Config.ARGB_8888);
		m_BackDrawer = new Canvas(m_BackBuffer);
		m_Paint = new Paint();
		m_Scale = new Rect();
	}

	public void Release() {
		m_FrontDrawer = null;
		// Frees the back-buffer pixels; the renderer cannot draw after this.
		m_BackBuffer.recycle();
		m_BackBuffer = null;
		m_BackDrawer = null;
		m_Paint = null;
	}

	public void Draw(Bitmap image, int x, int y, Paint paint) {
		m_BackDrawer.drawBitmap(image, x, y, paint);
	}

	public void Draw(Bitmap image, Rect rect, Paint paint) {
		// A null source rectangle scales the whole bitmap into rect.
		m_BackDrawer.drawBitmap(image, null, rect, paint);
	}

	public void Begin(SurfaceHolder holder) {
		m_FrontDrawer = holder.lockCanvas();

		m_FrontDrawer.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		m_BackDrawer.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	}

	public void End(SurfaceHolder holder) {
		m_FrontDrawer.drawBitmap(m_BackBuffer, 0, 0, m_Paint);

		holder.unlockCanvasAndPost(m_FrontDrawer);
	}
}
