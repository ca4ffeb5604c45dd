/*
 * Runs one tournament tab through connect, loss and retry, and records the ViewListener calls it
 * hears as labels in seen. The seat is created on the Swing thread, then a ConnectionManager on a
 * new EventBusFactory creates the tab. The established and tour-info events must give
 * "loading;shown;". A leave followed by a player message through TableMessageHandler2 must give
 * "error;retry dialog;". Activating the tab and connecting again must give "loading;shown;" once
 * more.
 */
package lobby.tournament;

import static org.junit.Assert.assertEquals;

import app.adapter.AdapterFactory;
import app.adapter.TableMessageHandler2;
import app.callback.Activatable;
import app.callback.ViewListener;
import app.client2.GameRepository;
import app.lobby5.TournamentFormat;
import app.message.PlayerMessage;
import app.message.PlayerPayloadMessage;
import app.poker.query.LobbyGameRegistry;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import bus.EventBusFactory;
import connection.ConnectionManager;
import javax.swing.SwingUtilities;
import org.junit.Test;
import time.Clock;

/**
 * Job 7: the tournament lobby tab's connection is lost (the partition proxy reports it), the
 * reconnects give up (retry limit), the tab offers retry; retry connects again. The tab hears it
 * as the ViewListener calls TournamentScreen turns into loading panel and reconnect dialog.
 */
public class TournamentReconnectTest {

	/**
	 * The seat, the connection and both handled messages use this one SessionId, so all of them
	 * reach the same tab.
	 */
	private static final SessionId TOURNAMENT = SessionId.forPartition(506L);

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private final StringBuilder seen = new StringBuilder();

	@Test
	public void lostThenRetryLimitThenRetry() throws Exception {
		// invokeAndWait runs getSeat on the event dispatch thread and returns only once it has
		// finished, so the seat exists before the connections are built.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				game.getSeat(TOURNAMENT, TournamentFormat.SCHEDULED);
			}
		});
		EventBusFactory bus = new EventBusFactory();
		ConnectionManager connections = new ConnectionManager(bus);
		TableMessageHandler2 handler = new TableMessageHandler2(game, bus, bus,
				new AdapterFactory(null, game, null, null, new Clock(), null), new Clock(), connections, null, null);
		Activatable tab = connections.create(TOURNAMENT, new ViewListener() {
			public void onOpen() { seen.append("loading;"); }
			public void onClose() { seen.append("closed;"); }
			public void onSelect() { seen.append("error;"); }
			public void onDismiss() { seen.append("retry dialog;"); }
			public void onRefresh() { seen.append("shown;"); }
		});
		connections.getConnection(TOURNAMENT).onConnectionEstablished();
		connections.getConnection(TOURNAMENT).onTourInfoReceived();
		assertEquals("loading;shown;", seen.toString());
		// Clearing seen makes each assertion check only the calls made by its own step.
		seen.setLength(0);

		handler.handleLeave(new PlayerPayloadMessage(TOURNAMENT));
		handler.handlePlayerMessage(new PlayerMessage(TOURNAMENT));
		assertEquals("error;retry dialog;", seen.toString());
		seen.setLength(0);

		// Activating the tab stands for the retry the dialog offers, and it must lead to a fresh
		// loading and shown sequence.
		tab.activate();
		connections.getConnection(TOURNAMENT).onConnectionEstablished();
		connections.getConnection(TOURNAMENT).onTourInfoReceived();
		assertEquals("loading;shown;", seen.toString());
	}
}
