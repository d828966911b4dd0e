/*
 * Holds the single connection to the game server: the engine reads messages from in, and players
 * send their position through sendPosition.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import selnoVo.GameState;

public final class Session {
	public static String url;
	private static Session session;
	public DataInputStream in;
	private DataOutputStream out;

	/**
	 * Connects on the first call using url, which must be set before; on failure it still returns
	 * the session, with the streams left unset.
	 */
	public static Session instance() {
		if (session == null) {
			session = new Session();
			try {
				StreamConnection connection = (StreamConnection) Connector.open(url);
				session.in = connection.openDataInputStream();
				session.out = connection.openDataOutputStream();
			} catch (Exception e) {
				GameState.message = "Can't reach the server";
			}
		}
		return session;
	}

	/**
	 * Sends one 'P' message of two shorts and flushes it at once; any failure, including having no
	 * connection, is dropped.
	 */
	public void sendPosition(short x, short y) {
		try {
			out.writeByte('P');
			out.writeShort(x);
			out.writeShort(y);
			out.flush();
		} catch (Exception e) {
			// Offline: the HUD says so.
		}
	}
}
