/*
 * Serializable type with no fields beyond its serial version ID.
 */
package apply.salondepan;

import java.io.Serializable;

/**
 * パンフレット情報（パンフレット画面はこのプログラムにない）
 */
public class DocPamphletInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
