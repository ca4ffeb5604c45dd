/*
 * Change handler that, when fired, selects a fixed lobby category and then a fixed sub-view on the
 * shared lobby selection.
 */
package lobby.table;

import app.client2.LobbySelection;
import app.lobby5.GameCategory;
import app.lobby5.GameType;
import handlers.ChangeHandler;

public class ListenerRegistration implements ChangeHandler
{
	private final LobbySelection registry;
	private final GameCategory target;
	private final GameType action;

	public ListenerRegistration(LobbySelection registry, GameCategory target, GameType action)
	{
		// These null checks apply only when assertions are enabled.
		assert target != null;
		assert action != null;
		assert registry != null;
		this.registry = registry;
		this.target = target;
		this.action = action;
	}

	public void handle()
	{
		// The category is set before the sub-view on every call.
		registry.setSelectedLobby(target);
		registry.setSubView(action);
	}
}
