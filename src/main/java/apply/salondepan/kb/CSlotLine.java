/*
 * A straight line segment drawn onto a given Canvas with its own width and color, which default to
 * 3 and black. Constructors copy the coordinates of the given vectors, so later changes to those
 * vectors do not move the line. The setters change the stored ends, width and color in place.
 */
package apply.salondepan.kb;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class CSlotLine {
	private Vector2 m_posStart;
	private Vector2 m_posEnd;
	private int m_nLineWidth;
	private int m_nColor;
	
	public CSlotLine() {
		m_posStart = new Vector2();
		m_posEnd = new Vector2();
		m_nLineWidth = 3;
		m_nColor = Color.BLACK;
	}
	
	public CSlotLine(Vector2 start, Vector2 end) {
		m_posStart = new Vector2();
		m_posEnd = new Vector2();
		m_nLineWidth = 3;
		m_nColor = Color.BLACK;
		
		m_posStart.x = start.x;
		m_posStart.y = start.y;
		m_posEnd.x = end.x;
		m_posEnd.y = end.y;
	}
	
	public CSlotLine(Vector2 start, Vector2 end, int nLineWidth) {
		m_posStart = new Vector2();
		m_posEnd = new Vector2();
		m_nLineWidth = nLineWidth;
		m_nColor = Color.BLACK;
		
		m_posStart.x = start.x;
		m_posStart.y = start.y;
		m_posEnd.x = end.x;
		m_posEnd.y = end.y;
	}
	
	public CSlotLine(Vector2 start, Vector2 end, int nLineWidth, int nColor) {
		m_posStart = new Vector2();
		m_posEnd = new Vector2();
		m_nLineWidth = nLineWidth;
		m_nColor = nColor;
		
		m_posStart.x = start.x;
		m_posStart.y = start.y;
		m_posEnd.x = end.x;
		m_posEnd.y = end.y;
	}
	
	public void Draw(Canvas c) {
		// A fresh Paint is built on every call, so setter changes show on the next draw.
		Paint paint = new Paint();
		paint.setStrokeWidth(m_nLineWidth);
		paint.setColor(m_nColor);
		c.drawLine(m_posStart.x, m_posStart.y, m_posEnd.x, m_posEnd.y, paint);
	}
	
	public void SetStartPos(float sx, float sy) {
		m_posStart.x = sx;
		m_posStart.y = sy;
	}
	
	public void SetEndPos(float ex, float ey) {
		m_posEnd.x = ex;
		m_posEnd.y = ey;
	}
	
	public void SetLineWidth(int nWidth) {
		m_nLineWidth = nWidth;
	}
	
	public void SetColor(int nColor) {
		m_nColor = nColor;
	}
}
