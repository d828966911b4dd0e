/*
 * Graphics that logs calls as text for tests to compare, drawing nothing.
 */
package selnoVo;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Records the drawing calls that the game makes.
class RecordingGraphics extends Graphics {
	String log = "";

	public void setColor(int c) {
		log += Integer.toHexString(c) + ";";
	}

	public void fillRect(int x, int y, int w, int h) {
		// The height is left out; tests compare position and width only.
		log += "fill " + x + " " + y + " " + w + ";";
	}

	public void drawRegion(Image i, int sx, int sy, int w, int h, int t, int x, int y, int a) {
		// Only the source row and the target spot are logged, which is enough to tell icons apart.
		log += sy + " " + x + " " + y + ";";
	}
}
