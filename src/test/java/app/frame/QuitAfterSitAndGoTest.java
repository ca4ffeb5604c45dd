package app.frame;

import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import app.client.GameClient;
import app.login.LoginState;
import session.LoopbackSession;

/**
 * Quitting after the Sit & Go section was used: the main window's close (ApplicationExit) stops and
 * shuts down the game client before System.exit. The proxies are disposed first and stop the
 * message sender's scheduler; the lobby's waiting list, subscribed by a sit-and-go row, unsubscribes
 * after that, and the shutdown must still come through, or System.exit is never reached.
 * Needs a display (Xvfb will do).
 */
public class QuitAfterSitAndGoTest {

	@Test
	public void shutdownComesThroughWithAWaitingListSubscribed() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		LoopbackSession client = new LoopbackSession();
		try {
			client.start("");
			List seen = client.awaitLogin(30000);
			assertTrue("login did not complete; states seen: " + seen, seen.contains(LoginState.LOGGED_IN));
			final GameClient game = client.getClient();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// the waiting list of the stand-in's sit and go, as its selected row subscribes it
					game.getGameState().getWaitingListListener().subscribe(602);
					// ApplicationExit.handle, up to its System.exit
					game.stop();
					game.shutdown();
				}
			});
		} finally {
			client.stop();
		}
	}
}
