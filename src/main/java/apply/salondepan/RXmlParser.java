package apply.salondepan;

// SKELETON: to be written
public class RXmlParser  {
	public java.util.ArrayList<DocHGalleryInfo> GetHGalleryXmlData(java.io.InputStream is) { return null; }
}
