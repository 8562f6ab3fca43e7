/*
 * Mutable float x/y pair, zero unless both values are given.
 */
package apply.salondepan.kb;

/**
 * 2次元ベクトル
 */
public class Vector2 {
	public float x;
	public float y;

	public Vector2() {
		x = 0.0f;
		y = 0.0f;
	}

	public Vector2(float fX, float fY) {
		x = fX;
		y = fY;
	}
}
