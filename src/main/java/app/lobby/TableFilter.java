/*
 * Lobby query filter that accepts a session only when the game model reports its table as locked;
 * it holds no state of its own beyond the game model.
 */
package app.lobby;

import app.client2.GameModel;
import app.lobby.actions.LobbyQueryFilter;
import app.sessions.SessionId;

public class TableFilter
	implements LobbyQueryFilter {

	private final GameModel services;

	public TableFilter(GameModel services) {
		this.services = services;
	}

	public boolean accepts(SessionId sessionId) {
		return services.isTableLocked(sessionId);
	}

}
