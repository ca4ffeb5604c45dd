/*
 * Handles a placement event for a lobby row by opening that row's table in a new window, or by
 * focusing the table when it already has an active session.
 */
package app.talrotix;

import app.client2.GameModel;
import app.milania.WindowManager;
import app.lobby3.LobbyRow;
import app.lobby5.LobbyConnection;
import app.sessions.SessionId;
import placementevents.PlacementListener;
import game.rules.GameType;

public class TableJoiner implements PlacementListener {
	private final GameModel context;
	private final WindowManager tableOpener;
	private final LobbyConnection gameType;
	public TableJoiner(GameModel context, WindowManager tableOpener, LobbyConnection gameType) {
		this.context = context;
		this.tableOpener = tableOpener;
		this.gameType = gameType;
	}

	public void onEvent(LobbyRow row) {
		long tableId = row.getRowId().getValue();
		// The session id is built from the row id; checking for an active session first keeps a
		// second window from opening for the same table.
		if (!context.isTableActive(SessionId.forTable(tableId))) {
			GameType type = row.getGameType();
			// The row's own game type is passed together with the lobby connection held in the
			// field named gameType and the current seat.
			tableOpener.openWindow(SessionId.forTable(tableId), false, -1L, type, gameType, context.getCurrentSeat(),null);
		} else {
			context.getTableState(SessionId.forTable(tableId)).requestFocus();
		}
	}
}
