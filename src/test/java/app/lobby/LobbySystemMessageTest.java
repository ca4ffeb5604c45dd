package app.lobby;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import app.browser.BrowserViewFactory;
import app.client3.ClientContextView;
import app.frame.FrameContainer;
import app.frame.HandlerProvider;
import app.milania.MilaNiaBootstrap;
import app.settings2.ClientSettings;
import applet.config.ConfigurationBuilder;
import applet.config.LobbySettings;
import browserlaunch.BrowserRegistry;
import browserlaunch.DefaultBrowserRegistry;
import browserlaunch.StandaloneClientEnvironment;
import session.ClientSession;
import session.ClientSessionLoginTest;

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
		int port = ClientSessionLoginTest.freePort();
		System.setProperty("SYSTEM_MESSAGE", TEXT);
		ClientSession session = null;
		try {
			ClientSessionLoginTest.startStandInServer(port);
			System.setProperty("gc.use.plain.socket", "true");
			session = startClient(port);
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
			if (session != null) {
				session.getSessionContext().stop();
			}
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

	private static ClientSession startClient(int port) throws Exception {
		File config = File.createTempFile("sysmessage", ".properties");
		config.deleteOnExit();
		FileWriter out = new FileWriter(config);
		out.write("connection.host=127.0.0.1\nconnection.port=" + port + "\nconnection.operatorId=1\n"
				+ "connection.clientCode=desktop\nlogin.mode=auto\nlogin.user=player1\nlogin.password=secret\n"
				+ "login.tokenEnabled=false\nlogin.handshakeEnabled=false\nfeature.heartbeat.enabled=false\n"
				+ "feature.supervisor.service.enabled=false\nfeature.lobby.milania=true\n");
		out.close();

		ClientSettings settings = new ClientSettings();
		Map args = new HashMap();
		args.put("-config", config.getPath());
		ConfigurationBuilder builder = new ConfigurationBuilder();
		builder.buildServerConfiguration(config.getPath(), args).update(settings);
		LobbySettings lobbySettings = new LobbySettings();
		builder.buildSimpleConfiguration(config.getPath()).update(lobbySettings);
		BrowserRegistry registry = new DefaultBrowserRegistry();

		final ClientSession session = new ClientSession(settings, lobbySettings,
				new BrowserViewFactory(lobbySettings.getFeatureFlags(), registry).createView(),
				new StandaloneClientEnvironment("test", settings, lobbySettings), registry) {

			protected HandlerProvider createHandlerProvider(ClientContextView context, FrameContainer frame,
					MilaNiaBootstrap bootstrap) {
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
		return session;
	}
}
