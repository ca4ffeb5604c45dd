package app.solrinix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.adapter.AdapterFactory;
import app.adapter.TableMessageHandler2;
import app.base.VisibilityListener;
import app.client2.BreakRule;
import app.client2.GameRepository;
import app.client2.Table;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
import app.game2.TableContext;
import app.i18n.CreditsFactory;
import app.lobby5.TournamentFormat;
import app.poker.query.LobbyGameRegistry;
import app.protocol.messages.BreakEnd;
import app.protocol.messages.BreakIsComingUp;
import app.protocol.messages.BreakStartIndication;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import javax.swing.SwingUtilities;
import lingo.EmptyMessageProvider;
import org.junit.Test;
import time.Clock;

/**
 * Job 9 (the break): between hands at a seated tournament table, the break announced (2042), then
 * started (2018), shows the break notice; the break's end (2019) hides it.
 */
public class BreakNoticeTest {

	private static final SessionId TOURNAMENT = SessionId.forPartition(506L);

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private Tournament2 tournament;
	private boolean shown;

	@Test
	public void breakShowsTheNoticeUntilItEnds() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament = game.getSeat(TOURNAMENT, TournamentFormat.SCHEDULED);
			}
		});
		tournament.setSettingsPolicy(CreditsFactory.createDefault());
		tournament.setBreakSchedule(new BreakRule(1, 20000L, 3600000L));
		Table table = tournament.createTable(50602L);
		table.addTournamentListener(tournament);
		table.getDeckState().setSeatIndex(app.records.SeatIndex.ofIndex((byte) 1));
		TableContext context = new TableContext(table, null, null, game, null,
				new ComponentBuilder(new EmptyMessageProvider(), false, null), new ClientSettings(), new Clock(), null, null, null);
		BreakWatcher notice = new BreakWatcher(new VisibilityListener() {
			public void onActivate() { }
			public void setEnabled(boolean enabled) { shown = enabled; }
			public void onHiddenChanged(boolean hidden) { }
		}, context);
		TableMessageHandler2 handler = new TableMessageHandler2(game, null, null,
				new AdapterFactory(null, game, null, null, new Clock(), null), new Clock(), null, null, null);

		handler.handleBreakIsComingUp(new BreakIsComingUp(TOURNAMENT));
		assertTrue(shown);
		assertTrue(notice.getEnabled());
		handler.handleBreakStart(new BreakStartIndication(TOURNAMENT));
		assertTrue(shown);
		assertFalse(notice.getEnabled());
		handler.handleBreakEnd(new BreakEnd(TOURNAMENT));
		assertFalse(shown);
	}
}
