/*
 * Starts the game: reads the user id and the server address from the application properties, loads
 * the unit icons, shows the engine canvas and starts its thread.
 */
package selnoVo;

import java.io.IOException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class TerrainMidlet extends MIDlet {
	public static unnamed.PlayerInfo user = new unnamed.PlayerInfo();

	protected void startApp() {
		// A missing User property makes parseInt throw, so startup fails.
		user.id = Integer.parseInt(getAppProperty("User"));
		// Must be set before the engine thread calls Session.instance, which connects with it.
		unnamed.Session.url = getAppProperty("Server");
		try {
			GameState.unitIcons = Image.createImage("/units.png");
		} catch (IOException e) {
			// Without the icons the MIDlet does not start.
			throw new RuntimeException(e.getMessage());
		}
		Engine engine = new Engine();
		Display.getDisplay(this).setCurrent(engine);
		new Thread(engine).start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
