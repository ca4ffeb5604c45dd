/*
 * Builds a scheduled tournament seat with one table and an EliminationState bound to its context,
 * runs a TableRefreshAction carrying a finish at rank 4, and checks the notice. Visibility is read
 * two ways: through isActive and through the shown flag that the listener's setEnabled sets. The
 * text check looks for the key name rather than a translated sentence.
 */
package app.tournament.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.action.TableRefreshAction;
import app.base.VisibilityListener;
import app.client2.GameRepository;
import app.client2.Table;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
import app.game2.TableContext;
import app.i18n.CreditsFactory;
import app.lobby5.TournamentFormat;
import app.poker.query.LobbyGameRegistry;
import app.protocol.messages.PlayerFinishedIndication;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import javax.swing.SwingUtilities;
import lingo.EmptyMessageProvider;
import org.junit.Test;
import time.Clock;

/**
 * Job 9: the server tells this client it finished the tournament (2012, rank 4, no prize); the
 * notice at the table turns active with the place in its text.
 */
public class EliminationNoticeTest {

	private static final SessionId TOURNAMENT = SessionId.forPartition(503L);

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private Tournament2 tournament;
	private boolean shown;

	@Test
	public void finishedPlaceShowsTheNotice() throws Exception {
		// invokeAndWait makes sure getSeat has run on the event thread before tournament is used
		// below.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament = game.getSeat(TOURNAMENT, TournamentFormat.SCHEDULED);
			}
		});
		tournament.setSettingsPolicy(CreditsFactory.createDefault());
		Table table = new Table(9L, tournament, null);
		table.addTournamentListener(tournament);
		TableContext context = new TableContext(table, null, null, game, null,
				new ComponentBuilder(new EmptyMessageProvider(), false, null), new ClientSettings(), new Clock(), null, null, null);
		EliminationState notice = new EliminationState(new VisibilityListener() {
			public void onActivate() { }
			public void setEnabled(boolean enabled) { shown = enabled; }
			public void onHiddenChanged(boolean hidden) { }
		}, context);
		// The notice is inactive before any message, so the later true comes from the finish.
		assertFalse(notice.isActive());

		PlayerFinishedIndication finished = new PlayerFinishedIndication(TOURNAMENT);
		finished.rank = Integer.valueOf(4);
		// The action runs directly on the test thread with the shared repository; the message
		// carries only the partition id and the rank.
		new TableRefreshAction(finished, game).run();

		assertTrue(notice.isActive());
		assertTrue(shown);
		assertTrue(notice.getEliminationMessage(), notice.getEliminationMessage().contains("YOU_FINISHED_AT"));
		// Rank 4 is not first place, so getPlacedFirst stays false.
		assertFalse(notice.getPlacedFirst());
	}
}
