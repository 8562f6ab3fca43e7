package apply.salondepan;

// SKELETON: to be written
public class RDBShopapp  {
	public boolean OpenDB(android.content.Context c, String name, int ver) { return false; }
	public void CloseDB() {}
	public void DeleteAllHGalleryTable() {}
	public void UpdateHGalleryInfoTable(DocHGalleryInfo d) {}
	public void UpdateImageInfoTable(DocImageInfo d) {}
	public void UpdateMenuInfoLastModified(DocMenuInfo d) {}
	public java.util.ArrayList<DocHGalleryInfo> GetHGalleryInfoTable(String a, String b) { return null; }
	public DocImageInfo GetOneImageData(String id, int kind) { return null; }
}
