/*
 * Draws the text layer: the status message, the current player's name and health, the clock and
 * the unit panel with its chosen entry.
 */
package selnoVo;

import javax.microedition.lcdui.Graphics;

public final class Hud {
	/**
	 * Pixels the name has slid in so far; one value for every Hud.
	 */
	public static int scroll;
	public int choice;
	String text = "";

	/**
	 * Sets the sliding text to name health/max, e.g. "P4 54/54"; index i must hold a Player.
	 */
	public void showPlayer(byte i) {
		Player p = PlayerRoster.players[i];
		text = p.name + " " + p.health + "/" + p.maxHealth;
	}

	public void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.drawString(GameState.message, 2, Screen.height / 2, Graphics.TOP | Graphics.LEFT);
		if (Engine.room == null) {
			return;
		}
		// The player's text slides in from the right after each turn change.
		if (scroll < Screen.width) {
			scroll += 8;
		}
		// From scroll 0 and width 240: x is 232 after one paint, 8 less each paint, and stays at 2
		// once scroll reaches 238.
		g.drawString(text, Math.max(2, Screen.width - scroll), 2, Graphics.TOP | Graphics.LEFT);
		g.drawString("" + GameState.clock.remaining, Screen.width - 2, 2, Graphics.TOP | Graphics.RIGHT);
		UnitType.drawGrid(g, Engine.room.units, choice, 2, 22);
		// Only the user's loadout is shown; it is null for other seats, and choice can run past
		// its end.
		UnitType[] loadout = PlayerRoster.players[GameState.localIndex].loadout;
		if (loadout != null && choice < loadout.length) {
			loadout[choice].draw(g, 2, Screen.height - 20);
			g.setColor(0xFFFFFF);
			g.drawString(loadout[choice].label, 20, Screen.height - 18, Graphics.TOP | Graphics.LEFT);
		}
	}
}
