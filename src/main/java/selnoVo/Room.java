/*
 * One room from an 'R' message: seat and boss entries as read, and the units on offer with their
 * costs.
 */
package selnoVo;

import java.util.Vector;

public final class Room {
	public Vector players = new Vector(), bosses = new Vector();
	public int[] units;
	public short[] costs;

	/**
	 * Builds new UnitTypes on each call, one per unit with its index and cost; units must already
	 * be set.
	 */
	public UnitType[] loadout() {
		UnitType[] list = new UnitType[units.length];
		for (int i = 0; i < units.length; i++) {
			list[i] = new UnitType((byte) units[i], (byte) i, costs[i]);
		}
		return list;
	}
}
