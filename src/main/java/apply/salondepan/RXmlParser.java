/*
 * Parses server XML streams with the Android pull parser, looking only at start tags and their
 * attributes. GetMenuXmlData fills caller-supplied category and menu lists and records the
 * template number in m_nTemplateNo. GetHGalleryXmlData builds and returns its own list. Missing
 * string attributes fall back to the field's current value through GetAttribute, while the numeric
 * template and flag attributes are parsed directly.
 */
package apply.salondepan;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

/**-----------------------------------------------------------------*//**
 * @brief	サーバーから受け取ったXMLの解析
**//*-----------------------------------------------------------------*/
public class RXmlParser
{
	/**
	 * Set only when a shopapp tag is seen; otherwise it keeps its earlier value.
	 */
	public	int		m_nTemplateNo = 0;		//!< メニュー解析で得たテンプレート番号

	/**-----------------------------------------------------------------*//**
	 * @brief	メニューの解析
	 *			<shopapp template=".."><category id name><menu id module name icon lastmodified/>
	 * @param	isXml		:	XML
	 * @param	aryCategory	:	カテゴリーの格納先
	 * @param	aryMenu		:	メニューの格納先
	 * @return	解析できた:true
	 *//*-----------------------------------------------------------------*/
	public boolean GetMenuXmlData(InputStream isXml, ArrayList<DocCategoryInfo> aryCategory, ArrayList<DocMenuInfo> aryMenu)
	{
		// The result is true only if a shopapp tag appeared, even when categories or menus were
		// parsed.
		boolean bShopapp = false;
		try{
			XmlPullParser csParser = Xml.newPullParser();
			csParser.setInput(isXml, "UTF-8");
			// Holds the latest category ID, so each menu belongs to the category before it in
			// document order; menus before any category get an empty ID.
			String strCategoryID = "";
			for(int nEvent = csParser.getEventType(); nEvent != XmlPullParser.END_DOCUMENT; nEvent = csParser.next()){
				if(nEvent != XmlPullParser.START_TAG){
					continue;
				}
				String strTag = csParser.getName();
				if(strTag.equals("shopapp")){
					bShopapp = true;
					// A missing template attribute passes null to parseInt, which throws, so the
					// whole parse returns false.
					this.m_nTemplateNo = Integer.parseInt(csParser.getAttributeValue(null, "template"));
				}else if(strTag.equals("category")){
					DocCategoryInfo dCategory = new DocCategoryInfo();
					dCategory.m_strItemID = this.GetAttribute(csParser, "id", dCategory.m_strItemID);
					dCategory.m_strCategoryName = this.GetAttribute(csParser, "name", dCategory.m_strCategoryName);
					strCategoryID = dCategory.m_strItemID;
					aryCategory.add(dCategory);
				}else if(strTag.equals("menu")){
					DocMenuInfo dMenu = new DocMenuInfo();
					dMenu.m_strItemID = this.GetAttribute(csParser, "id", dMenu.m_strItemID);
					dMenu.m_strCategoryID = strCategoryID;
					dMenu.m_strModuleID = this.GetAttribute(csParser, "module", dMenu.m_strModuleID);
					dMenu.m_strModuleName = this.GetAttribute(csParser, "name", dMenu.m_strModuleName);
					dMenu.m_strIconID = this.GetAttribute(csParser, "icon", dMenu.m_strIconID);
					dMenu.m_strLastModified = this.GetAttribute(csParser, "lastmodified", dMenu.m_strLastModified);
					aryMenu.add(dMenu);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			// Entries added before the failure stay in the caller's lists.
			return false;
		}
		return bShopapp;
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	ギャラリー2の解析
	 *			<hgallery><item id flag image/>…</hgallery>
	 * @param	isXml	:	XML
	 * @return	項目の一覧　解析できない場合はnull
	 *//*-----------------------------------------------------------------*/
	public ArrayList<DocHGalleryInfo> GetHGalleryXmlData(InputStream isXml)
	{
		ArrayList<DocHGalleryInfo> aryRet = null;
		try{
			XmlPullParser csParser = Xml.newPullParser();
			csParser.setInput(isXml, "UTF-8");
			for(int nEvent = csParser.getEventType(); nEvent != XmlPullParser.END_DOCUMENT; nEvent = csParser.next()){
				if(nEvent != XmlPullParser.START_TAG){
					continue;
				}
				String strTag = csParser.getName();
				if(strTag.equals("hgallery")){
					// A second hgallery tag starts a fresh list, dropping the items gathered so
					// far.
					aryRet = new ArrayList<DocHGalleryInfo>();
				}else if(strTag.equals("item") && aryRet != null){
					DocHGalleryInfo dGallery = new DocHGalleryInfo();
					dGallery.m_strItemID = this.GetAttribute(csParser, "id", dGallery.m_strItemID);
					// Copies the item ID into the image info so it is saved under the same item's
					// key.
					dGallery.m_csGalleryImg.m_strItemID = dGallery.m_strItemID;
					dGallery.m_csGalleryImg.m_nImageKind = DefShopapp.DB_IMAGE_INFO_KIND_HGALLERY;
					// Unlike the string attributes, a missing flag throws and makes the whole
					// parse return null.
					dGallery.m_csGalleryImg.m_nImageFlag = Integer.parseInt(csParser.getAttributeValue(null, "flag"));
					dGallery.m_csGalleryImg.m_strImageURLPath = this.GetAttribute(csParser, "image", dGallery.m_csGalleryImg.m_strImageURLPath);
					aryRet.add(dGallery);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		// Null when no hgallery tag was found, the same result as a failed parse.
		return aryRet;
	}

	/**-----------------------------------------------------------------*//**
	 * @brief	属性の値の取得
	 * @param	csParser	:	解析中のXML
	 * @param	strName		:	属性名
	 * @param	strDefault	:	属性がない場合の値
	 * @return	属性の値　属性がない場合はstrDefault
	 *//*-----------------------------------------------------------------*/
	private String GetAttribute(XmlPullParser csParser, String strName, String strDefault)
	{
		String strValue = csParser.getAttributeValue(null, strName);
		// An attribute that is present but empty is returned as the empty string, not the default.
		return (strValue != null) ? strValue : strDefault;
	}
}
