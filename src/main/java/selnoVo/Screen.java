/*
 * Canvas size in pixels, set when the engine thread starts and read for layout.
 */
package selnoVo;

public final class Screen {
	public static int width, height;
}
