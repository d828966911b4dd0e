/*
 * Player subclass with no behavior of its own; tests find boss entries seated as this type.
 */
package selnoVo;

public final class Boss extends Player {
	public Boss(int id, byte seat, short slot, short x, boolean remote, int facing, byte appearance) {
		super(id, seat, slot, x, remote, facing, appearance);
	}
}
