/*
 * Converts date strings in one of two layouts to epoch milliseconds, converts dp to pixels using
 * the display density, and tells which template numbers use a white background. Both date parsers
 * use the device's default time zone through Calendar and SimpleDateFormat.
 */
package apply.salondepan;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utility
{

	public final static String DATE_FORMAT_PATTERN1 = "yyyy/MM/dd/hh/mm/ss";
	public final static String DATE_FORMAT_PATTERN2 = "yyyy-MM-dd HH:mm:ss";

	public static long getDateStrToMillisec(String dateStr){
		return getDateStrToMillisec(dateStr , DATE_FORMAT_PATTERN2);
	}

	/**
	 * Returns 0 for null input, an unknown format, a slash string without exactly six parts, or
	 * text that fails to parse; a non-numeric part in the slash layout throws
	 * NumberFormatException.
	 */
	public static long getDateStrToMillisec(String dateStr , String format){
		long date = 0;

		if (dateStr == null) {
			date = 0;
		}else if(DATE_FORMAT_PATTERN1.equals(format)){
			// The string is split by hand instead of using the pattern, so the hour part is read
			// as 0 to 23; e.g. an hour part of 14 means 2 PM.
			String[] parseDate = dateStr.split("/");
			if(parseDate.length == 6){
				Calendar cal = Calendar.getInstance();
				// 西暦を設定
				cal.set(Calendar.YEAR, Integer.parseInt(parseDate[0]));
				// 月を設定(0~11の値を指定)
				cal.set(Calendar.MONTH, Integer.parseInt(parseDate[1]) - 1);
				// 日付を設定
				cal.set(Calendar.DATE, Integer.parseInt(parseDate[2]));

				cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parseDate[3]));
				cal.set(Calendar.MINUTE, Integer.parseInt(parseDate[4]));
				cal.set(Calendar.SECOND, Integer.parseInt(parseDate[5]));
				// Cleared so the result does not carry the current milliseconds that getInstance
				// filled in.
				cal.set(Calendar.MILLISECOND, 0);

				date = cal.getTimeInMillis();
			}
		}else if(DATE_FORMAT_PATTERN2.equals(format)){
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_PATTERN2);
			try {
				date = sdf.parse(dateStr).getTime();
				// ミリ秒以下を切り捨てる
				long difference = date % 1000;
				if (difference != 0) {
					date = (date / 1000) * 1000;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return date;
	}

	public static int DP2Pixel (Context _context, int _sPixel)
	{
		//#### DP単位をPX単位へ変換
		final float scale = _context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive values to the nearest pixel: 7 dp at
		// density 1.5 gives 10.5 + 0.5 = 11.
		return (int) (_sPixel * scale + 0.5f);
	}
	
	public static boolean IsBackGroundWhite (int _nTemplateNum)
	{
		boolean bRet = true;
		
		// Only the listed template numbers give true; every other value, including unknown ones,
		// gives false.
		switch(_nTemplateNum)
		{
			case DefShopapp.TEMPLATE_NO_22:
			case DefShopapp.TEMPLATE_NO_25:
			case DefShopapp.TEMPLATE_NO_27:
			case DefShopapp.TEMPLATE_NO_29:
			case DefShopapp.TEMPLATE_NO_31:
			case DefShopapp.TEMPLATE_NO_33:
			case DefShopapp.TEMPLATE_NO_35:
			case DefShopapp.TEMPLATE_NO_37:
			case DefShopapp.TEMPLATE_NO_39:
			case DefShopapp.TEMPLATE_NO_41:
				bRet = true;
				break;
			default:
				bRet = false;
				break;
		}
		return bRet;
	}

}
