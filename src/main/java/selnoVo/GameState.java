/*
 * Shared static game state read by the engine, the HUD and the roster.
 */
package selnoVo;

import javax.microedition.lcdui.Image;

public final class GameState {
	/**
	 * Index of the user's Player in PlayerRoster.players, 2 in the tests.
	 */
	public static byte localIndex;
	// Shown on the HUD; while it is set, turns don't pass.
	public static String message = "";
	public static Clock clock = new Clock();
	public static Hud panel = new Hud();
	public static Image unitIcons;
}
