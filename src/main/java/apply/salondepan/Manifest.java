/*
 * Provides the app's custom permission name as a string constant.
 */
package apply.salondepan;

/**
 * マニフェストクラス
 *
 */
public final class Manifest
{
	public static final class permission
	{
		public static final java.lang.String C2D_MESSAGE = "apply.salondepan.permission.C2D_MESSAGE";
	}
}
