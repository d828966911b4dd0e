/*
 * Turn timer: limit comes from the room message, and remaining counts down once every 20 frames
 * while running.
 */
package selnoVo;

public final class Clock {
	public int remaining, limit;
	public boolean running;
}
