package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client2.BreakRule;
import app.client2.GameRepository;
import app.client2.Tournament2;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.lobby5.TournamentFormat;
import app.protocol.messages.AddonEndIndication;
import app.protocol.messages.AddonIsComingUp;
import app.protocol.messages.AddonStart;
import app.protocol.messages.BreakEnd;
import app.protocol.messages.BreakIsComingUp;
import app.protocol.messages.BreakStartIndication;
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
 * actualStartTime) starts the tournament lobby's clock there, and its play times left to the
 * add-on and to the break start their countdowns; after a break the next one is the break rule's
 * play length away.
 */
public class TournamentClockTest {

	private static final SessionId TOURNAMENT = SessionId.forPartition(506L);

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private Tournament2 tournament;

	@Test
	public void aRunningTournamentsClockRunsFromItsStart() throws Exception {
		new PlayerUpdateAction(runningState(0, 0), game, new Clock()).execute();

		assertEquals(20, tournament.getCurrentChipRange().getMinutesPart());
	}

	/** The add-on start countdown of the running tournament runs from the play time left to the add-on that its state gives. */
	@Test
	public void theAddonStartCountdownRunsFromTheTimeLeftToTheAddon() throws Exception {
		StateIndication state = runningState(600000L, 0);
		tournament.getAddonPolicy().setTimeUsed(Long.valueOf(1800000L)); // the static state's add-on start
		new PlayerUpdateAction(state, game, new Clock()).execute();
		new ResetTableHandler(new StateCompleteIndication(TOURNAMENT), game).execute();

		long remaining = tournament.getReentryTimer().getRemaining();
		assertTrue(remaining > 590000L && remaining <= 600000L);
	}

	/** The next break's countdown of the running tournament runs from the play time left to the break that its state gives. */
	@Test
	public void theNextBreakCountdownRunsFromTheTimeLeftToTheBreak() throws Exception {
		StateIndication state = runningState(0, 1200000L);
		tournament.setBreakSchedule(new BreakRule(1, 20000L, 3600000L)); // the static state's break rule
		new PlayerUpdateAction(state, game, new Clock()).execute();
		new ResetTableHandler(new StateCompleteIndication(TOURNAMENT), game).execute();

		long remaining = tournament.getBreakTimer().getRemaining();
		assertTrue(remaining > 1190000L && remaining <= 1200000L);
	}

	/** A break held while the add-on is upcoming: once the add-on is over, the next break is the rule's play length away. */
	@Test
	public void afterTheBreakTheNextBreakIsThePlayLengthAway() throws Exception {
		runningState(0, 0);
		tournament.setBreakSchedule(new BreakRule(1, 20000L, 3600000L));
		tournament.addListener(new TournamentEventListener() {
			public void onEvent(TournamentEvent e) {
			}
		});
		new AddonUpcomingAction(new AddonIsComingUp(TOURNAMENT), game).execute();
		new LateRegistrationEnabler(new BreakIsComingUp(TOURNAMENT), game).execute();
		new TournamentTimeUpdateHandler(new BreakStartIndication(TOURNAMENT), game, new Clock()).execute();
		new TimeBankHandler(new BreakEnd(TOURNAMENT), game, new Clock()).execute();
		new AddOnHandler(new AddonStart(TOURNAMENT), game).execute();
		new AddonEndedAction(new AddonEndIndication(TOURNAMENT), game).execute();

		long remaining = tournament.getBreakTimer().getRemaining();
		assertTrue(remaining > 3590000L && remaining <= 3600000L);
	}

	/** 2000 of the tournament that started 20 minutes ago at level 1, with the play times left to the add-on and to the break (0 for none). */
	private StateIndication runningState(long timeLeftToAddon, long timeLeftToBreak) throws Exception {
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
		if (timeLeftToBreak > 0) {
			out.writeByte(1); out.writeLong(timeLeftToBreak);    // playTimeLeftToBreak
		} else {
			out.writeByte(0);
		}
		out.writeByte(0); out.writeByte(0); out.writeByte(0);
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
