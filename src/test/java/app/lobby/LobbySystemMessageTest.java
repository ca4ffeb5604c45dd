package app.lobby;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import session.LoopbackSession;

/**
 * A server broadcast (system message without a game container) reaches the lobby: the stand-in
 * sends it after the first lobby join, and the client shows it in the lobby's message dialog
 * (TableBroadcastAction -> the context's lobby listeners -> LobbyController). Needs a display.
 */
public class LobbySystemMessageTest {

	private static final String TEXT = "The server restarts at 23:00 UTC.";

	@Test
	public void aServerBroadcastShowsInTheLobbyMessageDialog() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		System.setProperty("SYSTEM_MESSAGE", TEXT);
		LoopbackSession client = new LoopbackSession();
		try {
			client.start("feature.lobby.milania=true\n");
			long end = System.currentTimeMillis() + 30000;
			while (System.currentTimeMillis() < end) {
				final boolean[] shown = new boolean[1];
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						Window[] windows = Window.getWindows();
						for (int i = 0; i < windows.length; i++) {
							shown[0] |= showsText(windows[i]);
						}
					}
				});
				if (shown[0]) {
					return;
				}
				Thread.sleep(200);
			}
			fail("the server's system message did not show in the lobby");
		} finally {
			System.clearProperty("SYSTEM_MESSAGE");
			client.stop();
		}
	}

	private static boolean showsText(Component c) {
		if (c instanceof JTextArea && TEXT.equals(((JTextArea) c).getText()) && visibleInFrame(c)) {
			return true;
		}
		if (c instanceof Container) {
			Component[] children = ((Container) c).getComponents();
			for (int i = 0; i < children.length; i++) {
				if (showsText(children[i])) {
					return true;
				}
			}
		}
		return false;
	}

	/** The test's frame is never put on screen, so visibility is checked up to the frame. */
	private static boolean visibleInFrame(Component c) {
		for (Component p = c; p != null && !(p instanceof Window); p = p.getParent()) {
			if (!p.isVisible()) {
				return false;
			}
		}
		return true;
	}
}
