package app.action;

import static org.junit.Assert.assertEquals;

import app.client2.GameRepository;
import app.client2.Tournament2;
import app.lobby5.TournamentFormat;
import app.poker.query.LobbyGameRegistry;
import app.protocol.messages.StateIndication;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.swing.SwingUtilities;
import org.junit.Test;
import time.Clock;

/**
 * Job 9: the state (2000) of a tournament that started 20 minutes ago (millisSinceStart,
 * actualStartTime) starts the tournament lobby's clock there.
 */
public class TournamentClockTest {

	private static final SessionId TOURNAMENT = SessionId.forPartition(506L);

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private Tournament2 tournament;

	@Test
	public void aRunningTournamentsClockRunsFromItsStart() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament = game.getSeat(TOURNAMENT, TournamentFormat.SCHEDULED);
			}
		});
		long start = System.currentTimeMillis() - 1200000L;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0); out.writeByte(0); out.writeByte(0);    // no rank, stack, table
		out.writeInt(7); out.writeByte(0);                       // my player id, no viewed table
		out.writeBoolean(false); out.writeBoolean(false);        // registered, finished
		out.writeByte(0); out.writeByte(0); out.writeByte(0);    // no add-ons, rebuys, rebuy offer
		out.writeByte(2); out.writeByte(0);                      // RUNNING, partition state
		out.writeByte(1); out.writeLong(1200000L);               // millisSinceStart
		out.writeInt(9); out.writeInt(1); out.writeLong(1800L);  // entrants, tables, prize pool
		out.writeByte(0); out.writeInt(2); out.writeInt(0);      // no prizes, places paid, finished
		out.writeByte(1); out.writeInt(1);                       // current level 1
		out.writeByte(0); out.writeByte(0); out.writeByte(0); out.writeByte(0);
		out.writeByte(1); out.writeLong(start);                  // actualStartTime
		out.writeByte(0); out.writeByte(0); out.writeByte(0);
		out.writeInt(0); out.writeInt(0);
		out.writeBoolean(false); out.writeBoolean(false); out.writeBoolean(false);
		StateIndication state = new StateIndication(TOURNAMENT);
		state.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

		new PlayerUpdateAction(state, game, new Clock()).execute();

		assertEquals(20, tournament.getCurrentChipRange().getMinutesPart());
	}
}
