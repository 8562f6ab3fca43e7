/*
 * Builds absolute path strings for the app's image subdirectories by appending a fixed directory
 * name, and optionally a file name, to the package directory from the inherited GetPackageDirPath.
 * It only joins strings with "/" and touches no files.
 */
package apply.salondepan;

import android.content.Context;

import roukiru.RLib.RFilePath;

/**
 * ファイルパスを取得する
 */
public class RShopappFile extends RFilePath {
	private static final String SHOPAPP_IMG_DIR = "image";
	private static final String SHOPAPP_GALLERY_IMG_DIR = "gallery_img";
	private static final String SHOPAPP_SYUKIN_IMG_DIR = "syukin_img";
	private static final String SHOPAPP_HGALLERY_IMG_DIR = "hgallery_img";

	/**
	 * The constructor stores nothing, and every path method is static.
	 */
	public RShopappFile(Context csContext) {
	}

	/** 「/パッケージディレクトリ」/imageパスを取得 */
	static public String GetFilePathImage(Context csContext, String strFileName) {

		// With package directory D and file a.png, the result is D/image/a.png.
		return GetPackageDirPath(csContext) + "/" + SHOPAPP_IMG_DIR + "/" + strFileName;
	}

	/** 「/パッケージディレクトリ」/imageパスを取得 */
	static public String GetDirPathImage(Context csContext) {

		return GetPackageDirPath(csContext) + "/" + SHOPAPP_IMG_DIR;
	}

	/** 「/パッケージディレクトリ」/syukin_img内のファイルパスを取得 */
	static public String GetFilePathSyukinImg(Context csContext, String strFileName) {

		// File paths build on the matching directory method, so both share one prefix.
		return GetDirPathSyukinImg(csContext) + "/" + strFileName;
	}
	
	/** 「/パッケージディレクトリ」/syukin_imgパスを取得 */
	static public String GetDirPathSyukinImg(Context csContext) {

		return GetPackageDirPath(csContext) + "/" + SHOPAPP_SYUKIN_IMG_DIR;
	}

	/** 「/パッケージディレクトリ」/hgallery_img内のファイルパスを取得 */
	static public String GetFilePathHGalleryImg(Context csContext, String strFileName) {

		return GetDirPathHGalleryImg(csContext) + "/" + strFileName;
	}

	/** 「/パッケージディレクトリ」/hgallery_imgパスを取得 */
	static public String GetDirPathHGalleryImg(Context csContext) {

		return GetPackageDirPath(csContext) + "/" + SHOPAPP_HGALLERY_IMG_DIR;
	}

}
