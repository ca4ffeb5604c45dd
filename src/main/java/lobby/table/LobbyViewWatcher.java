/*
 * Controller that registers itself as a listener on the lobby selection in its constructor, and
 * calls onActivate whenever a lobby top view or sub view finishes loading. It also exposes the
 * currently selected category, which SeatList reads.
 */
package lobby.table;

import app.base.BaseController;
import app.client2.LobbySelection;
import app.events5.ViewEvent;
import app.events5.ViewEventListener;
import app.events5.ViewType;
import app.lobby5.GameCategory;

public class LobbyViewWatcher extends BaseController implements ViewEventListener
{
	private final LobbySelection registry;

	public LobbyViewWatcher(LobbySelection registry)
	{
		this.registry = registry;
		// Registering in the constructor means the watcher receives events from the moment it
		// exists.
		register();
	}

	private void register()
	{
		registry.addListener(this);
	}

	public void onLoaded(ViewEvent event)
	{
		if (event.getView().equals(ViewType.LOBBY_TOP_VIEW) || event.getView().equals(ViewType.LOBBY_SUB_VIEW))
			onActivate();
	}

	public GameCategory getSelectedLobby()
	{
		return registry.getSelectedLobby();
	}
}
