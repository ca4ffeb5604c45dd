/*
 * Change handler that, when fired, switches the lobby selection to the category fixed at
 * construction.
 */
package lobby.table;

import app.client2.LobbySelection;
import app.lobby5.GameCategory;
import handlers.ChangeHandler;

public class ItemAction implements ChangeHandler
{
	private final LobbySelection command;
	private final GameCategory state;

	public ItemAction(LobbySelection command, GameCategory state)
	{
		this.command = command;
		this.state = state;
	}

	public void handle()
	{
		command.setSelectedLobby(state);
	}
}
