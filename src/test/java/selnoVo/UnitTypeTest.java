/*
 * Checks UnitType: the fields each type takes from its tables, which row of the strip an icon
 * comes from, and how the grid lays out and frames the choice.
 */
package selnoVo;

import static org.junit.Assert.*;
import org.junit.Test;

public class UnitTypeTest {
	@Test
	public void typesTakeTheirTables() {
		UnitType hidden = new UnitType((byte) 1, (byte) 4, (short) 10);
		// Type 1 is hidden, and its slot becomes 99 rather than the 4 passed in.
		assertEquals("true 99 0 2", hidden.hidden + " " + hidden.slot + " " + hidden.weight + " " + hidden.size);
		UnitType ranged = new UnitType((byte) 13, (byte) 2, (short) 80);
		// Type 13 is ranged, keeps slot 2 and cost 80 and takes its label from Strings.
		assertEquals("true 2 -1 80 Unit 13", ranged.ranged + " " + ranged.slot + " " + ranged.size + " " + ranged.cost + " " + ranged.label);
	}

	@Test
	public void iconsComeFromTheirRow() {
		RecordingGraphics g = new RecordingGraphics();
		UnitType.drawIcon(g, 3, 10, 20);
		new UnitType((byte) 5, (byte) 0, (short) 0).draw(g, 1, 2);
		// Icon rows start at y 32 and step by 16: type 3 at 80, type 5 at 112.
		assertEquals("80 10 20;112 1 2;", g.log);
	}

	@Test
	public void gridWrapsAndFramesTheChoice() {
		RecordingGraphics g = new RecordingGraphics();
		Engine.frameCount = 3;
		UnitType.drawGrid(g, new int[] {0, 1, 2, 3, 4}, 4, 10, 20);
		Engine.frameCount = 5;
		UnitType.drawGrid(g, new int[] {7}, 0, 0, 0);
		UnitType.drawGrid(g, new int[] {7}, -1, 0, 0);
		// Three cells a row at 18 px steps, so the fourth wraps to (10, 38); the chosen cell gets
		// an 18 px frame 1 px up and left, yellow at frame 3 and red at 5, and choice -1 gets
		// none.
		assertEquals("32 10 20;48 28 20;64 46 20;80 10 38;ffff00;fill 27 37 18;96 28 38;ff0000;fill -1 -1 18;144 0 0;144 0 0;", g.log);
	}
}
