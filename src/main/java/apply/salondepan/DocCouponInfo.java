/*
 * Serializable type with no fields beyond its serial version ID.
 */
package apply.salondepan;

import java.io.Serializable;

/**
 * クーポン情報（クーポン画面はこのプログラムにない）
 */
public class DocCouponInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
