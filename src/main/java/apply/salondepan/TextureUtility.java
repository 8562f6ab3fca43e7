/*
 * Provides static helpers that tint a bitmap by adding a color to each pixel, write a bitmap or
 * raw bytes as a .jpg file into a folder named after the app string under external storage, and
 * register such a file with the media store. The two CopyFileSDCard overloads first call
 * CheckSDCard and report the outcome as an EnResult value, while SaveGalleryImage only records an
 * existing path and reports a boolean. The gallery entry uses the same "<external storage>/<app
 * name>/<name>.jpg" path that the copy methods write, so a copy is expected to come before
 * registration.
 */
package apply.salondepan;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TextureUtility
{
	//===========================================================================
	// ENUM DEFINITION
	//===========================================================================
	public enum EnResult
	{
		/**
		 * CopyFileSDCard returns SUCCESS, ERROR_NOTFOUND_SDCARD or ERROR_COPYSDCARD from these
		 * values.
		 */
		SUCCESS, ERROR, ERROR_NOTFOUND_SDCARD, ERROR_COPYSDCARD,//
	}

	//===========================================================================
	// USER CONSTRUCTOR / DESTRUCTOR
	//===========================================================================
	public TextureUtility()
	{

	}

	//===========================================================================
	// COMMON FUNCTION
	//===========================================================================

	/**
	 * 指定色と元画像を合成する
	 * 
	 * @param _Bitmap
	 * @param _sColorRGB
	 * @return
	 */
	public static Bitmap ConvertColor(Bitmap _Bitmap, final int _sColorRGB)
	{
		if (_Bitmap != null)
		{
			// A mutable input is changed in place and returned; an immutable one is replaced by a
			// mutable ARGB_8888 copy, leaving the caller's bitmap untouched.
			if (!_Bitmap.isMutable())
			{
				_Bitmap = _Bitmap.copy(Bitmap.Config.ARGB_8888, true);
			}

			//指定色のRGBを取得
			final int sWidth = _Bitmap.getWidth();
			final int sHeight = _Bitmap.getHeight();
			int sPixels [] = new int [sWidth * sHeight];
			_Bitmap.getPixels(sPixels, 0, sWidth, 0, 0, sWidth, sHeight);

			// Only the low 24 bits of the color are used, so any alpha in it is ignored.
			final int sDstRed = (0x00FF0000 & _sColorRGB) >> 16;
			final int sDstGreen = (0x0000FF00 & _sColorRGB) >> 8;
			final int sDstBlue = (0x000000FF & _sColorRGB);

			//合成
			for (int sPixel = 0; sPixel < sWidth * sHeight; sPixel++)
			{
				// Alpha is kept in its shifted position so it can be added back unchanged.
				int sAlpha = sPixels[sPixel] & 0xFF000000;
				int sSrcRed = (sPixels[sPixel] & 0x00FF0000) >> 16;
				int sSrcGreen = (sPixels[sPixel] & 0x0000FF00) >> 8;
				int sSrcBlue = sPixels[sPixel] & 0x000000FF;

				// Channels are added and clamped at 255, so the tint can only brighten; e.g. a
				// source red of 200 plus a color red of 100 gives 300, stored as 255.
				sSrcRed += sDstRed;
				sSrcRed = ((255 < sSrcRed)? 255 : sSrcRed) << 16;
				sSrcGreen += sDstGreen;
				sSrcGreen = ((255 < sSrcGreen)? 255 : sSrcGreen) << 8;
				sSrcBlue += sDstBlue;
				sSrcBlue = ((255 < sSrcBlue)? 255 : sSrcBlue);

				// The four parts occupy separate bits, so adding them gives the same result as
				// OR-ing them.
				sPixels[sPixel] = sAlpha + sSrcRed + sSrcGreen + sSrcBlue;
			}
			_Bitmap.setPixels(sPixels, 0, sWidth, 0, 0, sWidth, sHeight);

			return _Bitmap;
		}
		// A null bitmap gives null.
		return null;
	}

	/***** SD CARD IMAGE REGISTRATION (GALLERY VISIBLE) *****/
	public static boolean SaveGalleryImage(Context _Context, String _FileName)
	{
		//保存されたファイル名を指定する
		boolean sResult = false;
		try
		{
			//SDカード書き込み先を設定
			String strSDCardPath = Environment.getExternalStorageDirectory().getPath();
			// Size and title are read from this file, whose length is 0 if it does not exist; the
			// file itself is not written here.
			File FilePath = new File(strSDCardPath + "/" + _Context.getString(R.string.app_name) + "/", _FileName + ".jpg");

			ContentValues values = new ContentValues();
			ContentResolver contentResolver = _Context.getContentResolver();
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
			values.put(MediaStore.Images.Media.SIZE, FilePath.length());
			values.put(MediaStore.Images.Media.TITLE, FilePath.getName());
			values.put(MediaStore.Images.Media.DATA, FilePath.getPath());
			// Any exception from the path lookup or the insert gives false, so true means only
			// that no exception was thrown.
			contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

			sResult = true;
		}
		catch(Exception e)
		{
			sResult = false;
		}

		return sResult;
	}

	public static EnResult CopyFileSDCard(Context _Context, String _strFileName, Bitmap _bmp)
	{
		EnResult Enret = EnResult.SUCCESS;	//戻り値
		if(CheckSDCard(_Context) == false)
		{
			//SDカード無し
			Enret = EnResult.ERROR_NOTFOUND_SDCARD;
		}
		else
		{
			//SDカード書き込み先を設定
			String strSDCardPath = Environment.getExternalStorageDirectory().getPath();
			File root=new File(strSDCardPath, _Context.getString(R.string.app_name));
			if(!root.exists())
			{
				// mkdir creates only the last folder level; if it fails, the error shows up when
				// the stream cannot be opened.
				root.mkdir();
			}
			FileOutputStream out = null;
			try
			{
				String strFilePath = Environment.getExternalStorageDirectory().getPath() + "/" + _Context.getString(R.string.app_name) + "/" + _strFileName + ".jpg";
				out = new FileOutputStream(strFilePath);
				//SDカードの最大容量を考慮していないので注意すること
				_bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			}

			//失敗した場合
			catch(Exception e)
			{
				Enret = EnResult.ERROR_COPYSDCARD;
			}
			finally
			{
				try
				{
					// A null stream means opening failed, which the catch has already marked, so
					// this only repeats that error.
					if(out == null)
					{
						Enret = EnResult.ERROR_COPYSDCARD;
					}
					else
					{
						// A failed close also reports failure, even when the write itself
						// succeeded.
						out.close();
					}
				}
				//失敗した場合
				catch (IOException e)
				{
					Enret = EnResult.ERROR_COPYSDCARD;
				}
			}
		}
		return Enret;
	}

	public static EnResult CopyFileSDCard(Context _Context, String _strFileName, byte[] _bmp)
	{
		EnResult Enret = EnResult.SUCCESS;	//戻り値
		if(CheckSDCard(_Context) == false)
		{
			//SDカード無し
			Enret = EnResult.ERROR_NOTFOUND_SDCARD;
		}
		else
		{
			//SDカード書き込み先を設定
			String strSDCardPath = Environment.getExternalStorageDirectory().getPath();
			File root=new File(strSDCardPath, _Context.getString(R.string.app_name));
			if(!root.exists())
			{
				root.mkdir();
			}
			FileOutputStream out = null;
			try
			{
				String strFilePath = Environment.getExternalStorageDirectory().getPath() + "/" + _Context.getString(R.string.app_name) + "/" + _strFileName + ".jpg";
				out = new FileOutputStream(strFilePath);
				// The bytes are written exactly as given, with no check that they are JPEG data,
				// and the file still gets a .jpg name.
				out.write(_bmp);
			}

			//失敗した場合
			catch(Exception e)
			{
				Enret = EnResult.ERROR_COPYSDCARD;
			}
			finally
			{
				try
				{
					if(out == null)
					{
						Enret = EnResult.ERROR_COPYSDCARD;
					}
					else
					{
						out.close();
					}
				}
				//失敗した場合
				catch (IOException e)
				{
					Enret = EnResult.ERROR_COPYSDCARD;
				}
			}
		}
		return Enret;
	}

	/**
	 * Reports storage as present only when the external storage directory exists and lists at
	 * least one entry; an empty directory, or one where listFiles returns null, counts as absent.
	 */
	public static boolean CheckSDCard(Context _Context)
	{
		//SDカードの存在をチェックする
		File cSDCardDirectory = new File(Environment.getExternalStorageDirectory().getPath());
		if(cSDCardDirectory.exists())
		{
			File[] sFileList = cSDCardDirectory.listFiles();
			if ((sFileList == null) || (sFileList.length == 0))
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		//SDカードが挿入されていない
		else
		{
			return false;
		}
	}

}
