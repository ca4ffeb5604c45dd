/*
 * Builds a scheduled tournament with one table in setUp. It wires a table listener that appends to
 * a dealer log and a callback that records the last rebuy or add-on answer, then feeds tournament
 * messages to the table message handler. The rebuy and add-on tests watch the dialog flag, which
 * presenters set through the shared VisibilityListener. The level test also sends the table-level
 * broadcast through a dispatcher before the tournament-level indication.
 */
package app.rebuy;

import static org.junit.Assert.assertEquals;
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
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.listener.NoOpListener;
import app.lobby5.TournamentFormat;
import app.model.Level;
import app.model.LevelSchedule;
import app.model.LevelUpRule;
import app.poker.query.LobbyGameRegistry;
import app.protocol.messages.AddonResponseIndication;
import app.protocol.messages.AddonStart;
import app.protocol.messages.BreakEnd;
import app.protocol.messages.BreakStartIndication;
import app.protocol.messages.LevelUpIndication;
import app.protocol.messages.RebuyOfferIndication;
import app.protocol.messages.RebuyResponseIndication;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.tournament.AddonResponseValue;
import app.tournament.RebuyResponseCode;
import game.rules.AddonResult;
import game.rules.PlayerAddonCallback;
import game.rules.RebuyResult;
import java.util.ArrayList;
import javax.swing.SwingUtilities;
import lingo.EmptyMessageProvider;
import messages.LevelUpBroadcast;
import org.junit.Before;
import org.junit.Test;
import time.Clock;

/**
 * Jobs 10-12: tournament messages for this client's table, handed to the tournament's message
 * handler as the connection does, change what the table shows: the rebuy and add-on offers, their
 * answers, and the level, break and notices in the dealer log.
 */
public class TournamentTableEventsTest {

	/**
	 * Every tournament message in the tests is addressed to this session id, the same one used to
	 * seat the client.
	 */
	private static final SessionId TOURNAMENT = SessionId.forPartition(503L);
	/**
	 * Serves as the active player id and the table id, and addresses the level-up broadcast.
	 */
	private static final long TABLE = 9L;

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private Tournament2 tournament;
	private Table table;
	private TableContext context;
	private TableMessageHandler2 handler;
	/**
	 * The last result passed to the add-on callback, whether it is a rebuy result or an add-on
	 * result.
	 */
	private Object answer;
	/**
	 * Follows the last setEnabled call from a presenter, and is false until an offer arrives.
	 */
	private boolean dialogShown;
	private final StringBuilder dealerLog = new StringBuilder();

	private final VisibilityListener shown = new VisibilityListener() {
		public void onActivate() { }
		public void setEnabled(boolean enabled) { dialogShown = enabled; }
		public void onHiddenChanged(boolean hidden) { }
	};

