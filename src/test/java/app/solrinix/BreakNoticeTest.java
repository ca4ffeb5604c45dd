/*
 * Drives a seated scheduled tournament table through break, finish and elimination messages and
 * checks whether the break notice is shown. The setup creates the seat on the Swing event thread,
 * gives it a break rule, one table and a seat index, and wraps that table in a context that a
 * BreakWatcher listens to. The handler then receives each message for the same partition id. The
 * shown flag keeps the last value the watcher passed to setEnabled, so the tests read visibility
 * from that callback, and the first test also reads it from getEnabled.
 */
package app.solrinix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.adapter.AdapterFactory;
import app.adapter.MessageDispatcher;
import app.adapter.TableMessageHandler2;
import app.base.VisibilityListener;
import app.client2.BreakRule;
import app.client2.GameRepository;
import app.client2.Table;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
import app.game2.TableContext;
import app.game2.TournamentFixture;
import app.i18n.CreditsFactory;
import app.lobby5.TournamentFormat;
import app.poker.query.LobbyGameRegistry;
import app.protocol.messages.BreakEnd;
import app.protocol.messages.BreakIsComingUp;
import app.protocol.messages.BreakStartIndication;
import app.protocol.messages.PartitionFinishedIndication;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import java.util.Arrays;
import javax.swing.SwingUtilities;
import lingo.EmptyMessageProvider;
import messages.PlayerEliminatedBroadcast;
import org.junit.Before;
import org.junit.Test;
import time.Clock;

/**
 * Job 9 (the break): between hands at a seated tournament table, the break announced (2042), then
 * started (2018), shows the break notice; the break's end (2019) hides it, and so does the finish.
 */
public class BreakNoticeTest {

	/**
	 * Every handler message uses this id, which is also the partition the setup takes its seat in,
	 * so the messages concern that tournament.
	 */
	private static final SessionId TOURNAMENT = SessionId.forPartition(506L);

	/**
	 * JUnit builds a new test instance for each test method, so every test starts with a fresh
	 * repository and with shown set to false.
	 */
	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private Tournament2 tournament;
	/**
	 * Starts false and changes only through the listener's setEnabled.
	 */
	private boolean shown;

	private BreakWatcher notice;
	private TableMessageHandler2 handler;

	@Before
	public void seatAtTournamentTable() throws Exception {
		// invokeAndWait blocks until getSeat has run on the event thread, so tournament is
		// assigned before the next line uses it.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament = game.getSeat(TOURNAMENT, TournamentFormat.SCHEDULED);
			}
		});
		tournament.setSettingsPolicy(CreditsFactory.createDefault());
		tournament.setBreakSchedule(new BreakRule(1, 20000L, 3600000L));
		Table table = tournament.createTable(50602L);
		table.addTournamentListener(tournament);
		// Seat index 1 is the seat that the elimination test's broadcast names.
		table.getDeckState().setSeatIndex(app.records.SeatIndex.ofIndex((byte) 1));
		TableContext context = new TableContext(table, null, null, game, null,
				new ComponentBuilder(new EmptyMessageProvider(), false, null), new ClientSettings(), new Clock(), null, null, null);
		// Only setEnabled has an effect, and it copies its argument into shown; the other two
		// callbacks are ignored.
		notice = new BreakWatcher(new VisibilityListener() {
			public void onActivate() { }
			public void setEnabled(boolean enabled) { shown = enabled; }
			public void onHiddenChanged(boolean hidden) { }
		}, context);
		handler = new TableMessageHandler2(game, null, null,
				new AdapterFactory(null, game, null, null, new Clock(), null), new Clock(), null, null, null);
	}

	@Test
	public void breakShowsTheNoticeUntilItEnds() {
		handler.handleBreakIsComingUp(new BreakIsComingUp(TOURNAMENT));
		assertTrue(shown);
		assertTrue(notice.getEnabled());
		// After the break starts, the listener value stays true while getEnabled turns false, so
		// these are two separate readings of the notice.
		handler.handleBreakStart(new BreakStartIndication(TOURNAMENT));
		assertTrue(shown);
		assertFalse(notice.getEnabled());
		handler.handleBreakEnd(new BreakEnd(TOURNAMENT));
		assertFalse(shown);
	}

	/** The tournament finished (2006) on the hand the break was announced with: no break comes. */
	@Test
	public void finishAfterTheAnnouncementHidesTheNotice() {
		handler.handleBreakIsComingUp(new BreakIsComingUp(TOURNAMENT));
		assertTrue(shown);
		// Adds the two player ids that the finish message's remaining players list with ranks 1
		// and 2.
		tournament.addPlayer(tournament.createPlayer(1001L, "player1"));
		tournament.addPlayer(tournament.createPlayer(2002L, "Opponent"));
		PartitionFinishedIndication finished = new PartitionFinishedIndication(TOURNAMENT);
		finished.remainingPlayers = Arrays.asList(TournamentFixture.finisher(1001, 1), TournamentFixture.finisher(2002, 2));
		handler.handlePartitionFinished(finished);
		assertFalse(shown);
	}

	/** The player, out of chips with the rebuy offer open during the break, declined it: eliminated (1099) at its seat. */
	@Test
	public void eliminationDuringTheBreakHidesTheNotice() {
		handler.handleBreakIsComingUp(new BreakIsComingUp(TOURNAMENT));
		handler.handleBreakStart(new BreakStartIndication(TOURNAMENT));
		assertTrue(shown);
		// This broadcast is addressed by table session 50602, the id the setup passed to
		// createTable, not by the partition id.
		PlayerEliminatedBroadcast eliminated = new PlayerEliminatedBroadcast(SessionId.forTable(50602L));
		eliminated.seatId = Byte.valueOf((byte) 1);
		eliminated.rank = Integer.valueOf(2);
		// The broadcast goes through a separate MessageDispatcher built on the same game
		// repository, not through the handler.
		new MessageDispatcher(null, game, null, null, new AdapterFactory(null, game, null, null, new Clock(), null), null,
				null).dispatchPlayerEliminated(eliminated);
		assertFalse(shown);
	}
}
