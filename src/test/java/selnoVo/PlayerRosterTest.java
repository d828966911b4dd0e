/*
 * Drives PlayerRoster through Engine.handle with hand-built messages and checks its arrays and
 * what reaches a local server socket. connect opens that socket once for the class, and seat
 * rebuilds the same room before each test. Positions the client sends pile up on one stream, so
 * each test must read with expect every one it causes, or the next read is off.
 */
package selnoVo;

import static org.junit.Assert.*;
import static selnoVo.PlayerRoster.*;
import java.io.*;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.*;

public class PlayerRosterTest {
	static DataInputStream server;
	/**
	 * Seats below this index are emptied by seat; 0 unless a test sets it and calls seat again.
	 */
	int empty;

	@BeforeClass
	public static void connect() throws IOException {
		// Port 0 takes any free port; the client connects before accept, which the backlog allows.
		ServerSocket socket = new ServerSocket(0);
		unnamed.Session.url = "socket://localhost:" + socket.getLocalPort();
		unnamed.Session.instance();
		Socket client = socket.accept();
		// Reads fail after two seconds instead of hanging when nothing was sent.
		client.setSoTimeout(2000);
		server = new DataInputStream(client.getInputStream());
	}

	static void handle(byte... message) throws IOException {
		Engine.handle(new DataInputStream(new ByteArrayInputStream(message)));
	}

	static void expect(int x, int y) throws IOException {
		assertEquals("P " + x + " " + y, (char) server.readByte() + " " + server.readShort() + " " + server.readShort());
	}

	// Seat p: id p+1, x p*100; seat 2 empty, the user (id 4) in seat 3, the second boss absent.
	@Before
	public void seat() throws IOException {
		TerrainMidlet.user.id = 4;
		GameState.message = "";
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(new byte[] {'R', 0, 30});
		for (int p = 0; p < 10; p++) {
			// The boss count 2 goes right before entry 8, where the seat entries end.
			out.write(p == 8 ? new byte[] {2} : new byte[0]);
			out.writeShort(p == 2 || p == 9 || p < empty ? -1 : p);
			out.writeShort(p * 100);
			out.writeInt(p + 1);
			out.writeUTF("P" + p);
			// Level p, health 50+p as a short, appearance p.
			out.write(new byte[] {(byte) p, 0, (byte) (50 + p), (byte) p});
		}
		// Two units: type 12 costing 80 and type 3 costing 40.
		out.write(new byte[] {2, 12, 0, 80, 3, 0, 40});
		handle(bytes.toByteArray());
	}

	@Test
	public void roomMessageSeatsThePlayers() {
		Player user = players[2], first = players[0];
		// Seats 0, 1 and 3 pack into indices 0 to 2, so the user from seat 3 is index 2 with
		// health 53.
		assertEquals(2, GameState.localIndex);
		assertEquals("53 53 0 false 12 40", user.health + " " + user.maxHealth + " " + user.facing + " " + user.side + " " + user.loadout[0].type + " " + user.loadout[1].cost);
		assertEquals("2 true null 30", first.facing + " " + first.side + " " + first.loadout + " " + GameState.clock.limit);
	}

	@Test
	public void bossesFollowThePlayers() throws IOException {
		// Seven seated players fill indices 0 to 6, so the first boss is 7; the absent one leaves
		// 8 null yet still counts in room.bosses.
		Player boss = players[7];
		assertEquals("true P8 58 false null 0", (boss instanceof Boss) + " " + boss.name + " " + boss.maxHealth + " " + boss.side + " " + players[8] + " " + Engine.room.bosses.size());
		empty = 7;
		// With seats 0 to 6 empty, seat 7 is index 0 and the boss moves up to index 1.
		seat();
		assertTrue(players[1] instanceof Boss);
	}

	@Test
	public void turnMessagePassesTheTurn() throws IOException {
		Player next = players[3];
		next.state = next.steps = next.targetIndex = 4;
		handle((byte) 'T', (byte) 3);
		// Passing the turn clears state, steps and target, shows the limit 30 on the clock, sets
		// the HUD text and sends the user's position.
		assertEquals("0 0 -1 30 P4 54/54 false", next.state + " " + next.steps + " " + next.targetIndex + " " + GameState.clock.remaining + " " + GameState.panel.text + " " + isLocalTurn());
		expect(300, 0);
		players[2].state = 8;
		handle((byte) 'T', (byte) 2);
		// Handing the turn to the user left its state 8 as it was.
		assertEquals(8, players[2].state);
		GameState.message = "wait";
		handle((byte) 'T', (byte) 3);
		assertTrue(isLocalTurn());
		// The user's position went out once: the next one read is this move.
		setTargetPos(2, (short) 1, (short) 1);
		expect(1, 1);
	}

	@Test
	public void onlyTheUsersMovesAreSent() throws IOException {
		setTargetPos(0, (short) 5, (short) 6);
		handle((byte) 'P', (byte) 2, (byte) 0, (byte) 7, (byte) 0, (byte) 8);
		Player user = players[2];
		// Moving seat 0 sent nothing; placing the user sets position, target and lastX together
		// and sends the position.
		assertEquals("5 6 7 8 7 7 8", players[0].targetX + " " + players[0].targetY + " " + user.xPos + " " + user.yPos + " " + user.targetX + " " + user.lastX + " " + user.targetY);
		expect(7, 8);
	}

	@Test
	public void snapshotRecordsPositions() {
		setPlayerPos(0, (short) 11, (short) 22);
		savePositions();
		// Index 8 is the absent boss, recorded as -1.
		assertEquals("11 22 -1 -1", posX[0] + " " + posY[0] + " " + posX[8] + " " + posY[8]);
	}

	@Test
	public void opponentsOffScreenAreMarked() {
		Screen.width = 240;
		Screen.height = 320;
		Camera.x = Camera.y = currentPlayer = 0;
		for (int i = 0; i < 8; i++) {
			players[i].yPos = 100;
		}
		// Marked: the user at x=300. Not: on screen (1), same side (3), hidden (4, 7), state 5 (6).
		players[4].hidden = players[7].hidden = true;
		players[6].state = 5;
		RecordingGraphics g = new RecordingGraphics();
		Engine.frameCount = 0;
		drawOffscreenMarkers(g);
		// One red marker of width 2 at x 230, near the right edge of 240, and y 88, 12 above the
		// user's y of 100.
		assertEquals("ff0000;fill 230 88 2;", g.log);
	}
}
