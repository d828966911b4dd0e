/*
 * Runs the game on a Canvas: one thread loops every 50 ms, handling every message already
 * received, stepping players toward their targets, ticking the clock and painting. Messages
 * rebuild the room ('R'), place a player ('P') or pass the turn ('T'), all through PlayerRoster's
 * static arrays, which paint and keyPressed then read.
 */
package selnoVo;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import unnamed.PlayerInfo;

public final class Engine extends Canvas implements Runnable {
	public static Room room;
	public static int frameCount;
	static final PlayerRoster roster = new PlayerRoster();

	public void run() {
		Screen.width = getWidth();
		Screen.height = getHeight();
		// If connecting failed, in is null and the loop only animates and paints.
		DataInputStream in = unnamed.Session.instance().in;
		try {
			while (true) {
				frameCount++;
				// Handles whole messages until the buffer is empty; available counts only bytes
				// already here, so handle may block for the rest of a message.
				while (in != null && in.available() > 0) {
					handle(in);
				}
				if (room != null) {
					for (int i = 0; i < PlayerRoster.players.length; i++) {
						if (PlayerRoster.players[i] != null) {
							PlayerRoster.players[i].step();
						}
					}
					// At 50 ms a pass, 20 frames is about one second, so remaining counts seconds
					// of the turn and stops at 0.
					if (frameCount % 20 == 0 && GameState.clock.running && GameState.clock.remaining > 0) {
						GameState.clock.remaining--;
					}
				}
				repaint();
				serviceRepaints();
				Thread.sleep(50);
			}
		} catch (IOException e) {
			// A read failure ends the loop and the thread, leaving this message on the HUD.
			GameState.message = "Connection lost";
			repaint();
		} catch (InterruptedException e) {
		}
	}

	static void handle(DataInputStream in) throws IOException {
		switch (in.readByte()) {
		case 'R':
			Room r = new Room();
			GameState.clock.limit = in.readShort();
			// Always eight seat entries; a slot of -1 marks an empty seat, which gets no Player.
			short[] slots = new short[8], xs = new short[8];
			readEntries(in, r.players, slots, xs);
			int n = in.readByte();
			short[] bossSlots = new short[n], bossXs = new short[n];
			readEntries(in, r.bosses, bossSlots, bossXs);
			n = in.readByte();
			r.units = new int[n];
			r.costs = new short[n];
			for (int u = 0; u < n; u++) {
				r.units[u] = in.readByte();
				r.costs[u] = in.readShort();
			}
			// The Player array holds 8 seats plus one place per boss; the per-turn arrays hold
			// seats only.
			n = 8 + bossSlots.length;
			PlayerRoster.players = new Player[n];
			PlayerRoster.posX = new short[n];
			PlayerRoster.posY = new short[n];
			PlayerRoster.attackTargets = new int[8];
			PlayerRoster.moveTargets = new int[8];
			PlayerRoster.order = new int[8];
			room = r;
			roster.setupPlayers(slots, xs);
			roster.addBosses(bossSlots, bossXs);
			break;
		case 'P':
			// Java evaluates arguments left to right, so index, x and y come off the stream in
			// wire order.
			PlayerRoster.setPlayerPos(in.readByte(), in.readShort(), in.readShort());
			break;
		case 'T':
			// The snapshot comes before the turn moves on, so posX and posY hold where everyone
			// stood at the change.
			PlayerRoster.savePositions();
			PlayerRoster.setNextPlayer(in.readByte());
			break;
		}
	}

	/**
	 * Reads slots.length entries, each as slot, x, id, name, level, health, appearance; slot and x
	 * go to the arrays at i, the rest into a PlayerInfo appended to list.
	 */
	private static void readEntries(DataInputStream in, Vector list, short[] slots, short[] xs) throws IOException {
		for (int i = 0; i < slots.length; i++) {
			PlayerInfo info = new PlayerInfo();
			slots[i] = in.readShort();
			xs[i] = in.readShort();
			info.id = in.readInt();
			info.name = in.readUTF();
			info.level = in.readByte();
			info.health = in.readShort();
			info.appearance = in.readByte();
			list.addElement(info);
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0x306030);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (room != null) {
			g.translate(-Camera.x, -Camera.y);
			for (int i = 0; i < PlayerRoster.players.length; i++) {
				Player p = PlayerRoster.players[i];
				if (p != null && !p.hidden) {
					g.setColor(p.side ? 0x4080FF : 0xFFA000);
					g.fillRect(p.xPos - 4, p.yPos - 12, 8, 12);
				}
			}
			PlayerRoster.drawOffscreenMarkers(g);
			// Undone before the HUD, which draws in screen coordinates and paints even with no
			// room, to show the message.
			g.translate(Camera.x, Camera.y);
		}
		GameState.panel.paint(g);
	}

	protected void keyPressed(int keyCode) {
		if (room == null) {
			return;
		}
		int action = getGameAction(keyCode);
		Player p = PlayerRoster.players[GameState.localIndex];
		// Left and right only set a target 16 px away on the user's turn; step then walks there 2
		// px a frame.
		if ((action == LEFT || action == RIGHT) && PlayerRoster.isLocalTurn()) {
			PlayerRoster.setTargetPos(GameState.localIndex, (short) (p.xPos + (action == LEFT ? -16 : 16)), (short) p.yPos);
		} else if (action == UP && GameState.panel.choice > 0) {
			GameState.panel.choice--;
		} else if (action == DOWN && GameState.panel.choice < room.units.length - 1) {
			GameState.panel.choice++;
		}
	}
}
