/*
 * Checks that a player-moved message sent through TableMessageHandler2.handleSeatChange moves an
 * open table context, and the controller built on it, from one table to another. The test builds a
 * fixture tournament with two tables and puts a controller on table 1 whose title receiver records
 * every title. A TableManager on the fixture's context manager is wired into the handler. After
 * the move it checks three things: the context points at table 2, table 2's seat state drives the
 * sit-out control, and hand starts on table 1 no longer reach the title receiver.
 */
package app.game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static app.game2.TournamentFixture.stub;

import app.adapter.AdapterFactory;
import app.adapter.TableMessageHandler2;
import app.callbacks.CallbackFactory;
import app.callbacks.MapCallbackRegistry;
import app.client2.GameRepository;
import app.client2.Table;
import app.client2.Tournament2;
import app.events5.HandEventType;
import app.protocol.messages.PlayerHasMovedIndication;
import app.records.SeatIndex;
import app.records.SittingState;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.table2.TableController;
import app.tournament.TableKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import time.Clock;

/**
 * A table move: the tournament moves this client from table 1 to table 2 (2011); the window
 * keeps its context, and the seated player's controls follow it to table 2.
 */
public class TableMoveTest {

	private static final SessionId TOURNAMENT = SessionId.forPartition(509L);

	@Test
	public void controlsFollowTheMoveToTheNewTable() throws Exception {
		TournamentFixture fixture = new TournamentFixture(TOURNAMENT);
		GameRepository game = fixture.game;
		Tournament2 tournament = fixture.tournament;
		game.getClientUserInfo().setPlayerId(42);
		// The client's own player, id 42, is registered in the tournament before any move arrives.
		tournament.addPlayer(game.getTournament(42L, "player1"));
		Table from = tournament.createTable(1L);
		Table to = tournament.createTable(2L);

		TableContext context = fixture.contexts.createContext(from);
		game.rules.TableEventListener actions = stub(game.rules.TableEventListener.class);
		List titles = new ArrayList();
		TableController controls = fixture.controls(context, stub(app.frame.ComponentLayer.class), titles::add, actions);
		// Table 1 holds no seat state for the client yet, so sit-out starts disabled; this is the
		// contrast for the assertTrue after the move.
		assertFalse(controls.isSitOutEnabled());

		// The manager shares the fixture's context manager, so it can find the context already
		// opened on table 1. The arguments left null or stubbed are not looked at by this test.
		TableManager manager = new TableManager(null, new app.milania.WindowManager(fixture.skin, fixture.session, new ClientSettings(), null),
				fixture.contexts, null, null, null, game, null, new CallbackFactory(game, stub(app.callback.ActivatableFactory.class)), new MapCallbackRegistry());
		// The event bus and addon callback are stubs whose calls return null, false or 0.
		TableMessageHandler2 handler = new TableMessageHandler2(game, null, stub(messaging.EventBus.class),
				new AdapterFactory(null, game, null, null, new Clock(), null), new Clock(), null, manager,
				stub(game.rules.PlayerAddonCallback.class));
		PlayerHasMovedIndication moved = new PlayerHasMovedIndication(TOURNAMENT);
		// A TableKey pairs a table id with a seat index: the move goes from table 1, seat 3, to
		// table 2, seat 5.
		moved.fromTable = new TableKey(Long.valueOf(1L), Integer.valueOf(3));
		moved.toTable = new TableKey(Long.valueOf(2L), Integer.valueOf(5));
		handler.handleSeatChange(moved);

		// assertSame requires the very Table object created above, not an equal copy.
		assertSame(to, context.getTable());
		// table 2's state seats the player: the sit-out box of the rebuilt controls shows
		to.getSeat(SeatIndex.ofIndex(5)).setState(SittingState.playing());
		// Seat 5 matches the move's target seat; naming it in the deck state is what seats the
		// client at table 2.
		to.getDeckState().setSeatIndex(SeatIndex.ofIndex(5));
		assertTrue(controls.isSitOutEnabled());
		// and the window title follows table 2's hands, no longer table 1's
		titles.clear();
		// A hand start on table 1 must add no title, since the controller has left that table.
		from.fireEvent(HandEventType.STARTING_NEW_HAND);
		to.setTableName("Table 2");
		to.fireEvent(HandEventType.STARTING_NEW_HAND);
		// Exactly one title, "Table 2", proves that only table 2's hand start reached the
		// receiver.
		assertEquals(Collections.singletonList("Table 2"), titles);
	}
}
