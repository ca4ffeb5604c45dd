package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client2.GameRepository;
import app.client2.Tournament2;
import app.lobby5.TournamentFormat;
import app.poker.query.LobbyGameRegistry;
import app.protocol.messages.StateCompleteIndication;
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
 * actualStartTime) starts the tournament lobby's clock there, and its play time left to the
 * add-on starts the add-on's countdown.
 */
public class TournamentClockTest {

	private static final SessionId TOURNAMENT = SessionId.forPartition(506L);

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private Tournament2 tournament;

	@Test
	public void aRunningTournamentsClockRunsFromItsStart() throws Exception {
		new PlayerUpdateAction(runningState(0), game, new Clock()).execute();

		assertEquals(20, tournament.getCurrentChipRange().getMinutesPart());
	}

	/** The add-on start countdown of the running tournament runs from the play time left to the add-on that its state gives. */
	@Test
	public void theAddonStartCountdownRunsFromTheTimeLeftToTheAddon() throws Exception {
		StateIndication state = runningState(600000L);
		tournament.getAddonPolicy().setTimeUsed(Long.valueOf(1800000L)); // the static state's add-on start
		new PlayerUpdateAction(state, game, new Clock()).execute();
		new ResetTableHandler(new StateCompleteIndication(TOURNAMENT), game).execute();

		long remaining = tournament.getReentryTimer().getRemaining();
		assertTrue(remaining > 590000L && remaining <= 600000L);
	}

	/** 2000 of the tournament that started 20 minutes ago at level 1, with the play time left to the add-on (0 for none). */
	private StateIndication runningState(long timeLeftToAddon) throws Exception {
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
		if (timeLeftToAddon > 0) {
			out.writeByte(1); out.writeLong(timeLeftToAddon);    // playTimeLeftToAddon
		} else {
			out.writeByte(0);
		}
		out.writeByte(0); out.writeByte(0);
		out.writeInt(0); out.writeInt(0);
		out.writeBoolean(false); out.writeBoolean(false); out.writeBoolean(false);
		StateIndication state = new StateIndication(TOURNAMENT);
		state.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		return state;
	}
}
