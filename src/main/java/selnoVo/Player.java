/*
 * One seated player or boss: the roster fills its fields, and each engine pass calls step to slide
 * it toward its target.
 */
package selnoVo;

public class Player {
	public int id, facing, xPos, yPos, targetX, targetY, lastX, state, steps, targetIndex;
	public byte seat, level, appearance;
	public short slot, health, maxHealth;
	public String name;
	public boolean remote, side, active, hidden, moving, selected, skipping, ready, positionSent;
	public UnitType[] loadout;

	public Player(int id, byte seat, short slot, short x, boolean remote, int facing, byte appearance) {
		this.id = id;
		this.seat = seat;
		this.slot = slot;
		// yPos starts at 0 until a position message sets it.
		xPos = targetX = lastX = x;
		this.remote = remote;
		this.facing = facing;
		this.appearance = appearance;
		// Even seats are one side, odd the other: seat 0 gives true, seat 3 false.
		side = seat % 2 == 0;
	}

	/**
	 * Makes the target the current spot, so step stops moving it.
	 */
	public final void startIdle() {
		targetX = xPos;
		targetY = yPos;
	}

	public final void beginTurn() {
		// Centers the view: xPos 300 on a 240-wide screen gives Camera.x 180.
		Camera.x = xPos - Screen.width / 2;
		Camera.y = yPos - Screen.height / 2;
	}

	public final void syncPosition(short x, short y) {
		unnamed.Session.instance().sendPosition(x, y);
	}

	/**
	 * Moves at most 2 px per axis a call, so 5 to go takes 2, 2, 1; lastX keeps x from before the
	 * move, and moving is true on the arriving pass and false after.
	 */
	public final void step() {
		int dx = targetX - xPos, dy = targetY - yPos;
		lastX = xPos;
		xPos += dx > 2 ? 2 : dx < -2 ? -2 : dx;
		yPos += dy > 2 ? 2 : dy < -2 ? -2 : dy;
		moving = dx != 0 || dy != 0;
	}
}
