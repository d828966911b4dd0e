// Stand-in for the game server, which is not part of this source: it seats the room from a file,
// places everyone, gives the turn to each in order every turn time and prints each position that
// it receives. Run: java stubs/GameServer.java stubs/room.txt [port]
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class GameServer {
	public static void main(String[] args) throws Exception {
		Map<String, List<String[]>> room = new HashMap<>();
		for (String line : Files.readAllLines(Path.of(args[0]))) {
			String[] f = line.trim().split("\\s+");
			room.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
		}
		int turn = n(room.get("turn").get(0)[1]);
		List<String[]> seats = room.get("seat"), bosses = room.getOrDefault("boss", List.of()), units = room.get("unit");
		ServerSocket server = new ServerSocket(args.length > 1 ? n(args[1]) : 5000, 1, InetAddress.getLoopbackAddress());
		Socket client = server.accept();
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(client.getOutputStream()));
		out.writeByte('R');
		out.writeShort(turn);
		for (String[] s : seats) entry(out, s);
		out.writeByte(bosses.size());
		for (String[] b : bosses) entry(out, b);
		out.writeByte(units.size());
		for (String[] u : units) {
			out.writeByte(n(u[1]));
			out.writeShort(n(u[2]));
		}
		// The client packs the seated players and puts boss i after them; slot -1 is nobody.
		seats.removeIf(s -> s[1].equals("-1"));
		seats.addAll(bosses);
		for (int i = 0; i < seats.size(); i++) {
			if (!seats.get(i)[1].equals("-1")) {
				out.write(new byte[] {'P', (byte) i});
				out.writeShort(n(seats.get(i)[2]));
				out.writeShort(n(seats.get(i)[3]));
			}
		}
		DataInputStream in = new DataInputStream(client.getInputStream());
		new Thread(() -> {
			try {
				while (in.readByte() == 'P') System.out.println("position " + in.readShort() + " " + in.readShort());
			} catch (IOException e) {
			}
			System.exit(0);
		}).start();
		for (int i = 0; ; i = (i + 1) % seats.size()) {
			if (!seats.get(i)[1].equals("-1")) {
				out.write(new byte[] {'T', (byte) i});
				out.flush();
				Thread.sleep(turn * 1000L);
			}
		}
	}

	static int n(String s) {
		return Integer.parseInt(s);
	}

	// slot, x, id, name, level, health, appearance
	static void entry(DataOutputStream out, String[] s) throws IOException {
		out.writeShort(n(s[1]));
		out.writeShort(n(s[2]));
		out.writeInt(n(s[4]));
		out.writeUTF(s[5]);
		out.writeByte(n(s[6]));
		out.writeShort(n(s[7]));
		out.writeByte(n(s[8]));
	}
}
