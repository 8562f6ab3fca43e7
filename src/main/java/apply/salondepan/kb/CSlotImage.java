/*
 * A CImage that remembers the resource ID it was loaded from, which CReel compares to locate and
 * report symbols.
 */
package apply.salondepan.kb;

import android.content.res.Resources;

public class CSlotImage  extends CImage {
	private	int m_nImageID;

	public CSlotImage(Resources res, int nImageID) {
		super(res, nImageID);
		
		m_nImageID = nImageID;
	}
	
	public int GetImageID() { return m_nImageID; }
}
