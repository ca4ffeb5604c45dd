/*
 * Turns a lobby row into a TournamentInfo with RequestRouter.route, confirms it through
 * LobbyActionsImpl.sendMessage with a RegisterRequestHandler, and reads the one event the bus
 * posts. The row's attributes decide which request comes out. With a WAITING_LIST_ID the result is
 * a sit-and-go request carrying that id. With a TOURNAMENT_REFERENCE it is a scheduled request
 * carrying that string.
 */
package app.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client2.GameRepository;
import app.lobby.actions.LobbyActionsImpl;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.payment2.ScheduledRegisterRequest;
import app.payment2.SitAndGoRegisterRequest;
import app.poker.query.LobbyGameRegistry;
import app.settings2.ClientSettings;
import bus.DirectBus;
import bus.EventBusFactory;
import java.util.ArrayList;
import java.util.List;
import messaging.BaseEvent;
import messaging.EventListener2;
import org.junit.Test;
import register.requests.RegisterRequestHandler;
import time.Clock;
import tournament.model.TournamentInfo;

/**
 * Job 4: the Register button of a lobby row (TournamentPanelController) asks RequestRouter for the
 * buy-in info, and the buy-in dialog's confirm (LobbyActionsImpl.sendMessage) posts the register
 * request for that row: a sit-and-go registers on its waiting list, a scheduled tournament by its
 * reference.
 */
public class SitAndGoRegisterFlowTest {

	/**
	 * Keeps every event passed to onAnything, in arrival order. RunningSitAndGoSelectionTest, in
	 * the same package, reuses it and reads the package-visible list directly.
	 */
	public static class Posted implements EventListener2 {
		final List events = new ArrayList();

		public void onAnything(BaseEvent event) {
			events.add(event);
		}
	}

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private final Posted posted = new Posted();

	/**
	 * A new DirectBus is made for each call, with the shared recorder as its default listener. The
	 * recorder is never cleared and exactly one post is required, so the helper works once per
	 * test instance; JUnit makes a fresh instance for each test.
	 */
	private BaseEvent register(LobbyRow row) {
		EventBusFactory bus = new DirectBus();
		bus.setDefaultListener(posted);
		TournamentInfo info = new RequestRouter(game).route(row);
		new LobbyActionsImpl(null, bus, null, game, null, null, null, null, null, null,
				new RegisterRequestHandler(game)).sendMessage(info, "");
		assertEquals(1, posted.events.size());
		return (BaseEvent) posted.events.get(0);
	}

	@Test
	public void anOpenSitAndGoRegistersOnItsWaitingList() {
		LobbyRow sitAndGo = new LobbyRow(new LobbyRowId(602))
				.withAttribute(LobbyKey.WAITING_LIST_ID, Long.valueOf(602))
				.withAttribute(LobbyKey.TOURNAMENT_NAME, "Loopback Real Sit and Go")
				.withAttribute(LobbyKey.TOURNAMENT_BUY_IN, Long.valueOf(500))
				.withAttribute(LobbyKey.TOURNAMENT_FEE, Long.valueOf(50));

		BaseEvent request = register(sitAndGo);

		assertTrue(request instanceof SitAndGoRegisterRequest);
		// The expected 602 is both the row id and WAITING_LIST_ID, so this check alone does not
		// show which of the two the request took.
		assertEquals(602L, ((SitAndGoRegisterRequest) request).getReference());
	}

	@Test
	public void aScheduledTournamentRegistersByItsReference() {
		// Unlike the sit-and-go row, this one has a TOURNAMENT_REFERENCE and no WAITING_LIST_ID.
		// The reference string must come through unchanged.
		LobbyRow scheduled = new LobbyRow(new LobbyRowId(503))
				.withAttribute(LobbyKey.TOURNAMENT_REFERENCE, "TOUR-503")
				.withAttribute(LobbyKey.TOURNAMENT_NAME, "Loopback Sunday Special")
				.withAttribute(LobbyKey.TOURNAMENT_BUY_IN, Long.valueOf(1000));

		BaseEvent request = register(scheduled);

		assertTrue(request instanceof ScheduledRegisterRequest);
		assertEquals("TOUR-503", ((ScheduledRegisterRequest) request).getReference());
	}
}
