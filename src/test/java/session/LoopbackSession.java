package session;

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

import app.browser.BrowserViewFactory;
import app.client.GameClient;
import app.client3.ClientContextView;
import app.frame.FrameContainer;
import app.frame.HandlerProvider;
import app.frame.ResizeHandlerProvider;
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
 * Test fixture: the stand-in game server (stubs/stubserver) on a free loopback port and a ClientSession
 * that logs in to it automatically as player1. The session builds the main window's parts, so it
 * needs a display (Xvfb will do). Override createEnvironment to give the session another environment.
 */
public class LoopbackSession {

	private final BlockingQueue states = new LinkedBlockingQueue();
	private volatile ClientContextView context;
	private volatile FrameContainer frame;
	private ClientSession session;

	/** Starts the server and the session; extraSettings (lines ending in \n) go after the login settings. */
	public LoopbackSession start(String extraSettings) throws Exception {
		int port = freePort();
		startStandInServer(port);
		System.setProperty("gc.use.plain.socket", "true");

		File config = File.createTempFile("session", ".properties");
		config.deleteOnExit();
		FileWriter out = new FileWriter(config);
		out.write("connection.host=127.0.0.1\nconnection.port=" + port + "\nconnection.operatorId=1\n"
				+ "connection.clientCode=desktop\nlogin.mode=auto\nlogin.user=player1\nlogin.password=secret\n"
				+ "login.tokenEnabled=false\nlogin.handshakeEnabled=false\nfeature.heartbeat.enabled=false\n"
				+ "feature.supervisor.service.enabled=false\n" + extraSettings);
		out.close();

		ClientSettings settings = new ClientSettings();
		Map args = new HashMap();
		args.put("-config", config.getPath());
		ConfigurationBuilder builder = new ConfigurationBuilder();
		builder.buildServerConfiguration(config.getPath(), args).update(settings);
		LobbySettings lobbySettings = new LobbySettings();
		builder.buildSimpleConfiguration(config.getPath()).update(lobbySettings);
		BrowserRegistry registry = new DefaultBrowserRegistry();

		session = new ClientSession(settings, lobbySettings,
				new BrowserViewFactory(lobbySettings.getFeatureFlags(), registry).createView(),
				createEnvironment(settings, lobbySettings), registry) {

			protected HandlerProvider createHandlerProvider(ClientContextView context, FrameContainer frame,
					MilaNiaBootstrap bootstrap) {
				LoopbackSession.this.context = context;
				LoopbackSession.this.frame = frame;
				context.getGameLogic().addListener(new LoginStateListener() {
					public void onLoginStateChanged(LoginState newState) {
						states.add(newState);
					}
				});
				// the applet's features: a start-up feature that begins the login when the window starts
				return new ResizeHandlerProvider(context.getGameLogic());
			}
		};
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				session.start();
			}
		});
		return this;
	}

	protected StandaloneClientEnvironment createEnvironment(ClientSettings settings, LobbySettings lobbySettings) {
		return new StandaloneClientEnvironment("test", settings, lobbySettings);
	}

	/** Waits until LOGGED_IN or the time is up; returns the login states seen, in order. */
	public List awaitLogin(long millis) throws InterruptedException {
		List seen = new ArrayList();
		long end = System.currentTimeMillis() + millis;
		while (!seen.contains(LoginState.LOGGED_IN) && System.currentTimeMillis() < end) {
			LoginState state = (LoginState) states.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
			if (state == null) {
				break;
			}
			seen.add(state);
		}
		return seen;
	}

	/** The session's context, set once the session has built its main window. */
	public ClientContextView getContext() {
		return context;
	}

	public FrameContainer getFrame() {
		return frame;
	}

	/** The session's game client, whose stop and shutdown the main window's close runs. */
	public GameClient getClient() {
		return session.getSessionContext();
	}

	public void stop() {
		if (session != null) {
			session.getSessionContext().stop();
		}
	}

	private static int freePort() throws IOException {
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	/** Runs the stand-in game server (stubs/stubserver, built with the main code) on a daemon thread. */
	private static void startStandInServer(final int port) throws Exception {
		Thread server = new Thread(new Runnable() {
			public void run() {
				try {
					stubserver.GameServer.main(new String[] { String.valueOf(port), "stubs/stubserver/server.properties" });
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
