package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import app.browser.BrowserViewFactory;
import app.client3.ClientContextView;
import app.frame.FrameContainer;
import app.frame.HandlerProvider;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import app.milania.MilaNiaBootstrap;
import app.sessions.Refreshable;
import app.settings2.ClientSettings;
import applet.config.ConfigurationBuilder;
import applet.config.LobbySettings;
import browserlaunch.BrowserRegistry;
import browserlaunch.DefaultBrowserRegistry;
import browserlaunch.StandaloneClientEnvironment;
import session.ClientSession;
import session.ClientSessionLoginTest;

/**
 * The session ends by idle logout: the lobby shows the logged-out notice, and its reload button
 * runs the environment's restart (the patcher, or the applet page), which logs in anew. Runs the
 * whole session against the stand-in server, as ClientSessionLoginTest does; needs a display.
 */
public class ReloginAfterIdleLogoutTest {

	@Test
	public void idleLogoutShowsTheNoticeAndReloadRestartsTheClient() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		int port = ClientSessionLoginTest.freePort();
		ClientSessionLoginTest.startStandInServer(port);
		System.setProperty("gc.use.plain.socket", "true");
		File config = File.createTempFile("relogin", ".properties");
		config.deleteOnExit();
		FileWriter out = new FileWriter(config);
		out.write("connection.host=127.0.0.1\nconnection.port=" + port + "\nconnection.operatorId=1\n"
				+ "connection.clientCode=desktop\nlogin.mode=auto\nlogin.user=player1\nlogin.password=secret\n"
				+ "login.tokenEnabled=false\nlogin.handshakeEnabled=false\nfeature.heartbeat.enabled=false\n"
				+ "feature.supervisor.service.enabled=false\n");
		out.close();
		ClientSettings settings = new ClientSettings();
		Map args = new HashMap();
		args.put("-config", config.getPath());
		ConfigurationBuilder builder = new ConfigurationBuilder();
		builder.buildServerConfiguration(config.getPath(), args).update(settings);
		LobbySettings lobbySettings = new LobbySettings();
		builder.buildSimpleConfiguration(config.getPath()).update(lobbySettings);
		BrowserRegistry registry = new DefaultBrowserRegistry();

		final List restarts = new ArrayList();
		final BlockingQueue states = new LinkedBlockingQueue();
		final JRootPane[] root = new JRootPane[1];
		final LoginController[] login = new LoginController[1];
		final ClientSession session = new ClientSession(settings, lobbySettings,
				new BrowserViewFactory(lobbySettings.getFeatureFlags(), registry).createView(),
				new StandaloneClientEnvironment("test", settings, lobbySettings) {
					public Refreshable getStorage() {
						return new Refreshable() {
							public void refresh() {
								restarts.add("restart");
							}
						};
					}
				}, registry) {
			protected HandlerProvider createHandlerProvider(ClientContextView context, FrameContainer frame,
					MilaNiaBootstrap bootstrap) {
				login[0] = context.getGameLogic();
				root[0] = frame.getFrame().getRootPane();
				login[0].addListener(new LoginStateListener() {
					public void onLoginStateChanged(LoginState newState) {
						states.add(newState);
					}
				});
				return new HandlerProvider() {
					public List getHandlers() {
						return new ArrayList();
					}
				};
			}
		};
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				session.start();
			}
		});
		long end = System.currentTimeMillis() + 30000;
		LoginState state = null;
		while (state != LoginState.LOGGED_IN && System.currentTimeMillis() < end) {
			state = (LoginState) states.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
		}
		assertEquals(LoginState.LOGGED_IN, state);

		// What IdleLogoutTimer does once the user has been idle too long.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				login[0].goToLoggedOutIdle();
			}
		});
		// The overlay the notice stands on opens on the window's shown event, which comes later.
		final AbstractButton[] reload = new AbstractButton[1];
		for (end = System.currentTimeMillis() + 5000; reload[0] == null && System.currentTimeMillis() < end;) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					reload[0] = findShowing(root[0], "ACTION_RIGHT");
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
		session.getSessionContext().stop();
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
