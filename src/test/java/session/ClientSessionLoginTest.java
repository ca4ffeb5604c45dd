package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import app.browser.BrowserViewFactory;
import app.client3.ClientContextView;
import app.frame.FrameContainer;
import app.frame.HandlerProvider;
import app.login.LoginState;
import app.login.LoginStateListener;
import app.milania.MilaNiaBootstrap;
import app.settings2.ClientSettings;
import applet.config.ConfigurationBuilder;
import applet.config.LobbySettings;
import browserlaunch.BrowserRegistry;
import browserlaunch.DefaultBrowserRegistry;
import browserlaunch.StandaloneClientEnvironment;

/**
 * Starts a session through ClientSession against the stand-in game server (stubs/server, compiled
 * and run here on a loopback port) and waits until the login state machine reaches LOGGED_IN.
 * Needs a display (Xvfb will do): the session builds the main window's parts.
 */
public class ClientSessionLoginTest {

	@Test
	public void theSessionLogsInToTheLoopbackServer() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		int port = freePort();
		startStandInServer(port);
		System.setProperty("gc.use.plain.socket", "true");

		File config = File.createTempFile("session", ".properties");
		config.deleteOnExit();
		FileWriter out = new FileWriter(config);
		out.write("connection.host=127.0.0.1\nconnection.port=" + port + "\nconnection.operatorId=1\n"
				+ "connection.clientCode=desktop\nlogin.mode=auto\nlogin.user=player1\nlogin.password=secret\n"
				+ "login.tokenEnabled=false\nlogin.handshakeEnabled=false\nfeature.heartbeat.enabled=false\n"
				+ "feature.supervisor.service.enabled=false\n");
		out.close();

		final ClientSettings settings = new ClientSettings();
		Map args = new HashMap();
		args.put("-config", config.getPath());
		ConfigurationBuilder builder = new ConfigurationBuilder();
		builder.buildServerConfiguration(config.getPath(), args).update(settings);
		final LobbySettings lobbySettings = new LobbySettings();
		builder.buildSimpleConfiguration(config.getPath()).update(lobbySettings);
		final BrowserRegistry registry = new DefaultBrowserRegistry();

		final BlockingQueue states = new LinkedBlockingQueue();
		final ClientSession session = new ClientSession(settings, lobbySettings,
				new BrowserViewFactory(lobbySettings.getFeatureFlags(), registry).createView(),
				new StandaloneClientEnvironment("test", settings, lobbySettings), registry) {

			protected HandlerProvider createHandlerProvider(ClientContextView context, FrameContainer frame,
					MilaNiaBootstrap bootstrap) {
				context.getGameLogic().addListener(new LoginStateListener() {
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

		List seen = new ArrayList();
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			LoginState state = (LoginState) states.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
			if (state == null) {
				break;
			}
			seen.add(state);
			if (state == LoginState.LOGGED_IN) {
				assertEquals(LoginState.LOGGED_IN, state);
				session.getSessionContext().stop();
				return;
			}
		}
		fail("login did not complete; states seen: " + seen);
	}

	public static int freePort() throws IOException {
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	/** Runs the stand-in game server (stubs/server, built with the main code) on a daemon thread. */
	public static void startStandInServer(final int port) throws Exception {
		Thread server = new Thread(new Runnable() {
			public void run() {
				try {
					stubserver.GameServer.main(new String[] { String.valueOf(port), "stubs/server/server.properties" });
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, "stand-in server");
		server.setDaemon(true);
		server.start();
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			try {
				new Socket("127.0.0.1", port).close();
				return;
			} catch (IOException notYet) {
				if (System.currentTimeMillis() > end) {
					throw notYet;
				}
				Thread.sleep(100);
			}
		}
	}
}
