package app.lobby;

import static org.junit.Assert.fail;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import app.browser.BrowserViewFactory;
import app.client2.GameModel;
import app.client2.LobbyModel;
import app.client3.ClientContextView;
import app.frame.FrameContainer;
import app.frame.HandlerProvider;
import app.lobby3.LobbyRow;
import app.lobby5.GameType;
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
 * Job 4: the first cash list after login. The session logs in to the stand-in server and, with no
 * click, the real-money hold'em list subscribes its default filter (no limit, micro stakes, 3-7
 * seats) once the cash lobby's metadata is in, so the stand-in's "Loopback Micro Six" arrives.
 * Needs a display (Xvfb will do).
 */
public class FirstCashListTest {

	@Test
	public void theHoldemListFillsAfterLoginWithoutAClick() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		int port = ClientSessionLoginTest.freePort();
		ClientSessionLoginTest.startStandInServer(port);
		System.setProperty("gc.use.plain.socket", "true");

		File config = File.createTempFile("firstlist", ".properties");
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

		final AtomicReference model = new AtomicReference();
		final ClientSession session = new ClientSession(settings, lobbySettings,
				new BrowserViewFactory(lobbySettings.getFeatureFlags(), registry).createView(),
				new StandaloneClientEnvironment("test", settings, lobbySettings), registry) {

			protected HandlerProvider createHandlerProvider(ClientContextView context, FrameContainer frame,
					MilaNiaBootstrap bootstrap) {
				model.set(context.getNetworkLink());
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

		final List names = new ArrayList();
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			names.clear();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					if (model.get() != null) {
						LobbyModel lobby = ((GameModel) model.get()).getLobbyModels().getLobbyModel();
						LobbyRow[] rows = lobby.getRows(GameType.CASH_REAL_TEXAS);
						for (int i = 0; i < rows.length; i++) {
							names.add(rows[i].getTalroTixTableName());
						}
					}
				}
			});
			if (names.contains("Loopback Micro Six")) {
				session.getSessionContext().stop();
				return;
			}
			Thread.sleep(200);
		}
		fail("the hold'em list got no rows without a click; rows: " + names);
	}
}
