/*
 * Turns a lobby row or tournament into a tournament info object, first marking the matching entry
 * as register-pending in the lobby model. Rows with a waiting-list id are handled as sit-and-gos
 * keyed by that id; all other rows are handled as scheduled tournaments keyed by their tournament
 * reference.
 */
package app.lobby;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.lobby3.LobbyRow;
import game.waitinglist.WaitingListId;
import tournament.model.ScheduledInfo;
import tournament.model.TournamentInfo;
import tournament.model.TournamentInfoFactory;
import tournament.model.TournamentKey;

/**
 * Routes info requests to the appropriate handler.
 */
public class RequestRouter {

	private final GameModel services;
	/**
	 * One factory is created per router and used for every request.
	 */
	private TournamentInfoFactory requestQueue;

	public RequestRouter(GameModel services) {
		this.services = services;
		requestQueue = new TournamentInfoFactory();
	}

	/** Requests info for a lobby row, either by waiting list or by tournament. */
	public TournamentInfo route(LobbyRow row) {
		if (row.hasWaitingListId()) {
			services.getLobbyModels().getLobbyModel().setTableRegisterPending(
				new WaitingListId(row.getWaitingListId()));
			return requestQueue.createSitAndGo(row);
		}

		services.getLobbyModels().getLobbyModel().setRegisterPending(
			new TournamentKey(row.getTournamentReference()));
		return requestQueue.createScheduledFromGame(row);
	}

	public ScheduledInfo routeByName(Tournament2 tournament,
		boolean scheduled) {

		String name = tournament.getName();
		// This path keys the pending mark by the tournament's name rather than a reference, and
		// passes the scheduled flag on to the factory.
		services.getLobbyModels().getLobbyModel().setRegisterPending(
			new TournamentKey(name));
		return requestQueue.createScheduled(tournament, scheduled);
	}
}
