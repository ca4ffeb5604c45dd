package session;

import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;

import app.login.LoginState;

/**
 * Starts a session through ClientSession against the stand-in game server (stubs/stubserver, compiled
 * and run here on a loopback port) and waits until the login state machine reaches LOGGED_IN.
 * Needs a display (Xvfb will do): the session builds the main window's parts.
 */
public class ClientSessionLoginTest {

	@Test
	public void theSessionLogsInToTheLoopbackServer() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		LoopbackSession client = new LoopbackSession();
		try {
			client.start("");
			List seen = client.awaitLogin(30000);
			assertTrue("login did not complete; states seen: " + seen, seen.contains(LoginState.LOGGED_IN));
		} finally {
			client.stop();
		}
	}
}
