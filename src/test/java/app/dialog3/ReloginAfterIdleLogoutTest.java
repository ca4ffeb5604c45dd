package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import app.login.LoginState;
import app.sessions.Refreshable;
import app.settings2.ClientSettings;
import applet.config.LobbySettings;
import browserlaunch.StandaloneClientEnvironment;
import session.LoopbackSession;

/**
 * The session ends by idle logout: the lobby shows the logged-out notice, and its reload button
 * runs the environment's restart (the patcher, or the applet page), which logs in anew. Runs the
 * whole session against the stand-in server, as ClientSessionLoginTest does; needs a display.
 */
public class ReloginAfterIdleLogoutTest {

	@Test
	public void idleLogoutShowsTheNoticeAndReloadRestartsTheClient() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		final List restarts = new ArrayList();
		final LoopbackSession client = new LoopbackSession() {
			protected StandaloneClientEnvironment createEnvironment(ClientSettings settings,
					LobbySettings lobbySettings) {
				return new StandaloneClientEnvironment("test", settings, lobbySettings) {
					public Refreshable getStorage() {
						return new Refreshable() {
							public void refresh() {
								restarts.add("restart");
							}
						};
					}
				};
			}
		};
		try {
			client.start("");
			List seen = client.awaitLogin(30000);
			assertTrue("login did not complete; states seen: " + seen, seen.contains(LoginState.LOGGED_IN));

			// What IdleLogoutTimer does once the user has been idle too long.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					client.getContext().getGameLogic().goToLoggedOutIdle();
				}
			});
			// The overlay the notice stands on opens on the window's shown event, which comes later.
			final AbstractButton[] reload = new AbstractButton[1];
			for (long end = System.currentTimeMillis() + 5000; reload[0] == null && System.currentTimeMillis() < end;) {
				Thread.sleep(100);
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						reload[0] = findShowing(client.getFrame().getFrame().getRootPane(), "ACTION_RIGHT");
					}
				});
			}
			assertNotNull("no reload button showing after the idle logout", reload[0]);
			assertTrue(restarts.isEmpty());
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					reload[0].doClick();
				}
			});
			assertEquals(1, restarts.size());
		} finally {
			client.stop();
		}
	}

	private static AbstractButton findShowing(Container parent, String command) {
		Component[] children = parent.getComponents();
		for (int i = 0; i < children.length; i++) {
			// The window itself is not opened here (no start-up features), so visible means visible
			// up to the root pane.
			if (!children[i].isVisible()) {
				continue;
			}
			if (children[i] instanceof AbstractButton
					&& command.equals(((AbstractButton) children[i]).getActionCommand())) {
				return (AbstractButton) children[i];
			}
			if (children[i] instanceof Container) {
				AbstractButton found = findShowing((Container) children[i], command);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
