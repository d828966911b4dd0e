/*
 * Fields of one seat or boss entry, in the order readEntries reads them from the room message.
 */
package unnamed;

public final class PlayerInfo {
	public int id;
	public String name;
	public byte level;
	public short health;
	public byte appearance;
}
