/*
 * World offset of the view: paint shifts drawing by minus these values, and beginTurn centers it.
 */
package selnoVo;

public final class Camera {
	public static int x, y;
}
