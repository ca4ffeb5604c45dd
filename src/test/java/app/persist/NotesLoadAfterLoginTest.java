package app.persist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import session.ClientSession;
import session.ClientSessionLoginTest;

/**
 * Player notes become available once the session has logged in: the login posts the notes reset,
 * the store loads the local notes (kept under a temporary home here) and seat clicks are taken.
 */
public class NotesLoadAfterLoginTest {

	@Test
	public void notesAreLoadedAfterTheLogin() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		String home = System.getProperty("user.home");
		File tmpHome = File.createTempFile("home", "");
		tmpHome.delete();
		tmpHome.mkdirs();
		// the stand-in logs player1 in with id 1001; its notes file holds one classified player
		File dir = new File(tmpHome, "P5JavaClientSettings/1001");
		dir.mkdirs();
		FileWriter notes = new FileWriter(new File(dir, "playernotes.properties"));
		notes.write("Player.notes.Opponent=calls too wide\nPlayer.class.Opponent=2\nPlayer.timestamp.Opponent=1\n");
		notes.close();
		System.setProperty("user.home", tmpHome.getPath());
		try {
			int port = ClientSessionLoginTest.freePort();
			ClientSessionLoginTest.startStandInServer(port);
			System.setProperty("gc.use.plain.socket", "true");
			File config = File.createTempFile("session", ".properties");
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

			final BlockingQueue states = new LinkedBlockingQueue();
			final ClientContextView[] contexts = new ClientContextView[1];
			final ClientSession session = new ClientSession(settings, lobbySettings,
					new BrowserViewFactory(lobbySettings.getFeatureFlags(), registry).createView(),
					new StandaloneClientEnvironment("test", settings, lobbySettings), registry) {

				protected HandlerProvider createHandlerProvider(ClientContextView context, FrameContainer frame,
						MilaNiaBootstrap bootstrap) {
					contexts[0] = context;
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
			try {
				long end = System.currentTimeMillis() + 30000;
				LoginState state = null;
				while (state != LoginState.LOGGED_IN && System.currentTimeMillis() < end) {
					state = (LoginState) states.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
				}
				assertEquals(LoginState.LOGGED_IN, state);
				NoteManager notesStore = contexts[0].getNetworkLink().getTableManager();
				while (!notesStore.isWorking() && System.currentTimeMillis() < end) {
					Thread.sleep(100);
				}
				assertTrue("the notes store is working after the login", notesStore.isWorking());
				assertEquals(2, notesStore.getNote("Opponent").getClassification());
				assertTrue(notesStore.isFlagged("Opponent"));
			} finally {
				session.getSessionContext().stop();
			}
		} finally {
			System.setProperty("user.home", home);
		}
	}
}
