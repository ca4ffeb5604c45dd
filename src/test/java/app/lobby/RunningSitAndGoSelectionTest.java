/*
 * Puts one row into the running real-money hold'em sit-and-go list, with a lobby subscription
 * naming the scheduled tournaments' lobby and a count of 27, makes that list the selected sub
 * view, marks the row selected, and calls LobbyActionsImpl.selectRow on it. A recorder registered
 * on the bus for the scheduled tournaments' settings holder then shows where the selection was
 * followed. The row has to be in the model, in the current sub view and selected before selectRow
 * runs.
 */
package app.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client2.GameRepository;
import app.client2.LobbyModel;
import app.events2.TableEvent;
import app.lobby.actions.LobbyActionsImpl;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.lobby5.GameType;
import app.lobby5.LobbyId;
import app.poker.query.LobbyGameRegistry;
import app.settings2.ClientSettings;
import bus.DirectBus;
import game.context.GameStateView;
import lobby4.LobbySubscription;
import messaging.SettingsHolder;
import org.junit.Test;
import time.Clock;

/**
 * A row selected in the running sit-and-go list belongs to the scheduled tournaments' lobby, which
 * lists it: the connection follows it there, not in the waiting lists' lobby.
 */
public class RunningSitAndGoSelectionTest {

	@Test
	public void aRunningSitAndGoIsFollowedInTheTournamentsLobby() {
		GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
		DirectBus bus = new DirectBus();
		SitAndGoRegisterFlowTest.Posted tournaments = new SitAndGoRegisterFlowTest.Posted();
		// The recorder is keyed to the scheduled tournaments' lobby, so the assertions below see
		// only what the bus delivers under that key.
		bus.register(new SettingsHolder(LobbyId.SCHEDULED_TOURNAMENTS), tournaments);
		LobbyRowId id = new LobbyRowId(505);
		LobbyModel lobby = game.getLobbyModels().getLobbyModel();
		lobby.updateRows(GameType.SNG_RUNNING_REAL_TEXAS, new LobbyRow[] {
				new LobbyRow(id).withLobbySubscription(new LobbySubscription(LobbyId.SCHEDULED_TOURNAMENTS, 27)) });
		game.getLobbyModels().getLobbySelection().setSubView(GameType.SNG_RUNNING_REAL_TEXAS);
		lobby.setSelectedRowId(GameType.SNG_RUNNING_REAL_TEXAS, id);

		new LobbyActionsImpl(new GameStateView(game), bus, null, game, null, null, null, null, null, null, null)
				.selectRow(id);

		// Two events arrive there. The second must be a table event whose count, 27, is the count
		// from the row's subscription.
		assertEquals(2, tournaments.events.size());
		assertTrue(tournaments.events.get(1) instanceof TableEvent);
		assertEquals(27, ((TableEvent) tournaments.events.get(1)).getCount());
	}
}