	@Before
	public void seatAtTournamentTable() throws Exception {
		// getSeat runs on the Swing event thread and the test waits for it, so tournament is set
		// before the lines below use it.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament = game.getSeat(TOURNAMENT, TournamentFormat.SCHEDULED);
			}
		});
		tournament.setSettingsPolicy(CreditsFactory.createDefault());
		tournament.setActivePlayerId(TABLE);
		table = tournament.createTable(TABLE);
		// The tournament listens to its own table. The anonymous listener then turns pair, time
		// and finish events into dealer log entries.
		table.addTournamentListener(tournament);
		table.addListener(new NoOpListener() {
			public void onPairChanged(Credits small, Credits big) { dealerLog.append("level;"); }
			public void onTimeChanged(long time) { dealerLog.append("break;"); }
			public void onFinish() { dealerLog.append("break over;"); }
		});
		// Only the table, repository, component builder, settings and clock are supplied; the
		// other collaborators are null.
		context = new TableContext(table, null, null, game, null,
				new ComponentBuilder(new EmptyMessageProvider(), false, null), new ClientSettings(), new Clock(), null, null, null);
		handler = new TableMessageHandler2(game, null, null, new AdapterFactory(null, game, null, null, new Clock(), null),
				new Clock(), null, null, new PlayerAddonCallback() {
					public void onAddonUpdate(SessionId id, RebuyResult result) { answer = result; }
					public void onAddonResult(SessionId id, AddonResult result) { answer = result; }
					public void onAddonTransfer(SessionId from, SessionId to) { }
					public void report(SessionId id) { }
					public void onAddonOffer(SessionId id, events.ValueHolder offer) { }
				});
	}

	/** Job 10: the offer opens the rebuy dialog; a rebuy with too big a stack is refused and closes it. */
	@Test
	public void rebuyOfferThenRefusedForTooManyChips() {
		// The presenter starts hidden and reacts to handler events through the shared listener.
		RebuyPresenter rebuy = new RebuyPresenter(shown, tournament, context);
		assertFalse(dialogShown);

		RebuyOfferIndication offer = new RebuyOfferIndication(TOURNAMENT);
		// Thirty seconds, given in milliseconds, becomes the presenter's period length.
		offer.responseTime = Long.valueOf(30000L);
		handler.handleRebuyOffer(offer);
		assertTrue(dialogShown);
		assertEquals(30000L, rebuy.getPeriodLength());

		RebuyResponseIndication refused = new RebuyResponseIndication(TOURNAMENT);
		// Per the assertion, code 3 maps to the chip-stack limit result, and the refusal closes
		// the dialog.
		refused.rebuyResponseValue = new RebuyResponseCode(3);
		handler.handleRebuyResponse(refused);
		assertEquals(RebuyResult.EXCEEDED_CHIPSTACK_LIMIT, answer);
		assertFalse(dialogShown);
	}

	/** Job 11: the add-on period opens the add-on dialog; a performed add-on closes it. */
	@Test
	public void addonStartThenPerformed() {
		AddonPresenter addon = new AddonPresenter(shown, tournament, new Tickable() {
			// The tick does nothing, so no timer drives the presenter in this test.
			public void tick() { }
		}, context);
		assertFalse(dialogShown);

		handler.handleAddonStart(new AddonStart(TOURNAMENT));
		assertTrue(tournament.getAddonPolicy().isPeriodActive());
		assertTrue(dialogShown);

		AddonResponseIndication done = new AddonResponseIndication(TOURNAMENT);
		// Code 0 is read as a performed add-on, as the assertions that follow show.
		done.addonResponseValue = new AddonResponseValue(0);
		handler.handleAddonResponse(done);
		assertTrue(tournament.getAddonPolicy().isPerformed());
		assertFalse(dialogShown);
	}

	/** Job 12: level up (once), break start and break end reach the table's dealer log. */
	@Test
	public void levelUpAndBreakAtTheTable() {
		ArrayList levels = new ArrayList();
		levels.add(new Level(null, Long.valueOf(20L)));
		levels.add(new Level(null, Long.valueOf(40L)));
		// There are two levels, with big blinds 20 and 40. Starting from index 1, one level-up
		// leads to index 2 and a big blind of 40.
		tournament.setBlindSchedule(new LevelSchedule(levels, new LevelUpRule(1, 0, 600000L)));
		tournament.setLevelIndex(1);
		tournament.setBreakSchedule(new BreakRule(1, 300000L, 60000L));

		// as the server sends a level up: 1106 at the table, 2015 to the tournament
		LevelUpBroadcast blinds = new LevelUpBroadcast(SessionId.forTable(TABLE));
		// These are protocol credits, not the app's Credits type that the listener receives.
		blinds.smallBlind = new poker.protocol.Credits(Long.valueOf(20L));
		blinds.bigBlind = new poker.protocol.Credits(Long.valueOf(40L));
		// The broadcast and the indication are both delivered, yet the log expects a single level
		// entry.
		new MessageDispatcher(null, game, null, null, new AdapterFactory(null, game, null, null, new Clock(), null), null,
				null).dispatchLevelUp(blinds);
		handler.handleLevelUp(new LevelUpIndication(TOURNAMENT));
		assertEquals(2, tournament.getLevelIndex());
		assertEquals(40L, tournament.getBigBlind().getAmount());
		handler.handleBreakStart(new BreakStartIndication(TOURNAMENT));
		assertTrue(tournament.isOnBreak());
		handler.handleBreakEnd(new BreakEnd(TOURNAMENT));
		assertFalse(tournament.isOnBreak());
		// Order and count both matter: one pair change, then break start and break end, in that
		// sequence.
		assertEquals("level;break;break over;", dealerLog.toString());
	}
}
