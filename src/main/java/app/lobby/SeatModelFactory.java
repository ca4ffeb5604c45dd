package app.lobby;

import app.client2.LobbyModel;
import app.client2.LobbySelection;
import app.records.SeatIndex;
import overlay.ItemRefSource;
import overlay.ItemResolver;

/**
 * Gives each seat view of the table preview its source: the player at that seat of the table
 * selected in the lobby.
 */
public class SeatModelFactory implements ItemResolver {

	private final LobbyModel lobbyModel;
	private final LobbySelection selection;

	public SeatModelFactory(LobbyModel lobbyModel, LobbySelection selection) {
		this.lobbyModel = lobbyModel;
		this.selection = selection;
	}

	public ItemRefSource resolve(SeatIndex index) {
		return new ChangeDetector(index, lobbyModel, selection);
	}
}
