/*
 * Gives a label for each unit type code from 0 to 21; the test sees type 13 as "Unit 13".
 */
package unnamed;

public final class Strings {
	// The game's text table is not in this source: plain placeholder labels, one a unit type.
	public static String[] unitNames() {
		String[] names = new String[22];
		for (int i = 0; i < names.length; i++) {
			names[i] = "Unit " + i;
		}
		return names;
	}
}
